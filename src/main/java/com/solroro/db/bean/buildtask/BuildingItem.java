/*
 * Holds one task item record: a nullable Long id and twenty-seven text fields. The fields cover
 * task and model keys, item schema and data, scores and indicator counts, three scan codes, exam
 * status, examiner, coordinates and time. Every value, including scores, counts and coordinates,
 * is kept as a String, so any parsing falls to callers. Parcelable support writes the fields in a
 * fixed sequence in writeToParcel and reads them back in the same sequence through CREATOR and the
 * protected Parcel constructor. toString prints only a subset of the fields.
 */
package com.solroro.db.bean.buildtask;

import android.os.Parcel;
import android.os.Parcelable;

public class BuildingItem implements Parcelable {
    /**
     * This is a boxed Long, so a record without an id keeps null. It is parcelled with writeValue,
     * which can carry null.
     */
    private Long id;

    private String TaskID;

    private String EnableUploadAttach;

    private String ModelItemID;

    private String TaskItemID;

    private String TaskItemDataKey;

    private String ItemName;

    private String ItemSchema;

    /**
     * StandardScore and Score are text, not numbers. A value such as "8.5" stays a string here, so
     * a caller that computes with it must parse it and handle null or non-numeric values.
     */
    private String StandardScore;

    private String SerialKey;

    /**
     * Pairs with NormalIndicatorCount further down. Both are strings, and nothing here keeps the
     * normal count at or below the total.
     */
    private String TotalIndicatorCount;

    private String ExamStatus;

    /**
     * BarCode, RFIDCode and QRCode are three independent text codes. Any of them may be null, and
     * the class does not check that they agree.
     */
    private String BarCode;

    private String RFIDCode;

    private String QRCode;

    private String TaskObjectID;

    private String RealObjectID;

    private String IsCatch;

    private String ItemData;

    private String Score;

    private String IsNormal;

    private String NormalIndicatorCount;

    private String ExamUser;

    private String ModifiedBy;

    /**
     * Longitude and Latitude are stored as text in whatever format the caller supplies, with no
     * range check.
     */
    private String Longitude;

    private String Latitude;

    private String ExamTime;

    private String PDAID;

    /**
     * Assigns each argument to the field in the same position, with no validation, and the
     * parameters follow field declaration order. There are twenty-eight arguments and twenty-seven
     * of them are Strings, so swapping two neighbours such as rfidCode and qrCode still compiles
     * and silently stores values in the wrong fields.
     */
    public BuildingItem(Long id, String taskID, String enableUploadAttach, String modelItemID, String taskItemID, String taskItemDataKey, String itemName, String itemSchema, String standardScore, String serialKey, String totalIndicatorCount, String examStatus, String barCode, String rfidCode, String qrCode, String taskObjectID, String realObjectID, String isCatch, String itemData, String score, String isNormal, String normalIndicatorCount, String examUser, String modifiedBy, String longitude, String latitude, String examTime, String pdaid) {
        this.id = id;
        TaskID = taskID;
        EnableUploadAttach = enableUploadAttach;
        ModelItemID = modelItemID;
        TaskItemID = taskItemID;
        TaskItemDataKey = taskItemDataKey;
        ItemName = itemName;
        ItemSchema = itemSchema;
        StandardScore = standardScore;
        SerialKey = serialKey;
        TotalIndicatorCount = totalIndicatorCount;
        ExamStatus = examStatus;
        BarCode = barCode;
        RFIDCode = rfidCode;
        QRCode = qrCode;
        TaskObjectID = taskObjectID;
        RealObjectID = realObjectID;
        IsCatch = isCatch;
        ItemData = itemData;
        Score = score;
        IsNormal = isNormal;
        NormalIndicatorCount = normalIndicatorCount;
        ExamUser = examUser;
        ModifiedBy = modifiedBy;
        Longitude = longitude;
        Latitude = latitude;
        ExamTime = examTime;
        PDAID = pdaid;
    }

    /**
     * Leaves every field null, for callers that fill the record through setters.
     */
    public BuildingItem() {
    }

