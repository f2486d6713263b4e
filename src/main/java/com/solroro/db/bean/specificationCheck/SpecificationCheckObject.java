package com.solroro.db.bean.specificationCheck;

import android.os.Parcel;
import android.os.Parcelable;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.NotNull;

/**
 * 规范检查检查对象表
 **/
@Entity(nameInDb = "CJ_SpecificationCheckObject")
public class SpecificationCheckObject implements Parcelable {
    @Id(autoincrement = true)
    private Long id; // 编号
    @NotNull
    private String TaskID;
    private String TaskObjectID;
    private String TaskObjectName;//检查对象名称
    private String TaskObjectDataKey;
    private String PostID;//机位Id（检查对象对应的机位Id）
    private String ExamObjectType;//（检查对象对应的检查对象类型id）
    /**
     * 检查对象对应的实际ID
     */
    private String RealObjectID;
    private int TotalItemCount;//检查项目总数量（检查对象对应的检查项目总数量）
    private int ExamItemCount;//检查项目已检数量（检查对象已将检查完成的项目数量）
    private String RFIDCode;
    private String BarCode;
    private String QRCode;
    /**
     *对象序号（检查对象序号指示）
     */
    private int OrderIndex;
    /**
     * 1：未开始检查（未检查到任何检查项目）
     * 2：正在检查（对象已经开始检查,但没有检查完成）
     * 3：有检查不通过（对象中的有检查不通过）
     * 4：检查完成 （对象中所有检查项目完成且都检查通过）
     * 9：未检查完成断电不进行打印（对象检查开始,但没有检查完成，更换缺陷表后继续执行检查）
     */
    private int ExamStatus;
    private String ModifiedBy;

    @Generated(hash = 1921759526)
    public SpecificationCheckObject(Long id, @NotNull String TaskID,
            String TaskObjectID, String TaskObjectName, String TaskObjectDataKey,
            String PostID, String ExamObjectType, String RealObjectID,
            int TotalItemCount, int ExamItemCount, String RFIDCode, String BarCode,
            String QRCode, int OrderIndex, int ExamStatus, String ModifiedBy) {
        this.id = id;
        this.TaskID = TaskID;
        this.TaskObjectID = TaskObjectID;
        this.TaskObjectName = TaskObjectName;
        this.TaskObjectDataKey = TaskObjectDataKey;
        this.PostID = PostID;
        this.ExamObjectType = ExamObjectType;
        this.RealObjectID = RealObjectID;
        this.TotalItemCount = TotalItemCount;
        this.ExamItemCount = ExamItemCount;
        this.RFIDCode = RFIDCode;
        this.BarCode = BarCode;
        this.QRCode = QRCode;
        this.OrderIndex = OrderIndex;
        this.ExamStatus = ExamStatus;
        this.ModifiedBy = ModifiedBy;
    }

    @Generated(hash = 1588481202)
    public SpecificationCheckObject() {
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
    public int getOrderIndex() {
        return this.OrderIndex;
    }
    public void setOrderIndex(int OrderIndex) {
        this.OrderIndex = OrderIndex;
    }
    public int getExamStatus() {
        return this.ExamStatus;
    }
    public void setExamStatus(int ExamStatus) {
        this.ExamStatus = ExamStatus;
    }
    public String getModifiedBy() {
        return this.ModifiedBy;
    }
    public void setModifiedBy(String ModifiedBy) {
        this.ModifiedBy = ModifiedBy;
    }

    @Override
    public String toString() {
        return "SpecificationCheckObject{" +
                "id=" + id +
                ", TaskID='" + TaskID + '\'' +
                ", TaskObjectID='" + TaskObjectID + '\'' +
                ", TaskObjectName='" + TaskObjectName + '\'' +
                ", PostID='" + PostID + '\'' +
                ", RealObjectID='" + RealObjectID + '\'' +
                ", RFIDCode='" + RFIDCode + '\'' +
                ", BarCode='" + BarCode + '\'' +
                ", QRCode='" + QRCode + '\'' +
                ", ModifiedBy='" + ModifiedBy + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeString(this.TaskID);
        dest.writeString(this.TaskObjectID);
        dest.writeString(this.TaskObjectName);
        dest.writeString(this.TaskObjectDataKey);
        dest.writeString(this.PostID);
        dest.writeString(this.ExamObjectType);
        dest.writeString(this.RealObjectID);
        dest.writeInt(this.TotalItemCount);
        dest.writeInt(this.ExamItemCount);
        dest.writeString(this.RFIDCode);
        dest.writeString(this.BarCode);
        dest.writeString(this.QRCode);
        dest.writeInt(this.OrderIndex);
        dest.writeInt(this.ExamStatus);
        dest.writeString(this.ModifiedBy);
    }

    protected SpecificationCheckObject(Parcel in) {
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
        this.OrderIndex = in.readInt();
        this.ExamStatus = in.readInt();
        this.ModifiedBy = in.readString();
    }

    public static final Parcelable.Creator<SpecificationCheckObject> CREATOR = new Parcelable.Creator<SpecificationCheckObject>() {
        @Override
        public SpecificationCheckObject createFromParcel(Parcel source) {
            return new SpecificationCheckObject(source);
        }

        @Override
        public SpecificationCheckObject[] newArray(int size) {
            return new SpecificationCheckObject[size];
        }
    };
}
