package t6;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import ssyk.myxjj.tsxv.R;

/** Binding of activity_all_size. */
public class a_2 extends ViewDataBinding {
    public final View a;
    public final ViewGroup b;
    public final TabLayout c;
    public final ViewPager d;

    public a_2(View root) {
        super(root);
        a = root.findViewById(R.id.ivBack);
        b = root.findViewById(R.id.rlContainer);
        c = root.findViewById(R.id.tabLayout);
        d = root.findViewById(R.id.viewPager);
    }
}
