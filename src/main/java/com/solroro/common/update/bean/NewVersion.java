/*
 * Carries one app release record as string fields plus an int file size, with getters and setters,
 * and implements Parcelable so it can be put into Bundles and Intents. writeToParcel and the
 * Parcel constructor handle the same fifteen fields in the same order with matching types, because
 * Parcel data is read back by position; CREATOR is what Android uses to rebuild instances from a
 * Parcel. toString prints every field for logging.
 */
package com.solroro.common.update.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 版本更新
 */
public class NewVersion implements Parcelable {

	private String AppId;

	private String AppCode;

	/**
	 * Kept as a String, so comparing two codes with compareTo orders them by text ("10" sorts
	 * before "9"); numeric comparison needs parsing first.
	 */
	private String AppVersionCode;

	private String AppVersionName;

	/**
	 * Stored as text; this class does not interpret its value.
	 */
	private String IsMandatory;

	/**
	 * Used by NewVersionActivityVM.downLoadApk as the download URL.
	 */
	private String AppFilePath;

	/**
	 * Both digests are kept as strings only; nothing in this class checks a downloaded file
	 * against them.
	 */
	private String AppMD5;

	private String AppSHA1;

	/**
	 * The only non-string field, so it is written with writeInt and read with readInt rather than
	 * as a string.
	 */
	private int AppFileSize;

	private String CreatedDate;

	private String UpgradeContent;

	private String oldVersionName;

	private String oldVersionCode;

	/**
	 * Used as the download destination directory or path in downLoadApk.
	 */
	private String localFilePath;

	/**
	 * Sent to the download request as the "fileName" parameter.
	 */
	private String localFileName;

	/**
	 * Lists every field, including paths and digests, in declaration order.
	 */
	@Override
	public String toString() {
		return "NewVersion{" +
				"AppId='" + AppId + '\'' +
				", AppCode='" + AppCode + '\'' +
				", AppVersionCode='" + AppVersionCode + '\'' +
				", AppVersionName='" + AppVersionName + '\'' +
				", IsMandatory='" + IsMandatory + '\'' +
				", AppFilePath='" + AppFilePath + '\'' +
				", AppMD5='" + AppMD5 + '\'' +
				", AppSHA1='" + AppSHA1 + '\'' +
				", AppFileSize=" + AppFileSize +
				", CreatedDate='" + CreatedDate + '\'' +
				", UpgradeContent='" + UpgradeContent + '\'' +
				", oldVersionName='" + oldVersionName + '\'' +
				", oldVersionCode='" + oldVersionCode + '\'' +
				", localFilePath='" + localFilePath + '\'' +
				", localFileName='" + localFileName + '\'' +
				'}';
	}

	public int getAppFileSize() {
		return AppFileSize;
	}

	public void setAppFileSize(int appFileSize) {
		AppFileSize = appFileSize;
	}

	public String getIsMandatory() {
		return IsMandatory;
	}

	public void setIsMandatory(String isMandatory) {
		IsMandatory = isMandatory;
	}

	public String getCreatedDate() {
		return CreatedDate;
	}

	public void setCreatedDate(String createdDate) {
		CreatedDate = createdDate;
	}

	public String getUpgradeContent() {
		return UpgradeContent;
	}

	public void setUpgradeContent(String upgradeContent) {
		UpgradeContent = upgradeContent;
	}

	public String getAppId() {
		return AppId;
	}

	public void setAppId(String appId) {
		this.AppId = appId;
	}

	public String getAppCode() {
		return AppCode;
	}

	public void setAppCode(String appCode) {
		AppCode = appCode;
	}

	public String getAppVersionCode() {
		return AppVersionCode;
	}

	public void setAppVersionCode(String appVersionCode) {
		AppVersionCode = appVersionCode;
	}

	public String getAppVersionName() {
		return AppVersionName;
	}

	public void setAppVersionName(String appVersionName) {
		AppVersionName = appVersionName;
	}

	public String getAppFilePath() {
		return AppFilePath;
	}

	public void setAppFilePath(String appFilePath) {
		AppFilePath = appFilePath;
	}

	public String getAppMD5() {
		return AppMD5;
	}

	public void setAppMD5(String appMD5) {
		AppMD5 = appMD5;
	}

	public String getAppSHA1() {
		return AppSHA1;
	}

	public void setAppSHA1(String appSHA1) {
		AppSHA1 = appSHA1;
	}

	public String getOldVersionName() {
		return oldVersionName;
	}

	public void setOldVersionName(String oldVersionName) {
		this.oldVersionName = oldVersionName;
	}

	public String getOldVersionCode() {
		return oldVersionCode;
	}

	public void setOldVersionCode(String oldVersionCode) {
		this.oldVersionCode = oldVersionCode;
	}

	public String getLocalFilePath() {
		return localFilePath;
	}

	public void setLocalFilePath(String localFilePath) {
		this.localFilePath = localFilePath;
	}

	public String getLocalFileName() {
		return localFileName;
	}

	public void setLocalFileName(String localFileName) {
		this.localFileName = localFileName;
	}

	/**
	 * An instance built this way has every string null and AppFileSize 0 until the setters run.
	 */
	public NewVersion() {
	}

	@Override
	public int describeContents() {
		// Returns 0 because none of the fields is a file descriptor.
		return 0;
	}

	/**
	 * The write order here is the read order in the Parcel constructor; adding, removing or
	 * reordering a field in only one of the two shifts every later value.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.AppId);
		dest.writeString(this.AppCode);
		dest.writeString(this.AppVersionCode);
		dest.writeString(this.AppVersionName);
		dest.writeString(this.IsMandatory);
		dest.writeString(this.AppFilePath);
		dest.writeString(this.AppMD5);
		dest.writeString(this.AppSHA1);
		dest.writeInt(this.AppFileSize);
		dest.writeString(this.CreatedDate);
		dest.writeString(this.UpgradeContent);
		dest.writeString(this.oldVersionName);
		dest.writeString(this.oldVersionCode);
		dest.writeString(this.localFilePath);
		dest.writeString(this.localFileName);
	}

	/**
	 * Reached through CREATOR; each read must match the type and position of the corresponding
	 * write in writeToParcel.
	 */
	protected NewVersion(Parcel in) {
		this.AppId = in.readString();
		this.AppCode = in.readString();
		this.AppVersionCode = in.readString();
		this.AppVersionName = in.readString();
		this.IsMandatory = in.readString();
		this.AppFilePath = in.readString();
		this.AppMD5 = in.readString();
		this.AppSHA1 = in.readString();
		this.AppFileSize = in.readInt();
		this.CreatedDate = in.readString();
		this.UpgradeContent = in.readString();
		this.oldVersionName = in.readString();
		this.oldVersionCode = in.readString();
		this.localFilePath = in.readString();
		this.localFileName = in.readString();
	}

	/**
	 * Android finds this creator by its exact name, so it has to stay public, static, final and
	 * called CREATOR.
	 */
	public static final Parcelable.Creator<NewVersion> CREATOR = new Parcelable.Creator<NewVersion>() {
		@Override
		public NewVersion createFromParcel(Parcel source) {
			return new NewVersion(source);
		}

		@Override
		public NewVersion[] newArray(int size) {
			// Returns an array of the requested size whose slots are all null.
			return new NewVersion[size];
		}
	};
}
