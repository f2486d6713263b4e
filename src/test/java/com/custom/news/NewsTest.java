/*
 * Drives the news screens (the menu tabs, one menu's article list and an article's detail) through
 * their ARouter routes, each shown in FragmentActivity as the app shows it, against a StubServer
 * on 127.0.0.1. Every expectation is read back from server.data(), so the assertions follow the
 * served data rather than fixed values. show captures the intent FragmentActivity.start would
 * launch and builds that activity; await pumps the main looper until a condition holds; pullUp
 * replays a load-more drag. Every controller show creates is closed in tearDown before the server
 * stops.
 */
package com.custom.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.custom.news.bean.News;
import com.custom.news.bean.NewsMenu;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.solroro.core.base.FragmentActivity;
import com.solroro.core.bean.AgentUnit;
import com.solroro.core.config.SharedData;
import com.solroro.libs.net.NetworkManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stub.server.StubServer;

/**
 * The 资讯 tab's jobs through the app's own screens, against the server stand-in on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    /**
     * Reassigned by the failure test when it starts a new server, so tearDown always stops the
     * current one.
     */
    private StubServer server;
    /**
     * Every FragmentActivity controller show builds, in order; the last one is the screen just
     * shown.
     */
    private final List<ActivityController<FragmentActivity>> shown = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // The host info must be set before NetworkManager.loadAddress, so the network layer picks
        // up this server's port and not one left by an earlier test.
        server = StubServer.start(0);
        SharedData.getInstance().setHostInfo("127.0.0.1", server.getPort(), 999);
        NetworkManager.loadAddress();
        // An AgentUnit with organise unit id CU-2001 is put in SharedData before any screen is
        // shown.
        AgentUnit unit = new AgentUnit();
        unit.setOrganiseUnitID("CU-2001");
        SharedData.getInstance().setAgentUnit(unit);
    }

    @After
    public void tearDown() {
        // 页面在替身停下之前关闭：列表里还在加载的图片不再回到它的窗口，落进下一个测试的启动
        shown.forEach(ActivityController::close);
        server.stop();
    }

    /** Shows the routed fragment in the app's fragment host, as FragmentActivity.start does. */
    private Fragment show(Postcard postcard) {
        // This plain activity exists only to call FragmentActivity.start; Robolectric records the
        // intent it starts instead of launching it.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        FragmentActivity.start(caller, postcard);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        // setup runs the host through create, start and resume, so the routed fragment is attached
        // when getFragment is read.
        shown.add(Robolectric.buildActivity(FragmentActivity.class, intent).setup());
        return shown.get(shown.size() - 1).get().getFragment();
    }

    /** Runs the main looper until done holds (bounded). */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // At most 300 rounds of 50 ms looper time, each with 10 ms of real sleep so network
        // threads can answer. A timeout does not fail here; the assertion after it does. The final
        // 500 ms idle lets work posted after the condition turned true finish.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Scrolls the list to its end and pulls it up: the list's load-more. */
    private static void pullUp(NewsListFragment fragment) {
        // The pull only loads more once the last row is on screen; the 500 ms idle lets the scroll
        // lay out.
        fragment.binding.recyclerView.scrollToPosition(fragment.binding.recyclerView.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        View pull = fragment.binding.refreshLayout;
        // Down at y 400, then 15 moves in 20 px steps from 380 to 100, then up at 100: a 300 px
        // upward drag spread over 400 ms of event time.
        long t = SystemClock.uptimeMillis();
        float x = pull.getWidth() / 2f;
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 400, 0));
        for (int y = 380; y >= 100; y -= 20) {
            pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 400 - y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, x, 100, 0));
    }

    /**
     * Collects one field of every row of the named array under "news" in the server data, in data
     * order, as strings.
     */
    private List<String> served(String array, String field) {
        List<String> values = new ArrayList<>();
        for (JsonElement row : server.data().object("news").getAsJsonArray(array)) {
            values.add(row.getAsJsonObject().get(field).getAsString());
        }
        return values;
    }

    @Test
    public void newsTabShowsOneTabPerServedMenu() throws Exception {
        NewsFragment fragment = (NewsFragment) show(ARouter.getInstance().build("/custom_news/newsTab"));
        TabLayout tabs = fragment.binding.tabLayout;
        // The tabs only appear after the menus come back from the server.
        await(() -> tabs.getTabCount() > 0);

        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(tabs.getTabAt(i).getText().toString());
        }
        // There is one tab per served menu, in served order, titled by its MenuName.
        assertEquals(served("menus", "MenuName"), titles);
        // 每个 tab 的页面拿到自己的菜单和序号
        tabs.getTabAt(2).select();
        // Once the third tab is selected, three child pages are expected; the page at index 2 must
        // carry the third menu and the index 2.
        await(() -> fragment.getChildFragmentManager().getFragments().size() == 3);
        NewsListFragment page = (NewsListFragment) fragment.getChildFragmentManager().getFragments().get(2);
        assertEquals(served("menus", "MenuId").get(2), page.newsMenu.getMenuId());
        assertEquals(2, page.index);
    }

    @Test
    public void newsListPagesOnLoadMoreAndTapOpensDetail() throws Exception {
        // The menu is built from JSON holding only MenuId M01, so its other fields keep their
        // defaults.
        NewsMenu menu = new Gson().fromJson("{\"MenuId\":\"M01\"}", NewsMenu.class);
        NewsListFragment fragment = (NewsListFragment) show(ARouter.getInstance().build("/custom_news/news")
                .withParcelable("NewsMenu", menu).withInt("index", 0));
        RecyclerView list = fragment.binding.recyclerView;
        await(() -> list.getAdapter().getItemCount() > 0);
        // The first page holds 30 rows.
        assertEquals(30, list.getAdapter().getItemCount());

        // 滑到底再上拉：加载下一页
        pullUp(fragment);
        await(() -> list.getAdapter().getItemCount() > 30);
        // After one load-more the list equals every served article of M01. For example, with 45
        // such articles the pages give 30 and then 15.
        long inMenu = served("articles", "MenuId").stream().filter("M01"::equals).count();
        assertEquals(inMenu, list.getAdapter().getItemCount());

        list.scrollToPosition(0);
        await(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The tap's started activity is read from the application's shadow, not from the host
        // activity's.
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Bundle args = detail.getBundleExtra("fragment_arguments");
        // Without News's class loader the bundle cannot unparcel the News extra.
        args.setClassLoader(News.class.getClassLoader());
        assertEquals(NewsDetailFragment.class.getName(), detail.getStringExtra("fragment_class"));
        // The first row is expected to be the first served article.
        assertEquals(served("articles", "Title").get(0), ((News) args.getParcelable("news")).getTitle());
    }

    @Test
    public void newsDetailLoadsArticlePage() throws Exception {
        // 由列表的 view model 向服务器取一页资讯
        List<News> rows = new ArrayList<>();
        // The event key ends in the same 7 that is passed below as the index parameter.
        LiveEventBus.get("CustomNewList7").observeForever(data -> rows.addAll((List<News>) data));
        Map<String, String> para = new HashMap<>();
        para.put("MenuId", "M03");
        para.put("index", "7");
        para.put("PageIndex", "0");
        para.put("PageSize", "30");
        // The view model is built directly from the application, with no fragment: it fetches page
        // 0 of 30 rows for menu M03.
        new NewsListFragmentVM(RuntimeEnvironment.getApplication()).getNewsList(para);
        await(() -> !rows.isEmpty());
        News news = rows.get(0);

        NewsDetailFragment fragment = (NewsDetailFragment) show(ARouter.getInstance().build("/custom_news/newsDetail")
                .withParcelable("news", news));
        WebView web = fragment.binding.wbContent;
        assertEquals(news.getContentUrl(), shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        // The content URL is fetched directly as well, and the page served there must contain the
        // article's title.
        try (InputStream page = new URL(news.getContentUrl()).openStream()) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains(news.getTitle()));
        }
    }

    @Test
    public void loadMoreAfterAFailedOneAsksForTheSamePage() throws Exception {
        NewsMenu menu = new Gson().fromJson("{\"MenuId\":\"M01\"}", NewsMenu.class);
        NewsListFragment fragment = (NewsListFragment) show(ARouter.getInstance().build("/custom_news/news")
                .withParcelable("NewsMenu", menu).withInt("index", 0));
        RecyclerView list = fragment.binding.recyclerView;
        await(() -> list.getAdapter().getItemCount() > 0);

        // 替身停下时上拉：第二页失败，弹出提示，列表不变
        int port = server.getPort();
        server.stop();
        pullUp(fragment);
        await(() -> ShadowToast.shownToastCount() > 0);
        // The failed page leaves the 30 rows already shown untouched.
        assertEquals(30, list.getAdapter().getItemCount());

        // 替身回来后再上拉：要的还是第二页
        server = StubServer.start(port);
        pullUp(fragment);
        await(() -> list.getAdapter().getItemCount() > 30);
        long inMenu = served("articles", "MenuId").stream().filter("M01"::equals).count();
        // Only the menu's full count passes. A retry that skipped past the failed page would add
        // different rows or none.
        assertEquals(inMenu, list.getAdapter().getItemCount());
    }
}
