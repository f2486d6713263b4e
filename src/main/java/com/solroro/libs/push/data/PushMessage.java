package com.solroro.libs.push.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.solroro.db.bean.MessageInfo;

/**
 * Describes one push message with its MessageInfo payload, sender, receiver, integer type and
 * timestamp string, and can be passed between Android components as a Parcelable. The type
 * constants give the codes 0 for heartbeat, 1 for business, 2 for system and -1 for login.
 * writeToParcel and the Parcel constructor handle the fields in the same order, with the payload
 * first, so the two must be kept in step. Unlike AccessToken, the fields have no defaults: the
 * strings and the payload start null and the type starts at 0, which is TYPE_HEART.
 */
public class PushMessage implements Parcelable {

    public static final int TYPE_HEART = 0;
    public static final int TYPE_BUSINESS = 1;
    public static final int TYPE_SYSTEM = 2;
    public static final int TYPE_LOGIN = -1;

    private MessageInfo msg;
    private String from;
    private String to;
    /**
     * Holds one of the TYPE_* codes. An unset message has 0, which is the same as TYPE_HEART.
     */
    private int type;
    private String timestamp;

    @Override
    public String toString() {
        return "PushMessage{" +
            "msg=" + msg +
            ", from='" + from + '\'' +
            ", to='" + to + '\'' +
            ", type=" + type +
            ", timestamp='" + timestamp + '\'' +
            '}';
    }

    public MessageInfo getMsg() {
        return msg;
    }

    public void setMsg(MessageInfo msg) {
        this.msg = msg;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The payload is written as a nested Parcelable with the same flags. The constructor must
        // read it first, with the MessageInfo class loader, for the later fields to line up.
        dest.writeParcelable(this.msg, flags);
        dest.writeString(this.from);
        dest.writeString(this.to);
        dest.writeInt(this.type);
        dest.writeString(this.timestamp);
    }

    public PushMessage() {
    }

    protected PushMessage(Parcel in) {
        // Reads with MessageInfo's class loader so the payload class can be found when the parcel
        // is rebuilt.
        this.msg = in.readParcelable(MessageInfo.class.getClassLoader());
        this.from = in.readString();
        this.to = in.readString();
        this.type = in.readInt();
        this.timestamp = in.readString();
    }

    public static final Creator<PushMessage> CREATOR = new Creator<PushMessage>() {
        @Override
        public PushMessage createFromParcel(Parcel source) {
            return new PushMessage(source);
        }

        @Override
        public PushMessage[] newArray(int size) {
            return new PushMessage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
