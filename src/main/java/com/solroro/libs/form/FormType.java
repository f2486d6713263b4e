package com.solroro.libs.form;

/**
 * Kind of form, stored in Builder.type through formType.
 */
public enum FormType {
    INSPECTION,//巡检
    MAINTENANCE,//保养
    EXAMINE,//审批,修理
    REPORT,
    BUILDINGTASK//建筑任务
}
