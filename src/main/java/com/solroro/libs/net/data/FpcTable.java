package com.solroro.libs.net.data;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

/**
 * One table of a DataSource. Each row is one JSON object whose keys are the column names; rows are
 * turned into beans by ParseNetData, which keeps the parsed list in dataList.
 */
public class FpcTable {

    private List<JsonElement> Datas = new ArrayList<>();

    // 解析后的数据，不参与序列化
    private transient ArrayList dataList;

    /**
     * The raw rows; an answer without rows gives an empty list, never null.
     */
    public List<JsonElement> getDatas() {
        if (Datas == null) {
            Datas = new ArrayList<>();
        }
        return Datas;
    }

    public ArrayList getDataList() {
        return dataList;
    }

    public void setDataList(ArrayList dataList) {
        this.dataList = dataList;
    }
}
