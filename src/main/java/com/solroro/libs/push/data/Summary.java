package com.solroro.libs.push.data;

import java.io.Serializable;

/**
 * Summary of a DataExchange reply: the status code, the DEX result and its description text.
 * The parser and serializer read the public fields directly.
 */
public class Summary implements Serializable {
    public int code;
    public int result;
    public String description;

    public int getCode() {
        return this.code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getResult() {
        return this.result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
