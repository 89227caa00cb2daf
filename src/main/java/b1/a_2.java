package b1;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

/**
 * The binding of layout activity_wtp_stations, as Android's build generates it: its pager and its
 * tab strip.
 */
public abstract class a_2 extends ViewDataBinding {
    public final ViewPager w;
    public final SmartTabLayout x;

    protected a_2(Object bindingComponent, View root, int localFieldCount, ViewPager w, SmartTabLayout x) {
        super(bindingComponent, root, localFieldCount);
        this.w = w;
        this.x = x;
    }
}
