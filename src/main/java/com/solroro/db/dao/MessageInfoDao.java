/*
 * Maps MessageInfo objects to rows of the MESSAGE_INFO table for the greenDAO base class, which
 * drives schema creation, statement binding on insert and update, and reading rows back from
 * cursors. The table has twenty-two columns in a fixed order: an integer id key, twenty nullable
 * text columns and a required integer read status. That order is shared by the Properties
 * ordinals, createTable, the bind positions (ordinal plus one) and the cursor offsets (ordinal
 * plus the caller's offset), so adding or moving a column means changing all of them together. The
 * id comes either from the caller or from SQLite's rowid after an insert, and updateKeyAfterInsert
 * copies it back into the object.
 */
package com.solroro.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.solroro.db.bean.MessageInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "MESSAGE_INFO".
*/
public class MessageInfoDao extends AbstractDao<MessageInfo, Long> {

    /**
     * DaoConfig reads this constant by reflection. It must match the quoted table name in
     * createTable and dropTable.
     */
    public static final String TABLENAME = "MESSAGE_INFO";

    /**
     * Properties of entity MessageInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the column's position in createTable and its offset in readEntity; the
         * bind index is the ordinal plus one.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The arguments are ordinal, Java type, property name, primary-key flag and column name.
         * The ordinal is the column's index, counted from the key at 0.
         */
        public final static Property Extra = new Property(1, String.class, "Extra", false, "EXTRA");
        public final static Property ToUserAccount = new Property(2, String.class, "ToUserAccount", false, "TO_USER_ACCOUNT");
        public final static Property Title = new Property(3, String.class, "Title", false, "TITLE");
        public final static Property FromUserAccount = new Property(4, String.class, "FromUserAccount", false, "FROM_USER_ACCOUNT");
        public final static Property PublishDate = new Property(5, String.class, "PublishDate", false, "PUBLISH_DATE");
        public final static Property AppId = new Property(6, String.class, "AppId", false, "APP_ID");
        public final static Property Content = new Property(7, String.class, "Content", false, "CONTENT");
        public final static Property MessageType = new Property(8, String.class, "MessageType", false, "MESSAGE_TYPE");
        public final static Property MessageTopic = new Property(9, String.class, "MessageTopic", false, "MESSAGE_TOPIC");
        public final static Property OperType = new Property(10, String.class, "OperType", false, "OPER_TYPE");
        public final static Property ClientType = new Property(11, String.class, "ClientType", false, "CLIENT_TYPE");
        public final static Property MessageBodyId = new Property(12, String.class, "MessageBodyId", false, "MESSAGE_BODY_ID");
        public final static Property EndDate = new Property(13, String.class, "EndDate", false, "END_DATE");
        public final static Property SyncTimeStamp = new Property(14, String.class, "SyncTimeStamp", false, "SYNC_TIME_STAMP");
        public final static Property MessageStatus = new Property(15, String.class, "MessageStatus", false, "MESSAGE_STATUS");
        public final static Property IsAppSystemUser = new Property(16, String.class, "IsAppSystemUser", false, "IS_APP_SYSTEM_USER");
        public final static Property PushMessageId = new Property(17, String.class, "PushMessageId", false, "PUSH_MESSAGE_ID");
        public final static Property DeviceTokenKey = new Property(18, String.class, "DeviceTokenKey", false, "DEVICE_TOKEN_KEY");
        public final static Property UserAccount = new Property(19, String.class, "UserAccount", false, "USER_ACCOUNT");
        public final static Property AppUserTokenId = new Property(20, String.class, "AppUserTokenId", false, "APP_USER_TOKEN_ID");
        /**
         * The only non-String column after the key. Its type is the primitive int, so it has no
         * null state and maps to the NOT NULL INTEGER column READ_STATUS.
         */
        public final static Property ReadStatus = new Property(21, int.class, "ReadStatus", false, "READ_STATUS");
    }


    public MessageInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the config-only constructor, except that the session is also passed to the base
     * class.
     */
    public MessageInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS is used only when ifNotExists is true; otherwise an existing table makes
        // the statement fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No AUTOINCREMENT: the app assigns the id before the insert.
        db.execSQL("CREATE TABLE " + constraint + "\"MESSAGE_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"EXTRA\" TEXT," + // 1: Extra
                "\"TO_USER_ACCOUNT\" TEXT," + // 2: ToUserAccount
                "\"TITLE\" TEXT," + // 3: Title
                "\"FROM_USER_ACCOUNT\" TEXT," + // 4: FromUserAccount
                "\"PUBLISH_DATE\" TEXT," + // 5: PublishDate
                "\"APP_ID\" TEXT," + // 6: AppId
                "\"CONTENT\" TEXT," + // 7: Content
                "\"MESSAGE_TYPE\" TEXT," + // 8: MessageType
                "\"MESSAGE_TOPIC\" TEXT," + // 9: MessageTopic
                "\"OPER_TYPE\" TEXT," + // 10: OperType
                "\"CLIENT_TYPE\" TEXT," + // 11: ClientType
                "\"MESSAGE_BODY_ID\" TEXT," + // 12: MessageBodyId
                "\"END_DATE\" TEXT," + // 13: EndDate
                "\"SYNC_TIME_STAMP\" TEXT," + // 14: SyncTimeStamp
                "\"MESSAGE_STATUS\" TEXT," + // 15: MessageStatus
                "\"IS_APP_SYSTEM_USER\" TEXT," + // 16: IsAppSystemUser
                "\"PUSH_MESSAGE_ID\" TEXT," + // 17: PushMessageId
                "\"DEVICE_TOKEN_KEY\" TEXT," + // 18: DeviceTokenKey
                "\"USER_ACCOUNT\" TEXT," + // 19: UserAccount
                "\"APP_USER_TOKEN_ID\" TEXT," + // 20: AppUserTokenId
                "\"READ_STATUS\" INTEGER NOT NULL );"); // 21: ReadStatus
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, SQLite raises an error when the table is missing. With it, the call
        // succeeds either way, and any rows in the table are removed along with it.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MESSAGE_INFO\"";
        db.execSQL(sql);
    }

    /**
     * Binds the twenty-two columns at positions 1 to 22. Nullable fields are bound only when
     * present, but ReadStatus is bound on every call. For a new message with null id, a Title and
     * ReadStatus 0, positions 4 and 22 get values and all other columns are written as NULL.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, MessageInfo entity) {
        // The statement is reused, and null fields are skipped rather than bound, so the old
        // bindings are cleared first.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // Leaving the id unbound on insert makes SQLite generate the rowid. A bound id is used as
        // the row's key, so inserting a second row with the same id fails on the primary key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String Extra = entity.getExtra();
        // The twenty text fields all use this pattern: bindString at ordinal plus one when set, no
        // binding when null.
        if (Extra != null) {
            stmt.bindString(2, Extra);
        }
 
        String ToUserAccount = entity.getToUserAccount();
        if (ToUserAccount != null) {
            stmt.bindString(3, ToUserAccount);
        }
 
        String Title = entity.getTitle();
        if (Title != null) {
            stmt.bindString(4, Title);
        }
 
        String FromUserAccount = entity.getFromUserAccount();
        if (FromUserAccount != null) {
            stmt.bindString(5, FromUserAccount);
        }
 
        String PublishDate = entity.getPublishDate();
        if (PublishDate != null) {
            stmt.bindString(6, PublishDate);
        }
 
        String AppId = entity.getAppId();
        if (AppId != null) {
            stmt.bindString(7, AppId);
        }
 
        String Content = entity.getContent();
        if (Content != null) {
            stmt.bindString(8, Content);
        }
 
        String MessageType = entity.getMessageType();
        if (MessageType != null) {
            stmt.bindString(9, MessageType);
        }
 
        String MessageTopic = entity.getMessageTopic();
        if (MessageTopic != null) {
            stmt.bindString(10, MessageTopic);
        }
 
        String OperType = entity.getOperType();
        if (OperType != null) {
            stmt.bindString(11, OperType);
        }
 
        String ClientType = entity.getClientType();
        if (ClientType != null) {
            stmt.bindString(12, ClientType);
        }
 
        String MessageBodyId = entity.getMessageBodyId();
        if (MessageBodyId != null) {
            stmt.bindString(13, MessageBodyId);
        }
 
        String EndDate = entity.getEndDate();
        if (EndDate != null) {
            stmt.bindString(14, EndDate);
        }
 
        String SyncTimeStamp = entity.getSyncTimeStamp();
        if (SyncTimeStamp != null) {
            stmt.bindString(15, SyncTimeStamp);
        }
 
        String MessageStatus = entity.getMessageStatus();
        if (MessageStatus != null) {
            stmt.bindString(16, MessageStatus);
        }
 
        String IsAppSystemUser = entity.getIsAppSystemUser();
        if (IsAppSystemUser != null) {
            stmt.bindString(17, IsAppSystemUser);
        }
 
        String PushMessageId = entity.getPushMessageId();
        if (PushMessageId != null) {
            stmt.bindString(18, PushMessageId);
        }
 
        String DeviceTokenKey = entity.getDeviceTokenKey();
        if (DeviceTokenKey != null) {
            stmt.bindString(19, DeviceTokenKey);
        }
 
        String UserAccount = entity.getUserAccount();
        if (UserAccount != null) {
            stmt.bindString(20, UserAccount);
        }
 
        String AppUserTokenId = entity.getAppUserTokenId();
        if (AppUserTokenId != null) {
            stmt.bindString(21, AppUserTokenId);
        }
 
        // getReadStatus has no null case, so this is bound unconditionally, widened to long. That
        // keeps the NOT NULL constraint on READ_STATUS met on every insert and update; a
        // ReadStatus of 1 is stored as INTEGER 1.
        stmt.bindLong(22, entity.getReadStatus());
    }

    /**
     * The platform SQLiteStatement counterpart of the method above. Positions and null handling
     * must stay identical in both, because the base class may bind through either type.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MessageInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String Extra = entity.getExtra();
        if (Extra != null) {
            stmt.bindString(2, Extra);
        }
 
        String ToUserAccount = entity.getToUserAccount();
        if (ToUserAccount != null) {
            stmt.bindString(3, ToUserAccount);
        }
 
        String Title = entity.getTitle();
        if (Title != null) {
            stmt.bindString(4, Title);
        }
 
        String FromUserAccount = entity.getFromUserAccount();
        if (FromUserAccount != null) {
            stmt.bindString(5, FromUserAccount);
        }
 
        String PublishDate = entity.getPublishDate();
        if (PublishDate != null) {
            stmt.bindString(6, PublishDate);
        }
 
        String AppId = entity.getAppId();
        if (AppId != null) {
            stmt.bindString(7, AppId);
        }
 
        String Content = entity.getContent();
        if (Content != null) {
            stmt.bindString(8, Content);
        }
 
        String MessageType = entity.getMessageType();
        if (MessageType != null) {
            stmt.bindString(9, MessageType);
        }
 
        String MessageTopic = entity.getMessageTopic();
        if (MessageTopic != null) {
            stmt.bindString(10, MessageTopic);
        }
 
        String OperType = entity.getOperType();
        if (OperType != null) {
            stmt.bindString(11, OperType);
        }
 
        String ClientType = entity.getClientType();
        if (ClientType != null) {
            stmt.bindString(12, ClientType);
        }
 
        String MessageBodyId = entity.getMessageBodyId();
        if (MessageBodyId != null) {
            stmt.bindString(13, MessageBodyId);
        }
 
        String EndDate = entity.getEndDate();
        if (EndDate != null) {
            stmt.bindString(14, EndDate);
        }
 
        String SyncTimeStamp = entity.getSyncTimeStamp();
        if (SyncTimeStamp != null) {
            stmt.bindString(15, SyncTimeStamp);
        }
 
        String MessageStatus = entity.getMessageStatus();
        if (MessageStatus != null) {
            stmt.bindString(16, MessageStatus);
        }
 
        String IsAppSystemUser = entity.getIsAppSystemUser();
        if (IsAppSystemUser != null) {
            stmt.bindString(17, IsAppSystemUser);
        }
 
        String PushMessageId = entity.getPushMessageId();
        if (PushMessageId != null) {
            stmt.bindString(18, PushMessageId);
        }
 
        String DeviceTokenKey = entity.getDeviceTokenKey();
        if (DeviceTokenKey != null) {
            stmt.bindString(19, DeviceTokenKey);
        }
 
        String UserAccount = entity.getUserAccount();
        if (UserAccount != null) {
            stmt.bindString(20, UserAccount);
        }
 
        String AppUserTokenId = entity.getAppUserTokenId();
        if (AppUserTokenId != null) {
            stmt.bindString(21, AppUserTokenId);
        }
 
        // Must stay at position 22, matching ordinal 21 and the last column in createTable.
        stmt.bindLong(22, entity.getReadStatus());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns the id from column offset, or null if it is NULL. Every other read in this DAO
        // is shifted by the same offset: with offset 3, Title is read from column 6 and ReadStatus
        // from column 24.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MessageInfo readEntity(Cursor cursor, int offset) {
        // The arguments follow the constructor's parameter order, which is the column order.
        MessageInfo entity = new MessageInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // Extra
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // ToUserAccount
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // Title
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // FromUserAccount
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // PublishDate
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // AppId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // Content
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // MessageType
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // MessageTopic
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // OperType
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // ClientType
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // MessageBodyId
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // EndDate
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // SyncTimeStamp
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // MessageStatus
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // IsAppSystemUser
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // PushMessageId
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // DeviceTokenKey
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // UserAccount
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // AppUserTokenId
            cursor.getInt(offset + 21) // ReadStatus
        );
        // A new object is built on every call; the overload below instead updates an existing
        // object, reading the same offsets.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MessageInfo entity, int offset) {
        // Sets every field, including to null where a column is NULL, so no value from the
        // object's earlier state survives the refresh.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setExtra(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setToUserAccount(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFromUserAccount(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPublishDate(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAppId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setContent(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setMessageType(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setMessageTopic(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setOperType(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setClientType(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setMessageBodyId(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setEndDate(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setSyncTimeStamp(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setMessageStatus(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setIsAppSystemUser(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setPushMessageId(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setDeviceTokenKey(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setUserAccount(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setAppUserTokenId(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        // Read with getInt and no isNull check, matching the NOT NULL column and the primitive
        // field, which could not hold null anyway.
        entity.setReadStatus(cursor.getInt(offset + 21));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(MessageInfo entity, long rowId) {
        // The rowid returned by the insert equals _id, so it becomes the entity's key. When the
        // insert left id unbound, SQLite chose the rowid. Because this table has no AUTOINCREMENT,
        // that is normally one more than the largest id present, so after deleting the row with
        // the largest id, say 7, the next such insert gets 7 again.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(MessageInfo entity) {
        // A null entity gives a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(MessageInfo entity) {
        // Dereferences entity, so entity must be non-null. Any set id counts, whether the caller
        // assigned it or a previous insert did.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // True, which lets the base class store generated ids and refreshed column values in
        // objects it already holds, as updateKeyAfterInsert and the in-place readEntity do.
        return true;
    }
    
}
