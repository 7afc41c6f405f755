/*
 * Holds the views of the ID photo size screen, each looked up once by id from the inflated root:
 * the back button, a container, and the tab strip above the pager. Any view missing from the
 * layout is left null.
 */
package flc.ast.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import ssyk.myxjj.tsxv.R;

public class ActivityAllSizeBinding extends ViewDataBinding {
    public final View ivBack;
    public final ViewGroup rlContainer;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    public ActivityAllSizeBinding(View root) {
        super(root);
        ivBack = root.findViewById(R.id.ivBack);
        rlContainer = root.findViewById(R.id.rlContainer);
        tabLayout = root.findViewById(R.id.tabLayout);
        viewPager = root.findViewById(R.id.viewPager);
    }
}
