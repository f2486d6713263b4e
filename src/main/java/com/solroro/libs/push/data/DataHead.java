/*
 * Carries a package's head values (key, type, objects and date) as plain strings. Each one starts
 * empty, so a getter returns null only if a setter was given null.
 */
package com.solroro.libs.push.data;

import java.io.Serializable;

public class DataHead implements Serializable {
    public String key = "";
    public String type = "";
    public String objects = "";
    public String date = "";

    public void setKey(String key) {
        this.key = key;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setObjects(String objects) {
        this.objects = objects;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getKey() {
        return this.key;
    }

    public String getType() {
        return this.type;
    }

    public String getObjects() {
        return this.objects;
    }

    public String getDate() {
        return this.date;
    }
}
