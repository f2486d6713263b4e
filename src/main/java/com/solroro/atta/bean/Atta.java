/*
 * Carries one attachment's id, name, local path, URL, type, date and description between Android
 * components as a Parcelable. The Parcel constructor reads the seven fields in exactly the order
 * writeToParcel writes them, with the type carried as its enum name. CREATOR uses that constructor
 * to rebuild an Atta with the same field values.
 */
package com.solroro.atta.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 附件：本地文件（Path）或服务器文件（Url），及其名称、说明、类型。A local Path is shown and
 * uploaded in preference to the Url; ID is the server's id of an attachment already stored.
 */
public class Atta implements Parcelable {

    private String ID;

    private String Name;

    private String Path;

    private String Url;

    private AttaType Type;

    // 时间，yyyy.MM.dd HH:mm
    private String Date;

    private String Description;

    public Atta() {
    }

    /**
     * ID, Type, Date and Description stay null here until their setters are called.
     */
    public Atta(String name, String path, String url) {
        Name = name;
        Path = path;
        Url = url;
    }

    /**
     * Reads must follow the order of writeToParcel, since Parcel strings are positional; swapping
     * two reads would put, say, the path into Name.
     */
    protected Atta(Parcel in) {
        ID = in.readString();
        Name = in.readString();
        Path = in.readString();
        Url = in.readString();
        String type = in.readString();
        // A null string maps back to a null Type; any other string must match an AttaType
        // constant, or valueOf throws IllegalArgumentException.
        Type = type == null ? null : AttaType.valueOf(type);
        Date = in.readString();
        Description = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ID);
        dest.writeString(Name);
        dest.writeString(Path);
        dest.writeString(Url);
        // The enum is written as its name so the reading constructor can restore it with valueOf,
        // and a null type stays null.
        dest.writeString(Type == null ? null : Type.name());
        dest.writeString(Date);
        dest.writeString(Description);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Atta> CREATOR = new Creator<Atta>() {
        @Override
        public Atta createFromParcel(Parcel in) {
            return new Atta(in);
        }

        @Override
        public Atta[] newArray(int size) {
            return new Atta[size];
        }
    };

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getPath() {
        return Path;
    }

    public void setPath(String path) {
        Path = path;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public AttaType getType() {
        return Type;
    }

    public void setType(AttaType type) {
        Type = type;
    }

    public void setDate(String date) {
        Date = date;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    @Override
    public String toString() {
        return "Atta{" +
                "ID='" + ID + '\'' +
                ", Name='" + Name + '\'' +
                ", Path='" + Path + '\'' +
                ", Url='" + Url + '\'' +
                ", Type=" + Type +
                ", Date='" + Date + '\'' +
                ", Description='" + Description + '\'' +
                '}';
    }
}
