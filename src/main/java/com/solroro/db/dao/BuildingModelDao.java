/*
 * Maps BuildingModel objects to rows of the BUILDING_MODEL SQLite table for greenDAO's
 * AbstractDao, which calls these methods to create or drop the table, bind an entity into an
 * insert or update, rebuild one from a cursor row and record its new row id. The Properties
 * ordinals, the CREATE TABLE column order, the bind indexes (ordinal plus one) and the cursor
 * offsets all refer to the same seven columns. Any column change must therefore touch each of them
 * and the entity constructor together. ParentItemID, IsEnd and LevelCode are stored as plain text,
 * and this class sets up no link between rows.
 */
package com.solroro.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.solroro.db.bean.buildtask.BuildingModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "BUILDING_MODEL".
*/
public class BuildingModelDao extends AbstractDao<BuildingModel, Long> {

    /**
     * The same name is written out again as a quoted literal in createTable and dropTable.
     */
    public static final String TABLENAME = "BUILDING_MODEL";

    /**
     * Properties of entity BuildingModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only Id is the primary key, kept in the INTEGER column _id. The other six properties are
         * Strings in TEXT columns with ordinals 1 to 6.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ModelItemID = new Property(1, String.class, "ModelItemID", false, "MODEL_ITEM_ID");
        public final static Property ModelItemName = new Property(2, String.class, "ModelItemName", false, "MODEL_ITEM_NAME");
        public final static Property ParentItemID = new Property(3, String.class, "ParentItemID", false, "PARENT_ITEM_ID");
        public final static Property IsEnd = new Property(4, String.class, "IsEnd", false, "IS_END");
        public final static Property LevelCode = new Property(5, String.class, "LevelCode", false, "LEVEL_CODE");
        public final static Property TaskID = new Property(6, String.class, "TaskID", false, "TASK_ID");
    }


    public BuildingModelDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes config and session straight to AbstractDao; the one-argument form above takes no
     * session.
     */
    public BuildingModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With IF NOT EXISTS, a repeated create is a no-op instead of an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column except _id has a constraint, so nothing here stops two rows sharing a
        // MODEL_ITEM_ID or TASK_ID.
        db.execSQL("CREATE TABLE " + constraint + "\"BUILDING_MODEL\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MODEL_ITEM_ID\" TEXT," + // 1: ModelItemID
                "\"MODEL_ITEM_NAME\" TEXT," + // 2: ModelItemName
                "\"PARENT_ITEM_ID\" TEXT," + // 3: ParentItemID
                "\"IS_END\" TEXT," + // 4: IsEnd
                "\"LEVEL_CODE\" TEXT," + // 5: LevelCode
                "\"TASK_ID\" TEXT);"); // 6: TaskID
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a missing table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BUILDING_MODEL\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, BuildingModel entity) {
        // Clearing the reused statement means null fields, which are skipped below, go in as NULL
        // instead of the previous entity's value. A null id lets AUTOINCREMENT assign one.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String ModelItemID = entity.getModelItemID();
        if (ModelItemID != null) {
            stmt.bindString(2, ModelItemID);
        }
 
        String ModelItemName = entity.getModelItemName();
        if (ModelItemName != null) {
            stmt.bindString(3, ModelItemName);
        }
 
        String ParentItemID = entity.getParentItemID();
        if (ParentItemID != null) {
            stmt.bindString(4, ParentItemID);
        }
 
        String IsEnd = entity.getIsEnd();
        if (IsEnd != null) {
            stmt.bindString(5, IsEnd);
        }
 
        String LevelCode = entity.getLevelCode();
        if (LevelCode != null) {
            stmt.bindString(6, LevelCode);
        }
 
        // TaskID has ordinal 6 and binds at 7, the last placeholder.
        String TaskID = entity.getTaskID();
        if (TaskID != null) {
            stmt.bindString(7, TaskID);
        }
    }

    /**
     * Must bind the same values at the same indexes as the DatabaseStatement overload above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BuildingModel entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String ModelItemID = entity.getModelItemID();
        if (ModelItemID != null) {
            stmt.bindString(2, ModelItemID);
        }
 
        String ModelItemName = entity.getModelItemName();
        if (ModelItemName != null) {
            stmt.bindString(3, ModelItemName);
        }
 
        String ParentItemID = entity.getParentItemID();
        if (ParentItemID != null) {
            stmt.bindString(4, ParentItemID);
        }
 
        String IsEnd = entity.getIsEnd();
        if (IsEnd != null) {
            stmt.bindString(5, IsEnd);
        }
 
        String LevelCode = entity.getLevelCode();
        if (LevelCode != null) {
            stmt.bindString(6, LevelCode);
        }
 
        String TaskID = entity.getTaskID();
        if (TaskID != null) {
            stmt.bindString(7, TaskID);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL key maps to null, not 0. offset is where this entity's columns begin in the
        // cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public BuildingModel readEntity(Cursor cursor, int offset) {
        // The constructor's argument order must follow the ordinals. With offset 0, TaskID comes
        // from column 6; with offset 2, it comes from column 8.
        BuildingModel entity = new BuildingModel(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ModelItemID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // ModelItemName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // ParentItemID
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // IsEnd
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // LevelCode
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // TaskID
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BuildingModel entity, int offset) {
        // Overwrites all seven fields, setting null wherever the row has NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setModelItemID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setModelItemName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setParentItemID(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIsEnd(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLevelCode(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTaskID(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(BuildingModel entity, long rowId) {
        // Stores the row id from the insert, which for an INTEGER PRIMARY KEY is the _id value, so
        // later updates and deletes of this object reach its row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(BuildingModel entity) {
        // A null entity gives a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(BuildingModel entity) {
        // Throws on a null entity, unlike getKey. Returns false while no id is set.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Lets AbstractDao change entities in place, as updateKeyAfterInsert and the second
        // readEntity do.
        return true;
    }
    
}
