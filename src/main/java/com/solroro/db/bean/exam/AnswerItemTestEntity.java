/*
 * Carries the same 11 fields as AnswerItemEntity under a separate Parcelable type: a boxed id,
 * nine String values and an IsSelected flag starting at "0". writeToParcel writes them in
 * declaration order, and the protected Parcel constructor, called from CREATOR, reads them back in
 * that same order, so any field change must be made on both sides.
 */
package com.solroro.db.bean.exam;

import android.os.Parcel;
import android.os.Parcelable;

public class AnswerItemTestEntity implements Parcelable {


    /**
     * May be null because it is boxed; writeValue and readValue carry a null through the parcel
     * unchanged.
     */
    private Long id;
    private String TaskAnswerID;
    private String TestID;
    private String ItemContent;
    private String AnswerSerialKey;
    /**
     * Score, IsTrue and OrderIndex are plain Strings; nothing in this type converts them to
     * numbers or booleans.
     */
    private String Score;
    private String AnswerID;
    private String IsTrue;
    private String OrderIndex;
    private String AnswerUrl;

    /**
     * The "0" default holds only after the no-argument constructor, because both other
     * constructors assign IsSelected from their input, null included.
     */
    private String IsSelected = "0";

    /**
     * Leaves every field but IsSelected null until setters fill them.
     */
    public AnswerItemTestEntity() {
    }


    /**
     * Rebuilds an object for CREATOR by reading each value at the position writeToParcel wrote it.
     */
    protected AnswerItemTestEntity(Parcel in) {
        // The cast to Long holds because writeValue stored either a Long or a null for this slot.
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
        // Read last to match the final writeString; this replaces the "0" default with the
        // parceled value.
        IsSelected = in.readString();
    }


    /**
     * Takes the 11 values in field declaration order and overwrites IsSelected with its argument.
     */
    public AnswerItemTestEntity(Long id, String taskAnswerID, String testID, String itemContent, String answerSerialKey, String score, String answerID, String isTrue, String orderIndex, String answerUrl, String isSelected) {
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
     * Emits the fields in declaration order; the Parcel constructor reads them in this same order
     * and breaks if the two diverge.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags the value with its type, so a null id survives the round trip.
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
     * Looked up by Android under the exact name CREATOR to rebuild AnswerItemTestEntity objects
     * from a Parcel.
     */
    public static final Creator<AnswerItemTestEntity> CREATOR = new Creator<AnswerItemTestEntity>() {
        @Override
        public AnswerItemTestEntity createFromParcel(Parcel source) {
            return new AnswerItemTestEntity(source);
        }

        // Returns an array of the requested size with every slot null.
        @Override
        public AnswerItemTestEntity[] newArray(int size) {
            return new AnswerItemTestEntity[size];
        }
    };
}
