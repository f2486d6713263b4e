/*
 * Carries one selectable host's name, IP, port and integer tag, and can be passed between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must handle the four fields
 * in the same order.
 */
package com.solroro.libs.hostselect.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class HostEntity implements Parcelable {
    private String hostName;
    private String hostIP;
    private int port;
    /**
     * Stays 0 when the no-argument constructor is used; the Parcel constructor replaces it with
     * whatever value was written.
     */
    private int hostTag = 0;


    /**
     * Reads fields in exactly the order writeToParcel writes them: name, IP, port, tag. Swapping
     * the two int reads would silently put the tag into port and the port into hostTag.
     */
    protected HostEntity(Parcel in) {
        hostName = in.readString();
        hostIP = in.readString();
        port = in.readInt();
        hostTag = in.readInt();
    }

    /**
     * Parcelable needs this to rebuild objects. createFromParcel delegates to the protected
     * constructor, and newArray only allocates an array of the requested size.
     */
    public static final Creator<HostEntity> CREATOR = new Creator<HostEntity>() {
        @Override
        public HostEntity createFromParcel(Parcel in) {
            return new HostEntity(in);
        }

        @Override
        public HostEntity[] newArray(int size) {
            return new HostEntity[size];
        }
    };

    public HostEntity() {
    }

    public HostEntity(String hostName, String hostIP, int port,int hostTag) {
        this.hostName = hostName;
        this.hostIP = hostIP;
        this.port = port;
        this.hostTag=hostTag;
    }

    public String getHostName() {
        return hostName;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public String getHostIP() {
        return hostIP;
    }

    public void setHostIP(String hostIP) {
        this.hostIP = hostIP;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public int getHostTag() {
        return hostTag;
    }

    public void setHostTag(int hostTag) {
        this.hostTag = hostTag;
    }

    @Override
    public String toString() {
        return "HostEntity{" +
                "hostName='" + hostName + '\'' +
                ", hostIP='" + hostIP + '\'' +
                ", port=" + port +
                ", hostTag=" + hostTag +
                '}';
    }

    /**
     * Returns 0 because writeToParcel writes only strings and ints, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(hostName);
        dest.writeString(hostIP);
        dest.writeInt(port);
        dest.writeInt(hostTag);
    }
}
