/*
 * Turns the JSON rows of a response's tables into typed objects using Gson. parseDataSource pairs
 * table i with class i and stores each converted list on that table. The parseData overloads
 * convert either a whole table or one row chosen by index.
 */
package com.solroro.libs.net;

import com.solroro.libs.net.data.FpcDataSource;
import com.solroro.libs.net.data.FpcTable;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;

import org.json.JSONException;

/**
 * @Description 将网络数据回调解析成对应的数据table
 */
public class ParseNetData {

    /**
     * @param data       返回的数据
     * @param args       需要的数据类型
     * @Description 通过类型数组分析FpcDataSource内的数据table，和类型数组一一对应
     */
    public static void parseDataSource(FpcDataSource data, Class[] args) throws JSONException {
        // Returns without doing anything if the type array or the data source is null or empty. A
        // caller therefore gets no signal that parsing was skipped.
        if (args != null
                && args.length > 0
                && data != null
                && data.getTables() != null
                && data.getTables().size() > 0) {
            // The counts must match exactly. For example, three tables with two classes throws
            // JSONException before any table is parsed.
            if (args.length != data.getTables().size()) {
                throw new JSONException("传入数据类型个数与返回的table数量不一致");
            }
            FpcTable table;
            for (int i = 0; i < data.getTables().size(); i++) {
                // A null entry in args leaves its table unparsed, so callers can skip tables they
                // do not need.
                if (args[i] != null) {
                    table = (FpcTable) data.getTables().get(i);
                    parseData(table, args[i]);

                }
            }
        }
    }

    /**
     * @param table    要转换的table
     * @param args     转换的具体数据内容
     * @param position 数据从0开始数，要获取的数据下标
     * @Description 通过其中一个table里面的数组的数据序列返回对应的内容, 需要指定下标，下标越界时返回null
     */
    @SuppressWarnings("unchecked")
    public static <T> T parseData(FpcTable table, Class args, int position) {
        // Only the upper bound is checked. With 3 rows, position 3 returns null, while 0 to 2 are
        // converted.
        if (position >= table.getDatas().size()) {
            return null;
        }
        return (T) new Gson().fromJson(table.getDatas().get(position), args);
    }

    /**
     * @param table 返回整个相应的table数据
     * @param args  传入对应的类型，可以是任何类或者
     * @Description 通过其中一个table里面的数组的数据序列返回对应的内容
     */
    @SuppressWarnings("unchecked")
    public static <T> ArrayList<T> parseData(FpcTable table, Class args) {
        Gson gson = new Gson();
        // Replaces the table's dataList on every call. The returned list is therefore the one now
        // stored on the table, and any earlier list is dropped from it.
        table.setDataList(new ArrayList<>());
        for (JsonElement p : table.getDatas()) {
            table.getDataList().add(gson.fromJson(p, args));
        }
        return table.getDataList();
    }

}
