/*
 * Holds one push message as a set of text fields, a numeric id and a read flag. The getters and
 * setters store and return values unchanged. Android Parcelable support lets an instance pass
 * between components: writeToParcel writes the fields in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order. The read flag starts
 * at STATUS_UNREAD for objects made with the empty constructor, while the full constructor takes
 * it from its last argument.
 */
package com.solroro.db.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 推送消息的实体类
 */
public class MessageInfo implements Parcelable {
    /**
     * This is a boxed Long rather than a long, so a missing id stays null. writeToParcel writes it
     * with writeValue because writeLong cannot carry null.
     */
    private Long id;
    private String Extra;
    private String ToUserAccount;
    private String Title;
    private String FromUserAccount;
    private String PublishDate;
    private String AppId;
    private String Content;
    private String MessageType;
    private String MessageTopic;
    private String OperType;
    private String ClientType;
    private String MessageBodyId;
    private String EndDate;
    private String SyncTimeStamp;
    private String MessageStatus;
    private String IsAppSystemUser;
    private String PushMessageId;
    private String DeviceTokenKey;
    private String UserAccount;
    private String AppUserTokenId;
    /**
     * Defaults to 1, the same value as STATUS_UNREAD, so a message built with the empty
     * constructor counts as unread until setReadStatus changes it. The field is a plain int and
     * accepts any value; nothing limits it to the two constants.
     */
    private int ReadStatus = 1;

    /**
     * Leaves the id and every text field null; only ReadStatus has a value, the default 1.
     */
    public MessageInfo() {
    }

    /**
     * Lists every field and wraps text values in single quotes, so an unset title prints as
     * Title='null'. The id and ReadStatus print without quotes.
     */
    @Override
    public String toString() {
        return "MessageInfo{" +
                "id=" + id +
                ", Extra='" + Extra + '\'' +
                ", ToUserAccount='" + ToUserAccount + '\'' +
                ", Title='" + Title + '\'' +
                ", FromUserAccount='" + FromUserAccount + '\'' +
                ", PublishDate='" + PublishDate + '\'' +
                ", AppId='" + AppId + '\'' +
                ", Content='" + Content + '\'' +
                ", MessageType='" + MessageType + '\'' +
                ", MessageTopic='" + MessageTopic + '\'' +
                ", OperType='" + OperType + '\'' +
                ", ClientType='" + ClientType + '\'' +
                ", MessageBodyId='" + MessageBodyId + '\'' +
                ", EndDate='" + EndDate + '\'' +
                ", SyncTimeStamp='" + SyncTimeStamp + '\'' +
                ", MessageStatus='" + MessageStatus + '\'' +
                ", IsAppSystemUser='" + IsAppSystemUser + '\'' +
                ", PushMessageId='" + PushMessageId + '\'' +
                ", DeviceTokenKey='" + DeviceTokenKey + '\'' +
                ", UserAccount='" + UserAccount + '\'' +
                ", AppUserTokenId='" + AppUserTokenId + '\'' +
                ", ReadStatus=" + ReadStatus +
                '}';
    }

    /**
     * Values for ReadStatus: 0 means read and 1 means unread, which matches the field default.
     */
    public static final int STATUS_READED = 0;
    public static final int STATUS_UNREAD = 1;

    /**
     * Constant text "Notify". Callers can compare getOperType() with it, since this class stores
     * OperType without checking it.
     */
    public static final String SYSTEM_MSG_OPERTYPE = "Notify";

