/*
 * Builds the home screen: a title bar naming the current customer unit, and a six-tab pager whose
 * pages are fetched through ARouter routes. initView first settles customerID and customerName,
 * and only then builds the adapter, because FragmentAdapter reads customerID when it creates each
 * page. The ID and name come from the route extras when the screen is opened by an operator, and
 * from SharedData otherwise. When several units are stored, tapping the title opens a popup; the
 * chosen unit updates SharedData, the title and both fields, and its ID is posted on
 * LIVE_EVENT_CUSTOMERID. The tabs array fixes the page count, so interfaceType must be at least as
 * long.
 */
package com.custom.home;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.custom.home.databinding.UserFragmentMainHomeBinding;
import com.solroro.core.base.BaseFragment;
import com.solroro.core.base.BaseViewModel;
import com.solroro.core.bean.AgentUnit;
import com.solroro.core.config.SharedData;
import com.solroro.core.utils.FClickUtil;
import com.solroro.core.utils.FLog;
import com.solroro.core.utils.StatusBarUtil;
import com.google.android.material.tabs.TabLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lib.hk.util.TabLayoutUtil;

import java.util.List;

@Route(path = "/user_home/home")
public class FragmentHome extends BaseFragment<UserFragmentMainHomeBinding, BaseViewModel> {

    /**
     * Tab titles. Their count sets the adapter's page count, the offscreen limit and how many tabs
     * the loop in initView labels.
     */
    private String[] tabs = new String[]{"综合", "电", "水", "气", "热", "冷"};
    /**
     * There are only three routes for six tabs. With the fallback in getItem, position 0 uses
     * basic, 1 uses electric, and 2 through 5 all use other.
     */
    private String[] routerPath = new String[]{"/user_home/basic", "/user_home/electric", "/user_home/other"};
    /**
     * Indexed by tab position and passed to each page. The empty first entry goes to the basic
     * page.
     */
    private String[] interfaceType = new String[]{"", "electric", "water", "gas", "steam", "cold"};

    @Autowired(name = "customerName")
    String customerName;
    @Autowired(name = "customerID")
    String customerID;
    /**
     * Stays false unless supplied. It decides where the ID comes from and whether the back button
     * shows.
     */
    @Autowired(name = "fromOperator")
    boolean fromOperator;

    @Override
    public int getContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.user_fragment_main_home;
    }

    public static String LIVE_EVENT_CUSTOMERID = "live_event_customerid";

    @Override
    public void initView() {
        // Cleared first so the arrow appears only when the multi-unit branch below adds it.
        binding.tvTitle.setCompoundDrawables(null, null, null, null);
        if (!fromOperator) {//不是从运营商跳转过来的
            // Any routed customer ID and name are overwritten with the unit stored in SharedData.
            customerID = SharedData.getInstance().getAgentUnit().getOrganiseUnitID();
            customerName = SharedData.getInstance().getAgentUnit().getOrganiseUnitName();
            FLog.w("不是从运营商跳转过来的，从本地获取公司ID:" + customerID);
            List<AgentUnit> agentUnits = SharedData.getInstance().getAgentUnits();
            // With one unit or none there is nothing to switch to, so the title stays plain and
            // gets no click handler.
            if (agentUnits.size() > 1) {
                Drawable drawable = getResources().getDrawable(R.mipmap.lib_core_icon_arrow_down);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                binding.tvTitle.setCompoundDrawables(null, null, drawable, null);
                FClickUtil.onClick(this, binding.tvTitle, () -> {
                    DianpuListPopupWindow popupWindow = new DianpuListPopupWindow(getActivity());
                    // The lambda reads customerID at click time, so the popup gets the latest
                    // selection, not the value set in initView.
                    popupWindow.setShopList(agentUnits, customerID);
                    popupWindow.setOnCLickListener(agentUnit -> {
                        SharedData.getInstance().setAgentUnit(agentUnit);
                        customerID = SharedData.getInstance().getAgentUnit().getOrganiseUnitID();
                        customerName = SharedData.getInstance().getAgentUnit().getOrganiseUnitName();
                        binding.tvTitle.setText(customerName);
                        // Pages already built keep the ID they were given at creation; this event
                        // is how the new ID reaches subscribers.
                        LiveEventBus.get(LIVE_EVENT_CUSTOMERID, String.class).post(customerID);
                    });
                    popupWindow.showPopupWindow(binding.tvTitle);
                });
            }
        }
        binding.tvTitle.setText(customerName);
        StatusBarUtil.setPaddingSmart(getContext(), binding.rlTitle);
        StatusBarUtil.setPaddingSmart(getContext(), binding.tabStatusbar);
        binding.rlBack.setVisibility(fromOperator ? View.VISIBLE : View.GONE);
        binding.ivMsg.setVisibility(View.GONE);
        binding.rlBack.setOnClickListener(v -> finish());
        binding.ivMsg.setOnClickListener(v -> {
        });

        // The kept view comes back with its pages; a new adapter would drop them before the
        // pager restores its state.
        if (binding.viewpager.getAdapter() == null) {
            binding.viewpager.setAdapter(new FragmentAdapter(getChildFragmentManager()));
        }
        // A limit of 6 keeps every page alive once it is created, so switching tabs does not
        // rebuild them.
        binding.viewpager.setOffscreenPageLimit(tabs.length);

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TabLayoutUtil.setHomeTabTextStyle(getContext(), tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TabLayoutUtil.setHomeTabTextStyle(getContext(), tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The adapter supplies no page titles, so the tabs created here are blank until the loop
        // sets their text. getTabAt(i) is non-null only because getCount equals tabs.length.
        binding.tabLayout.setupWithViewPager(binding.viewpager);
        for (int i = 0; i < tabs.length; i++) {
            binding.tabLayout.getTabAt(i).setText(tabs[i]);
            TabLayoutUtil.setHomeTabTextStyle(getContext(), binding.tabLayout.getTabAt(i), i == 0);
        }

        // If tab 0 is already selected, only onTabReselected runs, and it does nothing, so the
        // loop's styling is what shows.
        binding.tabLayout.getTabAt(0).select();
    }

    @Override
    public void initData() {
    }

    @Override
    public void registObserve() {
    }

    /**
     * An inner class, so getItem reads customerID from the fragment at the moment a page is first
     * built.
     */
    class FragmentAdapter extends FragmentStatePagerAdapter {
        private Fragment[] fragments = new Fragment[tabs.length];

        public FragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each position is built once and then cached. For example, position 4 navigates to
            // /user_home/other with interfaceType "steam".
            if (fragments[position] == null) {
                // tabs beyond the known routes all share the last route
                fragments[position] = (Fragment) ARouter.getInstance().build(position >= routerPath.length ? routerPath[routerPath.length - 1] : routerPath[position])
                        .withString("interfaceType", interfaceType[position])
                        .withString("customerID", customerID)
                        .navigation();
            }
            return fragments[position];
        }

        @Override
        public int getCount() {
            // Always tabs.length (6), matching the tabs labelled in initView.
            return fragments.length;
        }
    }
}
