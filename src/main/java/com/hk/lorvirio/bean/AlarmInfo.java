/*
 * Mutable holder for one alarm record: when and in which month it fired, the equipment and unit,
 * the rule, metric, warning level and type, the measured value and its lower and upper limits.
 * Values and show flags exist twice, once as float or boolean and once as String, each pair with
 * its own getter and setter. No method converts between the pairs or validates input.
 */
package com.hk.lorvirio.bean;

public class AlarmInfo {

    private String alarmTime;
    /**
     * Float fields default to 0.0 when never set, so a real zero limit or value looks the same as
     * an unset one.
     */
    private float alarmValue;
    private String equipmentName;
    private float lowerLimit;
    private String metric;
    private String month;
    private String organiseUnitName;
    private String ruleName;
    private float upperLimit;
    private String warningLevelName;
    private String warningTypeName;
    /**
     * Both flags default to false; each has its own getter and setter despite sharing one
     * declaration.
     */
    private boolean lowerShow, upperShow;
    /**
     * String twins of alarmValue, lowerLimit and upperLimit; setting either form never updates the
     * other, so callers must fill whichever form their reader uses.
     */
    private String alarmValue1;
    private String lowerLimit1;
    private String upperLimit1;

    /**
     * String twins of the boolean show flags, kept separately from lowerShow and upperShow and
     * defaulting to null.
     */
    private String lowerShow1,upperShow1;

    public String getAlarmValue1() {
        return alarmValue1;
    }

    public void setAlarmValue1(String alarmValue1) {
        this.alarmValue1 = alarmValue1;
    }

    public String getLowerLimit1() {
        return lowerLimit1;
    }

    public void setLowerLimit1(String lowerLimit1) {
        this.lowerLimit1 = lowerLimit1;
    }

    public String getUpperLimit1() {
        return upperLimit1;
    }

    public void setUpperLimit1(String upperLimit1) {
        this.upperLimit1 = upperLimit1;
    }

    public String getLowerShow1() {
        return lowerShow1;
    }

    public void setLowerShow1(String lowerShow1) {
        this.lowerShow1 = lowerShow1;
    }

    public String getUpperShow1() {
        return upperShow1;
    }

    public void setUpperShow1(String upperShow1) {
        this.upperShow1 = upperShow1;
    }

    public boolean isLowerShow() {
        return lowerShow;
    }

    public void setLowerShow(boolean lowerShow) {
        this.lowerShow = lowerShow;
    }

    public boolean isUpperShow() {
        return upperShow;
    }

    public void setUpperShow(boolean upperShow) {
        this.upperShow = upperShow;
    }

    public String getAlarmTime() {
        return alarmTime;
    }

    public void setAlarmTime(String alarmTime) {
        this.alarmTime = alarmTime;
    }

    public float getAlarmValue() {
        return alarmValue;
    }

    public void setAlarmValue(float alarmValue) {
        this.alarmValue = alarmValue;
    }

    public String getEquipmentName() {
        return equipmentName;
    }

    public void setEquipmentName(String equipmentName) {
        this.equipmentName = equipmentName;
    }

    public float getLowerLimit() {
        return lowerLimit;
    }

    public void setLowerLimit(float lowerLimit) {
        this.lowerLimit = lowerLimit;
    }

    public String getMetric() {
        return metric;
    }

    public void setMetric(String metric) {
        this.metric = metric;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getOrganiseUnitName() {
        return organiseUnitName;
    }

    public void setOrganiseUnitName(String organiseUnitName) {
        this.organiseUnitName = organiseUnitName;
    }

    public String getRuleName() {
        return ruleName;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public float getUpperLimit() {
        return upperLimit;
    }

    public void setUpperLimit(float upperLimit) {
        this.upperLimit = upperLimit;
    }

    public String getWarningLevelName() {
        return warningLevelName;
    }

    public void setWarningLevelName(String warningLevelName) {
        this.warningLevelName = warningLevelName;
    }

    public String getWarningTypeName() {
        return warningTypeName;
    }

    public void setWarningTypeName(String warningTypeName) {
        this.warningTypeName = warningTypeName;
    }
}
