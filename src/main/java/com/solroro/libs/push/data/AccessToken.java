/*
 * Holds an access key, an access token, an account name and a deadline, and can be sent between
 * Android components as a Parcelable. writeToParcel writes the four fields in a fixed order, and
 * the Parcel constructor reads them back in that same order, so the two must be changed together.
 * Until set, the fields default to 0 and an empty account string.
 */
package com.solroro.libs.push.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 访问控制
 */
public class AccessToken implements Parcelable {
    private long lAccessKey = 0;
    private long lAccessToken = 0;
    private String sAccount = "";
    private long lDeadline = 0;

    @Override
    public String toString() {
        return "AccessToken{" +
            "lAccessKey=" + lAccessKey +
            ", lAccessToken=" + lAccessToken +
            ", sAccount='" + sAccount + '\'' +
            ", lDeadline=" + lDeadline +
            '}';
    }

    public long getAccessKey() {
        return lAccessKey;
    }

    public void setAccessKey(long lAccessKey) {
        this.lAccessKey = lAccessKey;
    }

    public long getAccessToken() {
        return lAccessToken;
    }

    public void setAccessToken(long lAccessToken) {
        this.lAccessToken = lAccessToken;
    }

    public String getAccount() {
        return sAccount;
    }

    public void setAccount(String sAccount) {
        this.sAccount = sAccount;
    }

    public long getDeadline() {
        return lDeadline;
    }

    public void setDeadline(long lDeadline) {
        this.lDeadline = lDeadline;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here (key, token, account, deadline) must match the reads in the Parcel
        // constructor, or the values shift into the wrong fields.
        dest.writeLong(this.lAccessKey);
        dest.writeLong(this.lAccessToken);
        dest.writeString(this.sAccount);
        dest.writeLong(this.lDeadline);
    }

    public AccessToken() {
    }

    protected AccessToken(Parcel in) {
        this.lAccessKey = in.readLong();
        this.lAccessToken = in.readLong();
        this.sAccount = in.readString();
        this.lDeadline = in.readLong();
    }

    /**
     * Used by Android to rebuild instances from a Parcel. newArray only allocates an array of
     * nulls.
     */
    public static final Creator<AccessToken> CREATOR = new Creator<AccessToken>() {
        @Override
        public AccessToken createFromParcel(Parcel source) {
            return new AccessToken(source);
        }

        @Override
        public AccessToken[] newArray(int size) {
            return new AccessToken[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
