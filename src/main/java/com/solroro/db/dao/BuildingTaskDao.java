/*
 * Maps BuildingTask objects to rows of the BUILDING_TASK SQLite table for the greenDAO base class,
 * which calls these methods while it inserts, updates and loads entities. Column position is the
 * shared contract: the ordinals in Properties, the column order in createTable, the one-based bind
 * indexes in both bindValues methods and the cursor offsets in readEntity must all agree. The Long
 * id is the key; it stays null until an insert, after which updateKeyAfterInsert copies the
 * generated row id into the entity. String fields may be null and round-trip as SQL NULL, while
 * the two int counts sit in NOT NULL columns and are always written.
 */
package com.solroro.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.solroro.db.bean.buildtask.BuildingTask;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "BUILDING_TASK".
*/
public class BuildingTaskDao extends AbstractDao<BuildingTask, Long> {

    /**
     * The same table name is also written out literally in the createTable and dropTable SQL, so
     * renaming the table means changing all three places.
     */
    public static final String TABLENAME = "BUILDING_TASK";

    /**
     * Properties of entity BuildingTask.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds the ordinal, Java type, field name, primary-key flag and column
         * name; the ordinal must equal the column's position in createTable and its readEntity
         * offset. Only Id is flagged as primary key, and it maps to the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TaskID = new Property(1, String.class, "TaskID", false, "TASK_ID");
        public final static Property TaskDataKey = new Property(2, String.class, "TaskDataKey", false, "TASK_DATA_KEY");
        public final static Property TaskCode = new Property(3, String.class, "TaskCode", false, "TASK_CODE");
        public final static Property TaskName = new Property(4, String.class, "TaskName", false, "TASK_NAME");
        public final static Property TaskStartTime = new Property(5, String.class, "TaskStartTime", false, "TASK_START_TIME");
        public final static Property TaskEndTime = new Property(6, String.class, "TaskEndTime", false, "TASK_END_TIME");
        public final static Property LimitMode = new Property(7, String.class, "LimitMode", false, "LIMIT_MODE");
        public final static Property EnableUploadAttach = new Property(8, String.class, "EnableUploadAttach", false, "ENABLE_UPLOAD_ATTACH");
        public final static Property ExamObjectType = new Property(9, String.class, "ExamObjectType", false, "EXAM_OBJECT_TYPE");
        /**
         * TotalItemCount and ExamItemCount use primitive int, so they cannot hold null; this
         * matches their NOT NULL columns and the unconditional binds and reads below.
         */
        public final static Property TotalItemCount = new Property(10, int.class, "TotalItemCount", false, "TOTAL_ITEM_COUNT");
        public final static Property ExamItemCount = new Property(11, int.class, "ExamItemCount", false, "EXAM_ITEM_COUNT");
        public final static Property IsLockTask = new Property(12, String.class, "IsLockTask", false, "IS_LOCK_TASK");
    }


    public BuildingTaskDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passing the owning DaoSession lets the base class tie this DAO to that session.
     */
    public BuildingTaskDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS and does nothing
        // on an existing table; with false SQLite raises an error if BUILDING_TASK already exists.
        // Because _id is INTEGER PRIMARY KEY AUTOINCREMENT, inserting NULL there makes SQLite
        // assign a new id that is not reused.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"BUILDING_TASK\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TASK_ID\" TEXT," + // 1: TaskID
                "\"TASK_DATA_KEY\" TEXT," + // 2: TaskDataKey
                "\"TASK_CODE\" TEXT," + // 3: TaskCode
                "\"TASK_NAME\" TEXT," + // 4: TaskName
                "\"TASK_START_TIME\" TEXT," + // 5: TaskStartTime
                "\"TASK_END_TIME\" TEXT," + // 6: TaskEndTime
                "\"LIMIT_MODE\" TEXT," + // 7: LimitMode
                "\"ENABLE_UPLOAD_ATTACH\" TEXT," + // 8: EnableUploadAttach
                "\"EXAM_OBJECT_TYPE\" TEXT," + // 9: ExamObjectType
                "\"TOTAL_ITEM_COUNT\" INTEGER NOT NULL ," + // 10: TotalItemCount
                "\"EXAM_ITEM_COUNT\" INTEGER NOT NULL ," + // 11: ExamItemCount
                "\"IS_LOCK_TASK\" TEXT);"); // 12: IsLockTask
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes SQLite raise an error; a
        // successful drop discards every row.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BUILDING_TASK\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, BuildingTask entity) {
        // Statements are reused from row to row, so clearing first resets every parameter to NULL;
        // any field skipped below because it is null is then stored as NULL instead of keeping the
        // previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, so on insert SQLite generates the key; a non-null
        // id writes that exact key.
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
 
        String LimitMode = entity.getLimitMode();
        if (LimitMode != null) {
            stmt.bindString(8, LimitMode);
        }
 
        String EnableUploadAttach = entity.getEnableUploadAttach();
        if (EnableUploadAttach != null) {
            stmt.bindString(9, EnableUploadAttach);
        }
 
        String ExamObjectType = entity.getExamObjectType();
        if (ExamObjectType != null) {
            stmt.bindString(10, ExamObjectType);
        }
        // The counts are bound without a null check, since ints cannot be null and widen to long
        // without loss. Indexes are the ordinal plus one: TotalItemCount has ordinal 10 and is
        // bound at index 11.
        stmt.bindLong(11, entity.getTotalItemCount());
        stmt.bindLong(12, entity.getExamItemCount());
 
        String IsLockTask = entity.getIsLockTask();
        if (IsLockTask != null) {
            stmt.bindString(13, IsLockTask);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BuildingTask entity) {
        // Binds exactly as the DatabaseStatement overload does, but for a raw Android
        // SQLiteStatement; when a column is added or moved, both overloads must change the same
        // way.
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
 
        String LimitMode = entity.getLimitMode();
        if (LimitMode != null) {
            stmt.bindString(8, LimitMode);
        }
 
        String EnableUploadAttach = entity.getEnableUploadAttach();
        if (EnableUploadAttach != null) {
            stmt.bindString(9, EnableUploadAttach);
        }
 
        String ExamObjectType = entity.getExamObjectType();
        if (ExamObjectType != null) {
            stmt.bindString(10, ExamObjectType);
        }
        stmt.bindLong(11, entity.getTotalItemCount());
        stmt.bindLong(12, entity.getExamItemCount());
 
        String IsLockTask = entity.getIsLockTask();
        if (IsLockTask != null) {
            stmt.bindString(13, IsLockTask);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, which is non-zero when its
        // columns follow others in a joined query; the key is read from offset+0, and a NULL there
        // yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public BuildingTask readEntity(Cursor cursor, int offset) {
        // Builds a new entity through the all-arguments constructor, whose parameter order must
        // match the column order; nullable columns are checked with isNull so SQL NULL becomes
        // Java null, while the two count columns are read directly because they are NOT NULL.
        BuildingTask entity = new BuildingTask( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // TaskID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // TaskDataKey
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // TaskCode
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // TaskName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // TaskStartTime
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // TaskEndTime
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // LimitMode
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // EnableUploadAttach
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // ExamObjectType
            cursor.getInt(offset + 10), // TotalItemCount
            cursor.getInt(offset + 11), // ExamItemCount
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // IsLockTask
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BuildingTask entity, int offset) {
        // Refills an existing entity in place instead of allocating one; it uses the same offsets
        // as the constructing overload, so the two must be changed together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTaskID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTaskDataKey(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTaskCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTaskName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTaskStartTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTaskEndTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLimitMode(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setEnableUploadAttach(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setExamObjectType(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setTotalItemCount(cursor.getInt(offset + 10));
        entity.setExamItemCount(cursor.getInt(offset + 11));
        entity.setIsLockTask(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(BuildingTask entity, long rowId) {
        // rowId is SQLite's rowid of the new row, which for an INTEGER PRIMARY KEY column is the
        // _id value itself; writing it back lets later update, delete or refresh calls on the same
        // object find its row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(BuildingTask entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(BuildingTask entity) {
        // Unlike getKey, this expects a non-null entity; a null id means the object has no row key
        // yet.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class run updates for this entity, whose rows are addressed
        // by the _id key.
        return true;
    }
    
}
