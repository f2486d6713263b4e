package com.custom.news.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One article of a news menu (a row of EM_KnowledgeGetList). A list row shows TitleImgUrl and
 * Title; a tap hands the article to NewsDetailFragment, which opens ContentUrl. All fields are
 * strings and may be null.
 */
public class News implements Parcelable {

    private String KnowledgeID;
    private String MenuId;
    private String Title;
    private String TitleImgUrl;
    private String ContentUrl;

    public String getTitle() {
        return Title;
    }

    public String getTitleImgUrl() {
        return TitleImgUrl;
    }

    public String getContentUrl() {
        return ContentUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // 写入顺序须与 News(Parcel) 的读取顺序一致
        dest.writeString(this.KnowledgeID);
        dest.writeString(this.MenuId);
        dest.writeString(this.Title);
        dest.writeString(this.TitleImgUrl);
        dest.writeString(this.ContentUrl);
    }

    public News() {
    }

    protected News(Parcel in) {
        this.KnowledgeID = in.readString();
        this.MenuId = in.readString();
        this.Title = in.readString();
        this.TitleImgUrl = in.readString();
        this.ContentUrl = in.readString();
    }

    public static final Parcelable.Creator<News> CREATOR = new Parcelable.Creator<News>() {
        @Override
        public News createFromParcel(Parcel source) {
            return new News(source);
        }

        @Override
        public News[] newArray(int size) {
            return new News[size];
        }
    };
}
