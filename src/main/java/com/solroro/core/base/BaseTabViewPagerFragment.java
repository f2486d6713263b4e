/*
 * Hosts child fragments in a ViewPager linked to a TabLayout, one page per entry in titles.
 * Subclasses supply titles, routePaths and optional bundles before initData runs. initData finds
 * both views in the binding by reflection and attaches an adapter. The adapter creates each page
 * lazily through ARouter from routePaths and caches it in fragmentMap by position. Page selection
 * records currentFragment, and onActivityResult forwards results to it.
 */
package com.solroro.core.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solroro.core.R;
import com.solroro.core.utils.FConversUtils;
import com.solroro.core.utils.FLog;
import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public abstract class BaseTabViewPagerFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends BaseFragment<V, VM> {
    protected String[] titles = {"任务列表","任务评价","下达任务"};

    /**
     * Must have at least as many entries as titles, since getItem indexes it by page position.
     */
    protected String[] routePaths;

    protected Bundle extrBundle = new Bundle();

    /**
     * Per-position bundles that take precedence over extrBundle when a page's fragment is built.
     */
    protected Map<Integer, Bundle> bundleMap = new HashMap<>();

    /**
     * Caches created fragments by position so each route is navigated only once.
     */
    protected Map<Integer, BaseFragment> fragmentMap = new HashMap<>();

    protected TabLayout tabLayout;
    protected ViewPager tabViewPager;

    protected MyViewPagerAdapter viewPagerAdapter;

    protected BaseFragment currentFragment;

    @Override
    public int getContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.core_fragment_base_tab_view_pager;
    }

    @Override
    public void initData() {
        try {
            // The layout binding must expose public tabLayout and tabViewPager fields generated
            // from those view ids.
            Field tabLayout_field = binding.getClass().getField("tabLayout");
            tabLayout_field.setAccessible(true);
            tabLayout = (TabLayout) tabLayout_field.get(binding);

            tabViewPager = (ViewPager) binding.getClass().getField("tabViewPager").get(binding);
        } catch (Exception e) {
            FLog.e("页面layout文件配置错误，请查看使用说明");
        }

        viewPagerAdapter = new MyViewPagerAdapter(getChildFragmentManager());
        tabViewPager.setAdapter(viewPagerAdapter);
        tabLayout.setupWithViewPager(tabViewPager);
        // A limit equal to the page count keeps every page alive after creation, so the cached
        // fragments are not destroyed.
        tabViewPager.setOffscreenPageLimit(titles.length);

        tabViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Set only when a page is selected, so currentFragment stays null until then and
                // onActivityResult falls back to the fragment of the current page.
                currentFragment = fragmentMap.get(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });


        // The tab container is the TabLayout's first child; dividers are drawn only between tabs,
        // padded 10dp at top and bottom.
        LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(getContext(), R.drawable.lib_core_tablayout_vertical_shape));
        linearLayout.setDividerPadding(FConversUtils.dip2px(getContext(), 10));
    }

    protected class MyViewPagerAdapter extends FragmentPagerAdapter {

        public MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            BaseFragment fragment = fragmentMap.get(position);
            if(fragment == null) {
                // The fragment receives its bundle under the key extrBundle, falling back to the
                // shared extrBundle when no per-position bundle exists.
                fragment = (BaseFragment) ARouter.getInstance().build(routePaths[position])
                        .withBundle("extrBundle", bundleMap.get(position) == null ? extrBundle : bundleMap.get(position))
                        .navigation();
                fragmentMap.put(position, fragment);
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // The page count comes from titles, so titles and routePaths must line up index by
            // index.
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }


    }

    /**
     * 设置 指示器 左右 边距
     * @param context
     * @param tabLayout
     * @param leftDip
     * @param rightDip
     */
    public void setIndicator(Context context, TabLayout tabLayout, int leftDip, int rightDip) {
        Class<?> tabLayoutClass = tabLayout.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayoutClass.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        // The first child of TabLayout is the strip when the field is not found.
        LinearLayout llTab = (LinearLayout) tabLayout.getChildAt(0);
        if (tabStrip != null) {
            tabStrip.setAccessible(true);
            try {
                llTab = (LinearLayout) tabStrip.get(tabLayout);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }

        // Converts dp to pixels by screen density; for example 10dp at density 3 gives 30px,
        // truncated to int.
        int left = (int) (leftDip * context.getResources().getDisplayMetrics().density);
        int right = (int) (rightDip * context.getResources().getDisplayMetrics().density);

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Each tab gets zero width with weight 1, so all tabs share the row equally and the
            // margins shrink the space each one takes.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Falls back to the fragment of the current page when no page has been selected yet.
        if (currentFragment == null) {
            currentFragment = fragmentMap.get(tabViewPager.getCurrentItem());
        }
        if (currentFragment != null) {
            currentFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
