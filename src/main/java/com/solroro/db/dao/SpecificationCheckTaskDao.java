/*
 * Maps SpecificationCheckTask entities to rows of the SPECIFICATION_CHECK_TASK SQLite table
 * through greenDAO's AbstractDao. createTable and dropTable manage the schema, the two bindValues
 * methods write the thirteen fields into an insert or update statement, and readKey and both
 * readEntity methods read a cursor row back into an entity. The Properties ordinals, the
 * createTable column order, the cursor offsets and the bind indexes minus one must all stay
 * aligned. The _id row id is the key, and after an insert the assigned value is copied into the
 * entity.
 */
package com.solroro.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.solroro.db.bean.specificationCheck.SpecificationCheckTask;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SPECIFICATION_CHECK_TASK".
*/
public class SpecificationCheckTaskDao extends AbstractDao<SpecificationCheckTask, Long> {

    /**
     * The literal table name is also written out inside createTable and dropTable, so renaming the
     * table means changing all three.
     */
    public static final String TABLENAME = "SPECIFICATION_CHECK_TASK";

    /**
     * Properties of entity SpecificationCheckTask.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal used both as cursor position (offset + ordinal)
         * and, plus one, as bind index; Id is the only primary key and maps to the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TaskID = new Property(1, String.class, "TaskID", false, "TASK_ID");
        public final static Property TaskDataKey = new Property(2, String.class, "TaskDataKey", false, "TASK_DATA_KEY");
        public final static Property TaskCode = new Property(3, String.class, "TaskCode", false, "TASK_CODE");
        public final static Property TaskName = new Property(4, String.class, "TaskName", false, "TASK_NAME");
        public final static Property TaskStartTime = new Property(5, String.class, "TaskStartTime", false, "TASK_START_TIME");
        public final static Property TaskEndTime = new Property(6, String.class, "TaskEndTime", false, "TASK_END_TIME");
        public final static Property ExamObjectType = new Property(7, String.class, "ExamObjectType", false, "EXAM_OBJECT_TYPE");
        public final static Property LimitMode = new Property(8, String.class, "LimitMode", false, "LIMIT_MODE");
        /**
         * TotalItemCount, ExamItemCount, ExamineMode and RouteMode are primitive int with NOT NULL
         * columns; they are always bound and read without a null check.
         */
        public final static Property TotalItemCount = new Property(9, int.class, "TotalItemCount", false, "TOTAL_ITEM_COUNT");
        public final static Property ExamItemCount = new Property(10, int.class, "ExamItemCount", false, "EXAM_ITEM_COUNT");
        public final static Property ExamineMode = new Property(11, int.class, "ExamineMode", false, "EXAMINE_MODE");
        public final static Property RouteMode = new Property(12, int.class, "RouteMode", false, "ROUTE_MODE");
    }


    /**
     * The one-argument constructor gives AbstractDao no session; the second also passes the
     * DaoSession through.
     */
    public SpecificationCheckTaskDao(DaoConfig config) {
        super(config);
    }
    
    public SpecificationCheckTaskDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating a table that already exists does nothing; with false,
        // SQLite reports an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns must stay in ordinal order, since readEntity reads by position. AUTOINCREMENT on
        // _id lets SQLite assign the key when the insert leaves id unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"SPECIFICATION_CHECK_TASK\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TASK_ID\" TEXT," + // 1: TaskID
                "\"TASK_DATA_KEY\" TEXT," + // 2: TaskDataKey
                "\"TASK_CODE\" TEXT," + // 3: TaskCode
                "\"TASK_NAME\" TEXT," + // 4: TaskName
                "\"TASK_START_TIME\" TEXT," + // 5: TaskStartTime
                "\"TASK_END_TIME\" TEXT," + // 6: TaskEndTime
                "\"EXAM_OBJECT_TYPE\" TEXT," + // 7: ExamObjectType
                "\"LIMIT_MODE\" TEXT," + // 8: LimitMode
                "\"TOTAL_ITEM_COUNT\" INTEGER NOT NULL ," + // 9: TotalItemCount
                "\"EXAM_ITEM_COUNT\" INTEGER NOT NULL ," + // 10: ExamItemCount
                "\"EXAMINE_MODE\" INTEGER NOT NULL ," + // 11: ExamineMode
                "\"ROUTE_MODE\" INTEGER NOT NULL );"); // 12: RouteMode
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Example: ifExists true gives DROP TABLE IF EXISTS "SPECIFICATION_CHECK_TASK", which
        // tolerates a missing table; false makes a missing table an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SPECIFICATION_CHECK_TASK\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SpecificationCheckTask entity) {
        // Clearing prevents values bound for an earlier entity from leaking into fields that are
        // null on this one.
        stmt.clearBindings();
 
        // A null id is left unbound so SQLite assigns _id on insert; otherwise the given id is
        // bound at index 1.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Strings are bound at ordinal plus one only when non-null; a null leaves the cleared
        // slot, which stores SQL NULL.
        String TaskID = entity.getTaskID();
        if (TaskID != null) {
            stmt.bindString(2, TaskID);
        }
 
        String TaskDataKey = entity.getTaskDataKey();
        if (TaskDataKey != null) {
            stmt.bindString(3, TaskDataKey);
        }
 
        String TaskCode = entity.getTaskCode();
        if (TaskCode != null) {
            stmt.bindString(4, TaskCode);
        }
 
        String TaskName = entity.getTaskName();
        if (TaskName != null) {
            stmt.bindString(5, TaskName);
        }
 
        String TaskStartTime = entity.getTaskStartTime();
        if (TaskStartTime != null) {
            stmt.bindString(6, TaskStartTime);
        }
 
        String TaskEndTime = entity.getTaskEndTime();
        if (TaskEndTime != null) {
            stmt.bindString(7, TaskEndTime);
        }
 
        String ExamObjectType = entity.getExamObjectType();
        if (ExamObjectType != null) {
            stmt.bindString(8, ExamObjectType);
        }
 
        String LimitMode = entity.getLimitMode();
        if (LimitMode != null) {
            stmt.bindString(9, LimitMode);
        }
        // The four int fields are always bound, at indexes 10 to 13 for ordinals 9 to 12, so their
        // NOT NULL columns always receive a value.
        stmt.bindLong(10, entity.getTotalItemCount());
        stmt.bindLong(11, entity.getExamItemCount());
        stmt.bindLong(12, entity.getExamineMode());
        stmt.bindLong(13, entity.getRouteMode());
    }

    /**
     * Mirrors the DatabaseStatement overload for Android's SQLiteStatement; both must use the same
     * indexes, or the two paths would store different rows for one entity.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SpecificationCheckTask entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String TaskID = entity.getTaskID();
        if (TaskID != null) {
            stmt.bindString(2, TaskID);
        }
 
        String TaskDataKey = entity.getTaskDataKey();
        if (TaskDataKey != null) {
            stmt.bindString(3, TaskDataKey);
        }
 
        String TaskCode = entity.getTaskCode();
        if (TaskCode != null) {
            stmt.bindString(4, TaskCode);
        }
 
        String TaskName = entity.getTaskName();
        if (TaskName != null) {
            stmt.bindString(5, TaskName);
        }
 
        String TaskStartTime = entity.getTaskStartTime();
        if (TaskStartTime != null) {
            stmt.bindString(6, TaskStartTime);
        }
 
        String TaskEndTime = entity.getTaskEndTime();
        if (TaskEndTime != null) {
            stmt.bindString(7, TaskEndTime);
        }
 
        String ExamObjectType = entity.getExamObjectType();
        if (ExamObjectType != null) {
            stmt.bindString(8, ExamObjectType);
        }
 
        String LimitMode = entity.getLimitMode();
        if (LimitMode != null) {
            stmt.bindString(9, LimitMode);
        }
        stmt.bindLong(10, entity.getTotalItemCount());
        stmt.bindLong(11, entity.getExamItemCount());
        stmt.bindLong(12, entity.getExamineMode());
        stmt.bindLong(13, entity.getRouteMode());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first column of the entity's block, which starts at offset in a
        // possibly wider row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SpecificationCheckTask readEntity(Cursor cursor, int offset) {
        // Column order here follows the constructor's parameter order. Example: with offset 13,
        // TaskID is read at column 14 and RouteMode at column 25; SQL NULL in a text column
        // becomes Java null.
        SpecificationCheckTask entity = new SpecificationCheckTask(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // TaskID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // TaskDataKey
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // TaskCode
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // TaskName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // TaskStartTime
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // TaskEndTime
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // ExamObjectType
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // LimitMode
            cursor.getInt(offset + 9), // TotalItemCount
            cursor.getInt(offset + 10), // ExamItemCount
            cursor.getInt(offset + 11), // ExamineMode
            cursor.getInt(offset + 12) // RouteMode
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SpecificationCheckTask entity, int offset) {
        // Overwrites every field of an existing entity, id included, from the same offsets the
        // constructor-based readEntity uses.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTaskID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTaskDataKey(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTaskCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTaskName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTaskStartTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTaskEndTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setExamObjectType(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLimitMode(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTotalItemCount(cursor.getInt(offset + 9));
        entity.setExamItemCount(cursor.getInt(offset + 10));
        entity.setExamineMode(cursor.getInt(offset + 11));
        entity.setRouteMode(cursor.getInt(offset + 12));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(SpecificationCheckTask entity, long rowId) {
        // Writes the SQLite-assigned row id back into the entity so that hasKey returns true and
        // later updates address this row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SpecificationCheckTask entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(SpecificationCheckTask entity) {
        // True once an id is set, for example by updateKeyAfterInsert after an insert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao the entity is mutable, as the setter-based readEntity
        // and updateKeyAfterInsert require.
        return true;
    }
    
}
