/*
 * Describes one metered piece of equipment by four string identifiers and implements Android's
 * Parcelable so it can travel inside an Intent or Bundle. writeToParcel writes the fields, and the
 * Parcel constructor, reached through CREATOR, reads them back in the same order.
 */
package com.custom.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class EquipmentItem implements Parcelable {

    private String MeterID;
    private String EquipmentName;
    private String CustomerID;
    private String UseID;

    public EquipmentItem(){}

    /**
     * Sets only the meter ID and name; CustomerID and UseID stay null.
     */
    public EquipmentItem(String meterId, String name) {
        this.MeterID = meterId;
        this.EquipmentName = name;
    }

    public String getMeterID() {
        return MeterID;
    }

    public void setMeterID(String meterID) {
        // Field and parameter differ only in case, which Java treats as separate names, so this
        // assigns the field without needing this.
        MeterID = meterID;
    }

    public String getEquipmentName() {
        return EquipmentName;
    }

    public void setEquipmentName(String equipmentName) {
        EquipmentName = equipmentName;
    }

    public String getCustomerID() {
        return CustomerID;
    }

    public void setCustomerID(String customerID) {
        CustomerID = customerID;
    }

    public String getUseID() {
        return UseID;
    }

    public void setUseID(String useID) {
        UseID = useID;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel keeps values by position, not by name, so this order must match the Parcel
        // constructor; null strings round-trip as null.
        dest.writeString(MeterID);
        dest.writeString(EquipmentName);
        dest.writeString(CustomerID);
        dest.writeString(UseID);
    }

    protected EquipmentItem(Parcel in) {
        MeterID = in.readString();
        EquipmentName = in.readString();
        CustomerID = in.readString();
        UseID = in.readString();
    }

    public static final Creator<EquipmentItem> CREATOR = new Creator<EquipmentItem>() {
        @Override
        public EquipmentItem createFromParcel(Parcel in) {
            return new EquipmentItem(in);
        }

        @Override
        public EquipmentItem[] newArray(int size) {
            return new EquipmentItem[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }
}
