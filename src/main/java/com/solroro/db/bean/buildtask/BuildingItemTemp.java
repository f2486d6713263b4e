/*
 * Holds a task item record with a nullable Long id and eighteen text fields. The field names match
 * BuildingItem's identifying, schema, standard score, count, status and code fields. It has no
 * IsCatch, item data, score, examiner, modifier, coordinates, exam time or PDAID. Constructors and
 * setters store values unchanged, and unlike BuildingItem it neither implements Parcelable nor
 * overrides toString.
 */
package com.solroro.db.bean.buildtask;

public class BuildingItemTemp {
    /**
     * This is a boxed Long, so the id can be null rather than 0.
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
     * StandardScore and the indicator counts are strings. Any arithmetic needs parsing by the
     * caller, and any of them may be null when unset.
     */
    private String StandardScore;

    private String SerialKey;

    /**
     * Unlike in BuildingItem, NormalIndicatorCount and IsNormal sit directly after
     * TotalIndicatorCount, and the constructor takes them in that position too. Code that copies
     * between the two classes must therefore match fields by name, not by argument position.
     */
    private String TotalIndicatorCount;
    private String NormalIndicatorCount;
    private String IsNormal;

    private String ExamStatus;

    private String BarCode;

    private String RFIDCode;

    private String QRCode;

    /**
     * TaskObjectID and RealObjectID are separate values. The class sets each independently and
     * does not require them to match.
     */
    private String TaskObjectID;

    private String RealObjectID;

    /**
     * Copies nineteen arguments into fields in declaration order without validation. All but the
     * id are Strings, so a misordered argument still compiles and is stored in the wrong field.
     */
    public BuildingItemTemp(Long id, String taskID, String enableUploadAttach, String modelItemID, String taskItemID, String taskItemDataKey, String itemName, String itemSchema, String standardScore, String serialKey, String totalIndicatorCount, String normalIndicatorCount, String isNormal, String examStatus, String barCode, String rfidCode, String qrCode, String taskObjectID, String realObjectID) {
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
        NormalIndicatorCount = normalIndicatorCount;
        IsNormal = isNormal;
        ExamStatus = examStatus;
        BarCode = barCode;
        RFIDCode = rfidCode;
        QRCode = qrCode;
        TaskObjectID = taskObjectID;
        RealObjectID = realObjectID;
    }

    /**
     * Leaves every field null, for filling through setters.
     */
    public BuildingItemTemp() {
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

    public String getNormalIndicatorCount() {
        return NormalIndicatorCount;
    }

    public void setNormalIndicatorCount(String normalIndicatorCount) {
        NormalIndicatorCount = normalIndicatorCount;
    }

    public String getIsNormal() {
        return IsNormal;
    }

    public void setIsNormal(String isNormal) {
        IsNormal = isNormal;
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
     * The parameter shares the field name, so the this. prefix is needed; setQRCode does the same.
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
}
