/*
 * Holds one model item row: a nullable Long id plus six text fields. The fields hold the item's
 * own id and name, a parent item id, an end flag, a level code and the owning task id. Parcelable
 * support writes id with writeValue and the six Strings in declaration order. The protected Parcel
 * constructor, reached through CREATOR, reads them back in the same order.
 */
package com.solroro.db.bean.buildtask;

import android.os.Parcel;
import android.os.Parcelable;

public class BuildingModel implements Parcelable {
    private Long id;
    private String ModelItemID;
    private String ModelItemName;
    /**
     * ParentItemID, IsEnd and LevelCode are stored as plain text. This class neither links records
     * to one another nor checks these values against each other.
     */
    private String ParentItemID;
    private String IsEnd;
    private String LevelCode;
    private String TaskID;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getModelItemID() {
        return ModelItemID;
    }

    public void setModelItemID(String modelItemID) {
        ModelItemID = modelItemID;
    }

    public String getModelItemName() {
        return ModelItemName;
    }

    public void setModelItemName(String modelItemName) {
        ModelItemName = modelItemName;
    }

    public String getParentItemID() {
        return ParentItemID;
    }

    public void setParentItemID(String parentItemID) {
        ParentItemID = parentItemID;
    }

    public String getIsEnd() {
        return IsEnd;
    }

    public void setIsEnd(String isEnd) {
        IsEnd = isEnd;
    }

    public String getLevelCode() {
        return LevelCode;
    }

    public void setLevelCode(String levelCode) {
        LevelCode = levelCode;
    }

    public String getTaskID() {
        return TaskID;
    }

    public void setTaskID(String taskID) {
        TaskID = taskID;
    }

    /**
     * Leaves all fields null, including the id.
     */
    public BuildingModel() {
    }

    /**
     * Lists all seven fields. Strings are quoted, so an unset one shows as 'null'.
     */
    @Override
    public String toString() {
        return "BuildingModel{" +
                "id=" + id +
                ", ModelItemID='" + ModelItemID + '\'' +
                ", ModelItemName='" + ModelItemName + '\'' +
                ", ParentItemID='" + ParentItemID + '\'' +
                ", IsEnd='" + IsEnd + '\'' +
                ", LevelCode='" + LevelCode + '\'' +
                ", TaskID='" + TaskID + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This is the parcel format: id goes first through writeValue so that null survives, then
     * ModelItemID through TaskID. The Parcel constructor must read in this exact order, so
     * reordering one side shifts every later field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeString(this.ModelItemID);
        dest.writeString(this.ModelItemName);
        dest.writeString(this.ParentItemID);
        dest.writeString(this.IsEnd);
        dest.writeString(this.LevelCode);
        dest.writeString(this.TaskID);
    }

    protected BuildingModel(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.ModelItemID = in.readString();
        this.ModelItemName = in.readString();
        this.ParentItemID = in.readString();
        this.IsEnd = in.readString();
        this.LevelCode = in.readString();
        this.TaskID = in.readString();
    }

    public static final Creator<BuildingModel> CREATOR = new Creator<BuildingModel>() {
        @Override
        public BuildingModel createFromParcel(Parcel source) {
            return new BuildingModel(source);
        }

        @Override
        public BuildingModel[] newArray(int size) {
            return new BuildingModel[size];
        }
    };

    /**
     * Copies the seven arguments into fields unchanged, in declaration order, with no checks.
     */
    public BuildingModel(Long id, String modelItemID, String modelItemName, String parentItemID, String isEnd, String levelCode, String taskID) {
        this.id = id;
        ModelItemID = modelItemID;
        ModelItemName = modelItemName;
        ParentItemID = parentItemID;
        IsEnd = isEnd;
        LevelCode = levelCode;
        TaskID = taskID;
    }
}
