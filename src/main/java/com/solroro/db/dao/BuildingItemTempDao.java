/*
 * Maps BuildingItemTemp objects to rows of the BUILDING_ITEM_TEMP SQLite table through greenDAO's
 * AbstractDao, which calls these methods when it inserts, updates, loads or deletes entities.
 * createTable and dropTable manage the schema. bindValues copies entity fields into a prepared
 * insert or update statement. readEntity and readKey copy a cursor row back, and
 * updateKeyAfterInsert stores the new row id on the entity. All of them rely on one column order:
 * a column's ordinal in Properties, its position in CREATE TABLE, its bind index minus one and its
 * cursor offset are the same, so adding, removing or reordering a column means changing every one
 * of these places and the entity constructor's argument order together.
 */
package com.solroro.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.solroro.db.bean.buildtask.BuildingItemTemp;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "BUILDING_ITEM_TEMP".
*/
public class BuildingItemTempDao extends AbstractDao<BuildingItemTemp, Long> {

    /**
     * Table name that createTable and dropTable also write out as their own quoted literals, so a
     * rename has to change all three strings.
     */
    public static final String TABLENAME = "BUILDING_ITEM_TEMP";

    /**
     * Properties of entity BuildingItemTemp.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, field name, primary-key flag and column name. The
         * ordinal is the column's position, used as the cursor offset and as the bind index minus
         * one. Only Id is the primary key, and it is stored in the INTEGER column _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Every property after Id is a String held in a TEXT column, including the score and both
         * indicator counts, so SQL comparisons and ORDER BY on them are by text: "10" sorts before
         * "9".
         */
        public final static Property TaskID = new Property(1, String.class, "TaskID", false, "TASK_ID");
        public final static Property EnableUploadAttach = new Property(2, String.class, "EnableUploadAttach", false, "ENABLE_UPLOAD_ATTACH");
        public final static Property ModelItemID = new Property(3, String.class, "ModelItemID", false, "MODEL_ITEM_ID");
        public final static Property TaskItemID = new Property(4, String.class, "TaskItemID", false, "TASK_ITEM_ID");
        public final static Property TaskItemDataKey = new Property(5, String.class, "TaskItemDataKey", false, "TASK_ITEM_DATA_KEY");
        public final static Property ItemName = new Property(6, String.class, "ItemName", false, "ITEM_NAME");
        public final static Property ItemSchema = new Property(7, String.class, "ItemSchema", false, "ITEM_SCHEMA");
        public final static Property StandardScore = new Property(8, String.class, "StandardScore", false, "STANDARD_SCORE");
        public final static Property SerialKey = new Property(9, String.class, "SerialKey", false, "SERIAL_KEY");
        public final static Property TotalIndicatorCount = new Property(10, String.class, "TotalIndicatorCount", false, "TOTAL_INDICATOR_COUNT");
        public final static Property NormalIndicatorCount = new Property(11, String.class, "NormalIndicatorCount", false, "NORMAL_INDICATOR_COUNT");
        public final static Property IsNormal = new Property(12, String.class, "IsNormal", false, "IS_NORMAL");
        public final static Property ExamStatus = new Property(13, String.class, "ExamStatus", false, "EXAM_STATUS");
        public final static Property BarCode = new Property(14, String.class, "BarCode", false, "BAR_CODE");
        /**
         * The column names RFIDCODE and QRCODE have no underscore inside the code name, unlike the
         * other columns, and queries must use them exactly as written here.
         */
        public final static Property RFIDCode = new Property(15, String.class, "RFIDCode", false, "RFIDCODE");
        public final static Property QRCode = new Property(16, String.class, "QRCode", false, "QRCODE");
        public final static Property TaskObjectID = new Property(17, String.class, "TaskObjectID", false, "TASK_OBJECT_ID");
        /**
         * Highest ordinal 18, so the table has 19 columns and statements have 19 parameters.
         */
        public final static Property RealObjectID = new Property(18, String.class, "RealObjectID", false, "REAL_OBJECT_ID");
    }


    public BuildingItemTempDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Both constructors only hand their arguments to AbstractDao; this one also passes the
     * DaoSession.
     */
    public BuildingItemTempDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL reads CREATE TABLE IF NOT EXISTS "BUILDING_ITEM_TEMP"
        // (...), so running it on a database that already has the table does nothing instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so an insert with no id bound gets a fresh row
        // id from SQLite that is not reused after deletes. No other column has a constraint, so
        // each accepts NULL and duplicates.
        db.execSQL("CREATE TABLE " + constraint + "\"BUILDING_ITEM_TEMP\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TASK_ID\" TEXT," + // 1: TaskID
                "\"ENABLE_UPLOAD_ATTACH\" TEXT," + // 2: EnableUploadAttach
                "\"MODEL_ITEM_ID\" TEXT," + // 3: ModelItemID
                "\"TASK_ITEM_ID\" TEXT," + // 4: TaskItemID
                "\"TASK_ITEM_DATA_KEY\" TEXT," + // 5: TaskItemDataKey
                "\"ITEM_NAME\" TEXT," + // 6: ItemName
                "\"ITEM_SCHEMA\" TEXT," + // 7: ItemSchema
                "\"STANDARD_SCORE\" TEXT," + // 8: StandardScore
                "\"SERIAL_KEY\" TEXT," + // 9: SerialKey
                "\"TOTAL_INDICATOR_COUNT\" TEXT," + // 10: TotalIndicatorCount
                "\"NORMAL_INDICATOR_COUNT\" TEXT," + // 11: NormalIndicatorCount
                "\"IS_NORMAL\" TEXT," + // 12: IsNormal
                "\"EXAM_STATUS\" TEXT," + // 13: ExamStatus
                "\"BAR_CODE\" TEXT," + // 14: BarCode
                "\"RFIDCODE\" TEXT," + // 15: RFIDCode
                "\"QRCODE\" TEXT," + // 16: QRCode
                "\"TASK_OBJECT_ID\" TEXT," + // 17: TaskObjectID
                "\"REAL_OBJECT_ID\" TEXT);"); // 18: RealObjectID
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL throw. Dropping removes
        // every stored row with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BUILDING_ITEM_TEMP\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, BuildingItemTemp entity) {
        // The statement is reused across entities. A null field below is skipped rather than
        // bound, so without this clear it would keep the previous entity's value instead of being
        // written as NULL.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 as NULL, which makes AUTOINCREMENT choose the key on
        // insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // SQLite bind indexes start at 1, so each index is the property ordinal plus one: TaskID
        // has ordinal 1 and binds at 2.
        String TaskID = entity.getTaskID();
        if (TaskID != null) {
            stmt.bindString(2, TaskID);
        }
 
        String EnableUploadAttach = entity.getEnableUploadAttach();
        if (EnableUploadAttach != null) {
            stmt.bindString(3, EnableUploadAttach);
        }
 
        String ModelItemID = entity.getModelItemID();
        if (ModelItemID != null) {
            stmt.bindString(4, ModelItemID);
        }
 
        String TaskItemID = entity.getTaskItemID();
        if (TaskItemID != null) {
            stmt.bindString(5, TaskItemID);
        }
 
        String TaskItemDataKey = entity.getTaskItemDataKey();
        if (TaskItemDataKey != null) {
            stmt.bindString(6, TaskItemDataKey);
        }
 
        String ItemName = entity.getItemName();
        if (ItemName != null) {
            stmt.bindString(7, ItemName);
        }
 
        String ItemSchema = entity.getItemSchema();
        if (ItemSchema != null) {
            stmt.bindString(8, ItemSchema);
        }
 
        String StandardScore = entity.getStandardScore();
        if (StandardScore != null) {
            stmt.bindString(9, StandardScore);
        }
 
        String SerialKey = entity.getSerialKey();
        if (SerialKey != null) {
            stmt.bindString(10, SerialKey);
        }
 
        // The counts are bound with bindString like every other field, so no number conversion
        // happens on write.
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
 
        String TaskObjectID = entity.getTaskObjectID();
        if (TaskObjectID != null) {
            stmt.bindString(18, TaskObjectID);
        }
 
        // Index 19 matches ordinal 18. The prepared statement must have its placeholders in this
        // same column order.
        String RealObjectID = entity.getRealObjectID();
        if (RealObjectID != null) {
            stmt.bindString(19, RealObjectID);
        }
    }

    /**
     * Binds exactly as the DatabaseStatement overload above, but to a raw Android SQLiteStatement.
     * The two must change together when a column changes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BuildingItemTemp entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String TaskID = entity.getTaskID();
        if (TaskID != null) {
            stmt.bindString(2, TaskID);
        }
 
        String EnableUploadAttach = entity.getEnableUploadAttach();
        if (EnableUploadAttach != null) {
            stmt.bindString(3, EnableUploadAttach);
        }
 
        String ModelItemID = entity.getModelItemID();
        if (ModelItemID != null) {
            stmt.bindString(4, ModelItemID);
        }
 
        String TaskItemID = entity.getTaskItemID();
        if (TaskItemID != null) {
            stmt.bindString(5, TaskItemID);
        }
 
        String TaskItemDataKey = entity.getTaskItemDataKey();
        if (TaskItemDataKey != null) {
            stmt.bindString(6, TaskItemDataKey);
        }
 
        String ItemName = entity.getItemName();
        if (ItemName != null) {
            stmt.bindString(7, ItemName);
        }
 
        String ItemSchema = entity.getItemSchema();
        if (ItemSchema != null) {
            stmt.bindString(8, ItemSchema);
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
 
        String TaskObjectID = entity.getTaskObjectID();
        if (TaskObjectID != null) {
            stmt.bindString(18, TaskObjectID);
        }
 
        String RealObjectID = entity.getRealObjectID();
        if (RealObjectID != null) {
            stmt.bindString(19, RealObjectID);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin, so with offset 0 the key
        // is column 0. A NULL key gives null instead of the 0 that getLong would return.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public BuildingItemTemp readEntity(Cursor cursor, int offset) {
        // Builds a new entity from one row through the all-fields constructor, whose argument
        // order must follow the ordinals. Each NULL column becomes null. With offset 3, for
        // example, id is read from column 3, TaskID from column 4 and RealObjectID from column 21.
        BuildingItemTemp entity = new BuildingItemTemp(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // TaskID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // EnableUploadAttach
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // ModelItemID
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // TaskItemID
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // TaskItemDataKey
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // ItemName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // ItemSchema
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // StandardScore
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // SerialKey
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // TotalIndicatorCount
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // NormalIndicatorCount
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // IsNormal
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // ExamStatus
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // BarCode
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // RFIDCode
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // QRCode
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // TaskObjectID
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18) // RealObjectID
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BuildingItemTemp entity, int offset) {
        // Overwrites every field of an existing object from the row, including setting null where
        // the row has NULL, so no earlier value stays on it.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTaskID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setEnableUploadAttach(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setModelItemID(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTaskItemID(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTaskItemDataKey(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setItemName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setItemSchema(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setStandardScore(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSerialKey(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setTotalIndicatorCount(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setNormalIndicatorCount(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setIsNormal(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setExamStatus(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setBarCode(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setRFIDCode(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setQRCode(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setTaskObjectID(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setRealObjectID(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(BuildingItemTemp entity, long rowId) {
        // Receives the row id SQLite assigned to the insert; for an INTEGER PRIMARY KEY table that
        // is the _id value. Writing it back lets later update or delete calls on the same object
        // find its row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(BuildingItemTemp entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(BuildingItemTemp entity) {
        // Unlike getKey this dereferences the entity, so it must not be null. It returns false
        // while no id has been set.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Tells AbstractDao that entities of this type may be changed in place, as
        // updateKeyAfterInsert and the overwriting readEntity do.
        return true;
    }
    
}
