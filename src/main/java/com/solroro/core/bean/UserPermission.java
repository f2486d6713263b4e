/*
 * Parcelable record of one permission entry: a module's ID, mapped code, name and description; the
 * ID, code and name of a first and a second related module; and a nav-tree display flag string.
 * Identity rests on ModuleID alone, so equals and hashCode treat two entries with the same module
 * ID as the same permission whatever their other fields. Android rebuilds instances through
 * CREATOR, which hands the Parcel to the protected constructor. That constructor must read the
 * eleven strings in exactly the order writeToParcel writes them.
 */
package com.solroro.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <p/>
 * 权限对象
 */
public class UserPermission implements Parcelable {

    /**
     * Required by the Parcelable contract: createFromParcel delegates to the Parcel constructor,
     * and newArray returns an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<UserPermission> CREATOR
            = new Parcelable.Creator<UserPermission>() {
        @Override
        public UserPermission createFromParcel(Parcel source) {
            return new UserPermission(source);
        }

        @Override
        public UserPermission[] newArray(int size) {
            return new UserPermission[size];
        }
    };

    private String ModuleID;

    private String MappedCode;

    private String ModuleName;

    private String Descrip;

    private String FirstModuleID;

    private String FirstMappedCode;

    private String FirstModuleName;

    private String SecondModuleID;

    private String SecondMappedCode;

    private String SecondModuleName;

    /**
     * Kept as a string rather than a boolean, so whatever text the caller sets is stored and
     * parcelled as is.
     */
    private String DisplayInNavTree;

    @Override
    public String
    toString() {
        return "UserPermission{"
                + "ModuleID='" + ModuleID + '\''
                + ", MappedCode='" + MappedCode + '\''
                + ", ModuleName='" + ModuleName + '\''
                + ", Descrip='" + Descrip + '\''
                + ", FirstModuleID='" + FirstModuleID + '\''
                + ", FirstMappedCode='" + FirstMappedCode + '\''
                + ", FirstModuleName='" + FirstModuleName + '\''
                + ", SecondModuleID='" + SecondModuleID + '\''
                + ", SecondMappedCode='" + SecondMappedCode + '\''
                + ", SecondModuleName='" + SecondModuleName + '\''
                + ", DisplayInNavTree='" + DisplayInNavTree + '\''
                + '}';
    }

    public String
    getDisplayInNavTree() {
        return DisplayInNavTree;
    }

    public void setDisplayInNavTree(String displayInNavTree) {
        DisplayInNavTree = displayInNavTree;
    }

    public String getModuleID() {
        return ModuleID;
    }

    public void setModuleID(String moduleID) {
        ModuleID = moduleID;
    }

    public String getMappedCode() {
        return MappedCode;
    }

    public void setMappedCode(String mappedCode) {
        MappedCode = mappedCode;
    }

    public String getModuleName() {
        return ModuleName;
    }

    public void setModuleName(String moduleName) {
        ModuleName = moduleName;
    }

    public String getDescrip() {
        return Descrip;
    }

    public void setDescrip(String descrip) {
        Descrip = descrip;
    }

    public String getFirstModuleID() {
        return FirstModuleID;
    }

    public void setFirstModuleID(String firstModuleID) {
        FirstModuleID = firstModuleID;
    }

    public String getFirstMappedCode() {
        return FirstMappedCode;
    }

    public void setFirstMappedCode(String firstMappedCode) {
        FirstMappedCode = firstMappedCode;
    }

    public String getFirstModuleName() {
        return FirstModuleName;
    }

    public void setFirstModuleName(String firstModuleName) {
        FirstModuleName = firstModuleName;
    }

    public String getSecondModuleID() {
        return SecondModuleID;
    }

    public void setSecondModuleID(String secondModuleID) {
        SecondModuleID = secondModuleID;
    }

    public String getSecondMappedCode() {
        return SecondMappedCode;
    }

    public void setSecondMappedCode(String secondMappedCode) {
        SecondMappedCode = secondMappedCode;
    }

    public String getSecondModuleName() {
        return SecondModuleName;
    }

    public void setSecondModuleName(String secondModuleName) {
        SecondModuleName = secondModuleName;
    }

    /**
     * Compares only ModuleID, and two permissions whose IDs are both null count as equal. Because
     * instanceof is used, a subclass instance can equal a base instance.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof UserPermission)) {
            return false;
        }
        String otherModuleID = ((UserPermission) object).getModuleID();
        return ModuleID == null ? otherModuleID == null : ModuleID.equals(otherModuleID);
    }

    @Override
    public int hashCode() {
        // Matches equals: a null ModuleID hashes to 0 and any other ID to its string hash, so
        // equal entries land in the same HashSet or HashMap bucket.
        return ModuleID == null ? 0 : ModuleID.hashCode();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    /**
     * The no-arg constructor leaves every field null until setters fill them.
     */
    public UserPermission() {

    }

    /**
     * Field order here is the wire format: each writeString must have a matching readString at the
     * same position in the Parcel constructor, so a new field has to be added to both. Null
     * strings are written and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ModuleID);
        dest.writeString(this.MappedCode);
        dest.writeString(this.ModuleName);
        dest.writeString(this.Descrip);
        dest.writeString(this.FirstModuleID);
        dest.writeString(this.FirstMappedCode);
        dest.writeString(this.FirstModuleName);
        dest.writeString(this.SecondModuleID);
        dest.writeString(this.SecondMappedCode);
        dest.writeString(this.SecondModuleName);
        dest.writeString(this.DisplayInNavTree);
    }

    /**
     * Reads the eleven strings back in the order writeToParcel wrote them; swapping two lines
     * would silently put values into the wrong fields.
     */
    protected UserPermission(Parcel in) {
        this.ModuleID = in.readString();
        this.MappedCode = in.readString();
        this.ModuleName = in.readString();
        this.Descrip = in.readString();
        this.FirstModuleID = in.readString();
        this.FirstMappedCode = in.readString();
        this.FirstModuleName = in.readString();
        this.SecondModuleID = in.readString();
        this.SecondMappedCode = in.readString();
        this.SecondModuleName = in.readString();
        this.DisplayInNavTree = in.readString();
    }

}
