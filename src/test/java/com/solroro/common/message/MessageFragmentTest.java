/*
 * Tests the message list fragment and its detail screen over the local MessageInfo table. setUp
 * empties the table and inserts three messages whose publish dates are not in insertion order.
 * open() starts the list through its ARouter path, builds the started FragmentActivity, and waits
 * until the adapter holds as many rows as the table. row() lays the list out at phone size so its
 * rows have view holders. confirm() presses the latest AlertDialog's negative button, which the
 * tests expect to carry out a deletion. until() fails the test if its condition never holds.
 */
package com.solroro.common.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solroro.common.R;
import com.solroro.core.base.FragmentActivity;
import com.solroro.core.base.adapter.CommandRecyclerAdapter;
import com.solroro.core.utils.FClickUtil;
import com.solroro.db.bean.MessageInfo;
import com.solroro.db.dao.MessageInfoDao;
import com.solroro.db.manager.GreenDaoManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The message list (/module_common/f_msg) and its detail, hosted by FragmentActivity as the app
 * opens them, on the stored messages.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageFragmentTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private MessageInfoDao dao;

    @Before
    public void setUp() throws Exception {
        // The cast narrows getDao's general return type. deleteAll keeps rows from other tests out
        // of the counts.
        dao = (MessageInfoDao) GreenDaoManager.getInstance().getDao(MessageInfoDao.class);
        dao.deleteAll();
        // Inserted as ids 1, 3, 2 with dates in January, March and February. Newest-first order
        // must therefore be 新消息, 中间消息, 旧消息, which differs from insertion order. Each content is
        // the title plus "的内容", which the detail test checks.
        for (String[] m : new String[][]{{"1", "旧消息", "2024/01/01 08:00:00"}, {"3", "新消息", "2024/03/01 08:00:00"}, {"2", "中间消息", "2024/02/01 08:00:00"}}) {
            MessageInfo info = new MessageInfo();
            info.setPushMessageId(m[0]);
            info.setTitle(m[1]);
            info.setPublishDate(m[2]);
            info.setContent(m[1] + "的内容");
            info.setFromUserAccount("系统");
            dao.insert(info);
        }
    }

    /**
     * Up to 500 rounds of draining the main looper with a 10 ms sleep, so about 5 s of real time,
     * then a failing assertion if the condition is still false.
     */
    private void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * setup() takes the activity through create, start and resume.
     */
    private Activity host(Intent intent) {
        return Robolectric.buildActivity(FragmentActivity.class, intent).setup().get();
    }

    private RecyclerView open() throws InterruptedException {
        // A throwaway plain Activity serves as the caller. The intent it starts is recorded on the
        // application's shadow, and host() builds it.
        FragmentActivity.start(Robolectric.buildActivity(Activity.class).setup().get(), ARouter.getInstance().build("/module_common/f_msg"));
        RecyclerView list = host(shadowOf(app).getNextStartedActivity()).findViewById(R.id.recyclerView);
        // The rows are not yet in the adapter right after setup, so the test waits for the count
        // to match the table.
        until(() -> titles(list).size() == dao.count());
        return list;
    }

    /**
     * getAdapter returns the general adapter type, hence the unchecked cast.
     */
    @SuppressWarnings("unchecked")
    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        // Reads the adapter's data rather than views, so it needs no layout.
        for (MessageInfo m : ((CommandRecyclerAdapter<MessageInfo>) list.getAdapter()).getData()) {
            titles.add(m.getTitle());
        }
        return titles;
    }

    private static View row(RecyclerView list, int position) {
        // 列表点击全局防抖：与上一个测试的点击隔开
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FClickUtil.MIN_CLICK_DELAY));
        // RecyclerView creates view holders only when laid out. Measuring exactly 1080 by 1920 and
        // laying out gives the visible rows holders, so the lookup does not return null for them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    }

    @Test
    public void listsNewestFirstAndOpeningMarksReadAndShowsDetail() throws Exception {
        RecyclerView list = open();
        assertEquals(List.of("新消息", "中间消息", "旧消息"), titles(list));

        // With newest first, position 1 is 中间消息, id "2".
        row(list, 1).performClick();
        // Clearing the greenDAO session makes the queries below read the database instead of
        // cached entities.
        GreenDaoManager.getInstance().getSession().clear();
        // After the click, message 2 has ReadStatus 0 and the other two keep 1, so 0 is the opened
        // value here.
        assertEquals(0, dao.queryBuilder().where(MessageInfoDao.Properties.PushMessageId.eq("2")).unique().getReadStatus());
        assertEquals(2, dao.queryBuilder().where(MessageInfoDao.Properties.ReadStatus.eq(1)).count());

        // The detail screen is started from the click; idling lets its fields be filled before
        // they are read.
        Activity detail = host(shadowOf(app).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("中间消息", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("中间消息的内容", ((TextView) detail.findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void deletesByLongPressAndInEditMode() throws Exception {
        RecyclerView list = open();
        // Long press on position 0, the newest message, then confirm; the other two must remain.
        row(list, 0).performLongClick();
        confirm();
        until(() -> titles(list).equals(List.of("中间消息", "旧消息")));
        assertEquals(2, dao.count());

        // 编辑：右上角删除图标，全选，删除
        Activity host = (Activity) list.getContext();
        host.findViewById(com.solroro.core.R.id.core_title_right_icon).performClick();
        host.findViewById(com.solroro.core.R.id.core_title_right_text).performClick();
        host.findViewById(R.id.tv_delete).performClick();
        confirm();
        // Select-all plus delete must empty both the list and the table.
        until(() -> titles(list).isEmpty());
        assertEquals(0, dao.count());
    }
}
