/*
 * Holds one building-task object as plain mutable fields with getters and setters, and carries it
 * between Android components as a Parcelable. writeToParcel sends the 22 fields in declaration
 * order. The protected Parcel constructor, reached through CREATOR, reads them back in that same
 * order, so the two lists must be edited together whenever a field is added, removed or moved. The
 * all-fields constructor also takes its arguments in declaration order. The no-argument
 * constructor leaves every reference null and every int at 0 until the setters fill them.
 */
package com.solroro.db.bean.buildtask;

import android.os.Parcel;
import android.os.Parcelable;

public class BuildingObject implements Parcelable {
    /**
     * Boxed Long, so it may be null; the parcel code uses writeValue and readValue rather than a
     * primitive write so that a null id survives the round trip.
     */
    private Long id;
    private String TaskID;
    private String TaskObjectID;
    private String TaskObjectName;
    private String TaskObjectDataKey;
    private String PostID;
    private String ExamObjectType;
    private String RealObjectID;
    /**
     * TotalItemCount and ExamItemCount are primitive ints, so after the no-argument constructor
     * they read 0, never null, and they travel through writeInt and readInt.
     */
    private int TotalItemCount;
    private int ExamItemCount;
    private String RFIDCode;
    private String BarCode;
    private String QRCode;

    private String BldgID;
    private String BldgName;
    private String LevelCode;
    private String RegionType;
    private String RegionParentType;
    private String RegionParentName;
    private String RegionParentLevelCode;
    /**
     * Sorting and RegionParentSorting are primitive ints too, so an object whose sort values were
     * never set reads back 0 for both.
     */
    private int Sorting;
    private int RegionParentSorting;

    /**
     * Assigns each field from the argument in the same position. Callers must pass the 22 values
     * in declaration order; swapping two adjacent Strings or ints still compiles but stores them
     * in the wrong fields.
     */
    public BuildingObject(Long id, String taskID, String taskObjectID, String taskObjectName, String taskObjectDataKey, String postID, String examObjectType, String realObjectID, int totalItemCount, int examItemCount, String RFIDCode, String barCode, String QRCode, String bldgID, String bldgName, String levelCode, String regionType, String regionParentType, String regionParentName, String regionParentLevelCode, int sorting, int regionParentSorting) {
        this.id = id;
        TaskID = taskID;
        TaskObjectID = taskObjectID;
        TaskObjectName = taskObjectName;
        TaskObjectDataKey = taskObjectDataKey;
        PostID = postID;
        ExamObjectType = examObjectType;
        RealObjectID = realObjectID;
        TotalItemCount = totalItemCount;
        ExamItemCount = examItemCount;
        // The RFIDCode and QRCode parameters share the field names, so this. is required on these
        // two lines; without it the parameter would be assigned to itself and the field would stay
        // null.
        this.RFIDCode = RFIDCode;
        BarCode = barCode;
        this.QRCode = QRCode;
        BldgID = bldgID;
        BldgName = bldgName;
        LevelCode = levelCode;
        RegionType = regionType;
        RegionParentType = regionParentType;
        RegionParentName = regionParentName;
        RegionParentLevelCode = regionParentLevelCode;
        Sorting = sorting;
        RegionParentSorting = regionParentSorting;
    }

    /**
     * Lets callers fill the object field by field through the setters; until then references are
     * null and ints are 0.
     */
    public BuildingObject() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTaskID() {
        return this.TaskID;
    }

    public void setTaskID(String TaskID) {
        this.TaskID = TaskID;
    }

    public String getTaskObjectID() {
        return this.TaskObjectID;
    }

    public void setTaskObjectID(String TaskObjectID) {
        this.TaskObjectID = TaskObjectID;
    }

    public String getTaskObjectName() {
        return this.TaskObjectName;
    }

    public void setTaskObjectName(String TaskObjectName) {
        this.TaskObjectName = TaskObjectName;
    }

    public String getTaskObjectDataKey() {
        return this.TaskObjectDataKey;
    }

    public void setTaskObjectDataKey(String TaskObjectDataKey) {
        this.TaskObjectDataKey = TaskObjectDataKey;
    }

    public String getPostID() {
        return this.PostID;
    }

    public void setPostID(String PostID) {
        this.PostID = PostID;
    }

    public String getExamObjectType() {
        return this.ExamObjectType;
    }

    public void setExamObjectType(String ExamObjectType) {
        this.ExamObjectType = ExamObjectType;
    }

    public String getRealObjectID() {
        return this.RealObjectID;
    }

    public void setRealObjectID(String RealObjectID) {
        this.RealObjectID = RealObjectID;
    }

    public int getTotalItemCount() {
        return this.TotalItemCount;
    }

    public void setTotalItemCount(int TotalItemCount) {
        this.TotalItemCount = TotalItemCount;
    }

    public int getExamItemCount() {
        return this.ExamItemCount;
    }

    public void setExamItemCount(int ExamItemCount) {
        this.ExamItemCount = ExamItemCount;
    }

    public String getRFIDCode() {
        return this.RFIDCode;
    }

    public void setRFIDCode(String RFIDCode) {
        this.RFIDCode = RFIDCode;
    }

