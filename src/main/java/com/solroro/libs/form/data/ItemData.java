/*
 * One entered result for an indicator, read by parseItemData from any tag that carries an
 * IndicatorID attribute and stored as strings keyed by that ID. Each field name is also the
 * attribute it is filled from and the base of the setter that bindField calls, so all three must
 * be renamed together.
 */
package com.solroro.libs.form.data;

/** 单个指标 */
public class ItemData {

	/**
	 * Used in the log line parseItemData writes after binding each entry, so it shows every bound
	 * attribute, with null for those that were missing.
	 */
	@Override
	public String toString() {
		return "ItemData{" +
				"IndicatorID='" + IndicatorID + '\'' +
				", CountUnitName='" + CountUnitName + '\'' +
				", IndicatorCode='" + IndicatorCode + '\'' +
				", DisplayName='" + DisplayName + '\'' +
				", IndicatorName='" + IndicatorName + '\'' +
				", IndicatorType='" + IndicatorType + '\'' +
				", IsCounter='" + IsCounter + '\'' +
				", EnumID='" + EnumID + '\'' +
				", IsNormal='" + IsNormal + '\'' +
				", Score='" + Score + '\'' +
				", Value='" + Value + '\'' +
				", Counter='" + Counter + '\'' +
				'}';
	}

	/** 指标编号 */
	private String IndicatorID;
	/** 指标代码 */
	private String IndicatorCode;
	/** 展示名称 */
	private String DisplayName;
	/** 中文名称 */
	private String IndicatorName;
	/** 记数单位名称 */
	private String CountUnitName;
	/** 指标类型编码 */
	private String IndicatorType;
	/** 是否记数 */
	private String IsCounter;
	/** 枚举编码 */
	private String EnumID;
	/** 值是否合格 */
	private String IsNormal;
	/** 分值 */
	private String Score;
	/** 值 */
	private String Value;
	/** 记数值 */
	private String Counter;

	public String getIndicatorType() {
		return IndicatorType;
	}

	public void setIndicatorType(String indicatorType) {
		IndicatorType = indicatorType;
	}

	public String getIndicatorID() {
		return IndicatorID;
	}

	/**
	 * parseItemData takes its map key from the same IndicatorID attribute, so after parsing this
	 * equals the key the object is stored under.
	 */
	public void setIndicatorID(String indicatorID) {
		IndicatorID = indicatorID;
	}

	public String getCountUnitName() {
		return CountUnitName;
	}

	public void setCountUnitName(String countUnitName) {
		CountUnitName = countUnitName;
	}

	public String getIndicatorCode() {
		return IndicatorCode;
	}

	public void setIndicatorCode(String indicatorCode) {
		IndicatorCode = indicatorCode;
	}

	public String getDisplayName() {
		return DisplayName;
	}

	public void setDisplayName(String displayName) {
		DisplayName = displayName;
	}

	public String getIndicatorName() {
		return IndicatorName;
	}

	public void setIndicatorName(String indicatorName) {
		IndicatorName = indicatorName;
	}

	public String getIsCounter() {
		return IsCounter;
	}

	public void setIsCounter(String isCounter) {
		IsCounter = isCounter;
	}

	public String getEnumID() {
		return EnumID;
	}

	public void setEnumID(String enumID) {
		EnumID = enumID;
	}

	public String getIsNormal() {
		return IsNormal;
	}

	public void setIsNormal(String isNormal) {
		IsNormal = isNormal;
	}

	public String getScore() {
		return Score;
	}

	public void setScore(String score) {
		Score = score;
	}

	/**
	 * Holds the entered text as read; the parser makes no type or range check on it, and
	 * FormConstant's INPUT_NUM_MIN and INPUT_NUM_MAX are not applied here.
	 */
	public String getValue() {
		return Value;
	}

	public void setValue(String value) {
		Value = value;
	}

	public String getCounter() {
		return Counter;
	}

	public void setCounter(String counter) {
		Counter = counter;
	}
}
