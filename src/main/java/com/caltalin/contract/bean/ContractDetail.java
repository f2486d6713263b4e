/*
 * Holds the full record for one contract as fifteen plain strings: identity, dates, the two
 * parties with their representatives, the description, a status and a file path. It is not
 * Parcelable, so it is not passed in a Parcel the way Contract is. OcContractDetailFragmentBinding
 * keeps one instance as its bound detail, and the binding implementation reads ten of its getters
 * each time it rebinds. It copies the date strings into a displayed time range and pushes the
 * names and the description into the detail views.
 */
package com.caltalin.contract.bean;

/**
 * Every field starts as null, and the setters store whatever they are given without any checks.
 * The binding copes with a null detail by leaving all values null, but it passes each field on as
 * it stands.
 */
public class ContractDetail {

    /**
     * 合同ID
     */
    private String ContractID;
    /**
     * 合同编号
     */
    private String ContractCode;
    /**
     * 合同名称
     */
    private String ContractName;
    /**
     * 合同开始时间
     */
    private String StartTime;
    /**
     * 合同结束时间
     */
    private String EndTime;
    /**
     * 签订时间
     */
    private String SignTime;
    /**
     * 委托方ID
     */
    private String EntrustID;
    /**
     * 委托方名称
     */
    private String EntrustName;
    /**
     * 委托方代表
     */
    private String EntrustDeputy;
    /**
     * 代保管方ID
     */
    private String BaileeID;
    /**
     * 代保管方名称
     */
    private String BaileeName;
    /**
     * 代保管方代表
     */
    private String BaileeDeputy;
    /**
     * 合同说明
     */
    private String Explains;
    /**
     * 合同状态
     */
    private String Status;
    /**
     * 文件路径
     */
    private String Url;

    public String getContractID() {
        return ContractID;
    }

    public void setContractID(String contractID) {
        ContractID = contractID;
    }

    public String getContractCode() {
        return ContractCode;
    }

    public void setContractCode(String contractCode) {
        ContractCode = contractCode;
    }

    public String getContractName() {
        return ContractName;
    }

    public void setContractName(String contractName) {
        ContractName = contractName;
    }

    /**
     * The detail binding reformats this value, treating it as a date in the yyyy/MM/dd pattern,
     * and shows it as the first half of the range, followed by a tilde.
     */
    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    /**
     * Reformatted by the detail binding with the same yyyy/MM/dd input pattern, it becomes the
     * second half of the displayed time range.
     */
    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    /**
     * The detail binding shows this value unchanged in the sign-time item; unlike the start and
     * end times, it is not reformatted.
     */
    public String getSignTime() {
        return SignTime;
    }

    public void setSignTime(String signTime) {
        SignTime = signTime;
    }

    public String getEntrustID() {
        return EntrustID;
    }

    public void setEntrustID(String entrustID) {
        EntrustID = entrustID;
    }

    public String getEntrustName() {
        return EntrustName;
    }

    public void setEntrustName(String entrustName) {
        EntrustName = entrustName;
    }

    public String getEntrustDeputy() {
        return EntrustDeputy;
    }

    public void setEntrustDeputy(String entrustDeputy) {
        EntrustDeputy = entrustDeputy;
    }

    public String getBaileeID() {
        return BaileeID;
    }

    public void setBaileeID(String baileeID) {
        BaileeID = baileeID;
    }

    public String getBaileeName() {
        return BaileeName;
    }

    public void setBaileeName(String baileeName) {
        BaileeName = baileeName;
    }

    public String getBaileeDeputy() {
        return BaileeDeputy;
    }

    public void setBaileeDeputy(String baileeDeputy) {
        BaileeDeputy = baileeDeputy;
    }

    /**
     * The detail binding shows this text in the remark TextView, not in the explains item view.
     */
    public String getExplains() {
        return Explains;
    }

    public void setExplains(String explains) {
        Explains = explains;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }
}
