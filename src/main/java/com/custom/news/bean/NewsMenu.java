package com.custom.news.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One news menu (a row of EM_SubjectMenuGetList). NewsFragment shows MenuName as a tab title and
 * passes the whole menu to its NewsListFragment, which asks for the menu's articles by MenuId.
 */
public class NewsMenu implements Parcelable {

    private String MenuId;
    private String MenuName;

    public String getMenuId() {
        return MenuId;
    }

    public String getMenuName() {
        return MenuName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // 写入顺序须与 NewsMenu(Parcel) 的读取顺序一致
        dest.writeString(this.MenuId);
        dest.writeString(this.MenuName);
    }

    public NewsMenu() {
    }

    protected NewsMenu(Parcel in) {
        this.MenuId = in.readString();
        this.MenuName = in.readString();
    }

    public static final Parcelable.Creator<NewsMenu> CREATOR = new Parcelable.Creator<NewsMenu>() {
        @Override
        public NewsMenu createFromParcel(Parcel source) {
            return new NewsMenu(source);
        }

        @Override
        public NewsMenu[] newArray(int size) {
            return new NewsMenu[size];
        }
    };
}