    /**
     * Copies every argument into its field as given, with no null checks or trimming, in field
     * declaration order. readStatus replaces the default of 1, so passing 0 yields a message
     * already marked read.
     */
    public MessageInfo(Long id, String extra, String toUserAccount, String title, String fromUserAccount, String publishDate, String appId, String content, String messageType, String messageTopic, String operType, String clientType, String messageBodyId, String endDate, String syncTimeStamp, String messageStatus, String isAppSystemUser, String pushMessageId, String deviceTokenKey, String userAccount, String appUserTokenId, int readStatus) {
        this.id = id;
        Extra = extra;
        ToUserAccount = toUserAccount;
        Title = title;
        FromUserAccount = fromUserAccount;
        PublishDate = publishDate;
        AppId = appId;
        Content = content;
        MessageType = messageType;
        MessageTopic = messageTopic;
        OperType = operType;
        ClientType = clientType;
        MessageBodyId = messageBodyId;
        EndDate = endDate;
        SyncTimeStamp = syncTimeStamp;
        MessageStatus = messageStatus;
        IsAppSystemUser = isAppSystemUser;
        PushMessageId = pushMessageId;
        DeviceTokenKey = deviceTokenKey;
        UserAccount = userAccount;
        AppUserTokenId = appUserTokenId;
        ReadStatus = readStatus;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getExtra() {
        return Extra;
    }

    public void setExtra(String extra) {
        Extra = extra;
    }

    public String getToUserAccount() {
        return ToUserAccount;
    }

    public void setToUserAccount(String toUserAccount) {
        ToUserAccount = toUserAccount;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getFromUserAccount() {
        return FromUserAccount;
    }

    public void setFromUserAccount(String fromUserAccount) {
        FromUserAccount = fromUserAccount;
    }

    public String getPublishDate() {
        return PublishDate;
    }

    public void setPublishDate(String publishDate) {
        PublishDate = publishDate;
    }

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        AppId = appId;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getMessageType() {
        return MessageType;
    }

    public void setMessageType(String messageType) {
        MessageType = messageType;
    }

    public String getMessageTopic() {
        return MessageTopic;
    }

    public void setMessageTopic(String messageTopic) {
        MessageTopic = messageTopic;
    }

    public String getOperType() {
        return OperType;
    }

    public void setOperType(String operType) {
        OperType = operType;
    }

    public String getClientType() {
        return ClientType;
    }

    public void setClientType(String clientType) {
        ClientType = clientType;
    }

    public String getMessageBodyId() {
        return MessageBodyId;
    }

    public void setMessageBodyId(String messageBodyId) {
        MessageBodyId = messageBodyId;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public String getSyncTimeStamp() {
        return SyncTimeStamp;
    }

    public void setSyncTimeStamp(String syncTimeStamp) {
        SyncTimeStamp = syncTimeStamp;
    }

    public String getMessageStatus() {
        return MessageStatus;
    }

    public void setMessageStatus(String messageStatus) {
        MessageStatus = messageStatus;
    }

    public String getIsAppSystemUser() {
        return IsAppSystemUser;
    }

    public void setIsAppSystemUser(String isAppSystemUser) {
        IsAppSystemUser = isAppSystemUser;
    }

    public String getPushMessageId() {
        return PushMessageId;
    }

    public void setPushMessageId(String pushMessageId) {
        PushMessageId = pushMessageId;
    }

    public String getDeviceTokenKey() {
        return DeviceTokenKey;
    }

    public void setDeviceTokenKey(String deviceTokenKey) {
        DeviceTokenKey = deviceTokenKey;
    }

    public String getUserAccount() {
        return UserAccount;
    }

    public void setUserAccount(String userAccount) {
        UserAccount = userAccount;
    }

    public String getAppUserTokenId() {
        return AppUserTokenId;
    }

    public void setAppUserTokenId(String appUserTokenId) {
        AppUserTokenId = appUserTokenId;
    }

    public int getReadStatus() {
        return ReadStatus;
    }

    /**
     * Stores any int without a check; only 0 and 1 have named constants.
     */
    public void setReadStatus(int readStatus) {
        ReadStatus = readStatus;
    }


    /**
     * Writes id first with writeValue, which records a type marker so that a null Long can be
     * restored. It then writes the twenty text fields in declaration order and ReadStatus last as
     * an int. This order is the parcel format: the Parcel constructor must read in exactly the
     * same sequence, and a field added to one method but not the other shifts every later value
     * into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeString(this.Extra);
        dest.writeString(this.ToUserAccount);
        dest.writeString(this.Title);
        dest.writeString(this.FromUserAccount);
        dest.writeString(this.PublishDate);
        dest.writeString(this.AppId);
        dest.writeString(this.Content);
        dest.writeString(this.MessageType);
        dest.writeString(this.MessageTopic);
        dest.writeString(this.OperType);
        dest.writeString(this.ClientType);
        dest.writeString(this.MessageBodyId);
        dest.writeString(this.EndDate);
        dest.writeString(this.SyncTimeStamp);
        dest.writeString(this.MessageStatus);
        dest.writeString(this.IsAppSystemUser);
        dest.writeString(this.PushMessageId);
        dest.writeString(this.DeviceTokenKey);
        dest.writeString(this.UserAccount);
        dest.writeString(this.AppUserTokenId);
        dest.writeInt(this.ReadStatus);
    }

    /**
     * Returns 0 because no field is a file descriptor or other special object.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds an instance by reading values in the order writeToParcel wrote them. The Long class
     * loader lets readValue resolve the boxed id, and the cast yields null where null was written.
     */
    protected MessageInfo(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.Extra = in.readString();
        this.ToUserAccount = in.readString();
        this.Title = in.readString();
        this.FromUserAccount = in.readString();
        this.PublishDate = in.readString();
        this.AppId = in.readString();
        this.Content = in.readString();
        this.MessageType = in.readString();
        this.MessageTopic = in.readString();
        this.OperType = in.readString();
        this.ClientType = in.readString();
        this.MessageBodyId = in.readString();
        this.EndDate = in.readString();
        this.SyncTimeStamp = in.readString();
        this.MessageStatus = in.readString();
        this.IsAppSystemUser = in.readString();
        this.PushMessageId = in.readString();
        this.DeviceTokenKey = in.readString();
        this.UserAccount = in.readString();
        this.AppUserTokenId = in.readString();
        this.ReadStatus = in.readInt();
    }

    /**
     * Android uses this to turn parcel data back into MessageInfo objects. createFromParcel
     * delegates to the protected Parcel constructor, and newArray allocates an array of the
     * requested size with null slots.
     */
    public static final Creator<MessageInfo> CREATOR = new Creator<MessageInfo>() {
        @Override
        public MessageInfo createFromParcel(Parcel source) {
            return new MessageInfo(source);
        }

        @Override
        public MessageInfo[] newArray(int size) {
            return new MessageInfo[size];
        }
    };
}
