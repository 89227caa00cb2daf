/*
 * Shows the hosting Activity_WTPStations's WTP stations as a vertical list of tappable rows, one
 * per entry of activity.wtp_stations. onCreateView stores the activity and the lnrList container,
 * then calls fillList. Each row is tagged with its index, and a tap hands that index to
 * activity.station_WTP_Details.
 */
package com.app.rmcgov.WTPStationsProperty;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.app.rmcgov.Activity_WTPStations;
import com.app.rmcgov.R;

public class FragWTPStations extends Fragment {
    private LinearLayout lnrList;
    /**
     * Set from getActivity in onCreateView. The cast fails unless the host is
     * Activity_WTPStations.
     */
    Activity_WTPStations activity;

    public FragWTPStations() {
        // Required empty public constructor
    }

    private void fillList() {
        // Removes earlier rows so a refill does not duplicate them. When wtp_stations is null or
        // empty, nothing is added.
        lnrList.removeAllViews();
        if (activity.wtp_stations != null) {
            if (activity.wtp_stations.size() != 0) {
                for (int i = 0; i < activity.wtp_stations.size(); i++) {
                    LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View view = inflater.inflate(R.layout.row_wtp_stations, null);


                    TextView txtTitle = view.findViewById(R.id.txtTitle);
                    txtTitle.setText(activity.wtp_stations.get(i).getName());
                    // The index refers to wtp_stations as it was at fill time. If that list is
                    // reordered, fillList must run again so the taps still match. For example, the
                    // first row sends 0.
                    view.setTag(i);
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {


                            Integer tagValue = (Integer) v.getTag();

                            activity.station_WTP_Details(tagValue);
                        }
                    });
                    lnrList.addView(view);
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootview = inflater.inflate(R.layout.fragment_wtp_stations, container, false);
        // Has to run before fillList, because fillList dereferences activity.
        activity = (Activity_WTPStations) getActivity();
        lnrList = rootview.findViewById(R.id.lnrList);
        fillList();
        return rootview;
    }
}
