package com.solroro.db.bean.specificationCheck;

import android.os.Parcel;
import android.os.Parcelable;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Keep;
import org.greenrobot.greendao.annotation.NotNull;

/**
 * 规范检查项目表
 **/
@Entity(nameInDb = "CJ_SpecificationCheckItem")
public class SpecificationCheckItem implements  Parcelable{
    @Id(autoincrement = true)
    private Long id; // 编号
    @NotNull
    private String TaskID;
    private String TaskObjectID;
    private String TaskItemID;
    private String TaskItemDataKey;
    private String ItemName;//项目名称
    private String ItemSchema;
    private String EnableUploadAttach;
    private String StandardScore;
    private String SerialKey;
    private String TotalIndicatorCount;//指数总数量
    private String NormalIndicatorCount;//指数项达标数量
    private String IsNormal;

    /**
     * 非null:正常
     * 不显示或显示为	灰色:	未检查
     * 显示为	黄色:	正在检查
     * 显示为	绿色:	检查通过
     * 显示为	红色:	检查不通过
     * 显示为	橘黄色:	检查保存后上传服务端失败
     */
    private String ExamStatus;
    private String BarCode;//检查对象条码
    private String RFIDCode;//检查对象RFID编码
    private String QRCode;
    /**数据的检查模式:
     *  0:未选取
     *  1:正常表
     *  2:标准表
     */
    private int ExamineMode;
    /**
     * 检查对象对应的实际ID
     */
    private String RealObjectID;
    private String ExamObjectType;
    private String IsCatch;//是否采集的指数数据 0为没有采集，1为采集
    private String ItemData;
    private String Score;
    private String ExamUser;
    private String ModifiedBy;
    private String TaskObjectDataKey;
    private String PDAID;

    public SpecificationCheckItem( String TaskID, String  TaskObjectID, String TaskItemID,
                                    String ItemName, String ItemSchema, String ExamStatus,
                                    String BarCode, String RFIDCode, String QRCode,String IsCatch){
        this.TaskID=TaskID;
        this.TaskObjectID=TaskObjectID;
        this.TaskItemID=TaskItemID;
        this.ItemName=ItemName;
        this.ItemSchema=ItemSchema;
        this.ExamStatus=ExamStatus;
        this.BarCode=BarCode;
        this.RFIDCode=RFIDCode;
        this.QRCode=QRCode;
        this.IsCatch=IsCatch;
    }

    @Keep
    public SpecificationCheckItem(Long id, @NotNull String TaskID, String TaskObjectID,
            String TaskItemID, String TaskItemDataKey, String ItemName,
            String ItemSchema, String EnableUploadAttach, String StandardScore,
            String SerialKey, String TotalIndicatorCount,
            String NormalIndicatorCount, String IsNormal, String ExamStatus,
            String BarCode, String RFIDCode, String QRCode, int ExamineMode,
            String RealObjectID, String ExamObjectType, String IsCatch,
            String ItemData, String Score,
            String ExamUser, String ModifiedBy, String TaskObjectDataKey,
            String PDAID) {
        this.id = id;
        this.TaskID = TaskID;
        this.TaskObjectID = TaskObjectID;
        this.TaskItemID = TaskItemID;
        this.TaskItemDataKey = TaskItemDataKey;
        this.ItemName = ItemName;
        this.ItemSchema = ItemSchema;
        this.EnableUploadAttach = EnableUploadAttach;
        this.StandardScore = StandardScore;
        this.SerialKey = SerialKey;
        this.TotalIndicatorCount = TotalIndicatorCount;
        this.NormalIndicatorCount = NormalIndicatorCount;
        this.IsNormal = IsNormal;
        this.ExamStatus = ExamStatus;
        this.BarCode = BarCode;
        this.RFIDCode = RFIDCode;
        this.QRCode = QRCode;
        this.ExamineMode = ExamineMode;
        this.RealObjectID = RealObjectID;
        this.ExamObjectType = ExamObjectType;
        this.IsCatch = IsCatch;
        this.ItemData = ItemData;
        this.Score = Score;
        this.ExamUser = ExamUser;
        this.ModifiedBy = ModifiedBy;
        this.TaskObjectDataKey = TaskObjectDataKey;
        this.PDAID = PDAID;
    }

