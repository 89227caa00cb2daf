/*
 * Shows live readings for two groups of water stations in a two-tab pager and opens a detail
 * dialog for a tapped station. On create and on each refresh, a worker thread downloads three XML
 * feeds one after another: display labels, WTP readings and ESRGSR readings. It parses them into
 * the three public lists, then rebuilds the pager on the UI thread with one fragment per group.
 * The detail methods take a station by list position, find its label record by the same id, and
 * add one table row per reading whose label is non-null. Rows alternate two grey shades and print
 * NA for negative values. The lists must be loaded before any lookup or detail method runs,
 * because every one of them iterates or indexes the lists directly.
 */
package com.app.rmcgov;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.app.rmcgov.WTPStationsProperty.FragESRGSRStations;
import com.app.rmcgov.WTPStationsProperty.FragWTPStations;
import com.app.rmcgov.WTPStationsProperty.ParseWebAPIResponse;
import com.app.rmcgov.WTPStationsProperty.Station;
import com.app.rmcgov.WTPStationsProperty.StationAlias;
import com.app.rmcgov.WTPStationsProperty.WebServiceForWTPStations;
import com.app.rmcgov.databinding.ActivityWtpStationsBinding;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Activity whose three public station lists are the shared state. The loader thread writes them,
 * the lookup and dialog methods read them, and the activity itself is handed to the pager adapter
 * as thisActivity.
 */
public class Activity_WTPStations extends AppCompatActivity
{
    /**
     * Generated binding for activity_wtp_stations. Its pager and tabs are the only bound views
     * this class uses, and only in the loader's UI-thread step.
     */
    private ActivityWtpStationsBinding mBinding;

    /**
     * WTP station readings, replaced as a whole list on each load. station_WTP_Details indexes it
     * by position and getwtpStation scans it by id.
     */
    public ArrayList<Station> wtp_stations;
    /**
     * ESRGSR station readings. Besides position lookup in station_ESRGSR_Details, it is scanned by
     * id to fetch station 2023's flow readings for station 2001's dialog.
     */
    public ArrayList<Station> esr_stations;
    /**
     * Label records keyed by the same ids as the stations. A null label for a reading hides that
     * reading's row in both dialogs, so this list decides which rows appear.
     */
    public ArrayList<StationAlias> alias_stations;

    /**
     * Self reference so the anonymous Runnable bodies in webCallWTPStations can pass the activity
     * as a Context and to the pager adapter, where a bare this would mean the Runnable.
     */
    private Activity_WTPStations thisActivity;
    /**
     * Created once in onCreate and reused on every load. It is shown before the worker thread
     * starts and dismissed only after all three feeds are parsed.
     */
    private ProgressDialog progressDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Must run first so the activity is initialised before the content view and toolbar are
        // set up.
        super.onCreate(savedInstanceState);
        // Sets the content view through data binding in one call. mBinding must be assigned before
        // the first load finishes, because the UI step of webCallWTPStations reads mBinding.pager
        // and mBinding.tabs.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_wtp_stations);

        // Kept so the inner classes below can refer to the activity rather than to themselves.
        thisActivity = this;

        Toolbar toolbar = findViewById(R.id.toolbar);
        // The toolbar becomes the action bar, so the inflated menu and the home item are delivered
        // to this activity's menu callbacks.
        setSupportActionBar(toolbar);

        // getSupportActionBar returns the toolbar set on the line above, which is why the title
        // can be set without a null check at this point.
        getSupportActionBar().setTitle("Water Scada");
        toolbar.setBackgroundColor(Color.DKGRAY);
        toolbar.setTitleTextColor(getResources().getColor(android.R.color.white));

