/*
 * Maps SpecificationCheckObject entities to rows of the SPECIFICATION_CHECK_OBJECT SQLite table
 * through greenDAO's AbstractDao. createTable and dropTable manage the schema, the two bindValues
 * methods write an entity's sixteen fields into an insert or update statement, and readKey and the
 * two readEntity methods turn a cursor row back into an entity. All of them rely on one shared
 * column order: each Properties ordinal, the column order in createTable, the cursor offset that
 * is read and the statement bind index minus one must agree. The _id row id is the key, and after
 * an insert the assigned id is written back into the entity.
 */
package com.solroro.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.solroro.db.bean.specificationCheck.SpecificationCheckObject;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SPECIFICATION_CHECK_OBJECT".
*/
public class SpecificationCheckObjectDao extends AbstractDao<SpecificationCheckObject, Long> {

    /**
     * The literal table name is repeated inside createTable and dropTable rather than taken from
     * this constant, so a rename must change all three.
     */
    public static final String TABLENAME = "SPECIFICATION_CHECK_OBJECT";

    /**
     * Properties of entity SpecificationCheckObject.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's first argument is its column ordinal: the cursor reads it at offset +
         * ordinal and bindValues binds it at ordinal + 1, so Id at 0 is read at offset and bound
         * at index 1. The true flag marks Id alone as the primary key, and the last argument is
         * the SQL column name used in createTable.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TaskID = new Property(1, String.class, "TaskID", false, "TASK_ID");
        public final static Property TaskObjectID = new Property(2, String.class, "TaskObjectID", false, "TASK_OBJECT_ID");
        public final static Property TaskObjectName = new Property(3, String.class, "TaskObjectName", false, "TASK_OBJECT_NAME");
        public final static Property TaskObjectDataKey = new Property(4, String.class, "TaskObjectDataKey", false, "TASK_OBJECT_DATA_KEY");
        public final static Property PostID = new Property(5, String.class, "PostID", false, "POST_ID");
        public final static Property ExamObjectType = new Property(6, String.class, "ExamObjectType", false, "EXAM_OBJECT_TYPE");
        public final static Property RealObjectID = new Property(7, String.class, "RealObjectID", false, "REAL_OBJECT_ID");
        /**
         * TotalItemCount, ExamItemCount, OrderIndex and ExamStatus are primitive int and match NOT
         * NULL columns, so they are always bound and are read with getInt without a null check.
         */
        public final static Property TotalItemCount = new Property(8, int.class, "TotalItemCount", false, "TOTAL_ITEM_COUNT");
        public final static Property ExamItemCount = new Property(9, int.class, "ExamItemCount", false, "EXAM_ITEM_COUNT");
        public final static Property RFIDCode = new Property(10, String.class, "RFIDCode", false, "RFIDCODE");
        public final static Property BarCode = new Property(11, String.class, "BarCode", false, "BAR_CODE");
        public final static Property QRCode = new Property(12, String.class, "QRCode", false, "QRCODE");
        public final static Property OrderIndex = new Property(13, int.class, "OrderIndex", false, "ORDER_INDEX");
        public final static Property ExamStatus = new Property(14, int.class, "ExamStatus", false, "EXAM_STATUS");
        public final static Property ModifiedBy = new Property(15, String.class, "ModifiedBy", false, "MODIFIED_BY");
    }


    /**
     * The one-argument constructor gives AbstractDao no session; the second constructor also
     * passes the DaoSession through.
     */
    public SpecificationCheckObjectDao(DaoConfig config) {
        super(config);
    }
    
    public SpecificationCheckObjectDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS, so calling it on
        // an existing table does nothing; with false, SQLite raises an error if the table already
        // exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Properties ordinals noted after each column, because
        // readEntity reads by position. _id is INTEGER PRIMARY KEY AUTOINCREMENT, so an insert
        // that leaves id unbound lets SQLite assign a new row id that is not reused.
        db.execSQL("CREATE TABLE " + constraint + "\"SPECIFICATION_CHECK_OBJECT\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TASK_ID\" TEXT," + // 1: TaskID
                "\"TASK_OBJECT_ID\" TEXT," + // 2: TaskObjectID
                "\"TASK_OBJECT_NAME\" TEXT," + // 3: TaskObjectName
                "\"TASK_OBJECT_DATA_KEY\" TEXT," + // 4: TaskObjectDataKey
                "\"POST_ID\" TEXT," + // 5: PostID
                "\"EXAM_OBJECT_TYPE\" TEXT," + // 6: ExamObjectType
                "\"REAL_OBJECT_ID\" TEXT," + // 7: RealObjectID
                "\"TOTAL_ITEM_COUNT\" INTEGER NOT NULL ," + // 8: TotalItemCount
                "\"EXAM_ITEM_COUNT\" INTEGER NOT NULL ," + // 9: ExamItemCount
                "\"RFIDCODE\" TEXT," + // 10: RFIDCode
                "\"BAR_CODE\" TEXT," + // 11: BarCode
                "\"QRCODE\" TEXT," + // 12: QRCode
                "\"ORDER_INDEX\" INTEGER NOT NULL ," + // 13: OrderIndex
                "\"EXAM_STATUS\" INTEGER NOT NULL ," + // 14: ExamStatus
                "\"MODIFIED_BY\" TEXT);"); // 15: ModifiedBy
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Example: ifExists true yields DROP TABLE IF EXISTS "SPECIFICATION_CHECK_OBJECT", which
        // does nothing when the table is missing; with false a missing table is an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SPECIFICATION_CHECK_OBJECT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SpecificationCheckObject entity) {
        // Clearing first matters because the statement can be reused: without it a null field
        // would keep the value bound for the previous entity instead of becoming NULL.
        stmt.clearBindings();
 
        // A null id stays unbound, so the insert writes NULL into _id and SQLite picks the key; a
        // set id is bound at index 1 and used as given.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Each String field is bound at its ordinal plus one only when non-null; a null leaves the
        // slot cleared, which stores SQL NULL.
        String TaskID = entity.getTaskID();
        if (TaskID != null) {
            stmt.bindString(2, TaskID);
        }
 
        String TaskObjectID = entity.getTaskObjectID();
        if (TaskObjectID != null) {
            stmt.bindString(3, TaskObjectID);
        }
 
        String TaskObjectName = entity.getTaskObjectName();
        if (TaskObjectName != null) {
            stmt.bindString(4, TaskObjectName);
        }
 
        String TaskObjectDataKey = entity.getTaskObjectDataKey();
        if (TaskObjectDataKey != null) {
            stmt.bindString(5, TaskObjectDataKey);
        }
 
        String PostID = entity.getPostID();
        if (PostID != null) {
            stmt.bindString(6, PostID);
        }
 
        String ExamObjectType = entity.getExamObjectType();
        if (ExamObjectType != null) {
            stmt.bindString(7, ExamObjectType);
        }
 
        String RealObjectID = entity.getRealObjectID();
        if (RealObjectID != null) {
            stmt.bindString(8, RealObjectID);
        }
        // The int fields have no null case and are always bound, so bind indexes 9 and 10
        // (ordinals 8 and 9) always get a value, which satisfies their NOT NULL columns.
        stmt.bindLong(9, entity.getTotalItemCount());
        stmt.bindLong(10, entity.getExamItemCount());
 
        String RFIDCode = entity.getRFIDCode();
        if (RFIDCode != null) {
            stmt.bindString(11, RFIDCode);
        }
 
        String BarCode = entity.getBarCode();
        if (BarCode != null) {
            stmt.bindString(12, BarCode);
        }
 
        String QRCode = entity.getQRCode();
        if (QRCode != null) {
            stmt.bindString(13, QRCode);
        }
        stmt.bindLong(14, entity.getOrderIndex());
        stmt.bindLong(15, entity.getExamStatus());
 
        String ModifiedBy = entity.getModifiedBy();
        if (ModifiedBy != null) {
            stmt.bindString(16, ModifiedBy);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, but for Android's SQLiteStatement; the two
     * must keep the same order and indexes, or the two paths would store different rows for the
     * same entity.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SpecificationCheckObject entity) {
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
 
        String TaskObjectName = entity.getTaskObjectName();
        if (TaskObjectName != null) {
            stmt.bindString(4, TaskObjectName);
        }
 
        String TaskObjectDataKey = entity.getTaskObjectDataKey();
        if (TaskObjectDataKey != null) {
            stmt.bindString(5, TaskObjectDataKey);
        }
 
        String PostID = entity.getPostID();
        if (PostID != null) {
            stmt.bindString(6, PostID);
        }
 
        String ExamObjectType = entity.getExamObjectType();
        if (ExamObjectType != null) {
            stmt.bindString(7, ExamObjectType);
        }
 
        String RealObjectID = entity.getRealObjectID();
        if (RealObjectID != null) {
            stmt.bindString(8, RealObjectID);
        }
        stmt.bindLong(9, entity.getTotalItemCount());
        stmt.bindLong(10, entity.getExamItemCount());
 
        String RFIDCode = entity.getRFIDCode();
        if (RFIDCode != null) {
            stmt.bindString(11, RFIDCode);
        }
 
        String BarCode = entity.getBarCode();
        if (BarCode != null) {
            stmt.bindString(12, BarCode);
        }
 
        String QRCode = entity.getQRCode();
        if (QRCode != null) {
            stmt.bindString(13, QRCode);
        }
        stmt.bindLong(14, entity.getOrderIndex());
        stmt.bindLong(15, entity.getExamStatus());
 
        String ModifiedBy = entity.getModifiedBy();
        if (ModifiedBy != null) {
            stmt.bindString(16, ModifiedBy);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's block in the cursor; offset lets that block
        // start later in a wider row, such as one from a joined query.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SpecificationCheckObject readEntity(Cursor cursor, int offset) {
        // Builds a new entity through the all-fields constructor, whose argument order must follow
        // the column ordinals. Example: with offset 16, TotalItemCount is read at column 24 and
        // ModifiedBy at column 31. Nullable columns turn SQL NULL into Java null, while the int
        // columns are read directly.
        SpecificationCheckObject entity = new SpecificationCheckObject(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // TaskID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // TaskObjectID
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // TaskObjectName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // TaskObjectDataKey
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // PostID
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // ExamObjectType
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // RealObjectID
            cursor.getInt(offset + 8), // TotalItemCount
            cursor.getInt(offset + 9), // ExamItemCount
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // RFIDCode
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // BarCode
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // QRCode
            cursor.getInt(offset + 13), // OrderIndex
            cursor.getInt(offset + 14), // ExamStatus
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15) // ModifiedBy
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SpecificationCheckObject entity, int offset) {
        // Fills an existing entity in place instead of building a new one, using the same offsets
        // as the constructor-based readEntity; every field, id included, is overwritten.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTaskID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTaskObjectID(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTaskObjectName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTaskObjectDataKey(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPostID(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setExamObjectType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setRealObjectID(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTotalItemCount(cursor.getInt(offset + 8));
        entity.setExamItemCount(cursor.getInt(offset + 9));
        entity.setRFIDCode(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setBarCode(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setQRCode(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setOrderIndex(cursor.getInt(offset + 13));
        entity.setExamStatus(cursor.getInt(offset + 14));
        entity.setModifiedBy(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(SpecificationCheckObject entity, long rowId) {
        // Copies the row id SQLite assigned on insert back into the entity, so hasKey then returns
        // true and later updates address this row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SpecificationCheckObject entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(SpecificationCheckObject entity) {
        // True once an id is set, for example by updateKeyAfterInsert after an insert; a null id
        // means no key is known for the entity.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao the entity is mutable, which fits the setters used by
        // readEntity and updateKeyAfterInsert.
        return true;
    }
    
}
