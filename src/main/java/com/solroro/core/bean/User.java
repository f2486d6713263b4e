package com.solroro.core.bean;

/**
 * <p/>
 * 登录用户
 * <p>
 * Parsed by Gson from the user row, so the field names are the server's column names. Password,
 * PasswordKey and PasswordIV are Base64 texts of the AES/CBC password, its key and its IV; once
 * logged in, Password holds the plain password when it is remembered, else "".
 */
public class User {

    private String UserID;
    private String UserCode;
    private String UserName;
    private String Password;
    private String PasswordKey;
    private String PasswordIV;
    private String PhotoUrl;
    private String OrganiseUnitIDs;
    private String OrganiseUnitNames;

    /**
     * Leaves out the password fields, so logging a user shows no secret.
     */
    @Override
    public String toString() {
        return "User{"
                + "UserID='" + UserID + '\''
                + ", UserCode='" + UserCode + '\''
                + ", UserName='" + UserName + '\''
                + ", OrganiseUnitIDs='" + OrganiseUnitIDs + '\''
                + ", OrganiseUnitNames='" + OrganiseUnitNames + '\''
                + '}';
    }

    public String getUserID() {
        return UserID;
    }

    public String getUserCode() {
        return UserCode;
    }

    public String getUserName() {
        return UserName;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String Password) {
        this.Password = Password;
    }

    public String getPasswordKey() {
        return PasswordKey;
    }

    public String getPasswordIV() {
        return PasswordIV;
    }

    public String getPhotoUrl() {
        return PhotoUrl;
    }

    /** 用户所属单位 ID */
    public String getOrganiseUnitIDs() {
        return OrganiseUnitIDs;
    }

    /** 用户所属单位名称 */
    public String getOrganiseUnitNames() {
        return OrganiseUnitNames;
    }
}
