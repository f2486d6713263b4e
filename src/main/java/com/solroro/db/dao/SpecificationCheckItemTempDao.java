/*
 * Maps SpecificationCheckItemTemp objects to rows of a 20-column SQLite table through greenDAO.
 * The table has an auto-incremented integer key, eighteen nullable text columns and one non-null
 * integer column. Properties gives each column a position and a name for building queries.
 * createTable and dropTable manage the schema. On writes, bindValues copies entity fields into
 * statement parameters. On reads, readKey and readEntity copy cursor columns back into entities.
 * Column positions must agree in every one of these places, or values will land in the wrong
 * fields.
 */
package com.solroro.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.solroro.db.bean.specificationCheck.SpecificationCheckItemTemp;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SPECIFICATION_CHECK_ITEM_TEMP".
*/
public class SpecificationCheckItemTempDao extends AbstractDao<SpecificationCheckItemTemp, Long> {

    /**
     * The same table name is written out again as a quoted literal in createTable and dropTable,
     * so renaming the table means changing all three places.
     */
    public static final String TABLENAME = "SPECIFICATION_CHECK_ITEM_TEMP";

    /**
     * Properties of entity SpecificationCheckItemTemp.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The fourth argument, true, marks Id as the primary key, stored in the "_id" column. Its
         * position 0 is the cursor offset that readKey and readEntity use for the key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * A property's first argument is its column position. The statement parameter is that
         * position plus one, because SQLite parameters start at 1. For example, TaskID is position
         * 1, so it binds to parameter 2 and is read from cursor offset + 1.
         */
        public final static Property TaskID = new Property(1, String.class, "TaskID", false, "TASK_ID");
        public final static Property TaskObjectID = new Property(2, String.class, "TaskObjectID", false, "TASK_OBJECT_ID");
        public final static Property TaskItemID = new Property(3, String.class, "TaskItemID", false, "TASK_ITEM_ID");
        public final static Property TaskItemDataKey = new Property(4, String.class, "TaskItemDataKey", false, "TASK_ITEM_DATA_KEY");
        public final static Property ItemName = new Property(5, String.class, "ItemName", false, "ITEM_NAME");
        public final static Property ItemSchema = new Property(6, String.class, "ItemSchema", false, "ITEM_SCHEMA");
        public final static Property EnableUploadAttach = new Property(7, String.class, "EnableUploadAttach", false, "ENABLE_UPLOAD_ATTACH");
        public final static Property StandardScore = new Property(8, String.class, "StandardScore", false, "STANDARD_SCORE");
        public final static Property SerialKey = new Property(9, String.class, "SerialKey", false, "SERIAL_KEY");
        public final static Property TotalIndicatorCount = new Property(10, String.class, "TotalIndicatorCount", false, "TOTAL_INDICATOR_COUNT");
        public final static Property NormalIndicatorCount = new Property(11, String.class, "NormalIndicatorCount", false, "NORMAL_INDICATOR_COUNT");
        public final static Property IsNormal = new Property(12, String.class, "IsNormal", false, "IS_NORMAL");
        public final static Property ExamStatus = new Property(13, String.class, "ExamStatus", false, "EXAM_STATUS");
        public final static Property BarCode = new Property(14, String.class, "BarCode", false, "BAR_CODE");
        /**
         * The database column is "RFIDCODE", with no underscore between RFID and CODE, unlike the
         * other multi-word columns. Queries must use this exact name.
         */
        public final static Property RFIDCode = new Property(15, String.class, "RFIDCode", false, "RFIDCODE");
        public final static Property QRCode = new Property(16, String.class, "QRCode", false, "QRCODE");
        /**
         * ExamineMode is the only primitive-typed property. Its column is therefore declared NOT
         * NULL, and it is bound and read without the null checks the other columns get.
         */
        public final static Property ExamineMode = new Property(17, int.class, "ExamineMode", false, "EXAMINE_MODE");
        public final static Property RealObjectID = new Property(18, String.class, "RealObjectID", false, "REAL_OBJECT_ID");
        public final static Property ExamObjectType = new Property(19, String.class, "ExamObjectType", false, "EXAM_OBJECT_TYPE");
    }


    /**
     * Builds the DAO from table and column metadata only, with no DaoSession passed to the
     * superclass.
     */
    public SpecificationCheckItemTempDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also hands the owning DaoSession to the superclass, so this DAO can be reached through that
     * session.
     */
    public SpecificationCheckItemTempDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, running createTable against an existing table does nothing instead
        // of raising an SQL error. Without it, a second call fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The inline comments give each column's position. The order here must match the
        // Properties positions, the bind indices minus one, and the readEntity offsets.
        // AUTOINCREMENT lets SQLite choose the key when _id is inserted as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"SPECIFICATION_CHECK_ITEM_TEMP\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TASK_ID\" TEXT," + // 1: TaskID
                "\"TASK_OBJECT_ID\" TEXT," + // 2: TaskObjectID
                "\"TASK_ITEM_ID\" TEXT," + // 3: TaskItemID
                "\"TASK_ITEM_DATA_KEY\" TEXT," + // 4: TaskItemDataKey
                "\"ITEM_NAME\" TEXT," + // 5: ItemName
                "\"ITEM_SCHEMA\" TEXT," + // 6: ItemSchema
                "\"ENABLE_UPLOAD_ATTACH\" TEXT," + // 7: EnableUploadAttach
                "\"STANDARD_SCORE\" TEXT," + // 8: StandardScore
                "\"SERIAL_KEY\" TEXT," + // 9: SerialKey
                "\"TOTAL_INDICATOR_COUNT\" TEXT," + // 10: TotalIndicatorCount
                "\"NORMAL_INDICATOR_COUNT\" TEXT," + // 11: NormalIndicatorCount
                "\"IS_NORMAL\" TEXT," + // 12: IsNormal
                "\"EXAM_STATUS\" TEXT," + // 13: ExamStatus
                "\"BAR_CODE\" TEXT," + // 14: BarCode
                "\"RFIDCODE\" TEXT," + // 15: RFIDCode
                "\"QRCODE\" TEXT," + // 16: QRCode
                "\"EXAMINE_MODE\" INTEGER NOT NULL ," + // 17: ExamineMode
                "\"REAL_OBJECT_ID\" TEXT," + // 18: RealObjectID
                "\"EXAM_OBJECT_TYPE\" TEXT);"); // 19: ExamObjectType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL throw. With it
        // true, the call succeeds quietly.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SPECIFICATION_CHECK_ITEM_TEMP\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SpecificationCheckItemTemp entity) {
        // Statements are reused across entities, and a null field is skipped rather than bound.
        // Without this reset, a parameter skipped for the current entity would keep the previous
        // entity's value. After clearing, every skipped parameter is written as NULL.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 unbound, which writes NULL into _id. SQLite then picks the
        // key, and updateKeyAfterInsert later copies that key back onto the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Each text field follows the same pattern: bind it if it is non-null, otherwise leave the
        // parameter NULL. An empty string is still bound as an empty string, not as NULL.
        String TaskID = entity.getTaskID();
        if (TaskID != null) {
            stmt.bindString(2, TaskID);
        }
 
        String TaskObjectID = entity.getTaskObjectID();
        if (TaskObjectID != null) {
            stmt.bindString(3, TaskObjectID);
        }
 
        String TaskItemID = entity.getTaskItemID();
        if (TaskItemID != null) {
            stmt.bindString(4, TaskItemID);
        }
 
        String TaskItemDataKey = entity.getTaskItemDataKey();
        if (TaskItemDataKey != null) {
            stmt.bindString(5, TaskItemDataKey);
        }
 
        String ItemName = entity.getItemName();
        if (ItemName != null) {
            stmt.bindString(6, ItemName);
        }
 
        String ItemSchema = entity.getItemSchema();
        if (ItemSchema != null) {
            stmt.bindString(7, ItemSchema);
        }
 
        String EnableUploadAttach = entity.getEnableUploadAttach();
        if (EnableUploadAttach != null) {
            stmt.bindString(8, EnableUploadAttach);
        }
 
        String StandardScore = entity.getStandardScore();
        if (StandardScore != null) {
            stmt.bindString(9, StandardScore);
        }
 
        String SerialKey = entity.getSerialKey();
        if (SerialKey != null) {
            stmt.bindString(10, SerialKey);
        }
 
        String TotalIndicatorCount = entity.getTotalIndicatorCount();
        if (TotalIndicatorCount != null) {
            stmt.bindString(11, TotalIndicatorCount);
        }
 
        String NormalIndicatorCount = entity.getNormalIndicatorCount();
        if (NormalIndicatorCount != null) {
            stmt.bindString(12, NormalIndicatorCount);
        }
 
        String IsNormal = entity.getIsNormal();
        if (IsNormal != null) {
            stmt.bindString(13, IsNormal);
        }
 
        String ExamStatus = entity.getExamStatus();
        if (ExamStatus != null) {
            stmt.bindString(14, ExamStatus);
        }
 
        String BarCode = entity.getBarCode();
        if (BarCode != null) {
            stmt.bindString(15, BarCode);
        }
 
        String RFIDCode = entity.getRFIDCode();
        if (RFIDCode != null) {
            stmt.bindString(16, RFIDCode);
        }
 
        String QRCode = entity.getQRCode();
        if (QRCode != null) {
            stmt.bindString(17, QRCode);
        }
        // ExamineMode cannot be null, so it is always bound, as parameter 18. The int is widened
        // to long for bindLong.
        stmt.bindLong(18, entity.getExamineMode());
 
        String RealObjectID = entity.getRealObjectID();
        if (RealObjectID != null) {
            stmt.bindString(19, RealObjectID);
        }
 
        // Parameter 20 is the last one and matches the twentieth column, EXAM_OBJECT_TYPE. Adding
        // a column means adding a parameter after this one and shifting nothing else.
        String ExamObjectType = entity.getExamObjectType();
        if (ExamObjectType != null) {
            stmt.bindString(20, ExamObjectType);
        }
    }

    /**
     * Mirrors the DatabaseStatement version above, but writes to the Android SQLiteStatement type
     * directly. The two methods must stay identical in field order and indices, or the two insert
     * paths would store different rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SpecificationCheckItemTemp entity) {
        // The reset has the same reason as in the other bindValues: a null field skipped here must
        // not inherit a value bound for an earlier entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String TaskID = entity.getTaskID();
        if (TaskID != null) {
            stmt.bindString(2, TaskID);
        }
 
        String TaskObjectID = entity.getTaskObjectID();
        if (TaskObjectID != null) {
            stmt.bindString(3, TaskObjectID);
        }
 
        String TaskItemID = entity.getTaskItemID();
        if (TaskItemID != null) {
            stmt.bindString(4, TaskItemID);
        }
 
        String TaskItemDataKey = entity.getTaskItemDataKey();
        if (TaskItemDataKey != null) {
            stmt.bindString(5, TaskItemDataKey);
        }
 
        String ItemName = entity.getItemName();
        if (ItemName != null) {
            stmt.bindString(6, ItemName);
        }
 
        String ItemSchema = entity.getItemSchema();
        if (ItemSchema != null) {
            stmt.bindString(7, ItemSchema);
        }
 
        String EnableUploadAttach = entity.getEnableUploadAttach();
        if (EnableUploadAttach != null) {
            stmt.bindString(8, EnableUploadAttach);
        }
 
        String StandardScore = entity.getStandardScore();
        if (StandardScore != null) {
            stmt.bindString(9, StandardScore);
        }
 
        String SerialKey = entity.getSerialKey();
        if (SerialKey != null) {
            stmt.bindString(10, SerialKey);
        }
 
        String TotalIndicatorCount = entity.getTotalIndicatorCount();
        if (TotalIndicatorCount != null) {
            stmt.bindString(11, TotalIndicatorCount);
        }
 
        String NormalIndicatorCount = entity.getNormalIndicatorCount();
        if (NormalIndicatorCount != null) {
            stmt.bindString(12, NormalIndicatorCount);
        }
 
        String IsNormal = entity.getIsNormal();
        if (IsNormal != null) {
            stmt.bindString(13, IsNormal);
        }
 
        String ExamStatus = entity.getExamStatus();
        if (ExamStatus != null) {
            stmt.bindString(14, ExamStatus);
        }
 
        String BarCode = entity.getBarCode();
        if (BarCode != null) {
            stmt.bindString(15, BarCode);
        }
 
        String RFIDCode = entity.getRFIDCode();
        if (RFIDCode != null) {
            stmt.bindString(16, RFIDCode);
        }
 
        String QRCode = entity.getQRCode();
        if (QRCode != null) {
            stmt.bindString(17, QRCode);
        }
        // Like the other overload, this binds the primitive ExamineMode unconditionally, so a
        // default 0 is stored rather than NULL.
        stmt.bindLong(18, entity.getExamineMode());
 
        String RealObjectID = entity.getRealObjectID();
        if (RealObjectID != null) {
            stmt.bindString(19, RealObjectID);
        }
 
        String ExamObjectType = entity.getExamObjectType();
        if (ExamObjectType != null) {
            stmt.bindString(20, ExamObjectType);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin, so the key sits at offset
        // + 0. For example, if the cursor starts this table's columns at column 5, the key is read
        // from column 5. A NULL key comes back as a null Long, not as 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SpecificationCheckItemTemp readEntity(Cursor cursor, int offset) {
        // Arguments are passed in column order, so they must match the parameter order of the
        // entity's full constructor. Every text column checks isNull and yields null. ExamineMode,
        // at offset + 17, is read with getInt and has no null check, since its column is NOT NULL.
        SpecificationCheckItemTemp entity = new SpecificationCheckItemTemp(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // TaskID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // TaskObjectID
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // TaskItemID
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // TaskItemDataKey
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // ItemName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // ItemSchema
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // EnableUploadAttach
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // StandardScore
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // SerialKey
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // TotalIndicatorCount
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // NormalIndicatorCount
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // IsNormal
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // ExamStatus
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // BarCode
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // RFIDCode
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // QRCode
            cursor.getInt(offset + 17), // ExamineMode
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // RealObjectID
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19) // ExamObjectType
        );
        // The new entity carries the row's key, so the base class can use the id read here to look
        // it up or store it.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SpecificationCheckItemTemp entity, int offset) {
        // Overwrites every field of an existing instance from the cursor in place, instead of
        // building a new object. A NULL column clears the matching field to null, rather than
        // leaving the old value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTaskID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTaskObjectID(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTaskItemID(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTaskItemDataKey(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setItemName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setItemSchema(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setEnableUploadAttach(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setStandardScore(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSerialKey(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setTotalIndicatorCount(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setNormalIndicatorCount(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setIsNormal(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setExamStatus(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setBarCode(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setRFIDCode(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setQRCode(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        // ExamineMode is read straight with getInt. The NOT NULL column means there is no null
        // case to map, unlike the surrounding fields.
        entity.setExamineMode(cursor.getInt(offset + 17));
        entity.setRealObjectID(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setExamObjectType(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(SpecificationCheckItemTemp entity, long rowId) {
        // After an insert, SQLite's row id becomes the entity's id. For example, inserting an
        // entity whose id is null, into a table where SQLite assigns row 7, leaves the entity's id
        // set to 7 and returns 7.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SpecificationCheckItemTemp entity) {
        // A null entity gives a null key instead of an exception, so callers can pass an optional
        // entity without checking it first.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(SpecificationCheckItemTemp entity) {
        // A null id means the entity has never been stored or assigned a key. Unlike getKey, this
        // expects a non-null entity argument.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows the base class to update and refresh rows of this table by their
        // _id key, using the bindValues and readEntity methods above.
        return true;
    }
    
}
