package com.solroro.libs.net.data;

/**
 * A DataExchange answer in its JSON form: {"Head":{...},"Summary":{...},"DataSource":{...}}.
 */
public class FpcResponse {

    private FpcHead Head;

    private FpcSummary Summary;

    private FpcDataSource DataSource;

    public FpcHead getHead() {
        return Head;
    }

    public void setHead(FpcHead head) {
        Head = head;
    }

    public FpcSummary getSummary() {
        return Summary;
    }

    public void setSummary(FpcSummary summary) {
        Summary = summary;
    }

    /**
     * The tables of the answer; a missing DataSource gives an empty one, never null.
     */
    public FpcDataSource getDataSource() {
        if (DataSource == null) {
            DataSource = new FpcDataSource();
        }
        return DataSource;
    }
}
