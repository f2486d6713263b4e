/*
 * Stores a building task's fields behind getters and setters and lets the task cross Android
 * component boundaries as a Parcelable. writeToParcel and the protected Parcel constructor handle
 * all 13 fields in one shared order. CREATOR is the entry point for rebuilding, so both sides must
 * be changed together. toString produces a one-line text form of the task.
 */
package com.solroro.db.bean.buildtask;

import android.os.Parcel;
import android.os.Parcelable;

public class BuildingTask implements Parcelable {

    /**
     * Boxed so it may be null; it is parceled with writeValue and readValue so that a null id
     * comes back as null.
     */
    private Long id;
    private String TaskID;
    private String TaskDataKey;
    private String TaskCode;
    private String TaskName;
    /**
     * The start and end times are kept as the Strings the caller supplied; nothing in this type
     * parses or compares them.
     */
    private String TaskStartTime;
    private String TaskEndTime;
    /**
     * LimitMode, EnableUploadAttach and IsLockTask are Strings rather than booleans, so they hold
     * whatever text was set, including null.
     */
    private String LimitMode;
    private String EnableUploadAttach;
    private String ExamObjectType;
    private int TotalItemCount;
    private int ExamItemCount;
    private String IsLockTask;

    /**
     * Takes the 13 values in field declaration order. The last parameter has the same name as its
     * field, which is why that one assignment needs this. to avoid assigning the parameter to
     * itself.
     */
    public BuildingTask(Long id, String taskID, String taskDataKey, String taskCode, String taskName, String taskStartTime, String taskEndTime, String limitMode, String enableUploadAttach, String examObjectType, int totalItemCount, int examItemCount, String IsLockTask) {
        this.id = id;
        TaskID = taskID;
        TaskDataKey = taskDataKey;
        TaskCode = taskCode;
        TaskName = taskName;
        TaskStartTime = taskStartTime;
        TaskEndTime = taskEndTime;
        LimitMode = limitMode;
        EnableUploadAttach = enableUploadAttach;
        ExamObjectType = examObjectType;
        TotalItemCount = totalItemCount;
        ExamItemCount = examItemCount;
        this.IsLockTask = IsLockTask;
    }

    /**
     * Leaves references null and both counts at 0 until the setters are called.
     */
    public BuildingTask() {
    }

    /**
     * Concatenates the fields into a BuildingTask{...} string. A null String prints as the text
     * null, and the counts are quoted like Strings; for example, a TotalItemCount of 5 appears as
     * TotalItemCount='5'.
     */
    @Override
    public String toString() {
        return "BuildingTask{" +
                "id=" + id +
                ", TaskID='" + TaskID + '\'' +
                ", TaskDataKey='" + TaskDataKey + '\'' +
                ", TaskCode='" + TaskCode + '\'' +
                ", TaskName='" + TaskName + '\'' +
                ", TaskStartTime='" + TaskStartTime + '\'' +
                ", TaskEndTime='" + TaskEndTime + '\'' +
                ", LimitMode='" + LimitMode + '\'' +
                ", EnableUploadAttach='" + EnableUploadAttach + '\'' +
                ", ExamObjectType='" + ExamObjectType + '\'' +
                ", TotalItemCount='" + TotalItemCount + '\'' +
                ", ExamItemCount='" + ExamItemCount + '\'' +
                '}';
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

    public String getTaskDataKey() {
        return this.TaskDataKey;
    }

    public void setTaskDataKey(String TaskDataKey) {
        this.TaskDataKey = TaskDataKey;
    }

    public String getTaskCode() {
        return this.TaskCode;
    }

    public void setTaskCode(String TaskCode) {
        this.TaskCode = TaskCode;
    }

    public String getTaskName() {
        return this.TaskName;
    }

    public void setTaskName(String TaskName) {
        this.TaskName = TaskName;
    }

    public String getTaskStartTime() {
        return this.TaskStartTime;
    }

    public void setTaskStartTime(String TaskStartTime) {
        this.TaskStartTime = TaskStartTime;
    }

    public String getTaskEndTime() {
        return this.TaskEndTime;
    }

    public void setTaskEndTime(String TaskEndTime) {
        this.TaskEndTime = TaskEndTime;
    }

    public String getLimitMode() {
        return this.LimitMode;
    }

    public void setLimitMode(String LimitMode) {
        this.LimitMode = LimitMode;
    }

    public String getEnableUploadAttach() {
        return this.EnableUploadAttach;
    }

    public void setEnableUploadAttach(String EnableUploadAttach) {
        this.EnableUploadAttach = EnableUploadAttach;
    }

    public String getExamObjectType() {
        return this.ExamObjectType;
    }

    public void setExamObjectType(String ExamObjectType) {
        this.ExamObjectType = ExamObjectType;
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

    public String getIsLockTask() {
        return this.IsLockTask;
    }

    public void setIsLockTask(String IsLockTask) {
        this.IsLockTask = IsLockTask;
    }

    /**
     * Returns 0 since no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in declaration order, ending with IsLockTask. The Parcel constructor must
     * read them in the same order, because the parcel carries only values, not names.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags the value with its type, so a null id can be written and restored.
        dest.writeValue(this.id);
        dest.writeString(this.TaskID);
        dest.writeString(this.TaskDataKey);
        dest.writeString(this.TaskCode);
        dest.writeString(this.TaskName);
        dest.writeString(this.TaskStartTime);
        dest.writeString(this.TaskEndTime);
        dest.writeString(this.LimitMode);
        dest.writeString(this.EnableUploadAttach);
        dest.writeString(this.ExamObjectType);
        // The two counts are raw ints here and must meet readInt at the same positions on the
        // reading side.
        dest.writeInt(this.TotalItemCount);
        dest.writeInt(this.ExamItemCount);
        dest.writeString(this.IsLockTask);
    }

    /**
     * Reads values in write order for CREATOR.createFromParcel. A field added to only one side
     * would shift every value after it into the wrong field.
     */
    protected BuildingTask(Parcel in) {
        // Long's class loader lets readValue rebuild the boxed id; the cast holds because only a
        // Long or a null was written.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.TaskID = in.readString();
        this.TaskDataKey = in.readString();
        this.TaskCode = in.readString();
        this.TaskName = in.readString();
        this.TaskStartTime = in.readString();
        this.TaskEndTime = in.readString();
        this.LimitMode = in.readString();
        this.EnableUploadAttach = in.readString();
        this.ExamObjectType = in.readString();
        this.TotalItemCount = in.readInt();
        this.ExamItemCount = in.readInt();
        this.IsLockTask = in.readString();
    }

    /**
     * Android needs this public static field named CREATOR to rebuild BuildingTask instances and
     * arrays from a Parcel.
     */
    public static final Parcelable.Creator<BuildingTask> CREATOR = new Parcelable.Creator<BuildingTask>() {
        @Override
        public BuildingTask createFromParcel(Parcel source) {
            return new BuildingTask(source);
        }

        @Override
        public BuildingTask[] newArray(int size) {
            return new BuildingTask[size];
        }
    };
}
