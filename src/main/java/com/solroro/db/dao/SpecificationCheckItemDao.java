/*
 * Maps SpecificationCheckItem objects to and from rows of the SPECIFICATION_CHECK_ITEM table,
 * using greenDAO's AbstractDao with a Long key. Each column has a position that must agree in four
 * places: the Properties ordinal, the column order in createTable, the statement index minus one
 * in both bindValues overloads, and the cursor offset in both readEntity overloads. Writes go
 * through bindValues, which binds only non-null fields, so missing values are stored as SQL NULL.
 * Reads go through readKey and readEntity, which turn NULL columns back into Java nulls. After an
 * insert, updateKeyAfterInsert copies the generated row id onto the entity; getKey and hasKey
 * report the key from that same id field.
 */
package com.solroro.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.solroro.db.bean.specificationCheck.SpecificationCheckItem;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SPECIFICATION_CHECK_ITEM".
*/
public class SpecificationCheckItemDao extends AbstractDao<SpecificationCheckItem, Long> {

    /**
     * createTable and dropTable spell this table name out in their SQL rather than using this
     * constant, so renaming the table means changing all three strings together.
     */
    public static final String TABLENAME = "SPECIFICATION_CHECK_ITEM";

    /**
     * Properties of entity SpecificationCheckItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first Property argument is the column's position, starting at 0, and the fourth
         * marks the primary key; Id is the only property with that flag set. Its column "_id" is
         * declared INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite supplies the value when an insert
         * binds it as NULL.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The ordinal gives both the cursor offset used when reading and, plus one, the statement
         * index used when binding; for example, TaskID has ordinal 1, so it is read at offset + 1
         * and bound at index 2. Inserting a property in the middle shifts every later index in all
         * four mappings.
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
         * Unlike the other multi-word names, this column and QRCODE have no underscore inside the
         * code part. Queries should refer to them through these Property objects rather than
         * rebuilding the column name from the field name.
         */
        public final static Property RFIDCode = new Property(15, String.class, "RFIDCode", false, "RFIDCODE");
        public final static Property QRCode = new Property(16, String.class, "QRCode", false, "QRCODE");
        /**
         * ExamineMode is the only primitive property, and its column is INTEGER NOT NULL. For that
         * reason the binders always bind it and the readers never test it for NULL, unlike every
         * other column.
         */
        public final static Property ExamineMode = new Property(17, int.class, "ExamineMode", false, "EXAMINE_MODE");
        public final static Property RealObjectID = new Property(18, String.class, "RealObjectID", false, "REAL_OBJECT_ID");
        public final static Property ExamObjectType = new Property(19, String.class, "ExamObjectType", false, "EXAM_OBJECT_TYPE");
        public final static Property IsCatch = new Property(20, String.class, "IsCatch", false, "IS_CATCH");
        public final static Property ItemData = new Property(21, String.class, "ItemData", false, "ITEM_DATA");
        public final static Property Score = new Property(22, String.class, "Score", false, "SCORE");
        public final static Property ExamUser = new Property(23, String.class, "ExamUser", false, "EXAM_USER");
        public final static Property ModifiedBy = new Property(24, String.class, "ModifiedBy", false, "MODIFIED_BY");
        public final static Property TaskObjectDataKey = new Property(25, String.class, "TaskObjectDataKey", false, "TASK_OBJECT_DATA_KEY");
        /**
         * PDAID is the last ordinal, 26, so the table has 27 columns and the binders' highest
         * index is 27.
         */
        public final static Property PDAID = new Property(26, String.class, "PDAID", false, "PDAID");
    }


    /**
     * Builds the DAO without a DaoSession; the DaoConfig passed in carries the table and property
     * metadata the base class works from.
     */
    public SpecificationCheckItemDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Builds the DAO with a DaoSession as well as the DaoConfig, passing both to the base class.
     */
    public SpecificationCheckItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins "CREATE TABLE IF NOT EXISTS", so running it
        // against a database that already has the table does nothing. With false, SQLite rejects
        // the statement when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order in this statement must match the Properties ordinals, because the
        // readers fetch columns by position rather than by name. Only _id and EXAMINE_MODE carry
        // constraints; every other column is nullable TEXT, even the ones whose names suggest
        // counts or scores.
        db.execSQL("CREATE TABLE " + constraint + "\"SPECIFICATION_CHECK_ITEM\" (" +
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
                "\"EXAM_OBJECT_TYPE\" TEXT," + // 19: ExamObjectType
                "\"IS_CATCH\" TEXT," + // 20: IsCatch
                "\"ITEM_DATA\" TEXT," + // 21: ItemData
                "\"SCORE\" TEXT," + // 22: Score
                "\"EXAM_USER\" TEXT," + // 23: ExamUser
                "\"MODIFIED_BY\" TEXT," + // 24: ModifiedBy
                "\"TASK_OBJECT_DATA_KEY\" TEXT," + // 25: TaskObjectDataKey
                "\"PDAID\" TEXT);"); // 26: PDAID
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that does not exist succeeds without effect; with
        // false, SQLite reports an error for a missing table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SPECIFICATION_CHECK_ITEM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SpecificationCheckItem entity) {
        // Clearing first matters when the same statement object is bound again. Without it, a
        // field skipped because it is null would keep the value bound for the previous entity
        // instead of becoming NULL.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 unbound, which SQLite treats as NULL. For the AUTOINCREMENT
        // key this means a new row id is generated on insert, and that id then reaches
        // updateKeyAfterInsert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Each string field follows the same pattern: the index is the Property ordinal plus one,
        // because statement parameters count from 1. A null value is skipped, so the column
        // receives NULL rather than an empty string.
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
        // The int is widened to long for bindLong. It is bound with no null check because the
        // field is primitive and the column is NOT NULL.
        stmt.bindLong(18, entity.getExamineMode());
 
        String RealObjectID = entity.getRealObjectID();
        if (RealObjectID != null) {
            stmt.bindString(19, RealObjectID);
        }
 
        String ExamObjectType = entity.getExamObjectType();
        if (ExamObjectType != null) {
            stmt.bindString(20, ExamObjectType);
        }
 
        String IsCatch = entity.getIsCatch();
        if (IsCatch != null) {
            stmt.bindString(21, IsCatch);
        }
 
        String ItemData = entity.getItemData();
        if (ItemData != null) {
            stmt.bindString(22, ItemData);
        }
 
        String Score = entity.getScore();
        if (Score != null) {
            stmt.bindString(23, Score);
        }
 
        String ExamUser = entity.getExamUser();
        if (ExamUser != null) {
            stmt.bindString(24, ExamUser);
        }
 
        String ModifiedBy = entity.getModifiedBy();
        if (ModifiedBy != null) {
            stmt.bindString(25, ModifiedBy);
        }
 
        String TaskObjectDataKey = entity.getTaskObjectDataKey();
        if (TaskObjectDataKey != null) {
            stmt.bindString(26, TaskObjectDataKey);
        }
 
        // The final index, 27, has to equal the number of columns in createTable; binding past the
        // statement's parameter count would fail.
        String PDAID = entity.getPDAID();
        if (PDAID != null) {
            stmt.bindString(27, PDAID);
        }
    }

    /**
     * This overload performs the same mapping onto Android's SQLiteStatement instead of greenDAO's
     * DatabaseStatement. Any change to an index or to null handling has to be made in both
     * overloads, or the two paths will store different rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SpecificationCheckItem entity) {
        // Clearing is needed for the same reason as in the other overload: a reused statement must
        // not keep values from an earlier bind.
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
        // As in the other overload, ExamineMode is bound unconditionally at index 18.
        stmt.bindLong(18, entity.getExamineMode());
 
        String RealObjectID = entity.getRealObjectID();
        if (RealObjectID != null) {
            stmt.bindString(19, RealObjectID);
        }
 
        String ExamObjectType = entity.getExamObjectType();
        if (ExamObjectType != null) {
            stmt.bindString(20, ExamObjectType);
        }
 
        String IsCatch = entity.getIsCatch();
        if (IsCatch != null) {
            stmt.bindString(21, IsCatch);
        }
 
        String ItemData = entity.getItemData();
        if (ItemData != null) {
            stmt.bindString(22, ItemData);
        }
 
        String Score = entity.getScore();
        if (Score != null) {
            stmt.bindString(23, Score);
        }
 
        String ExamUser = entity.getExamUser();
        if (ExamUser != null) {
            stmt.bindString(24, ExamUser);
        }
 
        String ModifiedBy = entity.getModifiedBy();
        if (ModifiedBy != null) {
            stmt.bindString(25, ModifiedBy);
        }
 
        String TaskObjectDataKey = entity.getTaskObjectDataKey();
        if (TaskObjectDataKey != null) {
            stmt.bindString(26, TaskObjectDataKey);
        }
 
        String PDAID = entity.getPDAID();
        if (PDAID != null) {
            stmt.bindString(27, PDAID);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets this entity's columns begin part-way through a wider cursor row. For
        // example, with offset 5 the key is read from column 5; a NULL there yields a null key
        // rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SpecificationCheckItem readEntity(Cursor cursor, int offset) {
        // The arguments are positional, so their order must match the parameter order of the
        // SpecificationCheckItem constructor. Columns are read from offset + 0 through offset +
        // 26, and each nullable column becomes null when the cursor reports NULL.
        SpecificationCheckItem entity = new SpecificationCheckItem(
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
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // ExamObjectType
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // IsCatch
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // ItemData
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // Score
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // ExamUser
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // ModifiedBy
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // TaskObjectDataKey
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26) // PDAID
        );
        // The returned entity is a new instance whose id equals the value readKey would return for
        // the same cursor and offset.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SpecificationCheckItem entity, int offset) {
        // This overload refills an existing entity in place with the same offsets as the
        // constructing version. Every field is overwritten, so a NULL column clears a value that
        // was set before.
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
        // ExamineMode is read with getInt and no NULL test, matching the NOT NULL column that
        // bindValues always fills.
        entity.setExamineMode(cursor.getInt(offset + 17));
        entity.setRealObjectID(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setExamObjectType(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setIsCatch(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setItemData(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setScore(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setExamUser(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setModifiedBy(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setTaskObjectDataKey(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setPDAID(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(SpecificationCheckItem entity, long rowId) {
        // The row id that SQLite returns for the insert becomes the entity's id, and that same
        // value is returned as the key. This keeps later getKey and hasKey calls consistent with
        // the stored row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SpecificationCheckItem entity) {
        // A null entity gives a null key here instead of throwing. An entity that has not been
        // inserted and has no id also gives null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(SpecificationCheckItem entity) {
        // The entity is dereferenced with no null check, so callers must pass a non-null entity.
        // The result is true once an id is set, whether it was set by hand or by
        // updateKeyAfterInsert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true; the entity has a setter for every column, and the in-place readEntity and
        // updateKeyAfterInsert use those setters to change existing instances.
        return true;
    }
    
}