    /**
     * Prints only id, TaskID, TaskObjectID, RealObjectID, ItemName, ExamStatus, the three codes
     * and EnableUploadAttach. Schema, item data, scores, examiner, coordinates and time are left
     * out, so the output is not a full dump of the record.
     */
    @Override
    public String toString() {
        return "BuildingItem{" +
                "id=" + id +
                ", TaskID='" + TaskID + '\'' +
                ", TaskObjectID='" + TaskObjectID + '\'' +
                ", RealObjectID='" + RealObjectID + '\'' +
                ", ItemName='" + ItemName + '\'' +
                ", ExamStatus='" + ExamStatus + '\'' +
                ", BarCode='" + BarCode + '\'' +
                ", RFIDCode='" + RFIDCode + '\'' +
                ", QRCode='" + QRCode + '\'' +
                ", EnableUploadAttach='" + EnableUploadAttach + '\'' +
                '}';
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTaskID() {
        return TaskID;
    }

    public void setTaskID(String taskID) {
        TaskID = taskID;
    }

    public String getEnableUploadAttach() {
        return EnableUploadAttach;
    }

    public void setEnableUploadAttach(String enableUploadAttach) {
        EnableUploadAttach = enableUploadAttach;
    }

    public String getModelItemID() {
        return ModelItemID;
    }

    public void setModelItemID(String modelItemID) {
        ModelItemID = modelItemID;
    }

    public String getTaskItemID() {
        return TaskItemID;
    }

    public void setTaskItemID(String taskItemID) {
        TaskItemID = taskItemID;
    }

    public String getTaskItemDataKey() {
        return TaskItemDataKey;
    }

    public void setTaskItemDataKey(String taskItemDataKey) {
        TaskItemDataKey = taskItemDataKey;
    }

    public String getItemName() {
        return ItemName;
    }

    public void setItemName(String itemName) {
        ItemName = itemName;
    }

    public String getItemSchema() {
        return ItemSchema;
    }

    public void setItemSchema(String itemSchema) {
        ItemSchema = itemSchema;
    }

    public String getStandardScore() {
        return StandardScore;
    }

    public void setStandardScore(String standardScore) {
        StandardScore = standardScore;
    }

    public String getSerialKey() {
        return SerialKey;
    }

    public void setSerialKey(String serialKey) {
        SerialKey = serialKey;
    }

    public String getTotalIndicatorCount() {
        return TotalIndicatorCount;
    }

    public void setTotalIndicatorCount(String totalIndicatorCount) {
        TotalIndicatorCount = totalIndicatorCount;
    }

    public String getExamStatus() {
        return ExamStatus;
    }

    public void setExamStatus(String examStatus) {
        ExamStatus = examStatus;
    }

    public String getBarCode() {
        return BarCode;
    }

    public void setBarCode(String barCode) {
        BarCode = barCode;
    }

    public String getRFIDCode() {
        return RFIDCode;
    }

    /**
     * The parameter shadows the field name, which is why the this. prefix is needed; setQRCode and
     * setPDAID do the same.
     */
    public void setRFIDCode(String RFIDCode) {
        this.RFIDCode = RFIDCode;
    }

    public String getQRCode() {
        return QRCode;
    }

    public void setQRCode(String QRCode) {
        this.QRCode = QRCode;
    }

    public String getTaskObjectID() {
        return TaskObjectID;
    }

    public void setTaskObjectID(String taskObjectID) {
        TaskObjectID = taskObjectID;
    }

    public String getRealObjectID() {
        return RealObjectID;
    }

    public void setRealObjectID(String realObjectID) {
        RealObjectID = realObjectID;
    }

    public String getIsCatch() {
        return IsCatch;
    }

    public void setIsCatch(String isCatch) {
        IsCatch = isCatch;
    }

    public String getItemData() {
        return ItemData;
    }

    public void setItemData(String itemData) {
        ItemData = itemData;
    }

    public String getScore() {
        return Score;
    }

    public void setScore(String score) {
        Score = score;
    }

    public String getIsNormal() {
        return IsNormal;
    }

    public void setIsNormal(String isNormal) {
        IsNormal = isNormal;
    }

    public String getNormalIndicatorCount() {
        return NormalIndicatorCount;
    }

    public void setNormalIndicatorCount(String normalIndicatorCount) {
        NormalIndicatorCount = normalIndicatorCount;
    }

    public String getExamUser() {
        return ExamUser;
    }

    public void setExamUser(String examUser) {
        ExamUser = examUser;
    }

    public String getModifiedBy() {
        return ModifiedBy;
    }

    public void setModifiedBy(String modifiedBy) {
        ModifiedBy = modifiedBy;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public String getExamTime() {
        return ExamTime;
    }

    public void setExamTime(String examTime) {
        ExamTime = examTime;
    }

    public String getPDAID() {
        return PDAID;
    }

    public void setPDAID(String PDAID) {
        this.PDAID = PDAID;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes id first with writeValue, then all twenty-seven Strings in declaration order, ending
     * with PDAID. This sequence is the parcel format and the Parcel constructor reads in exactly
     * this order. A field added or moved in one method must be added or moved at the same position
     * in the other, or every later value lands in the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeString(this.TaskID);
        dest.writeString(this.EnableUploadAttach);
        dest.writeString(this.ModelItemID);
        dest.writeString(this.TaskItemID);
        dest.writeString(this.TaskItemDataKey);
        dest.writeString(this.ItemName);
        dest.writeString(this.ItemSchema);
        dest.writeString(this.StandardScore);
        dest.writeString(this.SerialKey);
        dest.writeString(this.TotalIndicatorCount);
        dest.writeString(this.ExamStatus);
        dest.writeString(this.BarCode);
        dest.writeString(this.RFIDCode);
        dest.writeString(this.QRCode);
        dest.writeString(this.TaskObjectID);
        dest.writeString(this.RealObjectID);
        dest.writeString(this.IsCatch);
        dest.writeString(this.ItemData);
        dest.writeString(this.Score);
        dest.writeString(this.IsNormal);
        dest.writeString(this.NormalIndicatorCount);
        dest.writeString(this.ExamUser);
        dest.writeString(this.ModifiedBy);
        dest.writeString(this.Longitude);
        dest.writeString(this.Latitude);
        dest.writeString(this.ExamTime);
        dest.writeString(this.PDAID);
    }

    /**
     * Restores fields in the order writeToParcel wrote them. readValue with the Long class loader
     * returns the boxed id or null, and each readString returns null where null was written.
     */
    protected BuildingItem(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.TaskID = in.readString();
        this.EnableUploadAttach = in.readString();
        this.ModelItemID = in.readString();
        this.TaskItemID = in.readString();
        this.TaskItemDataKey = in.readString();
        this.ItemName = in.readString();
        this.ItemSchema = in.readString();
        this.StandardScore = in.readString();
        this.SerialKey = in.readString();
        this.TotalIndicatorCount = in.readString();
        this.ExamStatus = in.readString();
        this.BarCode = in.readString();
        this.RFIDCode = in.readString();
        this.QRCode = in.readString();
        this.TaskObjectID = in.readString();
        this.RealObjectID = in.readString();
        this.IsCatch = in.readString();
        this.ItemData = in.readString();
        this.Score = in.readString();
        this.IsNormal = in.readString();
        this.NormalIndicatorCount = in.readString();
        this.ExamUser = in.readString();
        this.ModifiedBy = in.readString();
        this.Longitude = in.readString();
        this.Latitude = in.readString();
        this.ExamTime = in.readString();
        this.PDAID = in.readString();
    }

    /**
     * Android uses this to rebuild BuildingItem objects from parcel data. createFromParcel calls
     * the protected Parcel constructor, and newArray returns an array of the given size with null
     * entries.
     */
    public static final Creator<BuildingItem> CREATOR = new Creator<BuildingItem>() {
        @Override
        public BuildingItem createFromParcel(Parcel source) {
            return new BuildingItem(source);
        }

        @Override
        public BuildingItem[] newArray(int size) {
            return new BuildingItem[size];
        }
    };
}
