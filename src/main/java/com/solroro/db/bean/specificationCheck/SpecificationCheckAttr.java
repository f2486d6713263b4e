package com.solroro.db.bean.specificationCheck;

/**
 * Row of table SPECIFICATION_CHECK_ATTR. Only the key is known: nothing outside DaoMaster and DaoSession reads or
 * writes this table.
 */
public class SpecificationCheckAttr {

    private Long id;

    public SpecificationCheckAttr() {
    }

    public SpecificationCheckAttr(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
