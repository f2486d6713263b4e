/*
 * Pairs a function label with its mapped code for permission control. Both values are set at
 * construction, and either can be replaced later through its setter.
 */
package com.solroro.common.bean;

/**
 * <pre>
 *     desc   : 功能标签
 * </pre>
 */
public class FunctionTitle  {
    private String title;//功能名称
    private String mappedCode;//功能编码，权限控制用

    public FunctionTitle(String title, String mappedCode) {
        this.title = title;
        this.mappedCode = mappedCode;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMappedCode() {
        return mappedCode;
    }

    public void setMappedCode(String mappedCode) {
        this.mappedCode = mappedCode;
    }
}
