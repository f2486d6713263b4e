/*
 * Maps QustionItemEntity objects to the QUSTION_ITEM_ENTITY SQLite table for greenDAO's
 * AbstractDao, with a Long `_id` as the key. One column order is shared by Properties,
 * createTable, both bindValues overloads and both readEntity methods. On insert or update, the
 * base class has bindValues fill a prepared statement. After an insert, updateKeyAfterInsert
 * writes the new row id back into the entity. Loading goes through readKey and readEntity,
 * starting at a caller-given cursor offset. Adding, removing or moving a column means changing
 * every one of these in the same order.
 */
package com.solroro.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.solroro.db.bean.exam.QustionItemEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "QUSTION_ITEM_ENTITY".
*/
public class QustionItemEntityDao extends AbstractDao<QustionItemEntity, Long> {

    /**
     * DaoConfig reads this constant by reflection. It must match the quoted table name in
     * createTable and dropTable.
     */
    public static final String TABLENAME = "QUSTION_ITEM_ENTITY";

    /**
     * Properties of entity QustionItemEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the column's position in createTable and its offset in readEntity; the
         * bind index is the ordinal plus one.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Every non-key column is a String stored as TEXT, so values such as Score sort as text:
         * ordering by SCORE puts "10" before "9".
         */
        public final static Property TaskTestID = new Property(1, String.class, "TaskTestID", false, "TASK_TEST_ID");
        public final static Property TestID = new Property(2, String.class, "TestID", false, "TEST_ID");
        public final static Property TaskTestCode = new Property(3, String.class, "TaskTestCode", false, "TASK_TEST_CODE");
        public final static Property TestSubject = new Property(4, String.class, "TestSubject", false, "TEST_SUBJECT");
        public final static Property ScoreRule = new Property(5, String.class, "ScoreRule", false, "SCORE_RULE");
        public final static Property IsSingle = new Property(6, String.class, "IsSingle", false, "IS_SINGLE");
        public final static Property SerialKey = new Property(7, String.class, "SerialKey", false, "SERIAL_KEY");
        public final static Property Url = new Property(8, String.class, "Url", false, "URL");
        public final static Property Score = new Property(9, String.class, "Score", false, "SCORE");
        public final static Property IsSelected = new Property(10, String.class, "IsSelected", false, "IS_SELECTED");
    }


    public QustionItemEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the owning session up to AbstractDao; the one-argument constructor above leaves it
     * out.
     */
    public QustionItemEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space keeps the clause apart from the quoted table name. Passing true lets
        // this run on a database that already has the table without failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT stops SQLite from reusing the id of a deleted row.
        db.execSQL("CREATE TABLE " + constraint + "\"QUSTION_ITEM_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TASK_TEST_ID\" TEXT," + // 1: TaskTestID
                "\"TEST_ID\" TEXT," + // 2: TestID
                "\"TASK_TEST_CODE\" TEXT," + // 3: TaskTestCode
                "\"TEST_SUBJECT\" TEXT," + // 4: TestSubject
                "\"SCORE_RULE\" TEXT," + // 5: ScoreRule
                "\"IS_SINGLE\" TEXT," + // 6: IsSingle
                "\"SERIAL_KEY\" TEXT," + // 7: SerialKey
                "\"URL\" TEXT," + // 8: Url
                "\"SCORE\" TEXT," + // 9: Score
                "\"IS_SELECTED\" TEXT);"); // 10: IsSelected
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL throw; with true
        // it does nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QUSTION_ITEM_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Fills the statement through greenDAO's Database wrapper. The SQLiteStatement overload below
     * binds the same indexes, and both must change together.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, QustionItemEntity entity) {
        // The statement is reused, and null fields are skipped rather than bound, so the old
        // bindings are cleared first.
        stmt.clearBindings();
 
        // A null id leaves index 1 unbound, and therefore NULL, so SQLite picks the next
        // AUTOINCREMENT value on insert; a set id is written as given.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Each bind index is the Properties ordinal plus one, so TaskTestID, ordinal 1, binds at
        // 2. A null string leaves its slot NULL.
        String TaskTestID = entity.getTaskTestID();
        if (TaskTestID != null) {
            stmt.bindString(2, TaskTestID);
        }
 
        String TestID = entity.getTestID();
        if (TestID != null) {
            stmt.bindString(3, TestID);
        }
 
        String TaskTestCode = entity.getTaskTestCode();
        if (TaskTestCode != null) {
            stmt.bindString(4, TaskTestCode);
        }
 
        String TestSubject = entity.getTestSubject();
        if (TestSubject != null) {
            stmt.bindString(5, TestSubject);
        }
 
        String ScoreRule = entity.getScoreRule();
        if (ScoreRule != null) {
            stmt.bindString(6, ScoreRule);
        }
 
        String IsSingle = entity.getIsSingle();
        if (IsSingle != null) {
            stmt.bindString(7, IsSingle);
        }
 
        String SerialKey = entity.getSerialKey();
        if (SerialKey != null) {
            stmt.bindString(8, SerialKey);
        }
 
        String Url = entity.getUrl();
        if (Url != null) {
            stmt.bindString(9, Url);
        }
 
        String Score = entity.getScore();
        if (Score != null) {
            stmt.bindString(10, Score);
        }
 
        // IsSelected is the last column, so its index 11 must equal the column count in
        // createTable.
        String IsSelected = entity.getIsSelected();
        if (IsSelected != null) {
            stmt.bindString(11, IsSelected);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, for the platform statement type.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, QustionItemEntity entity) {
        // Clears values left over from the entity bound last on this statement, so a null field
        // here is stored as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String TaskTestID = entity.getTaskTestID();
        if (TaskTestID != null) {
            stmt.bindString(2, TaskTestID);
        }
 
        String TestID = entity.getTestID();
        if (TestID != null) {
            stmt.bindString(3, TestID);
        }
 
        String TaskTestCode = entity.getTaskTestCode();
        if (TaskTestCode != null) {
            stmt.bindString(4, TaskTestCode);
        }
 
        String TestSubject = entity.getTestSubject();
        if (TestSubject != null) {
            stmt.bindString(5, TestSubject);
        }
 
        String ScoreRule = entity.getScoreRule();
        if (ScoreRule != null) {
            stmt.bindString(6, ScoreRule);
        }
 
        String IsSingle = entity.getIsSingle();
        if (IsSingle != null) {
            stmt.bindString(7, IsSingle);
        }
 
        String SerialKey = entity.getSerialKey();
        if (SerialKey != null) {
            stmt.bindString(8, SerialKey);
        }
 
        String Url = entity.getUrl();
        if (Url != null) {
            stmt.bindString(9, Url);
        }
 
        String Score = entity.getScore();
        if (Score != null) {
            stmt.bindString(10, Score);
        }
 
        String IsSelected = entity.getIsSelected();
        if (IsSelected != null) {
            stmt.bindString(11, IsSelected);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at the entity's starting offset, which is nonzero when other
        // columns come before this entity's in the row. The isNull check returns null for a NULL
        // key instead of relying on what getLong yields.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public QustionItemEntity readEntity(Cursor cursor, int offset) {
        // The arguments follow the constructor's parameter order, which is the column order.
        QustionItemEntity entity = new QustionItemEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // TaskTestID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // TestID
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // TaskTestCode
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // TestSubject
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // ScoreRule
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // IsSingle
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // SerialKey
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // Url
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // Score
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // IsSelected
        );
        // The new instance carries the row's id, so a later update or delete of it targets the
        // same row.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, QustionItemEntity entity, int offset) {
        // Refreshes an existing instance in place and overwrites every field, so a NULL column
        // clears a value the object held. It uses the same offsets as the constructing readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTaskTestID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTestID(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTaskTestCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTestSubject(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setScoreRule(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIsSingle(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSerialKey(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUrl(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setScore(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setIsSelected(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(QustionItemEntity entity, long rowId) {
        // rowId is the id SQLite assigned on insert; storing it lets later calls on this same
        // object find its row, and the return value serves as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(QustionItemEntity entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(QustionItemEntity entity) {
        // Unlike getKey, this dereferences the entity directly, so a null argument throws
        // NullPointerException. True only means an id is set, not that a row with that id exists.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update and refresh on these entities; readEntity's in-place form
        // relies on the setters for every column.
        return true;
    }
    
}
