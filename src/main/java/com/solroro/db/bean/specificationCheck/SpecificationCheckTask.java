/*
 * Plain holder for a task's header fields, with no logic: the full constructor sets all thirteen
 * at once, while the empty one leaves the Strings null and the ints 0 for the setters to fill.
 * There is no check, conversion or copy, and no equals or hashCode, so two instances with equal
 * values still compare unequal with equals.
 */
package com.solroro.db.bean.specificationCheck;

/**
 * Header data of one specification check task, one row of table SPECIFICATION_CHECK_TASK. The
 * four int fields are counters and modes; the Strings pass through unchanged, null included.
 */
public class SpecificationCheckTask {

    /**
     * The key is a Long rather than a long, so null is a possible value, unlike the int fields
     * below.
     */
    private Long id;
    private String TaskID;
    private String TaskDataKey;
    private String TaskCode;
    private String TaskName;
    /**
     * Start and end times are kept as text; nothing here checks their format or that the start
     * comes first.
     */
    private String TaskStartTime;
    private String TaskEndTime;
    private String ExamObjectType;
    private String LimitMode;
    /**
     * Being int, the four counters and modes cannot be null and read 0 when never set.
     */
    private int TotalItemCount;
    private int ExamItemCount;
    private int ExamineMode;
    private int RouteMode;

    public SpecificationCheckTask() {
    }

    /**
     * Parameters follow the column order of SpecificationCheckTaskDao, which builds rows with it.
     */
    public SpecificationCheckTask(Long id, String taskID, String taskDataKey, String taskCode, String taskName, String taskStartTime, String taskEndTime, String examObjectType, String limitMode, int totalItemCount, int examItemCount, int examineMode, int routeMode) {
        // Each parameter goes to the field of the same name, so swapping two adjacent String
        // arguments compiles but stores them in the wrong fields.
        this.id = id;
        TaskID = taskID;
        TaskDataKey = taskDataKey;
        TaskCode = taskCode;
        TaskName = taskName;
        TaskStartTime = taskStartTime;
        TaskEndTime = taskEndTime;
        ExamObjectType = examObjectType;
        LimitMode = limitMode;
        TotalItemCount = totalItemCount;
        ExamItemCount = examItemCount;
        ExamineMode = examineMode;
        RouteMode = routeMode;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTaskID() {
        return this.TaskID;
    }

    public void setTaskID(String TaskID) {
        this.TaskID = TaskID;
    }

    public String getTaskDataKey() {
        return this.TaskDataKey;
    }

    public void setTaskDataKey(String TaskDataKey) {
        this.TaskDataKey = TaskDataKey;
    }

    public String getTaskCode() {
        return this.TaskCode;
    }

    public void setTaskCode(String TaskCode) {
        this.TaskCode = TaskCode;
    }

    public String getTaskName() {
        return this.TaskName;
    }

    public void setTaskName(String TaskName) {
        this.TaskName = TaskName;
    }

    public String getTaskStartTime() {
        return this.TaskStartTime;
    }

    public void setTaskStartTime(String TaskStartTime) {
        this.TaskStartTime = TaskStartTime;
    }

    public String getTaskEndTime() {
        return this.TaskEndTime;
    }

    public void setTaskEndTime(String TaskEndTime) {
        this.TaskEndTime = TaskEndTime;
    }

    public String getExamObjectType() {
        return this.ExamObjectType;
    }

    public void setExamObjectType(String ExamObjectType) {
        this.ExamObjectType = ExamObjectType;
    }

    public String getLimitMode() {
        return this.LimitMode;
    }

    public void setLimitMode(String LimitMode) {
        this.LimitMode = LimitMode;
    }

    public int getTotalItemCount() {
        return this.TotalItemCount;
    }

    /**
     * Any int is stored as given, negative values included.
     */
    public void setTotalItemCount(int TotalItemCount) {
        this.TotalItemCount = TotalItemCount;
    }

    public int getExamItemCount() {
        return this.ExamItemCount;
    }

    public void setExamItemCount(int ExamItemCount) {
        this.ExamItemCount = ExamItemCount;
    }

    public int getExamineMode() {
        return this.ExamineMode;
    }

    public void setExamineMode(int ExamineMode) {
        this.ExamineMode = ExamineMode;
    }

    public int getRouteMode() {
        return this.RouteMode;
    }

    /**
     * RouteMode, like ExamineMode, is an int kept as given; no set of allowed values is enforced
     * here.
     */
    public void setRouteMode(int RouteMode) {
        this.RouteMode = RouteMode;
    }
}
