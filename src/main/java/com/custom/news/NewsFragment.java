package com.custom.news;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.custom.news.bean.NewsMenu;
import com.custom.news.databinding.CustomNewsBinding;
import com.google.android.material.tabs.TabLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lib.hk.HkRouterPath;
import com.lib.hk.LiveEventKey;
import com.lib.hk.util.TabLayoutUtil;
import com.solroro.core.base.BaseFragment;
import com.solroro.core.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 资讯: the news tab of the main screen. It asks the server for the news menus and shows one tab
 * per menu; each tab's page is a NewsListFragment given the menu ("NewsMenu") and its position
 * ("index"), which keeps the pages' list events apart.
 */
@Route(path = "/custom_news/newsTab")
public class NewsFragment extends BaseFragment<CustomNewsBinding, NewsListFragmentVM> {

    /**
     * The menus last received, in the server's order; tab i shows menus.get(i).
     */
    private List<NewsMenu> menus = new ArrayList<>();

    @Override
    public int getContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.custom_news;
    }

    @Override
    public void initView() {
        StatusBarUtil.setPaddingSmart(getContext(), binding.tabLayout);
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TabLayoutUtil.setNewsTabTextStyle(getContext(), tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TabLayoutUtil.setNewsTabTextStyle(getContext(), tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // 标题取自 adapter 的 getPageTitle，菜单到达、换上新 adapter 时随之重建
        binding.tabLayout.setupWithViewPager(binding.viewpager);
    }

    @Override
    public void registObserve() {
        LiveEventBus.get(LiveEventKey.CUSTOM_MAIN_NEWS_MENU).observe(getViewLifecycleOwner(), data -> showMenus((ArrayList<NewsMenu>) data));
    }

    @Override
    public void initData() {
        viewModel.getNewsMenu(new HashMap<>());
    }

    /**
     * Replaces the tabs with one per menu; the pages are built when first shown.
     */
    private void showMenus(List<NewsMenu> menuList) {
        menus = menuList == null ? new ArrayList<>() : menuList;
        binding.viewpager.setAdapter(new FragmentAdapter(getChildFragmentManager()));
        // 保留所有页面，切换 tab 时不重建列表
        binding.viewpager.setOffscreenPageLimit(Math.max(1, menus.size()));
        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
            TabLayoutUtil.setNewsTabTextStyle(getContext(), binding.tabLayout.getTabAt(i), i == binding.tabLayout.getSelectedTabPosition());
        }
    }

    class FragmentAdapter extends FragmentStatePagerAdapter {
        /**
         * One cached page per menu, built once with its menu and position.
         */
        private Fragment[] fragments = new Fragment[menus.size()];

        public FragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            if (fragments[position] == null) {
                fragments[position] = (Fragment) ARouter.getInstance().build(HkRouterPath.PAGE_CUSTOM_NEWS_LIST)
                        .withParcelable("NewsMenu", menus.get(position))
                        .withInt("index", position)
                        .navigation();
            }
            return fragments[position];
        }

        @Override
        public int getCount() {
            return fragments.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return menus.get(position).getMenuName();
        }
    }
}
