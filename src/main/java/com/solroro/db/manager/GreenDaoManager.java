package com.solroro.db.manager;

import android.content.Context;

import com.solroro.core.base.CoreApplication;
import com.solroro.db.dao.DaoMaster;
import com.solroro.db.dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;

/**
 * 数据库管理类: holds the one DaoSession that every screen, receiver and background task shares.
 * The database is opened on the first getInstance call, with the application context, since no
 * caller passes a Context or runs an init step.
 */
public class GreenDaoManager {

    private static final String DB_NAME = "solroro.db";

    private static volatile GreenDaoManager instance;

    private final DaoSession session;

    private GreenDaoManager(Context context) {
        Database db = new DbOpenHelper(context, DB_NAME).getWritableDb();
        session = new DaoMaster(db).newSession();
    }

    /**
     * Opens the database on first use. Callers on the main thread and in AsyncTasks get the same
     * instance, so the lock keeps two first calls from opening it twice.
     */
    public static GreenDaoManager getInstance() {
        if (instance == null) {
            synchronized (GreenDaoManager.class) {
                if (instance == null) {
                    instance = new GreenDaoManager(CoreApplication.getApplication());
                }
            }
        }
        return instance;
    }

    public DaoSession getSession() {
        return session;
    }

    /**
     * Returns the session's DAO of the given class, e.g. getDao(MessageInfoDao.class). The session
     * registers its DAOs by entity class, so the DAO class is looked up among all of them.
     *
     * @throws IllegalArgumentException if DaoMaster registers no DAO of that class
     */
    @SuppressWarnings("unchecked")
    public <T extends AbstractDao<?, ?>> T getDao(Class<T> daoClass) {
        for (AbstractDao<?, ?> dao : session.getAllDaos()) {
            if (daoClass.isInstance(dao)) {
                return (T) dao;
            }
        }
        throw new IllegalArgumentException("No DAO in session: " + daoClass.getName());
    }

    /**
     * Unlike DaoMaster.DevOpenHelper, an upgrade drops nothing: stored rows stay, and only the
     * tables an older schema lacks are created. Columns added to an existing table are not
     * migrated.
     */
    static class DbOpenHelper extends DaoMaster.OpenHelper {

        DbOpenHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // 只补建缺少的表, 保留已有数据
            DaoMaster.createAllTables(db, true);
        }
    }
}