    @Generated(hash = 363372375)
    public SpecificationCheckItem() {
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
    public String getTaskItemID() {
        return this.TaskItemID;
    }
    public void setTaskItemID(String TaskItemID) {
        this.TaskItemID = TaskItemID;
    }
    public String getTaskItemDataKey() {
        return this.TaskItemDataKey;
    }
    public void setTaskItemDataKey(String TaskItemDataKey) {
        this.TaskItemDataKey = TaskItemDataKey;
    }
    public String getItemName() {
        return this.ItemName;
    }
    public void setItemName(String ItemName) {
        this.ItemName = ItemName;
    }
    public String getItemSchema() {
        return this.ItemSchema;
    }
    public void setItemSchema(String ItemSchema) {
        this.ItemSchema = ItemSchema;
    }
    public String getEnableUploadAttach() {
        return this.EnableUploadAttach;
    }
    public void setEnableUploadAttach(String EnableUploadAttach) {
        this.EnableUploadAttach = EnableUploadAttach;
    }
    public String getStandardScore() {
        return this.StandardScore;
    }
    public void setStandardScore(String StandardScore) {
        this.StandardScore = StandardScore;
    }
    public String getSerialKey() {
        return this.SerialKey;
    }
    public void setSerialKey(String SerialKey) {
        this.SerialKey = SerialKey;
    }
    public String getTotalIndicatorCount() {
        return this.TotalIndicatorCount;
    }
    public void setTotalIndicatorCount(String TotalIndicatorCount) {
        this.TotalIndicatorCount = TotalIndicatorCount;
    }
    public String getNormalIndicatorCount() {
        return this.NormalIndicatorCount;
    }
    public void setNormalIndicatorCount(String NormalIndicatorCount) {
        this.NormalIndicatorCount = NormalIndicatorCount;
    }
    public String getIsNormal() {
        return this.IsNormal;
    }
    public void setIsNormal(String IsNormal) {
        this.IsNormal = IsNormal;
    }
    /**
     *非null:正常
      不显示或显示为	灰色:	未检查
      显示为	黄色:	正在检查
      显示为	绿色:	检查通过
      显示为	红色:	检查不通过
      显示为	橘黄色:	检查保存后上传服务端失败
     */
    public String getExamStatus() {
        return this.ExamStatus;
    }
    public void setExamStatus(String ExamStatus) {
        this.ExamStatus = ExamStatus;
    }
    public String getBarCode() {
        return this.BarCode;
    }
    public void setBarCode(String BarCode) {
        this.BarCode = BarCode;
    }
    public String getRFIDCode() {
        return this.RFIDCode;
    }
    public void setRFIDCode(String RFIDCode) {
        this.RFIDCode = RFIDCode;
    }
    public String getQRCode() {
        return this.QRCode;
    }
    public void setQRCode(String QRCode) {
        this.QRCode = QRCode;
    }
    public int getExamineMode() {
        return this.ExamineMode;
    }
    public void setExamineMode(int ExamineMode) {
        this.ExamineMode = ExamineMode;
    }
    public String getRealObjectID() {
        return this.RealObjectID;
    }
    public void setRealObjectID(String RealObjectID) {
        this.RealObjectID = RealObjectID;
    }
    public String getExamObjectType() {
        return this.ExamObjectType;
    }
    public void setExamObjectType(String ExamObjectType) {
        this.ExamObjectType = ExamObjectType;
    }
    public String getIsCatch() {
        return this.IsCatch;
    }
    public void setIsCatch(String IsCatch) {
        this.IsCatch = IsCatch;
    }
    public String getItemData() {
        return this.ItemData;
    }
    public void setItemData(String ItemData) {
        this.ItemData = ItemData;
    }
    public String getScore() {
        return this.Score;
    }
    public void setScore(String Score) {
        this.Score = Score;
    }
    public String getExamUser() {
        return this.ExamUser;
    }
    public void setExamUser(String ExamUser) {
        this.ExamUser = ExamUser;
    }
    public String getModifiedBy() {
        return this.ModifiedBy;
    }
    public void setModifiedBy(String ModifiedBy) {
        this.ModifiedBy = ModifiedBy;
    }
    public String getTaskObjectDataKey() {
        return this.TaskObjectDataKey;
    }
    public void setTaskObjectDataKey(String TaskObjectDataKey) {
        this.TaskObjectDataKey = TaskObjectDataKey;
    }
    public String getPDAID() {
        return this.PDAID;
    }
    public void setPDAID(String PDAID) {
        this.PDAID = PDAID;
    }

    @Override
    public String toString() {
        return "SpecificationCheckItem{" +
                "id=" + id +
                ", TaskID='" + TaskID + '\'' +
                ", TaskObjectID='" + TaskObjectID + '\'' +
                ", TaskItemID='" + TaskItemID + '\'' +
                ", ItemName='" + ItemName + '\'' +
                ", BarCode='" + BarCode + '\'' +
                ", RFIDCode='" + RFIDCode + '\'' +
                ", QRCode='" + QRCode + '\'' +
                ", RealObjectID='" + RealObjectID + '\'' +
                ", ExamUser='" + ExamUser + '\'' +
                ", ModifiedBy='" + ModifiedBy + '\'' +
                ", PDAID='" + PDAID + '\'' +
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
        dest.writeString(this.TaskItemID);
        dest.writeString(this.TaskItemDataKey);
        dest.writeString(this.ItemName);
        dest.writeString(this.ItemSchema);
        dest.writeString(this.EnableUploadAttach);
        dest.writeString(this.StandardScore);
        dest.writeString(this.SerialKey);
        dest.writeString(this.TotalIndicatorCount);
        dest.writeString(this.NormalIndicatorCount);
        dest.writeString(this.IsNormal);
        dest.writeString(this.ExamStatus);
        dest.writeString(this.BarCode);
        dest.writeString(this.RFIDCode);
        dest.writeString(this.QRCode);
        dest.writeInt(this.ExamineMode);
        dest.writeString(this.RealObjectID);
        dest.writeString(this.ExamObjectType);
        dest.writeString(this.IsCatch);
        dest.writeString(this.ItemData);
        dest.writeString(this.Score);
        dest.writeString(this.ExamUser);
        dest.writeString(this.ModifiedBy);
        dest.writeString(this.TaskObjectDataKey);
        dest.writeString(this.PDAID);
    }

    protected SpecificationCheckItem(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.TaskID = in.readString();
        this.TaskObjectID = in.readString();
        this.TaskItemID = in.readString();
        this.TaskItemDataKey = in.readString();
        this.ItemName = in.readString();
        this.ItemSchema = in.readString();
        this.EnableUploadAttach = in.readString();
        this.StandardScore = in.readString();
        this.SerialKey = in.readString();
        this.TotalIndicatorCount = in.readString();
        this.NormalIndicatorCount = in.readString();
        this.IsNormal = in.readString();
        this.ExamStatus = in.readString();
        this.BarCode = in.readString();
        this.RFIDCode = in.readString();
        this.QRCode = in.readString();
        this.ExamineMode = in.readInt();
        this.RealObjectID = in.readString();
        this.ExamObjectType = in.readString();
        this.IsCatch = in.readString();
        this.ItemData = in.readString();
        this.Score = in.readString();
        this.ExamUser = in.readString();
        this.ModifiedBy = in.readString();
        this.TaskObjectDataKey = in.readString();
        this.PDAID = in.readString();
    }

    public static final Parcelable.Creator<SpecificationCheckItem> CREATOR = new Parcelable.Creator<SpecificationCheckItem>() {
        @Override
        public SpecificationCheckItem createFromParcel(Parcel source) {
            return new SpecificationCheckItem(source);
        }

        @Override
        public SpecificationCheckItem[] newArray(int size) {
            return new SpecificationCheckItem[size];
        }
    };
}
