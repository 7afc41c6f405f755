/*
 * Shows ID-photo size categories as tabs over a swipeable pager. initView reads a JSON array of
 * ClassifyBean from an asset file and builds one title and one TabFragment per entry, handing each
 * fragment its entry re-serialised as JSON. TabPagerAdapter links the TabLayout to the ViewPager,
 * and each tab's label is swapped for a custom text view whose colour follows selection. A
 * one-shot request in AllSizeTabRequest picks the starting tab and is reset after use.
 */
package flc.ast.activity;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.blankj.utilcode.util.GsonUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;

import flc.ast.BaseAc;
import flc.ast.bean.ClassifyBean;
import flc.ast.databinding.ActivityAllSizeBinding;
import flc.ast.fragment.TabFragment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import ssyk.myxjj.tsxv.R;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IOUtil;

public class AllSizeActivity extends BaseAc<ActivityAllSizeBinding> {

    /**
     * Titles in asset order. Index i here matches index i in mFragments, and the adapter relies on
     * that pairing.
     */
    private List<String> mTitleList;

    /**
     * One fragment per title; its size is the page count the adapter reports.
     */
    private List<Fragment> mFragments;

    /**
     * tab对应的页面适配器
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // setupWithViewPager labels the tabs it builds from the adapter with these titles.
            return mTitleList.get(position);
        }
    }

    /**
     * 为tab item创建自定义布局
     *
     * @param currentPosition 位置
     * @return 布局
     */
    private View getTabView(int currentPosition) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.layout_tab, null);
        TextView tv = v.findViewById(R.id.tabItemTextView);
        tv.setText(mTitleList.get(currentPosition));
        return v;
    }

    @Override
    public int onCreate() {
        return R.layout.activity_all_size;
    }

    @Override
    public void initView() {
        // Holds the parsed beans in the same order as mTitleList, so index i pairs a title with
        // its bean.
        List<ClassifyBean> classifyBeanList = new ArrayList<>();
        getStartEvent1(mDataBinding.rlContainer);
        mTitleList = new ArrayList<>();
        mFragments = new ArrayList<>();
        mDataBinding.ivBack.setOnClickListener(this);
        try {
            String classifyPath = "idPhoto.json";
            // If the asset cannot be opened, an IOException jumps to the catch at the end and none
            // of the tab or pager setup runs.
            String classifyJson = IOUtil.readStream2Str(mContext.getAssets().open(classifyPath));
            List<ClassifyBean> classifyBeans = GsonUtils.fromJson(classifyJson, new TypeToken<List<ClassifyBean>>() {
            }.getType());
            for (ClassifyBean item : classifyBeans) {
                mTitleList.add(item.getName());
                classifyBeanList.add(item);
            }
            for (int i = 0; i < mTitleList.size(); i++) {
                // The fragment gets its category as a JSON string rather than the bean object
                // itself.
                TabFragment fragment = TabFragment.newInstance(GsonUtils.toJson(classifyBeanList.get(i)));
                mFragments.add(fragment);
            }
            // 添加title
            for (int i = 0; i < mTitleList.size(); i++) {
                TabLayout tabLayout = mDataBinding.tabLayout;
                TabLayout.Tab titleTab = tabLayout.newTab();
                titleTab.setText(mTitleList.get(i));
                // The second argument is true only while the count is still 0, so only the first
                // tab added starts selected.
                tabLayout.addTab(titleTab, tabLayout.getTabCount() == 0);
            }
            // tab设置固定模式
            mDataBinding.tabLayout.setTabMode(TabLayout.MODE_FIXED);

            final TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
            // The limit equals the page count, so every page stays alive once created and
            // switching tabs does not recreate it.
            mDataBinding.viewPager.setOffscreenPageLimit(mFragments.size());

            mDataBinding.viewPager.setAdapter(adapter);
            mDataBinding.tabLayout.setupWithViewPager(mDataBinding.viewPager);
            mDataBinding.tabLayout.setSelectedTabIndicatorGravity(TabLayout.INDICATOR_GRAVITY_TOP);
            for (int i = 0; i < mDataBinding.tabLayout.getTabCount(); i++) {
                TabLayout.Tab tab = mDataBinding.tabLayout.getTabAt(i); //获得每一个tab
                if (tab != null) {
                    // The custom view replaces the default label. The tab colour code below finds
                    // tabItemTextView through getCustomView, so this loop must run before it.
                    tab.setCustomView(getTabView(i)); //给每一个tab设置view
                }
            }
            // The one-shot request maps 1 to tab 0 and 2 to tab 1; 0 or any other value gives tab
            // 0. For example, a request of 2 gives tabIndex 1. Resetting the request to 0 makes
            // the next opening start at tab 0 unless a new request is set.
            int tabIndex = 0;
            if (AllSizeTabRequest.getInstance().tab != 0) {
                int requestedTab = AllSizeTabRequest.getInstance().tab;
                if (requestedTab == 1) {
                    tabIndex = 0;
                } else if (requestedTab == 2) {
                    tabIndex = 1;
                }
                AllSizeTabRequest.getInstance().tab = 0;
            }

            // The starting tab is coloured by hand because starting on tab 0 causes no selection
            // change, so the listener would never colour it. getTabAt returns null when tabIndex
            // is past the last tab.
            TextView textView = mDataBinding.tabLayout.getTabAt(tabIndex).getCustomView().findViewById(R.id.tabItemTextView);
            textView.setTextColor(Color.parseColor("#7087FF"));

            // Selecting moves the pager and colours the chosen label; unselecting restores the
            // unselected colour; reselecting does nothing.
            TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    mDataBinding.viewPager.setCurrentItem(tab.getPosition());
                    TextView tview = tab.getCustomView().findViewById(R.id.tabItemTextView);
                    tview.setTextColor(Color.parseColor("#7087FF"));
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    TextView tview = tab.getCustomView().findViewById(R.id.tabItemTextView);
                    tview.setTextColor(Color.parseColor("#B3BCD8"));
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            };
            // The listener is added before setCurrentItem. Moving the pager to tab 1 then fires
            // onTabUnselected for tab 0 and onTabSelected for tab 1, which recolours both labels.
            mDataBinding.tabLayout.addOnTabSelectedListener(tabSelectedListener);
            mDataBinding.viewPager.setCurrentItem(tabIndex);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        // A click that follows the previous one too closely is dropped.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        if (v.getId() == R.id.ivBack) {
            onBackPressed();
        } else {
            // Views not handled here fall through to BaseAc.
            super.onClick(v);
        }
    }
}
