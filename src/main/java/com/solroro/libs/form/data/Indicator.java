/*
 * Holds one indicator's metadata as raw attribute strings, plus the enum options and the entered
 * value linked to it. Its field names double as XML attribute names and, through bindField in
 * FromDataParse, as the base of the setter names, so a field, its attribute and its setter must
 * stay spelled alike. Number-like values such as limits, precision and order index stay strings,
 * and any conversion is left to callers.
 */
package com.solroro.libs.form.data;

import java.util.List;

/** 公共指标数据元 */
public class Indicator {

	/**
	 * Lists every field in declaration order; enumList and itemData print through their own
	 * toString, so one call also dumps all attached enums and the linked value.
	 */
	@Override
	public String toString() {
		return "Indicator{" +
				"IndicatorID='" + IndicatorID + '\'' +
				", IndicatorCode='" + IndicatorCode + '\'' +
				", IndicatorName='" + IndicatorName + '\'' +
				", EnglishName='" + EnglishName + '\'' +
				", DisplayName='" + DisplayName + '\'' +
				", ModelItemID='" + ModelItemID + '\'' +
				", ExamineMode='" + ExamineMode + '\'' +
				", IndicatorType='" + IndicatorType + '\'' +
				", IsCounter='" + IsCounter + '\'' +
				", CountUnitName='" + CountUnitName + '\'' +
				", DataType='" + DataType + '\'' +
				", DefaultValue='" + DefaultValue + '\'' +
				", UpperLimit='" + UpperLimit + '\'' +
				", LowerLimit='" + LowerLimit + '\'' +
				", Precision='" + Precision + '\'' +
				", IndicatorFullName='" + IndicatorFullName + '\'' +
				", ParentIndicatorID='" + ParentIndicatorID + '\'' +
				", OptimalValue='" + OptimalValue + '\'' +
				", ParameterType='" + ParameterType + '\'' +
				", StandardScore='" + StandardScore + '\'' +
				", Scale='" + Scale + '\'' +
				", DisplayType='" + DisplayType + '\'' +
				", RiskLevel='" + RiskLevel + '\'' +
				", OrderIndex='" + OrderIndex + '\'' +
				", enumList=" + enumList +
				", itemData=" + itemData +
				'}';
	}

	/** 指标编号 */
	private String IndicatorID;
	/** 指标代码 */
	private String IndicatorCode;
	/** 中文名称 */
	private String IndicatorName;
	/** 英文名称 */
	private String EnglishName;
	/** 展示名称 */
	private String DisplayName;
	/** 模块项目编码 */
	private String ModelItemID;
	/** 化验方式 */
	private String ExamineMode;
	/** 指标类型编码 */
	private String IndicatorType;
	/** 是否记数 */
	private String IsCounter;
	/** 记数单位名称 */
	private String CountUnitName;
	/** 数据类型 */
	private String DataType;
	/** 默认值 */
	private String DefaultValue;
	/** 数值类型的上限 */
	private String UpperLimit;
	/** 数值类型的下限 */
	private String LowerLimit;
	/** 数值类型的精度 */
	private String Precision;
	/** 指标全名 */
	private String IndicatorFullName;
	/** 父指标ID */
	private String ParentIndicatorID;
	/** 最合意值 */
	private String OptimalValue;
	/** 参数类型 */
	private String ParameterType;
	/** 指标对应的项目标准分 */
	private String StandardScore;
	/** 数值指标的 标度编号 */
	private String Scale;

	/** 显示类型 */
	private String DisplayType;
	/** 危险级数 */
	private String RiskLevel;
	/** 排序号 */
	private String OrderIndex;

	/** 指标枚举 */
	private List<IndicatorEnum> enumList;

	/** 指标值 */
	private ItemData itemData;

	/**
	 * parseItemSchema compares this with each IndicatorEnum's IndicatorID to decide where the enum
	 * belongs, so this value is the link between the two record types.
	 */
	public String getIndicatorID() {
		return IndicatorID;
	}

	/**
	 * Reflection target: bindField finds it by the name setIndicatorID with a String parameter.
	 * Renaming it or changing the parameter type makes bindField skip the field through
	 * NoSuchMethodException, so the ID stays null and no enum can attach.
	 */
	public void setIndicatorID(String indicatorID) {
		IndicatorID = indicatorID;
	}

	public String getIndicatorCode() {
		return IndicatorCode;
	}

	public void setIndicatorCode(String indicatorCode) {
		IndicatorCode = indicatorCode;
	}

