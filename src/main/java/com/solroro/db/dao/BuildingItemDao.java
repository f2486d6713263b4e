/*
 * Maps BuildingItem objects to rows of the BUILDING_ITEM SQLite table and back, as a greenDAO
 * AbstractDao keyed by a Long id. Properties fixes each field's ordinal and column name,
 * createTable builds the columns in that same order, and the bindValues and readEntity methods
 * rely on that order. Writes go through bindValues, which puts field n at statement parameter n+1,
 * while reads take field n from cursor column offset+n. After an insert, updateKeyAfterInsert
 * stores the generated row id on the entity so that getKey and hasKey can find the row later.
 * Apart from the key, every column is nullable TEXT and every field is a String.
 */
package com.solroro.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.solroro.db.bean.buildtask.BuildingItem;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BUILDING_ITEM".
*/
public class BuildingItemDao extends AbstractDao<BuildingItem, Long> {

    /**
     * Quoted table name shared by createTable and dropTable. Renaming it means changing both SQL
     * strings too, because they repeat the name rather than using this constant.
     */
    public static final String TABLENAME = "BUILDING_ITEM";

    /**
     * Properties of entity BuildingItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the primary-key flag make this the entity key that readKey, getKey and
         * updateKeyAfterInsert work with. Its column is "_id" rather than an upper-case form of
         * the field name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Each ordinal equals the column's position in createTable, its cursor offset in
         * readEntity, and one less than its bind index in bindValues. For example, TaskID is
         * ordinal 1, column 1, cursor offset+1 and bind index 2. Adding or reordering a property
         * means changing all four places together.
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
        /**
         * Counts, scores and similar values are stored as TEXT. Sorting or comparing on these
         * columns in a query therefore follows SQLite text rules, so "10" sorts before "9".
         */
        public final static Property TotalIndicatorCount = new Property(10, String.class, "TotalIndicatorCount", false, "TOTAL_INDICATOR_COUNT");
        public final static Property ExamStatus = new Property(11, String.class, "ExamStatus", false, "EXAM_STATUS");
        public final static Property BarCode = new Property(12, String.class, "BarCode", false, "BAR_CODE");
        /**
         * The column name here is "RFIDCODE" with no underscore, and QRCode below is "QRCODE",
         * unlike the underscore-split names elsewhere. Queries should reference these Property
         * constants rather than rebuilding column names by hand.
         */
        public final static Property RFIDCode = new Property(13, String.class, "RFIDCode", false, "RFIDCODE");
        public final static Property QRCode = new Property(14, String.class, "QRCode", false, "QRCODE");
        public final static Property TaskObjectID = new Property(15, String.class, "TaskObjectID", false, "TASK_OBJECT_ID");
        public final static Property RealObjectID = new Property(16, String.class, "RealObjectID", false, "REAL_OBJECT_ID");
        public final static Property IsCatch = new Property(17, String.class, "IsCatch", false, "IS_CATCH");
        public final static Property ItemData = new Property(18, String.class, "ItemData", false, "ITEM_DATA");
        public final static Property Score = new Property(19, String.class, "Score", false, "SCORE");
        public final static Property IsNormal = new Property(20, String.class, "IsNormal", false, "IS_NORMAL");
        public final static Property NormalIndicatorCount = new Property(21, String.class, "NormalIndicatorCount", false, "NORMAL_INDICATOR_COUNT");
        public final static Property ExamUser = new Property(22, String.class, "ExamUser", false, "EXAM_USER");
        public final static Property ModifiedBy = new Property(23, String.class, "ModifiedBy", false, "MODIFIED_BY");
        /**
         * Coordinates are kept as strings, so the database stores whatever text the entity holds
         * and does no numeric range checking.
         */
        public final static Property Longitude = new Property(24, String.class, "Longitude", false, "LONGITUDE");
        public final static Property Latitude = new Property(25, String.class, "Latitude", false, "LATITUDE");
        /**
         * ExamTime is TEXT as well. Ordering by it gives chronological order only if every stored
         * value uses one fixed-width, sortable format.
         */
        public final static Property ExamTime = new Property(26, String.class, "ExamTime", false, "EXAM_TIME");
        public final static Property PDAID = new Property(27, String.class, "PDAID", false, "PDAID");
    }


    /**
     * Builds the DAO from a config that already holds the table and property metadata. No session
     * is attached.
     */
    public BuildingItemDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the other constructor, but also hands the session to AbstractDao.
     */
    public BuildingItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this against a database that already has the table does
        // nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The columns appear in Properties ordinal order. "_id" is INTEGER PRIMARY KEY, so it
        // aliases the SQLite rowid, and AUTOINCREMENT keeps SQLite from reusing ids of deleted
        // rows. No other column has a NOT NULL or UNIQUE constraint, so duplicates and nulls are
        // accepted in all of them.
        db.execSQL("CREATE TABLE " + constraint + "\"BUILDING_ITEM\" (" +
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
                "\"EXAM_STATUS\" TEXT," + // 11: ExamStatus
                "\"BAR_CODE\" TEXT," + // 12: BarCode
                "\"RFIDCODE\" TEXT," + // 13: RFIDCode
                "\"QRCODE\" TEXT," + // 14: QRCode
                "\"TASK_OBJECT_ID\" TEXT," + // 15: TaskObjectID
                "\"REAL_OBJECT_ID\" TEXT," + // 16: RealObjectID
                "\"IS_CATCH\" TEXT," + // 17: IsCatch
                "\"ITEM_DATA\" TEXT," + // 18: ItemData
                "\"SCORE\" TEXT," + // 19: Score
                "\"IS_NORMAL\" TEXT," + // 20: IsNormal
                "\"NORMAL_INDICATOR_COUNT\" TEXT," + // 21: NormalIndicatorCount
                "\"EXAM_USER\" TEXT," + // 22: ExamUser
                "\"MODIFIED_BY\" TEXT," + // 23: ModifiedBy
                "\"LONGITUDE\" TEXT," + // 24: Longitude
                "\"LATITUDE\" TEXT," + // 25: Latitude
                "\"EXAM_TIME\" TEXT," + // 26: ExamTime
                "\"PDAID\" TEXT);"); // 27: PDAID
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an SQL error from
        // execSQL.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BUILDING_ITEM\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from the entity through greenDAO's Database abstraction.
     * Parameters are 1-based, so field ordinal n binds to index n+1. A null field is skipped
     * rather than bound.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, BuildingItem entity) {
        // Statements are reused across entities. Clearing first resets every parameter to NULL, so
        // a field skipped below is written as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        // The key is bound as an integer. A null id leaves parameter 1 NULL, and on insert SQLite
        // then assigns the next rowid, which updateKeyAfterInsert copies back to the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String TaskID = entity.getTaskID();
        if (TaskID != null) {
            // TaskID has ordinal 1 and goes to index 2. Every later field follows the same
            // plus-one rule.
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
 
        String ExamStatus = entity.getExamStatus();
        if (ExamStatus != null) {
            stmt.bindString(12, ExamStatus);
        }
 
        String BarCode = entity.getBarCode();
        if (BarCode != null) {
            stmt.bindString(13, BarCode);
        }
 
        // RFIDCode has ordinal 13 and binds at 14, matching the "RFIDCODE" column position in
        // createTable.
        String RFIDCode = entity.getRFIDCode();
        if (RFIDCode != null) {
            stmt.bindString(14, RFIDCode);
        }
 
        String QRCode = entity.getQRCode();
        if (QRCode != null) {
            stmt.bindString(15, QRCode);
        }
 
        String TaskObjectID = entity.getTaskObjectID();
        if (TaskObjectID != null) {
            stmt.bindString(16, TaskObjectID);
        }
 
        String RealObjectID = entity.getRealObjectID();
        if (RealObjectID != null) {
            stmt.bindString(17, RealObjectID);
        }
 
        String IsCatch = entity.getIsCatch();
        if (IsCatch != null) {
            stmt.bindString(18, IsCatch);
        }
 
        String ItemData = entity.getItemData();
        if (ItemData != null) {
            stmt.bindString(19, ItemData);
        }
 
        String Score = entity.getScore();
        if (Score != null) {
            stmt.bindString(20, Score);
        }
 
        String IsNormal = entity.getIsNormal();
        if (IsNormal != null) {
            stmt.bindString(21, IsNormal);
        }
 
        String NormalIndicatorCount = entity.getNormalIndicatorCount();
        if (NormalIndicatorCount != null) {
            stmt.bindString(22, NormalIndicatorCount);
        }
 
        String ExamUser = entity.getExamUser();
        if (ExamUser != null) {
            stmt.bindString(23, ExamUser);
        }
 
        String ModifiedBy = entity.getModifiedBy();
        if (ModifiedBy != null) {
            stmt.bindString(24, ModifiedBy);
        }
 
        String Longitude = entity.getLongitude();
        if (Longitude != null) {
            stmt.bindString(25, Longitude);
        }
 
        String Latitude = entity.getLatitude();
        if (Latitude != null) {
            stmt.bindString(26, Latitude);
        }
 
        String ExamTime = entity.getExamTime();
        if (ExamTime != null) {
            stmt.bindString(27, ExamTime);
        }
 
        String PDAID = entity.getPDAID();
        if (PDAID != null) {
            // PDAID has the last ordinal, 27, and binds at 28, which is the total parameter count
            // for the 28 columns.
            stmt.bindString(28, PDAID);
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload, but for a raw Android SQLiteStatement. When
     * a column changes, both overloads must be edited the same way, or rows written through one
     * path will differ from rows written through the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BuildingItem entity) {
        // Clearing is needed here for the same reason as in the other overload: it keeps values
        // from a previously bound entity out of null fields.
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
 
        String ExamStatus = entity.getExamStatus();
        if (ExamStatus != null) {
            stmt.bindString(12, ExamStatus);
        }
 
        String BarCode = entity.getBarCode();
        if (BarCode != null) {
            stmt.bindString(13, BarCode);
        }
 
        String RFIDCode = entity.getRFIDCode();
        if (RFIDCode != null) {
            stmt.bindString(14, RFIDCode);
        }
 
        String QRCode = entity.getQRCode();
        if (QRCode != null) {
            stmt.bindString(15, QRCode);
        }
 
        String TaskObjectID = entity.getTaskObjectID();
        if (TaskObjectID != null) {
            stmt.bindString(16, TaskObjectID);
        }
 
        String RealObjectID = entity.getRealObjectID();
        if (RealObjectID != null) {
            stmt.bindString(17, RealObjectID);
        }
 
        String IsCatch = entity.getIsCatch();
        if (IsCatch != null) {
            stmt.bindString(18, IsCatch);
        }
 
        String ItemData = entity.getItemData();
        if (ItemData != null) {
            stmt.bindString(19, ItemData);
        }
 
        String Score = entity.getScore();
        if (Score != null) {
            stmt.bindString(20, Score);
        }
 
        String IsNormal = entity.getIsNormal();
        if (IsNormal != null) {
            stmt.bindString(21, IsNormal);
        }
 
        String NormalIndicatorCount = entity.getNormalIndicatorCount();
        if (NormalIndicatorCount != null) {
            stmt.bindString(22, NormalIndicatorCount);
        }
 
        String ExamUser = entity.getExamUser();
        if (ExamUser != null) {
            stmt.bindString(23, ExamUser);
        }
 
        String ModifiedBy = entity.getModifiedBy();
        if (ModifiedBy != null) {
            stmt.bindString(24, ModifiedBy);
        }
 
        String Longitude = entity.getLongitude();
        if (Longitude != null) {
            stmt.bindString(25, Longitude);
        }
 
        String Latitude = entity.getLatitude();
        if (Latitude != null) {
            stmt.bindString(26, Latitude);
        }
 
        String ExamTime = entity.getExamTime();
        if (ExamTime != null) {
            stmt.bindString(27, ExamTime);
        }
 
        String PDAID = entity.getPDAID();
        if (PDAID != null) {
            stmt.bindString(28, PDAID);
        }
    }

    /**
     * offset is the cursor index of this entity's first column. It is non-zero when the entity's
     * columns follow other columns in the row. The key is read from offset+0, and a NULL there
     * gives null rather than 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The isNull check matters because getLong on a NULL column would return 0, which could be
        // mistaken for a real id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public BuildingItem readEntity(Cursor cursor, int offset) {
        // Builds a new entity with column offset+n supplying the value for ordinal n. For example,
        // with offset 5, the id comes from column 5 and PDAID from column 32. Each NULL column
        // becomes null, not an empty string.
        BuildingItem entity = new BuildingItem(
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
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // ExamStatus
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // BarCode
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // RFIDCode
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // QRCode
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // TaskObjectID
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // RealObjectID
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // IsCatch
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // ItemData
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // Score
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // IsNormal
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // NormalIndicatorCount
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // ExamUser
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // ModifiedBy
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // Longitude
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // Latitude
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // ExamTime
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27) // PDAID
        );
        // The new entity holds only plain strings and the id, with no link to the cursor, so it
        // stays usable after the cursor closes.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BuildingItem entity, int offset) {
        // Overwrites every field of an existing entity in place with the cursor row. A NULL column
        // sets the field to null instead of leaving its old value, so the entity then matches the
        // stored row exactly.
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
        entity.setExamStatus(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setBarCode(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setRFIDCode(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setQRCode(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setTaskObjectID(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setRealObjectID(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setIsCatch(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setItemData(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setScore(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setIsNormal(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setNormalIndicatorCount(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setExamUser(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setModifiedBy(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setLongitude(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setLatitude(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setExamTime(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        // PDAID at offset+27 is the last column read, which matches the 28-column layout.
        entity.setPDAID(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(BuildingItem entity, long rowId) {
        // rowId is the id SQLite returned for the insert. Storing it means later updates and
        // deletes through getKey target the new row instead of seeing a null key.
        entity.setId(rowId);
        // The same value is returned, boxed to Long, for greenDAO to use as the entity's key.
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(BuildingItem entity) {
        // A null entity gives a null key here rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(BuildingItem entity) {
        // Unlike getKey, this reads the id without a null check, so the caller must pass a
        // non-null entity. A result of false means the entity has not been inserted yet, or its id
        // was cleared.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run updates on existing rows for this entity type.
        return true;
    }
    
}
