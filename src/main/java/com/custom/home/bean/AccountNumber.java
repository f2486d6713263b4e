/*
 * Carries an account's ID and name plus four descriptive text fields, and can be passed between
 * Android components as a Parcelable. The Parcel constructor and writeToParcel handle the six
 * strings in the same order. CREATOR rebuilds instances through that constructor.
 */
package com.custom.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AccountNumber implements Parcelable {
    private String
            UseID,
            UseName,
            ElectricityTypeName,//電類
            CustomerTypeName,//工商大用戶
            VoltageLevelName,//1~110kv
            MeasurementMethodName;//高供高計

    @Override
    public String toString() {
        // Prints only the ID and name; the other four fields are left out.
        return "AccountNumber{" +
                "UseID='" + UseID + '\'' +
                ", UseName='" + UseName + '\'' +
                '}';
    }

    /**
     * Leaves the other four fields null.
     */
    public AccountNumber(String useID, String useName) {
        UseID = useID;
        UseName = useName;
    }

    public AccountNumber() {
    }

    /**
     * Must read in exactly the order writeToParcel writes. Reordering or adding a field on one
     * side only shifts every later value into the wrong field.
     */
    protected AccountNumber(Parcel in) {
        UseID = in.readString();
        UseName = in.readString();
        ElectricityTypeName = in.readString();
        CustomerTypeName = in.readString();
        VoltageLevelName = in.readString();
        MeasurementMethodName = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(UseID);
        dest.writeString(UseName);
        dest.writeString(ElectricityTypeName);
        dest.writeString(CustomerTypeName);
        dest.writeString(VoltageLevelName);
        dest.writeString(MeasurementMethodName);
    }

    /**
     * The framework looks up this static field by name to unmarshal instances, so it must stay
     * public static final and be named CREATOR.
     */
    public static final Creator<AccountNumber> CREATOR = new Creator<AccountNumber>() {
        @Override
        public AccountNumber createFromParcel(Parcel in) {
            return new AccountNumber(in);
        }

        @Override
        public AccountNumber[] newArray(int size) {
            return new AccountNumber[size];
        }
    };

    public String getElectricityTypeName() {
        return ElectricityTypeName;
    }

    public void setElectricityTypeName(String electricityTypeName) {
        ElectricityTypeName = electricityTypeName;
    }

    public String getCustomerTypeName() {
        return CustomerTypeName;
    }

    public void setCustomerTypeName(String customerTypeName) {
        CustomerTypeName = customerTypeName;
    }

    public String getVoltageLevelName() {
        return VoltageLevelName;
    }

    public void setVoltageLevelName(String voltageLevelName) {
        VoltageLevelName = voltageLevelName;
    }

    public String getMeasurementMethodName() {
        return MeasurementMethodName;
    }

    public void setMeasurementMethodName(String measurementMethodName) {
        MeasurementMethodName = measurementMethodName;
    }

    public String getUseID() {
        return UseID;
    }

    public void setUseID(String useID) {
        UseID = useID;
    }

    public String getUseName() {
        return UseName;
    }

    public void setUseName(String useName) {
        UseName = useName;
    }
}
