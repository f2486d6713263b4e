/*
 * Holds one named, keyed table whose rows are maps from field name to value. deleteValueItem
 * removes every row whose given field equals the content, and addValueItem appends a row. setValue
 * and getValue share the caller's list by reference.
 */
package com.solroro.libs.push.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataTable implements Serializable {
    public String name = "";
    public String key = "";
    /**
     * Each row is a field-to-value map. Rows do not need to have the same keys.
     */
    public ArrayList<HashMap<String, String>> value = new ArrayList<>();

    public void setName(String name) {
        this.name = name;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(ArrayList<HashMap<String, String>> value) {
        this.value = value;
    }

    public String getKey() {
        return this.key;
    }

    public String getName() {
        return this.name;
    }

    public ArrayList<HashMap<String, String>> getValue() {
        return this.value;
    }

    /**
     * 删除匹配的表项
     * @param fielName 表头字段对应的 key
     * @param content 表项中匹配的内容
     */
    public void deleteValueItem(String fielName, String content) {
        // Matches are gathered first and removed in a second loop, because removing from value
        // while the for-each runs would throw ConcurrentModificationException. Rows that lack the
        // field are skipped, and a null content matches nothing.
        List<HashMap<String, String>> dellist = new ArrayList<>();
        for (HashMap<String, String> item : value) {
            String itemString = item.get(fielName);
            if (itemString == null) {
                continue;
            }
            if (itemString.equals(content)) {
                dellist.add(item);
            }
        }
        for (HashMap<String, String> dele : dellist) {
            if (dele != null) {
                // remove(Object) uses equals, so it drops the first row equal to the match. Two
                // equal matching rows each appear in dellist, so both are removed.
                value.remove(dele);
            }
        }
    }

    public void addValueItem(HashMap<String, String> map) {
        value.add(map);
    }
}
