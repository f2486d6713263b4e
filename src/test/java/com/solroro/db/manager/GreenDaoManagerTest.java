/*
 * Exercises the message table through the shared GreenDaoManager session, and checks that
 * DbOpenHelper upgrades an older database file. The first test inserts rows, pages them newest
 * first, marks one read and clears the table, using the same queries as the code that calls it.
 * The second test builds a file at the previous schema version that holds only MESSAGE_INFO, then
 * reopens it with DbOpenHelper.
 */
package com.solroro.db.manager;

import static org.junit.Assert.assertEquals;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.solroro.db.bean.MessageInfo;
import com.solroro.db.dao.DaoMaster;
import com.solroro.db.dao.DaoSession;
import com.solroro.db.dao.MessageInfoDao;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GreenDaoManagerTest {

    /**
     * Builds an unsaved row whose title is "T" plus the id; the read status is left unset, so the
     * read count below relies on that unset value reading as 1.
     */
    private static MessageInfo msg(long id, String publishDate) {
        MessageInfo m = new MessageInfo();
        m.setId(id);
        m.setTitle("T" + id);
        m.setPublishDate(publishDate);
        return m;
    }

    /** The message list, badge, mark-read and clear jobs, with the callers' own queries. */
    @Test
    public void messagesListNewestFirstMarkReadCountAndClear() {
        MessageInfoDao dao = GreenDaoManager.getInstance().getDao(MessageInfoDao.class);
        // the session outlives a test, so start from an empty table
        dao.deleteAll();
        // Dates are zero-padded yyyy/MM/dd HH:mm:ss text, so a descending sort on the column gives
        // time order: id 2 (01/03), then 3 (01/02), then 1 (01/01).
        dao.insert(msg(3, "2024/01/02 08:00:00"));
        dao.insert(msg(1, "2024/01/01 12:00:00"));
        dao.insert(msg(2, "2024/01/03 09:30:00"));

        // MessageFragmentVM.getMessage(0, 2)
        List<MessageInfo> page = dao.queryBuilder()
                .orderDesc(MessageInfoDao.Properties.PublishDate).limit(2).list();
        assertEquals(2, page.size());
        assertEquals(Long.valueOf(2), page.get(0).getId());
        assertEquals("T3", page.get(1).getTitle());

        // BaseMainActivity.onNewIntent, then updateMsgTab
        MessageInfo read = page.get(0);
        read.setReadStatus(0);
        dao.update(read);
        // Dropping the session's cached entities makes load read the row back from the table,
        // instead of returning the same object that was just updated.
        GreenDaoManager.getInstance().getSession().clear();
        assertEquals(0, dao.load(2L).getReadStatus());
        assertEquals(2, dao.queryBuilder().where(MessageInfoDao.Properties.ReadStatus.eq(1)).count());

        // SettingFragment / LoginActivityVM
        GreenDaoManager.getInstance().getDao(MessageInfoDao.class).deleteAll();
        assertEquals(0, dao.count());
    }

    /** An older database keeps its messages on upgrade and gains the tables it lacked. */
    @Test
    public void upgradeKeepsRowsAndAddsMissingTables() {
        String name = "upgrade_test.db";
        SQLiteOpenHelper old = new SQLiteOpenHelper(RuntimeEnvironment.getApplication(), name, null,
                DaoMaster.SCHEMA_VERSION - 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                MessageInfoDao.createTable(new StandardDatabase(db), false);
                db.execSQL("INSERT INTO MESSAGE_INFO (_id, TITLE, READ_STATUS) VALUES (?, ?, ?)",
                        new Object[]{7, "kept", 1});
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        // Opening the helper runs onCreate and builds the older file; closing it frees the file
        // for DbOpenHelper, which sees the lower version and upgrades it.
        old.getWritableDatabase();
        old.close();

        Database db = new GreenDaoManager.DbOpenHelper(RuntimeEnvironment.getApplication(), name).getWritableDb();
        DaoSession session = new DaoMaster(db).newSession();
        assertEquals("kept", session.getMessageInfoDao().load(7L).getTitle());
        // A count of zero, rather than a query error, shows that the upgrade created the process
        // log table.
        assertEquals(0, session.getProcessLogEntityDao().count());
    }
}
