/*
 * Pairs one date string with a primitive float K-ratio that reads 0 when unset, as one entry in
 * Report's kratioList.
 */
package com.custom.home.bean;

public class ReportKRatio {

   private String date;    //日期
   private float kratio;   //k比


    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public float getKratio() {
        return kratio;
    }

    public void setKratio(float kratio) {
        this.kratio = kratio;
    }
}
