/*
 * Holds one DataExchange message: a head, a parameter map, an optional summary, a page total
 * count, data tables, attachments and binaries. All fields are public and start non-null except
 * summary, which stays null until a setSummary call. The set methods for lists and maps store the
 * caller's object, and the get methods return the live object, so changes made on either side show
 * up in the package. The add methods append to or update the current collections, and
 * resetHeadDate stamps the head's date field.
 */
package com.solroro.libs.push.data;

import android.annotation.SuppressLint;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class DataPackage implements Serializable {

    private static final long serialVersionUID = 1362536362141012325L;
    /**
     * Starts as an empty DataHead, so setHead(type, objects) can run at once without a null check.
     */
    public DataHead head = new DataHead();
    /**
     * addPara uses put, so adding a key that already exists replaces its value.
     */
    public HashMap<String, String> para = new HashMap<>();
    /**
     * Null until one of the setSummary overloads runs. Readers must handle a package that has no
     * summary.
     */
    public Summary summary = null;
    public String pageTotalCount = "";
    public ArrayList<DataTable> tables = new ArrayList<>();
    public ArrayList<Attachment> attachments = new ArrayList<>();
    /**
     * Kept separate from attachments. addBinary and addAttach each append only to their own list.
     */
    public ArrayList<Attachment> binaries = new ArrayList<>();

    public ArrayList<Attachment> getBinaries() {
        return this.binaries;
    }

    public void setBinaries(ArrayList<Attachment> binaries) {
        this.binaries = binaries;
    }

    public void setHead(DataHead head) {
        this.head = head;
    }

    /**
     * Updates the existing head in place, leaving its key and date unchanged. setHead(DataHead)
     * instead replaces the whole object.
     */
    public void setHead(String type, String objects) {
        this.head.setType(type);
        this.head.setObjects(objects);
    }

    public void setPara(HashMap<String, String> para) {
        this.para = para;
    }

    public void addPara(String key, String value) {
        this.para.put(key, value);
    }

    public void setSummary(Summary summary) {
        this.summary = summary;
    }

    /**
     * Always builds a new Summary, replacing any earlier one instead of editing it.
     */
    public void setSummary(int code, int DEXResult, String DEXDescription) {
        this.summary = new Summary();
        this.summary.setCode(code);
        this.summary.setResult(DEXResult);
        this.summary.setDescription(DEXDescription);
    }

    /**
     * Stamps the current time in the SERVER_DATE_FORMAT pattern, using a fixed locale
     * and the device's default time zone.
     */
    public void resetHeadDate() {
        // A new formatter is built on each call, so no SimpleDateFormat instance is shared between
        // threads.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat(
            DataFormatDef.SERVER_DATE_FORMAT, Locale.US);
        this.head.setDate(sdf.format(new Date()));
    }

    public void setPageTotalCount(String count) {
        this.pageTotalCount = count;
    }

    /**
     * Stores the caller's list itself. A later addTable appends to that same list.
     */
    public void setTables(ArrayList<DataTable> tables) {
        this.tables = tables;
    }

    public void setAttachments(ArrayList<Attachment> atts) {
        this.attachments = atts;
    }

    public DataHead getHead() {
        return this.head;
    }

    public HashMap<String, String> getPara() {
        return this.para;
    }

    public Summary getSummary() {
        return this.summary;
    }

    public String getPageTotalCount() {
        return this.pageTotalCount;
    }

    public ArrayList<DataTable> getTables() {
        return this.tables;
    }

    public ArrayList<Attachment> getAttachments() {
        return this.attachments;
    }

    public void addTable(DataTable tb) {
        this.tables.add(tb);
    }

    public void addBinary(Attachment bin) {
        this.binaries.add(bin);
    }

    public void addAttach(Attachment att) {
        this.attachments.add(att);
    }
}
