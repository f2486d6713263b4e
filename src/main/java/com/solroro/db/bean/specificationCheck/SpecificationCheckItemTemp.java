package com.solroro.db.bean.specificationCheck;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.NotNull;

/**
 * 规范检查项目表的临时表
 **/
@Entity(nameInDb = "CJ_SpecificationCheckItemTemp")
public class SpecificationCheckItemTemp {
    @Id(autoincrement = true)
    private Long id; // 编号
    @NotNull
    private String TaskID;
    private String TaskObjectID;
    private String TaskItemID;
    private String TaskItemDataKey;
    private String ItemName;
    private String ItemSchema;
    private String EnableUploadAttach;
    private String StandardScore;
    private String SerialKey;
    private String TotalIndicatorCount;
    private String NormalIndicatorCount;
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
    private String BarCode;
    private String RFIDCode;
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

    public SpecificationCheckItemTemp( String TaskID, String  TaskObjectID, String TaskItemID,
                                   String ItemName, String ItemSchema, String ExamStatus,
                                   String BarCode, String RFIDCode, String QRCode){
        this.TaskID=TaskID;
        this.TaskObjectID=TaskObjectID;
        this.TaskItemID=TaskItemID;
        this.ItemName=ItemName;
        this.ItemSchema=ItemSchema;
        this.ExamStatus=ExamStatus;
        this.BarCode=BarCode;
        this.RFIDCode=RFIDCode;
        this.QRCode=QRCode;
    }

    @Generated(hash = 1288568784)
    public SpecificationCheckItemTemp(Long id, @NotNull String TaskID,
                                       String TaskObjectID, String TaskItemID, String TaskItemDataKey,
                                       String ItemName, String ItemSchema, String EnableUploadAttach,
                                       String StandardScore, String SerialKey, String TotalIndicatorCount,
                                       String NormalIndicatorCount, String IsNormal, String ExamStatus,
                                       String BarCode, String RFIDCode, String QRCode, int ExamineMode,
                                       String RealObjectID, String ExamObjectType) {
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
    }

    @Generated(hash = 1448090250)
    public SpecificationCheckItemTemp() {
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

    @Override
    public String toString() {
        return "SpecificationCheckItemTemp{" +
                "id=" + id +
                ", TaskID='" + TaskID + '\'' +
                ", TaskObjectID='" + TaskObjectID + '\'' +
                ", TaskItemID='" + TaskItemID + '\'' +
                ", ItemName='" + ItemName + '\'' +
                ", BarCode='" + BarCode + '\'' +
                ", RFIDCode='" + RFIDCode + '\'' +
                ", QRCode='" + QRCode + '\'' +
                ", RealObjectID='" + RealObjectID + '\'' +
                '}';
    }
}
