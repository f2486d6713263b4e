/*
 * One selectable option of an indicator, stored as attribute strings read by FromDataParse and
 * attached to the Indicator whose IndicatorID equals its own. Its field names must match the XML
 * attribute names and the setter names built from them.
 */
package com.solroro.libs.form.data;

/** 指标枚举 */
public class IndicatorEnum {

	@Override
	public String toString() {
		return "IndicatorEnum{" +
				"EnumID='" + EnumID + '\'' +
				", EnumCode='" + EnumCode + '\'' +
				", EnumValue='" + EnumValue + '\'' +
				", Score='" + Score + '\'' +
				", IndicatorID='" + IndicatorID + '\'' +
				", IsNormal='" + IsNormal + '\'' +
				", RiskLevel='" + RiskLevel + '\'' +
				'}';
	}

	/** 编码 */
	private String EnumID;
	/** 代码 */
	private String EnumCode;
	/** 值 */
	private String EnumValue;
	/** 标准分 */
	private String Score;
	/** 指标ID */
	private String IndicatorID;
	/** 是否正确 */
	private String IsNormal;
	/** 危险级数 */
	private String RiskLevel;

	public String getEnumCode() {
		return EnumCode;
	}

	public void setEnumCode(String enumCode) {
		EnumCode = enumCode;
	}

	public String getRiskLevel() {
		return RiskLevel;
	}

	public void setRiskLevel(String riskLevel) {
		RiskLevel = riskLevel;
	}

	public String getEnumID() {
		return EnumID;
	}

	public void setEnumID(String enumID) {
		EnumID = enumID;
	}

	public String getEnumValue() {
		return EnumValue;
	}

	public void setEnumValue(String enumValue) {
		EnumValue = enumValue;
	}

	public String getScore() {
		return Score;
	}

	public void setScore(String score) {
		Score = score;
	}

	/**
	 * parseItemSchema reads this right after binding to find the owning indicator. The value comes
	 * straight from the IndicatorID attribute of the IndicatorEnum tag.
	 */
	public String getIndicatorID() {
		return IndicatorID;
	}

	public void setIndicatorID(String indicatorID) {
		IndicatorID = indicatorID;
	}

	public String getIsNormal() {
		return IsNormal;
	}

	public void setIsNormal(String isNormal) {
		IsNormal = isNormal;
	}
}
