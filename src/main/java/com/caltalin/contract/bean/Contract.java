/*
 * Carries a contract summary of five strings and one int flag, and lets it be passed between
 * Android components through a Parcel. writeToParcel and the protected Parcel constructor must
 * handle the fields in the same order. CREATOR is used by the framework to rebuild instances and
 * arrays, and OcContractItemBinding holds one instance as its bound data.
 */
package com.caltalin.contract.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Contract implements Parcelable {

    private String ContractID;
    private String ContractCode;
    private String ContractName;
    private String StartTime;
    private String EndTime;
    /**
     * Primitive int, so a Contract whose flag was never set parcels and reads back as 0 rather
     * than null.
     */
    private int IsValid;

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

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public int getIsValid() {
        return IsValid;
    }

    public void setIsValid(int isValid) {
        IsValid = isValid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ContractID);
        dest.writeString(ContractCode);
        dest.writeString(ContractName);
        dest.writeString(StartTime);
        dest.writeString(EndTime);
        // The int goes last, after the five strings. The constructor reads it last too; reading it
        // at another position would mix up string and int data in the parcel.
        dest.writeInt(this.IsValid);
    }

    public Contract() {
    }

    protected Contract(Parcel in) {
        this.ContractID = in.readString();
        this.ContractCode = in.readString();
        this.ContractName = in.readString();
        this.StartTime = in.readString();
        this.EndTime = in.readString();
        // Must stay the final read so that it matches the final writeInt.
        this.IsValid = in.readInt();
    }

    public static final Parcelable.Creator<Contract> CREATOR = new Parcelable.Creator<Contract>() {
        @Override
        public Contract createFromParcel(Parcel source) {
            return new Contract(source);
        }

        @Override
        public Contract[] newArray(int size) {
            return new Contract[size];
        }
    };
}
