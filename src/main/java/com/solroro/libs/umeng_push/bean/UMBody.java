/*
 * Carries a message body's ten string fields across a Parcel. writeToParcel writes them in one
 * fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * order. Adding, removing or moving a field on one side only shifts every later read into the
 * wrong field.
 */
package com.solroro.libs.umeng_push.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The "body" part of a Umeng message, filled by Gson from the field names, and carried inside
 * UMPushMessage's parcel.
 */
public class UMBody implements Parcelable {

    private String ticker;
    private String title;
    private String text;
    private String after_open;
    private String url;
    private String activity;
    private String custom;
    private String play_sound;
    private String play_vibrate;
    private String play_lights;

    /**
     * Leaves every field null; a key missing from the JSON keeps its field null.
     */
    public UMBody() {
    }

    @Override
    public String toString() {
        return "UMBody{" +
                "ticker='" + ticker + '\'' +
                ", title='" + title + '\'' +
                ", text='" + text + '\'' +
                ", after_open='" + after_open + '\'' +
                ", url='" + url + '\'' +
                ", activity='" + activity + '\'' +
                ", custom='" + custom + '\'' +
                ", play_sound='" + play_sound + '\'' +
                ", play_vibrate='" + play_vibrate + '\'' +
                ", play_lights='" + play_lights + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // 写入顺序与下面的读取顺序一致
        dest.writeString(this.ticker);
        dest.writeString(this.title);
        dest.writeString(this.text);
        dest.writeString(this.after_open);
        dest.writeString(this.url);
        dest.writeString(this.activity);
        dest.writeString(this.custom);
        dest.writeString(this.play_sound);
        dest.writeString(this.play_vibrate);
        dest.writeString(this.play_lights);
    }

    /**
     * Reads in the order writeToParcel writes. A field written as null reads back as null, because
     * writeString and readString keep null.
     */
    protected UMBody(Parcel in) {
        this.ticker = in.readString();
        this.title = in.readString();
        this.text = in.readString();
        this.after_open = in.readString();
        this.url = in.readString();
        this.activity = in.readString();
        this.custom = in.readString();
        this.play_sound = in.readString();
        this.play_vibrate = in.readString();
        this.play_lights = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild a UMBody from a parcel, e.g. when
     * UMPushMessage reads its body. newArray only allocates, leaving every slot null.
     */
    public static final Creator<UMBody> CREATOR = new Creator<UMBody>() {
        @Override
        public UMBody createFromParcel(Parcel source) {
            return new UMBody(source);
        }

        @Override
        public UMBody[] newArray(int size) {
            return new UMBody[size];
        }
    };
}