	public String getIndicatorName() {
		return IndicatorName;
	}

	public void setIndicatorName(String indicatorName) {
		IndicatorName = indicatorName;
	}

	public String getEnglishName() {
		return EnglishName;
	}

	public void setEnglishName(String englishName) {
		EnglishName = englishName;
	}

	public String getDisplayName() {
		return DisplayName;
	}

	public void setDisplayName(String displayName) {
		DisplayName = displayName;
	}

	public String getModelItemID() {
		return ModelItemID;
	}

	public void setModelItemID(String modelItemID) {
		ModelItemID = modelItemID;
	}

	public String getExamineMode() {
		return ExamineMode;
	}

	public void setExamineMode(String examineMode) {
		ExamineMode = examineMode;
	}

	public String getIndicatorType() {
		return IndicatorType;
	}

	public void setIndicatorType(String indicatorType) {
		IndicatorType = indicatorType;
	}

	public String getIsCounter() {
		return IsCounter;
	}

	public void setIsCounter(String isCounter) {
		IsCounter = isCounter;
	}

	public String getCountUnitName() {
		return CountUnitName;
	}

	public void setCountUnitName(String countUnitName) {
		CountUnitName = countUnitName;
	}

	/**
	 * Holds the raw DataType attribute; FormConstant declares type names such as IntType and
	 * DecimalType that this text can be compared with.
	 */
	public String getDataType() {
		return DataType;
	}

	public void setDataType(String dataType) {
		DataType = dataType;
	}

	public String getDefaultValue() {
		return DefaultValue;
	}

	public void setDefaultValue(String defaultValue) {
		DefaultValue = defaultValue;
	}

	/**
	 * Returned exactly as read, and an absent attribute gives null, so callers must handle null
	 * before turning it into a number; the same holds for LowerLimit and Precision.
	 */
	public String getUpperLimit() {
		return UpperLimit;
	}

	public void setUpperLimit(String upperLimit) {
		UpperLimit = upperLimit;
	}

	public String getLowerLimit() {
		return LowerLimit;
	}

	public void setLowerLimit(String lowerLimit) {
		LowerLimit = lowerLimit;
	}

	public String getPrecision() {
		return Precision;
	}

	public void setPrecision(String precision) {
		Precision = precision;
	}

	public String getIndicatorFullName() {
		return IndicatorFullName;
	}

	public void setIndicatorFullName(String indicatorFullName) {
		IndicatorFullName = indicatorFullName;
	}

	public String getParentIndicatorID() {
		return ParentIndicatorID;
	}

	public void setParentIndicatorID(String parentIndicatorID) {
		ParentIndicatorID = parentIndicatorID;
	}

	public String getOptimalValue() {
		return OptimalValue;
	}

	public void setOptimalValue(String optimalValue) {
		OptimalValue = optimalValue;
	}

	public String getParameterType() {
		return ParameterType;
	}

	public void setParameterType(String parameterType) {
		ParameterType = parameterType;
	}

	public String getStandardScore() {
		return StandardScore;
	}

	public void setStandardScore(String standardScore) {
		StandardScore = standardScore;
	}

	public String getScale() {
		return Scale;
	}

	public void setScale(String scale) {
		Scale = scale;
	}

	public String getDisplayType() {
		return DisplayType;
	}

	public void setDisplayType(String displayType) {
		DisplayType = displayType;
	}

	public String getRiskLevel() {
		return RiskLevel;
	}

	public void setRiskLevel(String riskLevel) {
		RiskLevel = riskLevel;
	}

	public String getOrderIndex() {
		return OrderIndex;
	}

	public void setOrderIndex(String orderIndex) {
		OrderIndex = orderIndex;
	}

	/**
	 * Stays null until parseItemSchema meets the first enum for this indicator, so callers must
	 * check for null rather than expect an empty list. Enums are kept in document order.
	 */
	public List<IndicatorEnum> getEnumList() {
		return enumList;
	}

	/**
	 * parseItemSchema calls this with a fresh ArrayList before adding the first enum. bindField
	 * also finds this setter and passes the enumList attribute, which is null when that attribute
	 * is absent.
	 */
	public void setEnumList(List<IndicatorEnum> enumList) {
		this.enumList = enumList;
	}

	/**
	 * Neither parse method fills this from any tag; it holds a value only once setItemData is
	 * called.
	 */
	public ItemData getItemData() {
		return itemData;
	}

	public void setItemData(ItemData itemData) {
		this.itemData = itemData;
	}
}
