package com.solroro.libs.net.data;

/**
 * Head of a DataExchange envelope in its JSON form. DEXType is the request kind (1 query, 2
 * commit) and DataObjects the interface name that was called.
 */
public class FpcHead {

    private int DEXType;

    private String DataObjects;

    public int getDEXType() {
        return DEXType;
    }

    public void setDEXType(int DEXType) {
        this.DEXType = DEXType;
    }

    public String getDataObjects() {
        return DataObjects;
    }

    public void setDataObjects(String dataObjects) {
        DataObjects = dataObjects;
    }
}
