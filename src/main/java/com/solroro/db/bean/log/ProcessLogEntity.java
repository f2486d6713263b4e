package com.solroro.db.bean.log;

/**
 * 流程日志的实体类: one row of table PROCESS_LOG_ENTITY. Date is kept as text in the form
 * "yyyy-MM-dd HH:mm:ss", so SQLite's julianday can read it when old rows are purged; a value in
 * any other form makes julianday return NULL and the row is never purged.
 */
public class ProcessLogEntity {

    private Long id;
    // 日志类型, one of the ProcessLogUtils type labels
    private String Type;
    private String Message;
    private String Date;

    public ProcessLogEntity() {
    }

    /**
     * Parameters follow the column order of ProcessLogEntityDao.
     */
    public ProcessLogEntity(Long id, String type, String message, String date) {
        this.id = id;
        Type = type;
        Message = message;
        Date = date;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    /**
     * Debug text; UploadLogUtils logs the stored rows with it.
     */
    @Override
    public String toString() {
        return "ProcessLogEntity{" +
                "id=" + id +
                ", Type='" + Type + '\'' +
                ", Message='" + Message + '\'' +
                ", Date='" + Date + '\'' +
                '}';
    }
}
