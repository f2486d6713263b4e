/*
 * Device record passed between Android components as a Parcelable: nine string fields plus a
 * virtual-device flag, filled by setters or rebuilt from a Parcel. Parcel data carries no field
 * names, so writeToParcel and the Parcel constructor must handle the fields in exactly the same
 * order. CREATOR is the static entry point Android uses to rebuild single instances or allocate
 * arrays of them.
 */
package com.solroro.libs.router.arouterEntity;

import android.os.Parcel;
import android.os.Parcelable;

public class QueryDeviceInfo implements Parcelable {

    private String ID;
    private String EquipmentCode;
    private String EquipmentName;
    private String EquipmentSeries;
    private String  EquipmentModelName;
    private String Positions;
    private String ClassName;
    private String ModelName;
    private String ManufacturerName;

    public boolean isbVirtualDevice() {
        return bVirtualDevice;
    }

    public void setbVirtualDevice(boolean bVirtualDevice) {
        this.bVirtualDevice = bVirtualDevice;
    }

    /**
     * Defaults to false for objects made with the no-argument constructor; it travels as a single
     * byte.
     */
    private boolean bVirtualDevice=false;

    /**
     * Reads in the same order writeToParcel writes; adding, removing or reordering a field here
     * without the same change there shifts every later value into the wrong field.
     */
    protected QueryDeviceInfo(Parcel in) {
        ID = in.readString();
        EquipmentCode = in.readString();
        EquipmentName = in.readString();
        EquipmentSeries = in.readString();
        EquipmentModelName = in.readString();
        Positions = in.readString();
        ClassName = in.readString();
        ModelName = in.readString();
        ManufacturerName = in.readString();
        // Any nonzero byte reads as true, matching the 1 that writeToParcel writes for true.
        bVirtualDevice = in.readByte() != 0;
    }

    /**
     * Android's Parcelable contract requires this static field; createFromParcel hands the Parcel
     * to the protected constructor.
     */
    public static final Creator<QueryDeviceInfo> CREATOR = new Creator<QueryDeviceInfo>() {
        @Override
        public QueryDeviceInfo createFromParcel(Parcel in) {
            return new QueryDeviceInfo(in);
        }

        @Override
        public QueryDeviceInfo[] newArray(int size) {
            return new QueryDeviceInfo[size];
        }
    };

    public QueryDeviceInfo() {
    }

    public String getID() {
        return ID;
    }

    public String getEquipmentCode() {
        return EquipmentCode;
    }

    public String getEquipmentName() {
        return EquipmentName;
    }

    public String getEquipmentSeries() {
        return EquipmentSeries;
    }

    public String getEquipmentModelName() {
        return EquipmentModelName;
    }

    public String getPositions() {
        return Positions;
    }

    public String getClassName() {
        return ClassName;
    }

    public String getModelName() {
        return ModelName;
    }

    public String getManufacturerName() {
        return ManufacturerName;
    }

    public void setClassName(String className) {
        ClassName = className;
    }

    public void setEquipmentCode(String equipmentCode) {
        EquipmentCode = equipmentCode;
    }

    public void setEquipmentModelName(String equipmentModelName) {
        EquipmentModelName = equipmentModelName;
    }

    public void setEquipmentName(String equipmentName) {
        EquipmentName = equipmentName;
    }

    public void setEquipmentSeries(String equipmentSeries) {
        EquipmentSeries = equipmentSeries;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setManufacturerName(String manufacturerName) {
        ManufacturerName = manufacturerName;
    }

    public void setModelName(String modelName) {
        ModelName = modelName;
    }

    public void setPositions(String positions) {
        Positions = positions;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(ID);
        parcel.writeString(EquipmentCode);
        parcel.writeString(EquipmentName);
        parcel.writeString(EquipmentSeries);
        parcel.writeString(EquipmentModelName);
        parcel.writeString(Positions);
        parcel.writeString(ClassName);
        parcel.writeString(ModelName);
        parcel.writeString(ManufacturerName);
        // The flag is written as 1 or 0 so the constructor can decode it from one byte.
        parcel.writeByte((byte) (bVirtualDevice ? 1 : 0));
    }
}