    public String getBarCode() {
        return this.BarCode;
    }

    public void setBarCode(String BarCode) {
        this.BarCode = BarCode;
    }

    public String getQRCode() {
        return this.QRCode;
    }

    public void setQRCode(String QRCode) {
        this.QRCode = QRCode;
    }

    public String getBldgID() {
        return this.BldgID;
    }

    public void setBldgID(String BldgID) {
        this.BldgID = BldgID;
    }

    public String getBldgName() {
        return this.BldgName;
    }

    public void setBldgName(String BldgName) {
        this.BldgName = BldgName;
    }

    public String getLevelCode() {
        return this.LevelCode;
    }

    public void setLevelCode(String LevelCode) {
        this.LevelCode = LevelCode;
    }

    public String getRegionType() {
        return this.RegionType;
    }

    public void setRegionType(String RegionType) {
        this.RegionType = RegionType;
    }

    public String getRegionParentType() {
        return this.RegionParentType;
    }

    public void setRegionParentType(String RegionParentType) {
        this.RegionParentType = RegionParentType;
    }

    public String getRegionParentName() {
        return this.RegionParentName;
    }

    public void setRegionParentName(String RegionParentName) {
        this.RegionParentName = RegionParentName;
    }

    public String getRegionParentLevelCode() {
        return this.RegionParentLevelCode;
    }

    public void setRegionParentLevelCode(String RegionParentLevelCode) {
        this.RegionParentLevelCode = RegionParentLevelCode;
    }

    public int getSorting() {
        return this.Sorting;
    }

    public void setSorting(int Sorting) {
        this.Sorting = Sorting;
    }

    public int getRegionParentSorting() {
        return this.RegionParentSorting;
    }

    public void setRegionParentSorting(int RegionParentSorting) {
        this.RegionParentSorting = RegionParentSorting;
    }

    /**
     * Returns 0 because no field holds a file descriptor, which is the only special content this
     * flag reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in declaration order. A Parcel carries no field names, so the Parcel
     * constructor must read them in exactly this sequence; otherwise every later value lands in
     * the wrong field, or an int read meets String data.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag with the value, which is what lets a null id be written and
        // later read back as null.
        dest.writeValue(this.id);
        dest.writeString(this.TaskID);
        dest.writeString(this.TaskObjectID);
        dest.writeString(this.TaskObjectName);
        dest.writeString(this.TaskObjectDataKey);
        dest.writeString(this.PostID);
        dest.writeString(this.ExamObjectType);
        dest.writeString(this.RealObjectID);
        // The counts go out as raw ints, so the reader must call readInt at exactly these two
        // positions.
        dest.writeInt(this.TotalItemCount);
        dest.writeInt(this.ExamItemCount);
        dest.writeString(this.RFIDCode);
        dest.writeString(this.BarCode);
        dest.writeString(this.QRCode);
        dest.writeString(this.BldgID);
        dest.writeString(this.BldgName);
        dest.writeString(this.LevelCode);
        dest.writeString(this.RegionType);
        dest.writeString(this.RegionParentType);
        dest.writeString(this.RegionParentName);
        dest.writeString(this.RegionParentLevelCode);
        // The two sort values are the last items written, matching the last two readInt calls in
        // the Parcel constructor.
        dest.writeInt(this.Sorting);
        dest.writeInt(this.RegionParentSorting);
    }

    /**
     * Rebuilds an instance for CREATOR.createFromParcel by reading values in the order
     * writeToParcel wrote them.
     */
    protected BuildingObject(Parcel in) {
        // Passing Long's class loader lets readValue rebuild the boxed value; the cast holds
        // because writeValue stored either a Long or a null.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.TaskID = in.readString();
        this.TaskObjectID = in.readString();
        this.TaskObjectName = in.readString();
        this.TaskObjectDataKey = in.readString();
        this.PostID = in.readString();
        this.ExamObjectType = in.readString();
        this.RealObjectID = in.readString();
        this.TotalItemCount = in.readInt();
        this.ExamItemCount = in.readInt();
        this.RFIDCode = in.readString();
        this.BarCode = in.readString();
        this.QRCode = in.readString();
        this.BldgID = in.readString();
        this.BldgName = in.readString();
        this.LevelCode = in.readString();
        this.RegionType = in.readString();
        this.RegionParentType = in.readString();
        this.RegionParentName = in.readString();
        this.RegionParentLevelCode = in.readString();
        this.Sorting = in.readInt();
        this.RegionParentSorting = in.readInt();
    }

    /**
     * Android finds this field by the exact name CREATOR and needs it to be public and static to
     * rebuild BuildingObject instances from a Parcel, so renaming it or dropping static stops
     * unparceling.
     */
    public static final Parcelable.Creator<BuildingObject> CREATOR = new Parcelable.Creator<BuildingObject>() {
        @Override
        public BuildingObject createFromParcel(Parcel source) {
            return new BuildingObject(source);
        }

        // Returns an array of the requested size with every slot null.
        @Override
        public BuildingObject[] newArray(int size) {
            return new BuildingObject[size];
        }
    };
}
