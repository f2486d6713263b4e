/*
 * Ties sixteen DAO classes to one database at schema version 23: static methods create or drop
 * every table in a fixed order, and the constructor registers each DAO class so the base class
 * keeps a config for it in daoConfigMap. A DaoMaster is built over an open Database, and each
 * newSession call wraps that database and the shared config map in a new DaoSession. The nested
 * helpers plug into Android's open and upgrade cycle: OpenHelper creates all tables when the
 * database is new, and DevOpenHelper handles a version change by dropping and recreating
 * everything, which discards all stored data.
 */
package com.solroro.db.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 23): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Opening a database whose stored version is lower than this makes the helper call onUpgrade,
     * so raising this number while DevOpenHelper is in use wipes all tables.
     */
    public static final int SCHEMA_VERSION = 23;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // The flag is passed to each table; with false, the first table that already exists raises
        // an error and the tables after it are not created.
        BuildingAttrDao.createTable(db, ifNotExists);
        BuildingItemDao.createTable(db, ifNotExists);
        BuildingItemTempDao.createTable(db, ifNotExists);
        BuildingModelDao.createTable(db, ifNotExists);
        BuildingObjectDao.createTable(db, ifNotExists);
        BuildingTaskDao.createTable(db, ifNotExists);
        AnswerItemEntityDao.createTable(db, ifNotExists);
        AnswerItemTestEntityDao.createTable(db, ifNotExists);
        QustionItemEntityDao.createTable(db, ifNotExists);
        ProcessLogEntityDao.createTable(db, ifNotExists);
        MessageInfoDao.createTable(db, ifNotExists);
        SpecificationCheckAttrDao.createTable(db, ifNotExists);
        SpecificationCheckItemDao.createTable(db, ifNotExists);
        SpecificationCheckItemTempDao.createTable(db, ifNotExists);
        SpecificationCheckObjectDao.createTable(db, ifNotExists);
        SpecificationCheckTaskDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // Passing ifExists true lets this run on a partly created schema; every row in all these
        // tables is lost.
        BuildingAttrDao.dropTable(db, ifExists);
        BuildingItemDao.dropTable(db, ifExists);
        BuildingItemTempDao.dropTable(db, ifExists);
        BuildingModelDao.dropTable(db, ifExists);
        BuildingObjectDao.dropTable(db, ifExists);
        BuildingTaskDao.dropTable(db, ifExists);
        AnswerItemEntityDao.dropTable(db, ifExists);
        AnswerItemTestEntityDao.dropTable(db, ifExists);
        QustionItemEntityDao.dropTable(db, ifExists);
        ProcessLogEntityDao.dropTable(db, ifExists);
        MessageInfoDao.dropTable(db, ifExists);
        SpecificationCheckAttrDao.dropTable(db, ifExists);
        SpecificationCheckItemDao.dropTable(db, ifExists);
        SpecificationCheckItemTempDao.dropTable(db, ifExists);
        SpecificationCheckObjectDao.dropTable(db, ifExists);
        SpecificationCheckTaskDao.dropTable(db, ifExists);
    }
    
    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // getWritableDb opens or creates the database, running onCreate or onUpgrade as needed,
        // before the master and session are built.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }
    
    /**
     * Wraps a raw Android SQLiteDatabase in StandardDatabase so both constructors share one path.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // Registration happens here so that daoConfigMap is complete before any newSession call
        // hands it to a DaoSession.
        super(db, SCHEMA_VERSION);
        registerDaoClass(BuildingAttrDao.class);
        registerDaoClass(BuildingItemDao.class);
        registerDaoClass(BuildingItemTempDao.class);
        registerDaoClass(BuildingModelDao.class);
        registerDaoClass(BuildingObjectDao.class);
        registerDaoClass(BuildingTaskDao.class);
        registerDaoClass(AnswerItemEntityDao.class);
        registerDaoClass(AnswerItemTestEntityDao.class);
        registerDaoClass(QustionItemEntityDao.class);
        registerDaoClass(ProcessLogEntityDao.class);
        registerDaoClass(MessageInfoDao.class);
        registerDaoClass(SpecificationCheckAttrDao.class);
        registerDaoClass(SpecificationCheckItemDao.class);
        registerDaoClass(SpecificationCheckItemTempDao.class);
        registerDaoClass(SpecificationCheckObjectDao.class);
        registerDaoClass(SpecificationCheckTaskDao.class);
    }
    
    public DaoSession newSession() {
        // With the Session identity scope, loading the same row twice within one session returns
        // the same cached object, so changes made through one reference are seen through the
        // other.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    /**
     * Lets the caller choose the identity scope, for example IdentityScopeType.None to skip
     * caching.
     */
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            // Passes SCHEMA_VERSION so the helper can compare it with the version stored in the
            // database.
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        /**
         * Runs only for a newly created database, so ifNotExists false is enough here; the class
         * stays abstract and leaves onUpgrade to subclasses.
         */
        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        /**
         * Handles every upgrade the same way, whatever oldVersion and newVersion are: it drops all
         * tables with IF EXISTS and recreates them empty through onCreate, with no data migration.
         */
        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
