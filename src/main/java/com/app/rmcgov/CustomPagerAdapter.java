package com.app.rmcgov;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Serves pages from two parallel lists. titles sets the page count and fragList supplies the page
 * at the same index, so both must stay the same length.
 */
class CustomPagerAdapter extends FragmentPagerAdapter {
    List<String> titles;
    List<Fragment> fragList;
    Context mContext;

    public CustomPagerAdapter(FragmentManager fm, Context mContext, List<String> list, List<Fragment> fragList) {

        super(fm);
        this.mContext = mContext;
        this.titles = list;
        this.fragList = fragList;
    }


    // Returns total number of pages
    @Override
    public int getCount() {
        return titles.size();
    }

    // Returns the fragment to display for that page
    @Override
    public Fragment getItem(int position) {
        return fragList.get(position);
    }

    // Returns the page title for the top indicator
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    // Only fragments of pages beyond the current page count are removed
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // super is not called, so pages still within the count keep their fragments. Only a page
        // left past the end after the lists shrank is removed.
        if (position >= getCount()) {
            final Fragment f = (Fragment) object;
            final FragmentTransaction trans = f.getFragmentManager().beginTransaction();
            trans.remove(f);
            trans.commit();
        }
    }

}
