/*
 * Keeps an answer entry's data as ten String fields plus a boxed id, with an IsSelected flag that
 * starts as "0", and moves it between Android components as a Parcelable. CREATOR calls the
 * protected Parcel constructor, which reads the 11 fields in the order writeToParcel writes them,
 * so the two lists must stay aligned.
 */
package com.solroro.db.bean.exam;

import android.os.Parcel;
import android.os.Parcelable;

public class AnswerItemEntity implements Parcelable {


    /**
     * Boxed so it can be null; parceled with writeValue and readValue, which keep the null.
     */
    private Long id;
    private String TaskAnswerID;
    private String TestID;
    private String ItemContent;
    private String AnswerSerialKey;
    /**
     * Score and IsTrue are Strings, not numbers or booleans; nothing here parses them.
     */
    private String Score;
    private String AnswerID;
    private String IsTrue;
    private String OrderIndex;
    private String AnswerUrl;

    /**
     * The "0" default applies only when the no-argument constructor is used. The full and Parcel
     * constructors overwrite it with whatever they receive, which may be null.
     */
    private String IsSelected = "0";

    public AnswerItemEntity() {
    }


    /**
     * Reads values in the exact order writeToParcel writes them. IsSelected is read last, so the
     * value from the parcel replaces the "0" default.
     */
    protected AnswerItemEntity(Parcel in) {
        // Long's class loader lets readValue rebuild the boxed id, or return null if a null was
        // written.
        id = (Long) in.readValue(Long.class.getClassLoader());
        TaskAnswerID = in.readString();
        TestID = in.readString();
        ItemContent = in.readString();
        AnswerSerialKey = in.readString();
        Score = in.readString();
        AnswerID = in.readString();
        IsTrue = in.readString();
        OrderIndex = in.readString();
        AnswerUrl = in.readString();
        IsSelected = in.readString();
    }


    /**
     * Takes all 11 values in field order. IsSelected is taken from its argument, so the "0"
     * default does not apply here.
     */
    public AnswerItemEntity(Long id, String taskAnswerID, String testID, String itemContent, String answerSerialKey, String score, String answerID, String isTrue, String orderIndex, String answerUrl, String isSelected) {
        this.id = id;
        TaskAnswerID = taskAnswerID;
        TestID = testID;
        ItemContent = itemContent;
        AnswerSerialKey = answerSerialKey;
        Score = score;
        AnswerID = answerID;
        IsTrue = isTrue;
        OrderIndex = orderIndex;
        AnswerUrl = answerUrl;
        IsSelected = isSelected;
    }

    public String getAnswerUrl() {
        return AnswerUrl;
    }

    public void setAnswerUrl(String answerUrl) {
        AnswerUrl = answerUrl;
    }

    public String getScore() {
        return Score;
    }

    public String getAnswerID() {
        return AnswerID;
    }

    public void setAnswerID(String answerID) {
        AnswerID = answerID;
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

    public String getTaskAnswerID() {
        return this.TaskAnswerID;
    }

    public void setTaskAnswerID(String TaskAnswerID) {
        this.TaskAnswerID = TaskAnswerID;
    }

    public String getTestID() {
        return this.TestID;
    }

    public void setTestID(String TestID) {
        this.TestID = TestID;
    }

    public String getItemContent() {
        return this.ItemContent;
    }

    public void setItemContent(String ItemContent) {
        this.ItemContent = ItemContent;
    }

    public String getAnswerSerialKey() {
        return this.AnswerSerialKey;
    }

    public void setAnswerSerialKey(String AnswerSerialKey) {
        this.AnswerSerialKey = AnswerSerialKey;
    }

    public String getIsTrue() {
        return this.IsTrue;
    }

    public void setIsTrue(String IsTrue) {
        this.IsTrue = IsTrue;
    }

    public String getOrderIndex() {
        return this.OrderIndex;
    }

    public void setOrderIndex(String OrderIndex) {
        this.OrderIndex = OrderIndex;
    }


    /**
     * Returns 0 since no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in declaration order, which must mirror the Parcel constructor's reads; a
     * mismatch shifts every later String into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeString(this.TaskAnswerID);
        dest.writeString(this.TestID);
        dest.writeString(this.ItemContent);
        dest.writeString(this.AnswerSerialKey);
        dest.writeString(this.Score);
        dest.writeString(this.AnswerID);
        dest.writeString(this.IsTrue);
        dest.writeString(this.OrderIndex);
        dest.writeString(this.AnswerUrl);
        dest.writeString(this.IsSelected);
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Android needs this public static field named CREATOR to turn parcel data back into
     * AnswerItemEntity objects.
     */
    public static final Creator<AnswerItemEntity> CREATOR = new Creator<AnswerItemEntity>() {
        @Override
        public AnswerItemEntity createFromParcel(Parcel source) {
            return new AnswerItemEntity(source);
        }

        // Returns an array of the requested size with every slot null.
        @Override
        public AnswerItemEntity[] newArray(int size) {
            return new AnswerItemEntity[size];
        }
    };
}
