/*
 * Holds one push message (display type, body, an extra MessageInfo payload, a message id and a
 * random_min string) as a plain bean, and flattens it into an Android Parcel so it can be passed
 * through Intents or Bundles. writeToParcel and the Parcel constructor are a matched pair that
 * must keep the same field order, and CREATOR is how the platform reaches that constructor.
 */
package com.solroro.libs.umeng_push.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.solroro.db.bean.MessageInfo;

public class UMPushMessage implements Parcelable {

    private String display_type;
    private UMBody body;
    private MessageInfo extra;
    private String msg_id;

    private String random_min;

    @Override
    public String toString() {
        return "UMPushMessage{" +
                "display_type='" + display_type + '\'' +
                ", extra=" + extra +
                ", msg_id='" + msg_id + '\'' +
                ", body='" + body + '\'' +
                ", random_min='" + random_min + '\'' +
                '}';
    }

    public String getDisplay_type() {
        return display_type;
    }

    public void setDisplay_type(String display_type) {
        this.display_type = display_type;
    }

    public MessageInfo getExtra() {
        return extra;
    }

    public void setExtra(MessageInfo extra) {
        this.extra = extra;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public UMBody getBody() {
        return body;
    }

    public void setBody(UMBody body) {
        this.body = body;
    }

    public String getRandom_min() {
        return random_min;
    }

    public void setRandom_min(String random_min) {
        this.random_min = random_min;
    }


    public UMPushMessage() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields go out as display_type, extra, msg_id, body, random_min. The Parcel constructor
        // reads them back in this same sequence. Adding or moving a field means changing both
        // methods together, or every later field is read from the wrong position.
        dest.writeString(this.display_type);
        dest.writeParcelable(this.extra, flags);
        dest.writeString(this.msg_id);
        dest.writeParcelable(this.body, flags);
        dest.writeString(this.random_min);
    }


    /**
     * Each nested Parcelable is read with its own class's loader so the platform can instantiate
     * MessageInfo and UMBody. A null written by writeParcelable comes back as null.
     */
    protected UMPushMessage(Parcel in) {
        this.display_type = in.readString();
        this.extra = in.readParcelable(MessageInfo.class.getClassLoader());
        this.msg_id = in.readString();
        this.body = in.readParcelable(UMBody.class.getClassLoader());
        this.random_min = in.readString();
    }

    /**
     * The platform looks up this static CREATOR to rebuild instances. newArray only allocates an
     * array of null slots.
     */
    public static final Creator<UMPushMessage> CREATOR = new Creator<UMPushMessage>() {
        @Override
        public UMPushMessage createFromParcel(Parcel source) {
            return new UMPushMessage(source);
        }

        @Override
        public UMPushMessage[] newArray(int size) {
            return new UMPushMessage[size];
        }
    };

}
