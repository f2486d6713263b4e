/*
 * Maps BuildingObject entities to rows of the SQLite table BUILDING_OBJECT through greenDAO's
 * AbstractDao, which drives the methods here when it inserts, loads, refreshes or updates.
 * Properties fixes each field's ordinal and column name, createTable lays the columns out in that
 * same order, bindValues writes an entity into a prepared statement at parameter index ordinal +
 * 1, and both readEntity methods read a cursor row at column offset + ordinal. These four places
 * must agree on column order, so adding, removing or moving a field means changing all of them
 * together. The key is the autoincrement _id column, copied back into the entity after each
 * insert.
 */
package com.solroro.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.solroro.db.bean.buildtask.BuildingObject;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

    /**
     * DAO for table "BUILDING_OBJECT".
     */
    public class BuildingObjectDao extends AbstractDao<BuildingObject, Long> {

        /**
         * Table name exposed for callers and queries; createTable and dropTable spell the same
         * name as a literal, so a rename has to touch those strings as well.
         */
        public static final String TABLENAME = "BUILDING_OBJECT";

        /**
         * Properties of entity BuildingObject.<br/>
         * Can be used for QueryBuilder and for referencing column names.
         */
        public static class Properties {
            /**
             * Arguments are ordinal, Java type, property name, primary-key flag and column name.
             * Id is the only property flagged as primary key, and its ordinal 0 is the cursor
             * column offset + 0 and bind parameter index 1 used below.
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
             * The int.class properties (both counts here and the two sorting fields further down)
             * are primitives, created as INTEGER NOT NULL columns and read with getInt without a
             * null check.
             */
            public final static Property TotalItemCount = new Property(8, int.class, "TotalItemCount", false, "TOTAL_ITEM_COUNT");
            public final static Property ExamItemCount = new Property(9, int.class, "ExamItemCount", false, "EXAM_ITEM_COUNT");
            public final static Property RFIDCode = new Property(10, String.class, "RFIDCode", false, "RFIDCODE");
            public final static Property BarCode = new Property(11, String.class, "BarCode", false, "BAR_CODE");
            public final static Property QRCode = new Property(12, String.class, "QRCode", false, "QRCODE");
            public final static Property BldgID = new Property(13, String.class, "BldgID", false, "BLDG_ID");
            public final static Property BldgName = new Property(14, String.class, "BldgName", false, "BLDG_NAME");
            public final static Property LevelCode = new Property(15, String.class, "LevelCode", false, "LEVEL_CODE");
            public final static Property RegionType = new Property(16, String.class, "RegionType", false, "REGION_TYPE");
            public final static Property RegionParentType = new Property(17, String.class, "RegionParentType", false, "REGION_PARENT_TYPE");
            public final static Property RegionParentName = new Property(18, String.class, "RegionParentName", false, "REGION_PARENT_NAME");
            public final static Property RegionParentLevelCode = new Property(19, String.class, "RegionParentLevelCode", false, "REGION_PARENT_LEVEL_CODE");
            /**
             * Ordinals run 0 to 21 without gaps, giving 22 columns; each ordinal must equal that
             * column's position in createTable.
             */
            public final static Property Sorting = new Property(20, int.class, "Sorting", false, "SORTING");
            public final static Property RegionParentSorting = new Property(21, int.class, "RegionParentSorting", false, "REGION_PARENT_SORTING");
        }


        /**
         * Forwards the configuration to AbstractDao without a session.
         */
        public BuildingObjectDao(DaoConfig config) {
            super(config);
        }

        /**
         * Forwards both the configuration and the session to AbstractDao.
         */
        public BuildingObjectDao(DaoConfig config, DaoSession daoSession) {
            super(config, daoSession);
        }

        /**
         * Creates the underlying database table.
         */
        public static void createTable(Database db, boolean ifNotExists) {
            // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so it can
            // run against a database that already has the table without failing.
            String constraint = ifNotExists ? "IF NOT EXISTS " : "";
            // Columns are listed in ordinal order; the trailing comments give each column's
            // ordinal. Every TEXT column accepts NULL, while _id is INTEGER PRIMARY KEY
            // AUTOINCREMENT and so aliases the SQLite rowid, and the four int columns are NOT
            // NULL.
            db.execSQL("CREATE TABLE " + constraint + "\"BUILDING_OBJECT\" (" +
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
                    "\"BLDG_ID\" TEXT," + // 13: BldgID
                    "\"BLDG_NAME\" TEXT," + // 14: BldgName
                    "\"LEVEL_CODE\" TEXT," + // 15: LevelCode
                    "\"REGION_TYPE\" TEXT," + // 16: RegionType
                    "\"REGION_PARENT_TYPE\" TEXT," + // 17: RegionParentType
                    "\"REGION_PARENT_NAME\" TEXT," + // 18: RegionParentName
                    "\"REGION_PARENT_LEVEL_CODE\" TEXT," + // 19: RegionParentLevelCode
                    "\"SORTING\" INTEGER NOT NULL ," + // 20: Sorting
                    "\"REGION_PARENT_SORTING\" INTEGER NOT NULL );"); // 21: RegionParentSorting
        }

        /**
         * Drops the underlying database table.
         */
        public static void dropTable(Database db, boolean ifExists) {
            // With ifExists true a missing table is not an error; with false SQLite fails when the
            // table does not exist.
            String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BUILDING_OBJECT\"";
            db.execSQL(sql);
        }

        /**
         * Fills an insert or update statement from the entity. Parameter indexes are 1-based, so
         * each is the field's ordinal plus one: TaskID has ordinal 1 and binds at index 2,
         * RegionParentSorting has ordinal 21 and binds at index 22.
         */
        @Override
        protected final void bindValues(DatabaseStatement stmt, BuildingObject entity) {
            // Statements are compiled once and reused, and a null field is skipped rather than
            // bound; clearing first resets every parameter to NULL so a skipped field cannot keep
            // the value of the previously bound entity.
            stmt.clearBindings();

            // A null id leaves parameter 1 as NULL, and inserting NULL into an INTEGER PRIMARY KEY
            // column makes SQLite pick a new row id.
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
            // The int counts are bound on every call, widened to long, since their columns are NOT
            // NULL and a primitive has no null case.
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

            String BldgID = entity.getBldgID();
            if (BldgID != null) {
                stmt.bindString(14, BldgID);
            }

            String BldgName = entity.getBldgName();
            if (BldgName != null) {
                stmt.bindString(15, BldgName);
            }

            String LevelCode = entity.getLevelCode();
            if (LevelCode != null) {
                stmt.bindString(16, LevelCode);
            }

            String RegionType = entity.getRegionType();
            if (RegionType != null) {
                stmt.bindString(17, RegionType);
            }

            String RegionParentType = entity.getRegionParentType();
            if (RegionParentType != null) {
                stmt.bindString(18, RegionParentType);
            }

            String RegionParentName = entity.getRegionParentName();
            if (RegionParentName != null) {
                stmt.bindString(19, RegionParentName);
            }

            String RegionParentLevelCode = entity.getRegionParentLevelCode();
            if (RegionParentLevelCode != null) {
                stmt.bindString(20, RegionParentLevelCode);
            }
            // Sorting values are bound unconditionally like the counts, so an unset field is
            // stored as 0.
            stmt.bindLong(21, entity.getSorting());
            stmt.bindLong(22, entity.getRegionParentSorting());
        }

        /**
         * Same mapping as the DatabaseStatement overload, for the platform SQLiteStatement path;
         * the two bodies must stay identical in index and order.
         */
        @Override
        protected final void bindValues(SQLiteStatement stmt, BuildingObject entity) {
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

            String BldgID = entity.getBldgID();
            if (BldgID != null) {
                stmt.bindString(14, BldgID);
            }

            String BldgName = entity.getBldgName();
            if (BldgName != null) {
                stmt.bindString(15, BldgName);
            }

            String LevelCode = entity.getLevelCode();
            if (LevelCode != null) {
                stmt.bindString(16, LevelCode);
            }

            String RegionType = entity.getRegionType();
            if (RegionType != null) {
                stmt.bindString(17, RegionType);
            }

            String RegionParentType = entity.getRegionParentType();
            if (RegionParentType != null) {
                stmt.bindString(18, RegionParentType);
            }

            String RegionParentName = entity.getRegionParentName();
            if (RegionParentName != null) {
                stmt.bindString(19, RegionParentName);
            }

            String RegionParentLevelCode = entity.getRegionParentLevelCode();
            if (RegionParentLevelCode != null) {
                stmt.bindString(20, RegionParentLevelCode);
            }
            stmt.bindLong(21, entity.getSorting());
            stmt.bindLong(22, entity.getRegionParentSorting());
        }

        @Override
        public Long readKey(Cursor cursor, int offset) {
            // The key lives in the first column of the entity's slice of the cursor row. A nonzero
            // offset lets the entity's columns start partway into a wider row: with offset 5, id
            // is read from column 5 and TaskID from column 6.
            return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        }

        @Override
        public BuildingObject readEntity(Cursor cursor, int offset) {
            // Builds a new entity through the all-fields constructor, whose parameter order must
            // match the column order here. The isNull checks turn SQL NULL into a Java null;
            // without the check on id, a NULL key would come back as whatever getLong returns for
            // NULL instead of null.
            BuildingObject entity = new BuildingObject( //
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
                    cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // BldgID
                    cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // BldgName
                    cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // LevelCode
                    cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // RegionType
                    cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // RegionParentType
                    cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // RegionParentName
                    cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // RegionParentLevelCode
                    cursor.getInt(offset + 20), // Sorting
                    cursor.getInt(offset + 21) // RegionParentSorting
            );
            return entity;
        }

        /**
         * Overwrites an existing instance from a cursor row using the same offsets as the
         * constructing overload, setting a field to null wherever its column is NULL, so no
         * earlier field value survives the reload.
         */
        @Override
        public void readEntity(Cursor cursor, BuildingObject entity, int offset) {
            entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
            entity.setTaskID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
            entity.setTaskObjectID(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
            entity.setTaskObjectName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
            entity.setTaskObjectDataKey(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
            entity.setPostID(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
            entity.setExamObjectType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
            entity.setRealObjectID(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
            // The counts and sorting fields at ordinals 8, 9, 20 and 21 come straight from getInt,
            // just as in the constructing overload.
            entity.setTotalItemCount(cursor.getInt(offset + 8));
            entity.setExamItemCount(cursor.getInt(offset + 9));
            entity.setRFIDCode(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
            entity.setBarCode(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
            entity.setQRCode(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
            entity.setBldgID(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
            entity.setBldgName(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
            entity.setLevelCode(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
            entity.setRegionType(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
            entity.setRegionParentType(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
            entity.setRegionParentName(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
            entity.setRegionParentLevelCode(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
            entity.setSorting(cursor.getInt(offset + 20));
            entity.setRegionParentSorting(cursor.getInt(offset + 21));
        }

        /**
         * Because _id aliases the rowid, the row id SQLite returns from an insert is the new key;
         * storing it on the entity lets later updates and deletes find the row.
         */
        @Override
        protected final Long updateKeyAfterInsert(BuildingObject entity, long rowId) {
            entity.setId(rowId);
            // Returned boxed as the key value for AbstractDao.
            return rowId;
        }

        /**
         * Returns null both for a null entity and for an entity whose id has not been assigned
         * yet.
         */
        @Override
        public Long getKey(BuildingObject entity) {
            if (entity != null) {
                return entity.getId();
            } else {
                return null;
            }
        }

        @Override
        public boolean hasKey(BuildingObject entity) {
            // Unlike getKey, this dereferences entity at once, so the argument must not be null. A
            // new entity with a null id gives false; after an insert has set its id, true.
            return entity.getId() != null;
        }

        /**
         * Returning true tells AbstractDao that instances of this entity may be updated and
         * refreshed in place, which is where the readEntity overload that overwrites an existing
         * object comes into play.
         */
        @Override
        protected final boolean isEntityUpdateable() {
            return true;
        }

    }
