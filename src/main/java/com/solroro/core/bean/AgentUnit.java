/*
 * Plain data holder pairing an organisation unit's ID string with its name string, read and
 * written through getters and setters.
 */
package com.solroro.core.bean;

/**
 * <p/>
 * 操作员单位对象
 */
public class AgentUnit {

    @Override
    public String
    toString() {
        // Both fields are printed between quotes, and a null field prints as null.
        return "AgentUnit{"
                + "OrganiseUnitID='" + OrganiseUnitID + '\''
                + ", OrganiseUnitName='" + OrganiseUnitName + '\''
                + '}';
    }

    private String OrganiseUnitID;
    private String OrganiseUnitName;

    public String getOrganiseUnitID() {
        return OrganiseUnitID;
    }

    public void setOrganiseUnitID(String OrganiseUnitID) {
        this.OrganiseUnitID = OrganiseUnitID;
    }

    public String getOrganiseUnitName() {
        return OrganiseUnitName;
    }

    public void setOrganiseUnitName(String OrganiseUnitName) {
        this.OrganiseUnitName = OrganiseUnitName;
    }
}
