package com.app.rmcgov.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

/**
 * The binding of layout activity_wtp_stations, as Android's build generates it: its pager and its
 * tab strip.
 */
public abstract class ActivityWtpStationsBinding extends ViewDataBinding {
    public final ViewPager pager;
    public final SmartTabLayout tabs;

    /**
     * localFieldCount is the number of observable fields the binding watches. pager and tabs are
     * the views that the subclass finds in root.
     */
    protected ActivityWtpStationsBinding(Object bindingComponent, View root, int localFieldCount, ViewPager pager, SmartTabLayout tabs) {
        super(bindingComponent, root, localFieldCount);
        this.pager = pager;
        this.tabs = tabs;
    }
}
