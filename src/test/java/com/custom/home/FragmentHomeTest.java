/*
 * Tests FragmentHome's unit switcher. Two agent units are stored in SharedData with u1 chosen, and
 * the routed fragment is added to a plain AppCompatActivity. The title must show u1's name, and
 * picking the second entry of the title's popup list must store u2, retitle the page and post u2
 * once on LIVE_EVENT_CUSTOMERID. setUp clears SharedData and points the network at the StubServer.
 * tearDown destroys the host, stops the server and clears SharedData again, so no stored unit
 * carries into later tests.
 */
package com.custom.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jeremyliao.liveeventbus.LiveEventBus;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FragmentHomeTest {

    private StubServer server;
    private ActivityController<AppCompatActivity> host;

    /**
     * Builds an AgentUnit with just the id and name, the two fields the title and the stored
     * choice are checked by.
     */
    private static AgentUnit unit(String id, String name) {
        AgentUnit u = new AgentUnit();
        u.setOrganiseUnitID(id);
        u.setOrganiseUnitName(name);
        return u;
    }

    // units u1 and u2 have no energy data in the stand-in: the pages get empty answers
    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        // Cleared before the host info is set, so units stored by earlier tests do not show.
        SharedData.getInstance().clear();
        SharedData.getInstance().setHostInfo("127.0.0.1", server.getPort(), 999);
        NetworkManager.loadAddress();
    }

    @After
    public void tearDown() {
        // its pages stop hearing the LiveEventBus keys that later tests' pages post on
        host.pause().stop().destroy();
        server.stop();
        SharedData.getInstance().clear();
    }

    // lets the pages' failed requests come back and run on the main thread
    private static void settle() throws InterruptedException {
        // Thirty rounds of idle plus a 50 ms sleep, about 1.5 s, give worker threads time to post
        // back. Unlike await, it has no condition and asserts nothing.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    @Test
    public void showsStoredUnitAndPickingAnotherStoresRetitlesAndPosts() throws Exception {
        SharedData.getInstance().setAgentUnits(Arrays.asList(unit("u1", "一号厂"), unit("u2", "二号厂")));
        SharedData.getInstance().setAgentUnit(unit("u1", "一号厂"));
        List<String> posted = new ArrayList<>();
        // A forever observer has no lifecycle, so every post is collected and the list shows both
        // what was posted and how often.
        LiveEventBus.get(FragmentHome.LIVE_EVENT_CUSTOMERID, String.class).observeForever(posted::add);

        // as MainActivity gets its first tab: the routed fragment in a plain host
        FragmentHome home = (FragmentHome) ARouter.getInstance().build("/user_home/home").navigation();
        host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        // commitNow attaches the fragment synchronously, so its views exist before settle.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        settle();
        assertEquals("一号厂", home.binding.tvTitle.getText().toString());
        assertEquals(6, home.binding.tabLayout.getTabCount());

        home.binding.tvTitle.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ListView list = popup.getContentView().findViewById(R.id.lv_shop);
        // Position 1 with id 1 picks the second stored unit, u2.
        list.performItemClick(null, 1, 1);
        settle();

        assertEquals("u2", SharedData.getInstance().getAgentUnit().getOrganiseUnitID());
        assertEquals("二号厂", home.binding.tvTitle.getText().toString());
        // Exactly one post, carrying the new unit's id.
        assertEquals(Arrays.asList("u2"), posted);
        // The fragment must still be attached after the switch.
        assertTrue(home.isAdded());
    }
}
