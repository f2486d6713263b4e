package com.solroro.db.bean.buildtask;

/**
 * Row of table BUILDING_ATTR. Only the key is known: nothing outside DaoMaster and DaoSession reads or
 * writes this table.
 */
public class BuildingAttr {

    private Long id;

    public BuildingAttr() {
    }

    public BuildingAttr(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
