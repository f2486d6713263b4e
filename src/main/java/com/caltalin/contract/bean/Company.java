/*
 * Carries one customer record as six string fields and lets it be passed between Android
 * components through a Parcel. writeToParcel writes the fields in a fixed order, and the protected
 * Parcel constructor reads them back in that same order. CREATOR is how the framework rebuilds
 * single instances and arrays from a parcel.
 */
package com.caltalin.contract.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Company implements Parcelable {

    private String CustomerID;
    private String CustomerName;
    private String CustomerCode;
    private String IndustryType;
    private String IndustryTypeName;
    private String OperatorID;

    public String getCustomerID() {
        return CustomerID;
    }

    public void setCustomerID(String customerID) {
        CustomerID = customerID;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public void setCustomerName(String customerName) {
        CustomerName = customerName;
    }

    public String getCustomerCode() {
        return CustomerCode;
    }

    public void setCustomerCode(String customerCode) {
        CustomerCode = customerCode;
    }

    public String getIndustryType() {
        return IndustryType;
    }

    public void setIndustryType(String industryType) {
        IndustryType = industryType;
    }

    public String getIndustryTypeName() {
        return IndustryTypeName;
    }

    public void setIndustryTypeName(String industryTypeName) {
        IndustryTypeName = industryTypeName;
    }

    public String getOperatorID() {
        return OperatorID;
    }

    public void setOperatorID(String operatorID) {
        OperatorID = operatorID;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The six writes here must stay in the same order as the six reads in the Parcel
        // constructor. All fields are strings, so a mismatch would not fail; it would silently
        // swap values between fields. writeString also accepts null, so unset fields come back as
        // null.
        dest.writeString(this.CustomerID);
        dest.writeString(CustomerName);
        dest.writeString(CustomerCode);
        dest.writeString(IndustryType);
        dest.writeString(IndustryTypeName);
        dest.writeString(OperatorID);
    }

    public Company() {
    }

    /**
     * Reads the strings in exactly the order writeToParcel wrote them; adding a field means adding
     * it at the same position in both places.
     */
    protected Company(Parcel in) {
        this.CustomerID = in.readString();
        this.CustomerName = in.readString();
        this.CustomerCode = in.readString();
        this.IndustryType = in.readString();
        this.IndustryTypeName = in.readString();
        this.OperatorID = in.readString();
    }

    /**
     * Parcelable requires a public static field with exactly this name; the framework looks it up
     * to unparcel a Company.
     */
    public static final Parcelable.Creator<Company> CREATOR = new Parcelable.Creator<Company>() {
        @Override
        public Company createFromParcel(Parcel source) {
            return new Company(source);
        }

        @Override
        public Company[] newArray(int size) {
            // Returns an array of the requested size with every slot null; the framework fills it.
            return new Company[size];
        }
    };
}
