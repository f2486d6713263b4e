/*
 * Describes an analog item by name and code together with the class it belongs to, with getters,
 * setters and a toString for logging.
 */
package com.custom.home.bean;

public class ElectricAnalogClass {

    private String
            AnalogName,
            AnalogClassCode,
            AnalogCode,
            AnalogClassName;

    /**
     * Parameters come in class name, code, name order, unlike the field declarations, and
     * AnalogClassCode stays null.
     */
    public ElectricAnalogClass(String analogClassName, String analogCode, String analogName) {
        AnalogClassName = analogClassName;
        AnalogCode = analogCode;
        AnalogName = analogName;
    }

    /**
     * The no-argument form leaves all four fields null until the setters run.
     */
    public ElectricAnalogClass() {
    }

    @Override
    public String toString() {
        return "RealTimeAnalogClass{" +
                "AnalogClassCode='" + AnalogClassCode + '\'' +
                ", AnalogClassName='" + AnalogClassName + '\'' +
                ", AnalogCode='" + AnalogCode + '\'' +
                ", AnalogName='" + AnalogName + '\'' +
                '}';
    }

    public String getAnalogName() {
        return AnalogName;
    }

    public void setAnalogName(String analogName) {
        AnalogName = analogName;
    }

    public String getAnalogClassCode() {
        return AnalogClassCode;
    }

    public void setAnalogClassCode(String analogClassCode) {
        AnalogClassCode = analogClassCode;
    }

    public String getAnalogCode() {
        return AnalogCode;
    }

    public void setAnalogCode(String analogCode) {
        AnalogCode = analogCode;
    }

    public String getAnalogClassName() {
        return AnalogClassName;
    }

    public void setAnalogClassName(String analogClassName) {
        AnalogClassName = analogClassName;
    }
}
