/*
 * Keeps one question entry's data as String fields plus a boxed id, with an IsSelected flag that
 * starts as "0", and carries it between Android components as a Parcelable. writeToParcel and the
 * protected Parcel constructor, reached through CREATOR, handle all 11 fields in one shared order,
 * so a change to one side must be copied to the other.
 */
package com.solroro.db.bean.exam;

import android.os.Parcel;
import android.os.Parcelable;

public class QustionItemEntity implements Parcelable {


    /**
     * Boxed so it can be null; writeValue and readValue keep a null id intact.
     */
    private Long id;
    private String TaskTestID;
    private String TestID;

    private String TaskTestCode;
    private String TestSubject;
    /**
     * ScoreRule, IsSingle and Score are plain Strings; nothing in this type interprets their text.
     */
    private String ScoreRule;
    private String IsSingle;
    private String SerialKey;
    private String Url;
    private String Score;


    /**
     * Starts as "0" only for the no-argument constructor; the other two constructors overwrite it
     * with whatever they are given, null included.
     */
    private String IsSelected = "0";


    /**
     * Leaves every field except IsSelected null until the setters run.
     */
    public QustionItemEntity() {
    }


    /**
     * Reads values in exactly the order writeToParcel wrote them; a field added to only one side
     * would shift every later value.
     */
    protected QustionItemEntity(Parcel in) {
        // Long's class loader lets readValue rebuild the boxed id; the cast holds because only a
        // Long or a null was written.
        id = (Long) in.readValue(Long.class.getClassLoader());
        TaskTestID = in.readString();
        TestID = in.readString();
        TaskTestCode = in.readString();
        TestSubject = in.readString();
        ScoreRule = in.readString();
        IsSingle = in.readString();
        SerialKey = in.readString();
        Url = in.readString();
        Score = in.readString();
        // Read last, matching the final write, so the parceled value replaces the "0" default.
        IsSelected = in.readString();
    }


    /**
     * Takes the 11 values in field declaration order.
     */
    public QustionItemEntity(Long id, String taskTestID, String testID, String taskTestCode, String testSubject, String scoreRule, String isSingle, String serialKey, String url, String Score, String IsSelected) {
        this.id = id;
        TaskTestID = taskTestID;
        TestID = testID;
        TaskTestCode = taskTestCode;
        TestSubject = testSubject;
        ScoreRule = scoreRule;
        IsSingle = isSingle;
        SerialKey = serialKey;
        Url = url;
        // The Score and IsSelected parameters shadow their fields, so these two lines need this.
        // to reach the fields; without it Score would stay null and IsSelected would stay "0".
        this.Score = Score;
        this.IsSelected = IsSelected;
    }

    public String getScore() {
        return Score;
    }

    public void setScore(String score) {
        Score = score;
    }

    public String getIsSelected() {
        return IsSelected;
    }

    public void setIsSelected(String isSelected) {
        IsSelected = isSelected;
    }

    public String getTestID() {
        return TestID;
    }

    public void setTestID(String testID) {
        TestID = testID;
    }

    public String getTaskTestID() {
        return this.TaskTestID;
    }

    public void setTaskTestID(String TaskTestID) {
        this.TaskTestID = TaskTestID;
    }

    public String getTaskTestCode() {
        return this.TaskTestCode;
    }

    public void setTaskTestCode(String TaskTestCode) {
        this.TaskTestCode = TaskTestCode;
    }

    public String getTestSubject() {
        return this.TestSubject;
    }

    public void setTestSubject(String TestSubject) {
        this.TestSubject = TestSubject;
    }

    public String getScoreRule() {
        return this.ScoreRule;
    }

    public void setScoreRule(String ScoreRule) {
        this.ScoreRule = ScoreRule;
    }

    public String getIsSingle() {
        return this.IsSingle;
    }

    public void setIsSingle(String IsSingle) {
        this.IsSingle = IsSingle;
    }

    public String getSerialKey() {
        return this.SerialKey;
    }

    public void setSerialKey(String SerialKey) {
        this.SerialKey = SerialKey;
    }

    public String getUrl() {
        return this.Url;
    }

    public void setUrl(String Url) {
        this.Url = Url;
    }


    /**
     * Returns 0 since no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in declaration order, mirroring the Parcel constructor's reads one for one.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue records a type tag, so a null id is written and restored as null.
        dest.writeValue(this.id);
        dest.writeString(this.TaskTestID);
        dest.writeString(this.TestID);
        dest.writeString(this.TaskTestCode);
        dest.writeString(this.TestSubject);
        dest.writeString(this.ScoreRule);
        dest.writeString(this.IsSingle);
        dest.writeString(this.SerialKey);
        dest.writeString(this.Url);
        dest.writeString(this.Score);
        dest.writeString(this.IsSelected);
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Android needs this public static field named CREATOR to rebuild QustionItemEntity objects
     * from a Parcel.
     */
    public static final Creator<QustionItemEntity> CREATOR = new Creator<QustionItemEntity>() {
        @Override
        public QustionItemEntity createFromParcel(Parcel source) {
            return new QustionItemEntity(source);
        }

        // Returns an array of the requested size with every slot null.
        @Override
        public QustionItemEntity[] newArray(int size) {
            return new QustionItemEntity[size];
        }
    };
}
