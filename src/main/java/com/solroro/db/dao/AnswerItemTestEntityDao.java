/*
 * Maps AnswerItemTestEntity objects to rows of the ANSWER_ITEM_TEST_ENTITY table for the greenDAO
 * base class, which calls these methods to create the table, bind values on insert and update, and
 * read rows back. The table has eleven columns: an integer id key followed by ten nullable text
 * columns. The column order is fixed once and reused everywhere: as the Properties ordinals, in
 * the createTable column list, as bind positions one higher and as cursor offsets from the
 * caller's offset. When an object is inserted without an id, the rowid SQLite assigns is copied
 * into it, and hasKey then reports it as stored.
 */
package com.solroro.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.solroro.db.bean.exam.AnswerItemTestEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "ANSWER_ITEM_TEST_ENTITY".
*/
public class AnswerItemTestEntityDao extends AbstractDao<AnswerItemTestEntity, Long> {

    /**
     * DaoConfig reads this constant by reflection. It must match the quoted table name in
     * createTable and dropTable.
     */
    public static final String TABLENAME = "ANSWER_ITEM_TEST_ENTITY";

    /**
     * Properties of entity AnswerItemTestEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the column's position in createTable and its offset in readEntity; the
         * bind index is the ordinal plus one.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Each entry gives ordinal, Java type, property name, whether it is the primary key, and
         * the quoted column name. Only Id has the key flag set; the rest are String fields in TEXT
         * columns.
         */
        public final static Property TaskAnswerID = new Property(1, String.class, "TaskAnswerID", false, "TASK_ANSWER_ID");
        public final static Property TestID = new Property(2, String.class, "TestID", false, "TEST_ID");
        public final static Property ItemContent = new Property(3, String.class, "ItemContent", false, "ITEM_CONTENT");
        public final static Property AnswerSerialKey = new Property(4, String.class, "AnswerSerialKey", false, "ANSWER_SERIAL_KEY");
        public final static Property Score = new Property(5, String.class, "Score", false, "SCORE");
        public final static Property AnswerID = new Property(6, String.class, "AnswerID", false, "ANSWER_ID");
        public final static Property IsTrue = new Property(7, String.class, "IsTrue", false, "IS_TRUE");
        public final static Property OrderIndex = new Property(8, String.class, "OrderIndex", false, "ORDER_INDEX");
        public final static Property AnswerUrl = new Property(9, String.class, "AnswerUrl", false, "ANSWER_URL");
        public final static Property IsSelected = new Property(10, String.class, "IsSelected", false, "IS_SELECTED");
    }


    public AnswerItemTestEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the config-only constructor, with the session also passed on to the base class.
     */
    public AnswerItemTestEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Chooses between plain CREATE TABLE, which fails if the table exists, and CREATE TABLE IF
        // NOT EXISTS, which leaves an existing table and its rows untouched.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT stops SQLite from reusing the id of a deleted row.
        db.execSQL("CREATE TABLE " + constraint + "\"ANSWER_ITEM_TEST_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TASK_ANSWER_ID\" TEXT," + // 1: TaskAnswerID
                "\"TEST_ID\" TEXT," + // 2: TestID
                "\"ITEM_CONTENT\" TEXT," + // 3: ItemContent
                "\"ANSWER_SERIAL_KEY\" TEXT," + // 4: AnswerSerialKey
                "\"SCORE\" TEXT," + // 5: Score
                "\"ANSWER_ID\" TEXT," + // 6: AnswerID
                "\"IS_TRUE\" TEXT," + // 7: IsTrue
                "\"ORDER_INDEX\" TEXT," + // 8: OrderIndex
                "\"ANSWER_URL\" TEXT," + // 9: AnswerUrl
                "\"IS_SELECTED\" TEXT);"); // 10: IsSelected
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS is added only when ifExists is true; without it, dropping a missing table
        // makes SQLite raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ANSWER_ITEM_TEST_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Writes the entity's fields into the statement at positions 1 to 11, one more than each
     * Properties ordinal. Only non-null fields are bound. An entity with id 5 and only Score set
     * binds positions 1 and 6, so the other columns are written as NULL.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, AnswerItemTestEntity entity) {
        // The statement is reused, and null fields are skipped rather than bound, so the old
        // bindings are cleared first.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // When id is null nothing is bound here. An insert then lets SQLite choose the rowid,
        // which updateKeyAfterInsert later stores in the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String TaskAnswerID = entity.getTaskAnswerID();
        // Every text field below follows this pattern: bindString at ordinal plus one when the
        // value is present, nothing when it is null.
        if (TaskAnswerID != null) {
            stmt.bindString(2, TaskAnswerID);
        }
 
        String TestID = entity.getTestID();
        if (TestID != null) {
            stmt.bindString(3, TestID);
        }
 
        String ItemContent = entity.getItemContent();
        if (ItemContent != null) {
            stmt.bindString(4, ItemContent);
        }
 
        String AnswerSerialKey = entity.getAnswerSerialKey();
        if (AnswerSerialKey != null) {
            stmt.bindString(5, AnswerSerialKey);
        }
 
        String Score = entity.getScore();
        if (Score != null) {
            stmt.bindString(6, Score);
        }
 
        String AnswerID = entity.getAnswerID();
        if (AnswerID != null) {
            stmt.bindString(7, AnswerID);
        }
 
        String IsTrue = entity.getIsTrue();
        if (IsTrue != null) {
            stmt.bindString(8, IsTrue);
        }
 
        String OrderIndex = entity.getOrderIndex();
        if (OrderIndex != null) {
            stmt.bindString(9, OrderIndex);
        }
 
        String AnswerUrl = entity.getAnswerUrl();
        if (AnswerUrl != null) {
            stmt.bindString(10, AnswerUrl);
        }
 
        String IsSelected = entity.getIsSelected();
        if (IsSelected != null) {
            stmt.bindString(11, IsSelected);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for the platform SQLiteStatement type. The two must
     * bind the same fields at the same positions, since the base class may use either one.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AnswerItemTestEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String TaskAnswerID = entity.getTaskAnswerID();
        if (TaskAnswerID != null) {
            stmt.bindString(2, TaskAnswerID);
        }
 
        String TestID = entity.getTestID();
        if (TestID != null) {
            stmt.bindString(3, TestID);
        }
 
        String ItemContent = entity.getItemContent();
        if (ItemContent != null) {
            stmt.bindString(4, ItemContent);
        }
 
        String AnswerSerialKey = entity.getAnswerSerialKey();
        if (AnswerSerialKey != null) {
            stmt.bindString(5, AnswerSerialKey);
        }
 
        String Score = entity.getScore();
        if (Score != null) {
            stmt.bindString(6, Score);
        }
 
        String AnswerID = entity.getAnswerID();
        if (AnswerID != null) {
            stmt.bindString(7, AnswerID);
        }
 
        String IsTrue = entity.getIsTrue();
        if (IsTrue != null) {
            stmt.bindString(8, IsTrue);
        }
 
        String OrderIndex = entity.getOrderIndex();
        if (OrderIndex != null) {
            stmt.bindString(9, OrderIndex);
        }
 
        String AnswerUrl = entity.getAnswerUrl();
        if (AnswerUrl != null) {
            stmt.bindString(10, AnswerUrl);
        }
 
        String IsSelected = entity.getIsSelected();
        if (IsSelected != null) {
            stmt.bindString(11, IsSelected);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns the id at offset, or null when that column is NULL. A nonzero offset is used
        // when this table's columns do not start at cursor column 0; with offset 4, id is read
        // from column 4 and IsSelected from column 14.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public AnswerItemTestEntity readEntity(Cursor cursor, int offset) {
        // The arguments follow the constructor's parameter order, which is the column order.
        AnswerItemTestEntity entity = new AnswerItemTestEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // TaskAnswerID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // TestID
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // ItemContent
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // AnswerSerialKey
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // Score
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // AnswerID
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // IsTrue
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // OrderIndex
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // AnswerUrl
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // IsSelected
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AnswerItemTestEntity entity, int offset) {
        // Overwrites every field of the given object from the cursor, so a column that is NULL
        // sets its field to null instead of keeping the old value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTaskAnswerID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTestID(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setItemContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAnswerSerialKey(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setScore(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAnswerID(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIsTrue(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setOrderIndex(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAnswerUrl(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setIsSelected(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(AnswerItemTestEntity entity, long rowId) {
        // The rowid SQLite returns for an insert is the value of the INTEGER PRIMARY KEY column
        // _id. Storing it in the entity makes later updates and deletes address the same row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(AnswerItemTestEntity entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(AnswerItemTestEntity entity) {
        // entity must be non-null here. The result is true whenever an id is set, whether by the
        // caller or by a previous insert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // True, so the base class may write generated keys and reloaded column values into objects
        // it already holds; updateKeyAfterInsert and the in-place readEntity depend on this.
        return true;
    }
    
}