        // Must come before webCallWTPStations, which calls show on progressDialog as soon as a
        // network is found.
        prepareProgressDialog();
        // Starts the first load. The pager stays empty until it completes, and without a
        // connection only a toast appears and the three lists stay null.
        webCallWTPStations();
    }


    /**
     * Refresh reruns the full three-feed load and rebuilds the pager, and the home arrow closes
     * the activity. Any other item falls through to the superclass, whose result is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Take appropriate action for each action item click
        switch (item.getItemId())
        {
            case R.id.action_refresh:
                // Each refresh creates new fragments and a new adapter rather than updating the
                // existing ones. The progress dialog is shown again for the duration of the
                // reload.
                webCallWTPStations();
                return true;

            case android.R.id.home:
                // Closes this screen and returns to whatever started it.
                finish();
                return true;

        }

        return super.onOptionsItemSelected(item);
    }


    //Getting Station and its alias
    public StationAlias getAlias(int id)
    {
        // Linear scan that returns the first alias whose id matches, or null when none does.
        // alias_stations must already be loaded. Example: with aliases for ids 1001 then 2023,
        // getAlias(2023) returns the second entry after two comparisons.
        for(int a=0;a<alias_stations.size();a++)
        {
            // Ids are compared as ints, so if the feed holds duplicate ids, the entry that comes
            // first in the list wins.
            if(id == alias_stations.get(a).getId())
                return alias_stations.get(a);

        }

        // Null signals an unknown id. Callers that build rows dereference the result, so they need
        // the id to be present.
        return null;
    }

    /**
     * Same first-match linear search, over wtp_stations. It returns null for an id not in the
     * current list.
     */
    public Station getwtpStation(int id)
    {
        for(int a=0;a<wtp_stations.size();a++)
        {
            if(id == wtp_stations.get(a).getId())
                return wtp_stations.get(a);

        }

        return null;
    }

    /**
     * Searches esr_stations by id. station_ESRGSR_Details uses it to fetch station 2023's readings
     * while building station 2001's dialog.
     */
    public Station getesrgsrStation(int id)
    {
        for(int a=0;a<esr_stations.size();a++)
        {
            if(id == esr_stations.get(a).getId())
                return esr_stations.get(a);

        }

        return null;
    }

    /**
     * Builds and shows the dialog for the WTP station at position actPos. Rows are added in a
     * fixed order: four level and content pairs, four flow and daily-flow pairs, then four
     * chlorine readings. Each row is added only when its label is non-null. The row title comes
     * from the alias with the same id and the value from the station.
     */
    public void station_WTP_Details(int actPos)
    {
        // actPos indexes wtp_stations directly, so it must be a valid position in the list
        // currently loaded; List.get throws for anything outside zero to size minus one.
        Station wtp_data = this.wtp_stations.get(actPos);
        // Every row block below dereferences alias, so this station needs a matching id in
        // alias_stations.
        StationAlias alias = getAlias(wtp_data.getId());

        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        // Inflated with a null parent because the dialog becomes its container through setView,
        // not a view group in this activity.
        final View dialogView = inflater.inflate(R.layout.station_details_dialog, null);
        alert.setView(dialogView);

        // Volume unit used only by the four total-content rows. Flow rows keep M3/HR and
        // daily-flow rows keep ML whatever this is set to.
        String unit = "ML";

        // Ids 1003 and 1005 switch the volume unit and are also the only ids that get the two
        // extra dam-depth rows further down.
        if(wtp_data.getId() == 1003 || wtp_data.getId() == 1005)
            unit = "MCFT";           // million cubic feet

        // Shade for the next row: true means dark #BDBDBD and false means light #E6E6E6. It flips
        // after each row so that adjacent rows differ. Example: labels for only levels1,
        // totalContent1 and flow1 give dark, light, dark.
        boolean isOdd = true;
        TableLayout main_table = dialogView.findViewById(R.id.main_table);

        View view;
        TextView text_title, text_value, text_unit;
        TableLayout.LayoutParams lp;

        // This first row, when present, is always dark and sets isOdd to false, so the next row is
        // light. If it is absent, isOdd stays true and the first row added later starts dark
        // instead.
        if(alias.getLevels1() != null)
        {
            isOdd = false;

            // Each row is a fresh odd_row inflation. Its title, value and unit views are looked up
            // on that row, not on the dialog, so the ids can repeat across rows.
            view = inflater.inflate(R.layout.odd_row, null);
            view.setBackgroundColor(Color.parseColor("#BDBDBD"));

            text_title = view.findViewById(R.id.attr_title);
            text_value = view.findViewById(R.id.attr_value);
            text_unit = view.findViewById(R.id.attr_unit);

            text_title.setText(alias.getLevels1()+"");
            // A negative reading is shown as NA. Zero and positive readings are printed in their
            // default numeric string form, with no rounding applied.
            if(wtp_data.getLevels1() < 0)
                text_value.setText("NA");
            else
                text_value.setText(wtp_data.getLevels1()+"");

            text_unit.setText("Mtr");                              //Mtr

            // Each row spans the table width and takes its content's height. A new params object
            // is built per row rather than shared.
            lp = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
            main_table.addView(view, lp);

            //for dam depth
            if(wtp_data.getId() == 1003 || wtp_data.getId() == 1005)
            {
                // Adds two rows, depth in metres and the same depth in feet. Both use up to two
                // decimals with no trailing zeros, so 3.10 prints as 3.1 and 4.00 as 4.
                DecimalFormat formatter = new DecimalFormat("###.##");
                // mtr_to_feet starts as the factor 3.28 and is multiplied by dm in place, so after
                // the switch it holds the depth in feet rather than the factor.
                float dm, mtr_to_feet = 3.28f;

                // Only 1003 and 1005 reach this switch because of the enclosing id check, so the
                // default branch is not taken from this call path.
                switch (wtp_data.getId())
                {
                    case 1003:
                        // Worked example for 1003: a level of 100.0 gives dm = 100.0 - 96.85 =
                        // 3.15 and mtr_to_feet = 3.28 * 3.15 = 10.332. That displays as 3.15 Mtr
                        // and 10.33 Foot. A level of zero or below gives dm = 0.
                        if(wtp_data.getLevels1() > 0)
                            dm = wtp_data.getLevels1() - 96.85f;
                        else
                            dm = 0;
                        mtr_to_feet *= dm;
                        break;

                    case 1005:
                        // Example for 1005: a level of 140.0 gives dm = 140.0 - 138.68 = 1.32 and
                        // 3.28 * 1.32 = 4.3296, shown as 1.32 and 4.33. The subtraction is not
                        // clamped, so a positive level under the reference gives a negative depth.
                        if(wtp_data.getLevels1() > 0)
                            dm = wtp_data.getLevels1() - 138.68f;                 //reservoir reference level
                        else
                            dm = 0;
                        mtr_to_feet *= dm;
                        break;

                    default:
                        // Both outputs are zeroed so the variables are definitely assigned for the
                        // formatting below.
                        dm = 0;
                        mtr_to_feet = 0;
                        break;
                }
                //-------------------------dam depth in meters
                view = inflater.inflate(R.layout.odd_row, null);
                // These two dam rows are light then dark without touching isOdd. Because they come
                // in a pair, isOdd is still false afterwards, and the next row is light after the
                // dark feet row, so the alternation holds.
                view.setBackgroundColor(Color.parseColor("#E6E6E6"));

                text_title = view.findViewById(R.id.attr_title);
                text_value = view.findViewById(R.id.attr_value);
                text_unit = view.findViewById(R.id.attr_unit);

                text_title.setText("Dam depth");
                // A level of exactly zero shows a depth of 0 here, since dm was set to 0; only a
                // negative level shows NA.
                if(wtp_data.getLevels1() < 0)
                    text_value.setText("NA");
                else
                    text_value.setText(""+formatter.format(dm));

                text_unit.setText("Mtr");                           //meter

                lp = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
                main_table.addView(view, lp);
                //-------------------------------------------------Meter to feet
                view = inflater.inflate(R.layout.odd_row, null);
                // Dark shade, closing the pair started by the metres row so the colours keep
                // alternating.
                view.setBackgroundColor(Color.parseColor("#BDBDBD"));

                text_title = view.findViewById(R.id.attr_title);
                text_value = view.findViewById(R.id.attr_value);
                text_unit = view.findViewById(R.id.attr_unit);

                // Same title as the metres row; only the value and the unit column tell the two
                // rows apart.
                text_title.setText("Dam depth");
                if(wtp_data.getLevels1() < 0)
                    text_value.setText("NA");
                else
                    text_value.setText(""+formatter.format(mtr_to_feet));

                text_unit.setText("Foot");                           //feet

                lp = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
                main_table.addView(view, lp);
            }
        }

        // From here each block takes its shade from isOdd and then flips it. The order of the
        // blocks is the order of rows in the dialog.
        if(alias.getTotalContent1() != null)
        {
            view = inflater.inflate(R.layout.odd_row, null);

            if(isOdd)
                view.setBackgroundColor(Color.parseColor("#BDBDBD"));
            else
                view.setBackgroundColor(Color.parseColor("#E6E6E6"));

            // Flipped right after use, so the next block that is present gets the opposite shade,
            // even when blocks in between were skipped.
            isOdd = !isOdd;

            text_title = view.findViewById(R.id.attr_title);
            text_value = view.findViewById(R.id.attr_value);
            text_unit = view.findViewById(R.id.attr_unit);

            // The title is the label from the alias record. Concatenating an empty string gives
            // setText a String and would print "null" only if the label were null, which the guard
            // above rules out.
            text_title.setText(alias.getTotalContent1()+"");
            if(wtp_data.getTotalContent1() < 0)
                text_value.setText("NA");
            else
                text_value.setText(wtp_data.getTotalContent1()+"");

            text_unit.setText(unit);                    //ML or MCFT

            lp = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
            main_table.addView(view, lp);
        }

        // Levels are in metres and contents in the station's volume unit, alternating level and
        // content for slots 1 to 4.
        if(alias.getLevels2() != null)
        {
            view = inflater.inflate(R.layout.odd_row, null);

            if(isOdd)
                view.setBackgroundColor(Color.parseColor("#BDBDBD"));
            else
                view.setBackgroundColor(Color.parseColor("#E6E6E6"));

            isOdd = !isOdd;

            text_title = view.findViewById(R.id.attr_title);
            text_value = view.findViewById(R.id.attr_value);
            text_unit = view.findViewById(R.id.attr_unit);

            // The second level row follows the same NA rule as the first: any value below zero is
            // replaced by NA.
            text_title.setText(alias.getLevels2()+"");
            if(wtp_data.getLevels2() < 0)
                text_value.setText("NA");
            else
                text_value.setText(wtp_data.getLevels2()+"");

            text_unit.setText("Mtr");                                //Mtr

            lp = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
            main_table.addView(view, lp);
        }

        // Second content slot, again in ML or MCFT depending on the station id checked at the top.
        if(alias.getTotalContent2() != null)
        {
            view = inflater.inflate(R.layout.odd_row, null);

            if(isOdd)
                view.setBackgroundColor(Color.parseColor("#BDBDBD"));
            else
                view.setBackgroundColor(Color.parseColor("#E6E6E6"));

            isOdd = !isOdd;

            text_title = view.findViewById(R.id.attr_title);
            text_value = view.findViewById(R.id.attr_value);
            text_unit = view.findViewById(R.id.attr_unit);

            text_title.setText(alias.getTotalContent2()+"");
            if(wtp_data.getTotalContent2() < 0)
                text_value.setText("NA");
            else
                text_value.setText(wtp_data.getTotalContent2()+"");

            text_unit.setText(unit);                              //ML or MCFT

            lp = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
            main_table.addView(view, lp);
        }

        // Third level slot; skipped entirely when its label is null, leaving the shade for the
        // next present row.
        if(alias.getLevels3() != null)
        {
            view = inflater.inflate(R.layout.odd_row, null);

            if(isOdd)
                view.setBackgroundColor(Color.parseColor("#BDBDBD"));
            else
                view.setBackgroundColor(Color.parseColor("#E6E6E6"));

            isOdd = !isOdd;

            text_title = view.findViewById(R.id.attr_title);
            text_value = view.findViewById(R.id.attr_value);
            text_unit = view.findViewById(R.id.attr_unit);

            text_title.setText(alias.getLevels3()+"");
            if(wtp_data.getLevels3() < 0)
                text_value.setText("NA");
            else
                text_value.setText(wtp_data.getLevels3()+"");

            text_unit.setText("Mtr");                          //Mtr

            lp = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
            main_table.addView(view, lp);
        }

        // Third content slot, with the same unit switch as the other content rows.
        if(alias.getTotalContent3() != null)
        {
            view = inflater.inflate(R.layout.odd_row, null);

            if(isOdd)
                view.setBackgroundColor(Color.parseColor("#BDBDBD"));
            else
                view.setBackgroundColor(Color.parseColor("#E6E6E6"));

            isOdd = !isOdd;

            text_title = view.findViewById(R.id.attr_title);
            text_value = view.findViewById(R.id.attr_value);
            text_unit = view.findViewById(R.id.attr_unit);

            text_title.setText(alias.getTotalContent3()+"");
            if(wtp_data.getTotalContent3() < 0)
                text_value.setText("NA");
            else
                text_value.setText(wtp_data.getTotalContent3()+"");

            text_unit.setText(unit);                                  //ML or MCFT

            lp = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
            main_table.addView(view, lp);
        }

        // Fourth and last level slot.
        if(alias.getLevels4() != null)
        {
            view = inflater.inflate(R.layout.odd_row, null);

            if(isOdd)
                view.setBackgroundColor(Color.parseColor("#BDBDBD"));
            else
                view.setBackgroundColor(Color.parseColor("#E6E6E6"));

            isOdd = !isOdd;

            text_title = view.findViewById(R.id.attr_title);
            text_value = view.findViewById(R.id.attr_value);
            text_unit = view.findViewById(R.id.attr_unit);

            text_title.setText(alias.getLevels4()+"");
            if(wtp_data.getLevels4() < 0)
                text_value.setText("NA");
            else
                text_value.setText(wtp_data.getLevels4()+"");

            text_unit.setText("Mtr");                            //Mtr

            lp = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
            main_table.addView(view, lp);
        }

        // Fourth content slot, closing the volume section before the flow rows.
        if(alias.getTotalContent4() != null)
        {
            view = inflater.inflate(R.layout.odd_row, null);

            if(isOdd)
                view.setBackgroundColor(Color.parseColor("#BDBDBD"));
            else
                view.setBackgroundColor(Color.parseColor("#E6E6E6"));

            isOdd = !isOdd;

            text_title = view.findViewById(R.id.attr_title);
            text_value = view.findViewById(R.id.attr_value);
            text_unit = view.findViewById(R.id.attr_unit);

            text_title.setText(alias.getTotalContent4()+"");
            if(wtp_data.getTotalContent4() < 0)
                text_value.setText("NA");
            else
                text_value.setText(wtp_data.getTotalContent4()+"");

            text_unit.setText(unit);                                        //ML or MCFT

            lp = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
            main_table.addView(view, lp);
        }



        // Flow rows give instantaneous flow in M3/HR. Each is followed by its daily total in ML,
        // for slots 1 to 4.
        if(alias.getFlow1() != null)
        {
            view = inflater.inflate(R.layout.odd_row, null);

            if(isOdd)
                view.setBackgroundColor(Color.parseColor("#BDBDBD"));
            else
                view.setBackgroundColor(Color.parseColor("#E6E6E6"));

            isOdd = !isOdd;

            text_title = view.findViewById(R.id.attr_title);
            text_value = view.findViewById(R.id.attr_value);
            text_unit = view.findViewById(R.id.attr_unit);

            text_title.setText(alias.getFlow1()+"");
            if(wtp_data.getFlow1() < 0)
                text_value.setText("NA");
            else
                text_value.setText(wtp_data.getFlow1()+"");

            text_unit.setText("M3/HR");                                    //M3/HR

            lp = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
            main_table.addView(view, lp);
        }

        // Daily flow stays in ML even for stations 1003 and 1005, whose content rows switched to
        // MCFT.
        if(alias.getDailyflow1() != null)
        {
            view = inflater.inflate(R.layout.odd_row, null);

            if(isOdd)
                view.setBackgroundColor(Color.parseColor("#BDBDBD"));
            else
                view.setBackgroundColor(Color.parseColor("#E6E6E6"));

            isOdd = !isOdd;

            text_title = view.findViewById(R.id.attr_title);
            text_value = view.findViewById(R.id.attr_value);
            text_unit = view.findViewById(R.id.attr_unit);

            text_title.setText(alias.getDailyflow1()+"");
            if(wtp_data.getDailyflow1() < 0)
                text_value.setText("NA");
            else
                text_value.setText(wtp_data.getDailyflow1()+"");

            text_unit.setText("ML");

            lp = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
            main_table.addView(view, lp);
        }

        // Second flow slot. Its daily total follows in the next block when labelled.
        if(alias.getFlow2() != null)
        {
            view = inflater.inflate(R.layout.odd_row, null);

            if(isOdd)
                view.setBackgroundColor(Color.parseColor("#BDBDBD"));
            else
                view.setBackgroundColor(Color.parseColor("#E6E6E6"));

            isOdd = !isOdd;

            text_title = view.findViewById(R.id.attr_title);
            text_value = view.findViewById(R.id.attr_value);
            text_unit = view.findViewById(R.id.attr_unit);

            text_title.setText(alias.getFlow2()+"");
            if(wtp_data.getFlow2() < 0)
                text_value.setText("NA");
            else
                text_value.setText(wtp_data.getFlow2()+"");

            text_unit.setText("M3/HR");                               //M3/HR

            lp = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
            main_table.addView(view, lp);
        }

        // Second daily-flow slot, fixed to ML.
        if(alias.getDailyflow2() != null)
        {
            view = inflater.inflate(R.layout.odd_row, null);

            if(isOdd)
                view.setBackgroundColor(Color.parseColor("#BDBDBD"));
            else
                view.setBackgroundColor(Color.parseColor("#E6E6E6"));

            isOdd = !isOdd;

            text_title = view.findViewById(R.id.attr_title);
            text_value = view.findViewById(R.id.attr_value);
            text_unit = view.findViewById(R.id.attr_unit);

            text_title.setText(alias.getDailyflow2()+"");
            if(wtp_data.getDailyflow2() < 0)
                text_value.setText("NA");
            else
                text_value.setText(wtp_data.getDailyflow2()+"");

            text_unit.setText("ML");

            lp = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
            main_table.addView(view, lp);
        }

        // Third flow slot. Unlike in the ESRGSR dialog, no station substitutes another station's
        // reading here.
        if(alias.getFlow3() != null)
        {
            view = inflater.inflate(R.layout.odd_row, null);

            if(isOdd)
                view.setBackgroundColor(Color.parseColor("#BDBDBD"));
            else
                view.setBackgroundColor(Color.parseColor("#E6E6E6"));

            isOdd = !isOdd;

            text_title = view.findViewById(R.id.attr_title);
            text_value = view.findViewById(R.id.attr_value);
            text_unit = view.findViewById(R.id.attr_unit);

            text_title.setText(alias.getFlow3()+"");
            if(wtp_data.getFlow3() < 0)
                text_value.setText("NA");
            else
                text_value.setText(wtp_data.getFlow3()+"");

            text_unit.setText("M3/HR");                       //M3/HR

            lp = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
            main_table.addView(view, lp);
        }

        // Third daily-flow slot.
        if(alias.getDailyflow3() != null)
        {
            view = inflater.inflate(R.layout.odd_row, null);

            if(isOdd)
                view.setBackgroundColor(Color.parseColor("#BDBDBD"));
            else
                view.setBackgroundColor(Color.parseColor("#E6E6E6"));

            isOdd = !isOdd;

            text_title = view.findViewById(R.id.attr_title);
            text_value = view.findViewById(R.id.attr_value);
            text_unit = view.findViewById(R.id.attr_unit);

            text_title.setText(alias.getDailyflow3()+"");
            if(wtp_data.getDailyflow3() < 0)
                text_value.setText("NA");
            else
                text_value.setText(wtp_data.getDailyflow3()+"");

            text_unit.setText("ML");

            lp = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
            main_table.addView(view, lp);
        }

        // Fourth flow slot.
        if(alias.getFlow4() != null)
        {
            view = inflater.inflate(R.layout.odd_row, null);

            if(isOdd)
                view.setBackgroundColor(Color.parseColor("#BDBDBD"));
            else
                view.setBackgroundColor(Color.parseColor("#E6E6E6"));

            isOdd = !isOdd;

            text_title = view.findViewById(R.id.attr_title);
            text_value = view.findViewById(R.id.attr_value);
            text_unit = view.findViewById(R.id.attr_unit);

            text_title.setText(alias.getFlow4()+"");
            if(wtp_data.getFlow4() < 0)
                text_value.setText("NA");
            else
                text_value.setText(wtp_data.getFlow4()+"");

            text_unit.setText("M3/HR");                            //M3/HR

            lp = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
            main_table.addView(view, lp);
        }

        // Fourth daily-flow slot, the last of the flow section.
        if(alias.getDailyflow4() != null)
        {
            view = inflater.inflate(R.layout.odd_row, null);

            if(isOdd)
                view.setBackgroundColor(Color.parseColor("#BDBDBD"));
            else
                view.setBackgroundColor(Color.parseColor("#E6E6E6"));

            isOdd = !isOdd;

            text_title = view.findViewById(R.id.attr_title);
            text_value = view.findViewById(R.id.attr_value);
            text_unit = view.findViewById(R.id.attr_unit);

            text_title.setText(alias.getDailyflow4()+"");
            if(wtp_data.getDailyflow4() < 0)
                text_value.setText("NA");
            else
                text_value.setText(wtp_data.getDailyflow4()+"");

            text_unit.setText("ML");

            lp = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
            main_table.addView(view, lp);
        }


        // Chlorine rows use PPM and close the table; up to four are shown.
        if(alias.getChlorine1() != null)
        {
            view = inflater.inflate(R.layout.odd_row, null);

            if(isOdd)
                view.setBackgroundColor(Color.parseColor("#BDBDBD"));
            else
                view.setBackgroundColor(Color.parseColor("#E6E6E6"));

            isOdd = !isOdd;

            text_title = view.findViewById(R.id.attr_title);
            text_value = view.findViewById(R.id.attr_value);
            text_unit = view.findViewById(R.id.attr_unit);

            text_title.setText(alias.getChlorine1()+"");
            if(wtp_data.getChlorine1() < 0)
                text_value.setText("NA");
            else
                text_value.setText(wtp_data.getChlorine1()+"");

            text_unit.setText("PPM");

            lp = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
            main_table.addView(view, lp);
        }

        // Second chlorine reading, shade chosen and flipped like the rows above.
        if(alias.getChlorine2() != null)
        {
            view = inflater.inflate(R.layout.odd_row, null);

            if(isOdd)
                view.setBackgroundColor(Color.parseColor("#BDBDBD"));
            else
                view.setBackgroundColor(Color.parseColor("#E6E6E6"));

            isOdd = !isOdd;

            text_title = view.findViewById(R.id.attr_title);
            text_value = view.findViewById(R.id.attr_value);
            text_unit = view.findViewById(R.id.attr_unit);

            text_title.setText(alias.getChlorine2()+"");
            if(wtp_data.getChlorine2() < 0)
                text_value.setText("NA");
            else
                text_value.setText(wtp_data.getChlorine2()+"");

            text_unit.setText("PPM");

            lp = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
            main_table.addView(view, lp);
        }

        // Third chlorine reading.
        if(alias.getChlorine3() != null)
        {
            view = inflater.inflate(R.layout.odd_row, null);

            if(isOdd)
                view.setBackgroundColor(Color.parseColor("#BDBDBD"));
            else
                view.setBackgroundColor(Color.parseColor("#E6E6E6"));

            isOdd = !isOdd;

            text_title = view.findViewById(R.id.attr_title);
            text_value = view.findViewById(R.id.attr_value);
            text_unit = view.findViewById(R.id.attr_unit);

            text_title.setText(alias.getChlorine3()+"");
            if(wtp_data.getChlorine3() < 0)
                text_value.setText("NA");
            else
                text_value.setText(wtp_data.getChlorine3()+"");

            text_unit.setText("PPM");

            lp = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
            main_table.addView(view, lp);
        }

        // The last block does not flip isOdd, since no row follows it in this dialog.
        if(alias.getChlorine4() != null)
        {
            view = inflater.inflate(R.layout.odd_row, null);

            if(isOdd)
                view.setBackgroundColor(Color.parseColor("#BDBDBD"));
            else
                view.setBackgroundColor(Color.parseColor("#E6E6E6"));

            text_title = view.findViewById(R.id.attr_title);
            text_value = view.findViewById(R.id.attr_value);
            text_unit = view.findViewById(R.id.attr_unit);

            text_title.setText(alias.getChlorine4()+"");
            if(wtp_data.getChlorine4() < 0)
                text_value.setText("NA");
            else
                text_value.setText(wtp_data.getChlorine4()+"");

            text_unit.setText("PPM");

            lp = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
            main_table.addView(view, lp);
        }

        // Footer views: the done button and the last-update text are part of the dialog layout,
        // outside the row table.
        Button btnDone = dialogView.findViewById(R.id.btnDone);
        TextView updatedTime = dialogView.findViewById(R.id.date_time);
        // Date and time are trimmed and joined by a single space to match the yyyy/MM/dd HH:mm:ss
        // pattern that formatDate parses.
        updatedTime.setText(formatDate(wtp_data.getDate().trim() + " " + wtp_data.getTime().trim()));

        // The dialog title is the station name from the readings feed, not from the label feed.
        alert.setTitle(wtp_data.getName());
        // Created before the listener is attached so the click handler can capture this final
        // reference and dismiss the same dialog.
        final AlertDialog alertDialog = alert.create();

        // Button listener
        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        alertDialog.show();
    }

    /**
     * Shows the same kind of dialog as station_WTP_Details, but for esr_stations, with all volume
     * rows in ML and no dam-depth rows. Station 2023 gets no dialog of its own; station 2001's
     * dialog always shows 2023's first flow and daily flow in its third flow slots. The whole
     * build sits inside a try block.
     */
    public void station_ESRGSR_Details(int actPos)
    {
        // Read outside the try, so an invalid actPos throws from here instead of reaching the
        // catch below.
        Station wtp_data = this.esr_stations.get(actPos);
        try
        {
            // Tapping station 2023 does nothing, because its readings appear inside station 2001's
            // dialog instead.
            if(wtp_data.getId() != 2023)
            {
                // The dereferences below need this id to have a label record. If it does not, the
                // exception is caught at the end and no dialog appears.
                StationAlias alias = getAlias(wtp_data.getId());

                AlertDialog.Builder alert = new AlertDialog.Builder(this);
                LayoutInflater inflater = getLayoutInflater();
                final View dialogView = inflater.inflate(R.layout.station_details_dialog, null);
                alert.setView(dialogView);

                // Same shade tracking as in the WTP dialog: true means the next row is dark.
                boolean isOdd = true;

                TableLayout main_table = dialogView.findViewById(R.id.main_table);

                // The first row is dark and sets isOdd to false, so the following row is light.
                if(alias.getLevels1() != null)
                {
                    isOdd = false;

                    View view = inflater.inflate(R.layout.odd_row, null);
                    view.setBackgroundColor(Color.parseColor("#BDBDBD"));

                    TextView text_title = view.findViewById(R.id.attr_title);
                    TextView text_value = view.findViewById(R.id.attr_value);
                    TextView text_unit = view.findViewById(R.id.attr_unit);

                    text_title.setText(alias.getLevels1() + "");
                    if (wtp_data.getLevels1() < 0)
                        text_value.setText("NA");
                    else
                        text_value.setText(wtp_data.getLevels1() + "");

                    text_unit.setText("Mtr");                                //Mtr

                    TableLayout.LayoutParams lp = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
                    main_table.addView(view, lp);
                }

                // Volume rows here are always ML; there is no per-station unit switch as in the
                // WTP dialog.
                if(alias.getTotalContent1() != null)
                {
                    View view = inflater.inflate(R.layout.odd_row, null);

                    if(isOdd)
                        view.setBackgroundColor(Color.parseColor("#BDBDBD"));
                    else
                        view.setBackgroundColor(Color.parseColor("#E6E6E6"));

                    isOdd = !isOdd;

                    TextView text_title = view.findViewById(R.id.attr_title);
                    TextView text_value = view.findViewById(R.id.attr_value);
                    TextView text_unit = view.findViewById(R.id.attr_unit);

                    text_title.setText(alias.getTotalContent1()+"");
                    if(wtp_data.getTotalContent1() < 0)
                        text_value.setText("NA");
                    else
                        text_value.setText(wtp_data.getTotalContent1()+"");

                    text_unit.setText("ML");                //MLs

                    TableLayout.LayoutParams lp = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
                    main_table.addView(view, lp);
                }

                // Level and content rows alternate for slots 1 to 4, each shown only when
                // labelled.
                if(alias.getLevels2() != null)
                {
                    View view = inflater.inflate(R.layout.odd_row, null);

                    if(isOdd)
                        view.setBackgroundColor(Color.parseColor("#BDBDBD"));
                    else
                        view.setBackgroundColor(Color.parseColor("#E6E6E6"));

                    isOdd = !isOdd;

                    TextView text_title = view.findViewById(R.id.attr_title);
                    TextView text_value = view.findViewById(R.id.attr_value);
                    TextView text_unit = view.findViewById(R.id.attr_unit);

                    text_title.setText(alias.getLevels2()+"");
                    if(wtp_data.getLevels2() < 0)
                        text_value.setText("NA");
                    else
                        text_value.setText(wtp_data.getLevels2()+"");

                    text_unit.setText("Mtr");                     //Mtr

                    TableLayout.LayoutParams lp = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
                    main_table.addView(view, lp);
                }

                // Second content slot, fixed to ML.
                if(alias.getTotalContent2() != null)
                {
                    View view = inflater.inflate(R.layout.odd_row, null);

                    if(isOdd)
                        view.setBackgroundColor(Color.parseColor("#BDBDBD"));
                    else
                        view.setBackgroundColor(Color.parseColor("#E6E6E6"));

                    isOdd = !isOdd;

                    TextView text_title = view.findViewById(R.id.attr_title);
                    TextView text_value = view.findViewById(R.id.attr_value);
                    TextView text_unit = view.findViewById(R.id.attr_unit);

                    text_title.setText(alias.getTotalContent2()+"");
                    if(wtp_data.getTotalContent2() < 0)
                        text_value.setText("NA");
                    else
                        text_value.setText(wtp_data.getTotalContent2()+"");

                    text_unit.setText("ML");             //MLs

                    TableLayout.LayoutParams lp = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
                    main_table.addView(view, lp);
                }

                // Third level slot.
                if(alias.getLevels3() != null)
                {
                    View view = inflater.inflate(R.layout.odd_row, null);

                    if(isOdd)
                        view.setBackgroundColor(Color.parseColor("#BDBDBD"));
                    else
                        view.setBackgroundColor(Color.parseColor("#E6E6E6"));

                    isOdd = !isOdd;

                    TextView text_title = view.findViewById(R.id.attr_title);
                    TextView text_value = view.findViewById(R.id.attr_value);
                    TextView text_unit = view.findViewById(R.id.attr_unit);

                    text_title.setText(alias.getLevels3()+"");
                    if(wtp_data.getLevels3() < 0)
                        text_value.setText("NA");
                    else
                        text_value.setText(wtp_data.getLevels3()+"");

                    text_unit.setText("Mtr");                            //Mtr

                    TableLayout.LayoutParams lp = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
                    main_table.addView(view, lp);
                }

                // Third content slot.
                if(alias.getTotalContent3() != null)
                {
                    View view = inflater.inflate(R.layout.odd_row, null);

                    if(isOdd)
                        view.setBackgroundColor(Color.parseColor("#BDBDBD"));
                    else
                        view.setBackgroundColor(Color.parseColor("#E6E6E6"));

                    isOdd = !isOdd;

                    TextView text_title = view.findViewById(R.id.attr_title);
                    TextView text_value = view.findViewById(R.id.attr_value);
                    TextView text_unit = view.findViewById(R.id.attr_unit);

                    text_title.setText(alias.getTotalContent3()+"");
                    if(wtp_data.getTotalContent3() < 0)
                        text_value.setText("NA");
                    else
                        text_value.setText(wtp_data.getTotalContent3()+"");

                    text_unit.setText("ML");                     //MLs

                    TableLayout.LayoutParams lp = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
                    main_table.addView(view, lp);
                }

                // Fourth level slot.
                if(alias.getLevels4() != null)
                {
                    View view = inflater.inflate(R.layout.odd_row, null);

                    if(isOdd)
                        view.setBackgroundColor(Color.parseColor("#BDBDBD"));
                    else
                        view.setBackgroundColor(Color.parseColor("#E6E6E6"));

                    isOdd = !isOdd;

                    TextView text_title = view.findViewById(R.id.attr_title);
                    TextView text_value = view.findViewById(R.id.attr_value);
                    TextView text_unit = view.findViewById(R.id.attr_unit);

                    text_title.setText(alias.getLevels4()+"");
                    if(wtp_data.getLevels4() < 0)
                        text_value.setText("NA");
                    else
                        text_value.setText(wtp_data.getLevels4()+"");

                    text_unit.setText("Mtr");                  //Mtr

                    TableLayout.LayoutParams lp = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
                    main_table.addView(view, lp);
                }

                // Fourth content slot, ending the volume section.
                if(alias.getTotalContent4() != null)
                {
                    View view = inflater.inflate(R.layout.odd_row, null);

                    if(isOdd)
                        view.setBackgroundColor(Color.parseColor("#BDBDBD"));
                    else
                        view.setBackgroundColor(Color.parseColor("#E6E6E6"));

                    isOdd = !isOdd;

                    TextView text_title = view.findViewById(R.id.attr_title);
                    TextView text_value = view.findViewById(R.id.attr_value);
                    TextView text_unit = view.findViewById(R.id.attr_unit);

                    text_title.setText(alias.getTotalContent4()+"");
                    if(wtp_data.getTotalContent4() < 0)
                        text_value.setText("NA");
                    else
                        text_value.setText(wtp_data.getTotalContent4()+"");

                    text_unit.setText("ML");                   //MLs

                    TableLayout.LayoutParams lp = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
                    main_table.addView(view, lp);
                }



                // Flow rows in M3/HR, each followed by its daily total in ML.
                if(alias.getFlow1() != null)
                {
                    View view = inflater.inflate(R.layout.odd_row, null);

                    if(isOdd)
                        view.setBackgroundColor(Color.parseColor("#BDBDBD"));
                    else
                        view.setBackgroundColor(Color.parseColor("#E6E6E6"));

                    isOdd = !isOdd;

                    TextView text_title = view.findViewById(R.id.attr_title);
                    TextView text_value = view.findViewById(R.id.attr_value);
                    TextView text_unit = view.findViewById(R.id.attr_unit);

                    text_title.setText(alias.getFlow1()+"");
                    if(wtp_data.getFlow1() < 0)
                        text_value.setText("NA");
                    else
                        text_value.setText(wtp_data.getFlow1()+"");

                    text_unit.setText("M3/HR");                               //M3/HR

                    TableLayout.LayoutParams lp = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
                    main_table.addView(view, lp);
                }

                // First daily flow; a negative value prints NA.
                if(alias.getDailyflow1() != null)
                {
                    View view = inflater.inflate(R.layout.odd_row, null);

                    if(isOdd)
                        view.setBackgroundColor(Color.parseColor("#BDBDBD"));
                    else
                        view.setBackgroundColor(Color.parseColor("#E6E6E6"));

                    isOdd = !isOdd;

                    TextView text_title = view.findViewById(R.id.attr_title);
                    TextView text_value = view.findViewById(R.id.attr_value);
                    TextView text_unit = view.findViewById(R.id.attr_unit);

                    text_title.setText(alias.getDailyflow1()+"");
                    if(wtp_data.getDailyflow1() < 0)
                        text_value.setText("NA");
                    else
                        text_value.setText(wtp_data.getDailyflow1()+"");

                    text_unit.setText("ML");

                    TableLayout.LayoutParams lp = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
                    main_table.addView(view, lp);
                }

                // Second flow slot.
                if(alias.getFlow2() != null)
                {
                    View view = inflater.inflate(R.layout.odd_row, null);

                    if(isOdd)
                        view.setBackgroundColor(Color.parseColor("#BDBDBD"));
                    else
                        view.setBackgroundColor(Color.parseColor("#E6E6E6"));

                    isOdd = !isOdd;

                    TextView text_title = view.findViewById(R.id.attr_title);
                    TextView text_value = view.findViewById(R.id.attr_value);
                    TextView text_unit = view.findViewById(R.id.attr_unit);

                    text_title.setText(alias.getFlow2()+"");
                    if(wtp_data.getFlow2() < 0)
                        text_value.setText("NA");
                    else
                        text_value.setText(wtp_data.getFlow2()+"");

                    text_unit.setText("M3/HR");                         //M3/HR

                    TableLayout.LayoutParams lp = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
                    main_table.addView(view, lp);
                }

                // Second daily-flow slot.
                if(alias.getDailyflow2() != null)
                {
                    View view = inflater.inflate(R.layout.odd_row, null);

                    if(isOdd)
                        view.setBackgroundColor(Color.parseColor("#BDBDBD"));
                    else
                        view.setBackgroundColor(Color.parseColor("#E6E6E6"));

                    isOdd = !isOdd;

                    TextView text_title = view.findViewById(R.id.attr_title);
                    TextView text_value = view.findViewById(R.id.attr_value);
                    TextView text_unit = view.findViewById(R.id.attr_unit);

                    text_title.setText(alias.getDailyflow2()+"");
                    if(wtp_data.getDailyflow2() < 0)
                        text_value.setText("NA");
                    else
                        text_value.setText(wtp_data.getDailyflow2()+"");

                    text_unit.setText("ML");

                    TableLayout.LayoutParams lp = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
                    main_table.addView(view, lp);
                }

                // station 2001 shows the flow of station 2023 in this row
                if(alias.getFlow3() != null || wtp_data.getId() == 2001)
                {
                    // For 2001 this row is added even if its own flow3 label is null. alias2 and
                    // wtp_data2 stay null for every other station and are read only in the 2001
                    // branch.
                    StationAlias alias2=null;
                    Station wtp_data2=null;

                    if(wtp_data.getId() == 2001)
                    {
                        // Both lookups go by id. If 2023 is missing from either list, the
                        // dereference below throws, the catch at the end handles it, and 2001's
                        // dialog does not open.
                        alias2 = getAlias(2023);
                        wtp_data2 = getesrgsrStation(2023);
                    }

                    View view = inflater.inflate(R.layout.odd_row, null);

                    if(isOdd)
                        view.setBackgroundColor(Color.parseColor("#BDBDBD"));
                    else
                        view.setBackgroundColor(Color.parseColor("#E6E6E6"));

                    isOdd = !isOdd;

                    TextView text_title = view.findViewById(R.id.attr_title);
                    TextView text_value = view.findViewById(R.id.attr_value);
                    TextView text_unit = view.findViewById(R.id.attr_unit);

                    // The same id test picks the data source as the guard above, so the 2001
                    // branch always has alias2 and wtp_data2 assigned.
                    if(wtp_data.getId() == 2001)
                    {
                        // Uses 2023's first flow slot, label and value, in place of 2001's own
                        // third slot.
                        text_title.setText(alias2.getFlow1()+"");
                        if(wtp_data2.getFlow1() < 0)
                            text_value.setText("NA");
                        else
                            text_value.setText(wtp_data2.getFlow1()+"");
                    }
                    else
                    {
                        text_title.setText(alias.getFlow3()+"");
                        if(wtp_data.getFlow3() < 0)
                            text_value.setText("NA");
                        else
                            text_value.setText(wtp_data.getFlow3()+"");
                    }

                    text_unit.setText("M3/HR");                       //M3/HR

                    TableLayout.LayoutParams lp = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
                    main_table.addView(view, lp);
                }

                // station 2001 shows the daily flow of station 2023 in this row
                if(alias.getDailyflow3() != null || wtp_data.getId() == 2001)
                {
                    // Looks up 2023 again rather than reusing the flow row's locals, which were
                    // scoped to that block.
                    StationAlias alias2=null;
                    Station wtp_data2=null;

                    if(wtp_data.getId() == 2001)
                    {
                        alias2  = getAlias(2023);
                        wtp_data2 = getesrgsrStation(2023);
                    }

                    View view = inflater.inflate(R.layout.odd_row, null);

                    if(isOdd)
                        view.setBackgroundColor(Color.parseColor("#BDBDBD"));
                    else
                        view.setBackgroundColor(Color.parseColor("#E6E6E6"));

                    isOdd = !isOdd;

                    TextView text_title = view.findViewById(R.id.attr_title);
                    TextView text_value = view.findViewById(R.id.attr_value);
                    TextView text_unit = view.findViewById(R.id.attr_unit);

                    if(wtp_data.getId() == 2001)
                    {
                        // Example: for station 2001 this row shows 2023's first daily-flow label
                        // and value in ML, and a negative value still prints NA.
                        text_title.setText(alias2.getDailyflow1() + "");
                        if (wtp_data2.getDailyflow1() < 0)
                            text_value.setText("NA");
                        else
                            text_value.setText(wtp_data2.getDailyflow1() + "");
                    }
                    else
                    {
                        text_title.setText(alias.getDailyflow3() + "");
                        if (wtp_data.getDailyflow3() < 0)
                            text_value.setText("NA");
                        else
                            text_value.setText(wtp_data.getDailyflow3() + "");
                    }

                    text_unit.setText("ML");

                    TableLayout.LayoutParams lp = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
                    main_table.addView(view, lp);
                }

                // Fourth flow slot, back to the station's own readings for every id.
                if(alias.getFlow4() != null)
                {
                    View view = inflater.inflate(R.layout.odd_row, null);

                    if(isOdd)
                        view.setBackgroundColor(Color.parseColor("#BDBDBD"));
                    else
                        view.setBackgroundColor(Color.parseColor("#E6E6E6"));

                    isOdd = !isOdd;

                    TextView text_title = view.findViewById(R.id.attr_title);
                    TextView text_value = view.findViewById(R.id.attr_value);
                    TextView text_unit = view.findViewById(R.id.attr_unit);

                    text_title.setText(alias.getFlow4()+"");
                    if(wtp_data.getFlow4() < 0)
                        text_value.setText("NA");
                    else
                        text_value.setText(wtp_data.getFlow4()+"");

                    text_unit.setText("M3/HR");                              //M3/HR

                    TableLayout.LayoutParams lp = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
                    main_table.addView(view, lp);
                }

                // Fourth daily-flow slot.
                if(alias.getDailyflow4() != null)
                {
                    View view = inflater.inflate(R.layout.odd_row, null);

                    if(isOdd)
                        view.setBackgroundColor(Color.parseColor("#BDBDBD"));
                    else
                        view.setBackgroundColor(Color.parseColor("#E6E6E6"));

                    isOdd = !isOdd;

                    TextView text_title = view.findViewById(R.id.attr_title);
                    TextView text_value = view.findViewById(R.id.attr_value);
                    TextView text_unit = view.findViewById(R.id.attr_unit);

                    text_title.setText(alias.getDailyflow4()+"");
                    if(wtp_data.getDailyflow4() < 0)
                        text_value.setText("NA");
                    else
                        text_value.setText(wtp_data.getDailyflow4()+"");

                    text_unit.setText("ML");

                    TableLayout.LayoutParams lp = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
                    main_table.addView(view, lp);
                }


                // Chlorine readings in PPM close the table.
                if(alias.getChlorine1() != null)
                {
                    View view = inflater.inflate(R.layout.odd_row, null);

                    if(isOdd)
                        view.setBackgroundColor(Color.parseColor("#BDBDBD"));
                    else
                        view.setBackgroundColor(Color.parseColor("#E6E6E6"));

                    isOdd = !isOdd;

                    TextView text_title = view.findViewById(R.id.attr_title);
                    TextView text_value = view.findViewById(R.id.attr_value);
                    TextView text_unit = view.findViewById(R.id.attr_unit);

                    text_title.setText(alias.getChlorine1()+"");
                    if(wtp_data.getChlorine1() < 0)
                        text_value.setText("NA");
                    else
                        text_value.setText(wtp_data.getChlorine1()+"");

                    text_unit.setText("PPM");

                    TableLayout.LayoutParams lp = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
                    main_table.addView(view, lp);
                }

                // Second chlorine reading.
                if(alias.getChlorine2() != null)
                {
                    View view = inflater.inflate(R.layout.odd_row, null);

                    if(isOdd)
                        view.setBackgroundColor(Color.parseColor("#BDBDBD"));
                    else
                        view.setBackgroundColor(Color.parseColor("#E6E6E6"));

                    isOdd = !isOdd;

                    TextView text_title = view.findViewById(R.id.attr_title);
                    TextView text_value = view.findViewById(R.id.attr_value);
                    TextView text_unit = view.findViewById(R.id.attr_unit);

                    text_title.setText(alias.getChlorine2()+"");
                    if(wtp_data.getChlorine2() < 0)
                        text_value.setText("NA");
                    else
                        text_value.setText(wtp_data.getChlorine2()+"");

                    text_unit.setText("PPM");

                    TableLayout.LayoutParams lp = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
                    main_table.addView(view, lp);
                }

                // Third chlorine reading.
                if(alias.getChlorine3() != null)
                {
                    View view = inflater.inflate(R.layout.odd_row, null);

                    if(isOdd)
                        view.setBackgroundColor(Color.parseColor("#BDBDBD"));
                    else
                        view.setBackgroundColor(Color.parseColor("#E6E6E6"));

                    isOdd = !isOdd;

                    TextView text_title = view.findViewById(R.id.attr_title);
                    TextView text_value = view.findViewById(R.id.attr_value);
                    TextView text_unit = view.findViewById(R.id.attr_unit);

                    text_title.setText(alias.getChlorine3()+"");
                    if(wtp_data.getChlorine3() < 0)
                        text_value.setText("NA");
                    else
                        text_value.setText(wtp_data.getChlorine3()+"");

                    text_unit.setText("PPM");

                    TableLayout.LayoutParams lp = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
                    main_table.addView(view, lp);
                }

                // As in the WTP dialog, the last block does not flip isOdd, since nothing follows
                // it.
                if(alias.getChlorine4() != null)
                {
                    View view = inflater.inflate(R.layout.odd_row, null);

                    if(isOdd)
                        view.setBackgroundColor(Color.parseColor("#BDBDBD"));
                    else
                        view.setBackgroundColor(Color.parseColor("#E6E6E6"));

                    TextView text_title = view.findViewById(R.id.attr_title);
                    TextView text_value = view.findViewById(R.id.attr_value);
                    TextView text_unit = view.findViewById(R.id.attr_unit);

                    text_title.setText(alias.getChlorine4()+"");
                    if(wtp_data.getChlorine4() < 0)
                        text_value.setText("NA");
                    else
                        text_value.setText(wtp_data.getChlorine4()+"");

                    text_unit.setText("PPM");

                    TableLayout.LayoutParams lp = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
                    main_table.addView(view, lp);
                }

                Button btnDone = dialogView.findViewById(R.id.btnDone);
                TextView updatedTime = dialogView.findViewById(R.id.date_time);
                // Joins the trimmed date and time fields into the pattern that formatDate expects.
                updatedTime.setText(formatDate(wtp_data.getDate().trim() + " " + wtp_data.getTime().trim()));

                alert.setTitle(wtp_data.getName());
                // Built before the listener so the done button can dismiss this exact instance.
                final AlertDialog alertDialog = alert.create();

                // Button listener
                btnDone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });

                alertDialog.show();
            }

        }
        catch (Exception e1)
        {
            // Any failure while building, such as a missing label record, ends here. The stack
            // trace is printed, and the tap shows no dialog.
            e1.printStackTrace();
        }

    }

    /**
     * Reparses a feed timestamp in yyyy/MM/dd HH:mm:ss form into day, short month name, year and a
     * 12-hour clock with an AM/PM marker. Both formats use the default locale, so month names and
     * markers follow the device language.
     */
    public String formatDate(String datetime)
    {
        // The input uses HH, a 24-hour field, and the output uses hh with a. Example: an input
        // hour of 14 prints as 02 followed by PM, and hour 0 prints as 12 AM.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy hh:mm:ss a");
        Date date = null;
        try
        {
            date = formatter.parse(datetime);
        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }
        return dateFormat.format(date);
    }

    /**
     * Returns true only when an active network exists and reports itself connected. The service is
     * looked up through this activity's getSystemService, so the context argument does not change
     * the result.
     */
    public boolean isInternetAvailable(Context context)
    {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Calls getActiveNetworkInfo twice. The first call's null check short-circuits before
        // isConnected is called on the second.
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
    }


    /**
     * Loads all station data off the UI thread and then rebuilds the pager. Without a connection
     * it only shows a toast and leaves the lists and the pager as they were.
     */
    public void webCallWTPStations()
    {
        if (isInternetAvailable(thisActivity))
        {
            // Shown on the calling UI thread before the worker starts. It is dismissed in the
            // runOnUiThread step once all three feeds are parsed.
            progressDialog.show();
            // A plain thread carries the three blocking HTTP calls, which Android does not allow
            // on the main thread.
            new Thread(new Runnable() {
                public void run() {
                    String result = new WebServiceForWTPStations().call("http://scada-server.example/DB/filter.xml");
                    // Labels load first. The three fetches run strictly one after another, each
                    // starting only when the previous parse has returned.
                    alias_stations = ParseWebAPIResponse.get_StationAliasList(result);
                    Log.i("Webcall", "alias_stations: "+ alias_stations.size());

                    result = new WebServiceForWTPStations().call("http://scada-server.example/DB/WTP.xml");
                    // The lists are assigned from the worker thread. They are replaced before the
                    // UI step installs the new adapter.
                    wtp_stations = ParseWebAPIResponse.get_WTP_StationList(result);
                    Log.i("Webcall", "wtp_stations: "+ wtp_stations.size());

                    result = new WebServiceForWTPStations().call("http://scada-server.example/DB/ESRGSR.xml");
                    esr_stations = ParseWebAPIResponse.get_ESRGSR_StationList(result);
                    Log.i("Webcall", "esr_stations: "+ esr_stations.size());



                    // Back on the main thread, because dismissing the dialog and setting the
                    // adapter both touch views.
                    runOnUiThread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            progressDialog.dismiss();

                            // Fragment order and title order must match: index 0 is the WTP tab
                            // and index 1 the ESRGSR tab.
                            List<Fragment> fragmentList = new ArrayList<>();
                            fragmentList.add(new FragWTPStations());
                            fragmentList.add(new FragESRGSRStations());

                            List<String> fragmentName = new ArrayList<>();
                            fragmentName.add("WTP Stations");
                            fragmentName.add("ESRGSR Stations");

                            // A new adapter with new fragment instances on every load, including
                            // refreshes. It receives the activity so its pages can reach the
                            // shared lists.
                            mBinding.pager.setAdapter(new CustomPagerAdapter(getSupportFragmentManager(), thisActivity,fragmentName, fragmentList));
                            // The tab strip is bound to the pager again after the adapter changes,
                            // so the tabs reflect the new adapter's pages and titles.
                            mBinding.tabs.setViewPager(mBinding.pager);
                        }
                    });
                }
            }).start();
        }
        else
            Toast.makeText(thisActivity, "Internet Not Available", Toast.LENGTH_LONG).show();
    }

    /**
     * Creates the dialog once, with no message set here. webCallWTPStations reuses this instance
     * for every load.
     */
    private void prepareProgressDialog()
    {
        progressDialog = new ProgressDialog(thisActivity);
    }



    /**
     * Inflates this screen's menu into the action bar set up in onCreate; item clicks arrive in
     * onOptionsItemSelected.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_wtp_stations, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    /**
     * Only defers to the superclass. Returning to this screen does not reload data, so readings
     * change only through the refresh item.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }
}
