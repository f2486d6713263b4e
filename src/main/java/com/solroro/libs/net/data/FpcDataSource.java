package com.solroro.libs.net.data;

import java.util.ArrayList;
import java.util.List;

/**
 * The DataSource of a DataExchange answer: the tables in the order the interface returns them.
 */
public class FpcDataSource {

    private List<FpcTable> Tables = new ArrayList<>();

    /**
     * The tables of the answer; an answer without a DataSource gives an empty list, never null.
     */
    public List<FpcTable> getTables() {
        if (Tables == null) {
            Tables = new ArrayList<>();
        }
        return Tables;
    }
}
