/*
 * Stores flow-log rows in the GreenDao database and later turns every stored row into a
 * timestamped UTF-8 text file that is zipped for upload. insertOne stamps each row with the
 * current time. queryList reads the rows, writes them out and hands the text file to ZipUtils. It
 * calls the CreateLog callback on both of its exit paths, whether there were no rows, writing
 * failed or zipping ran.
 */
package com.solroro.core.utils;

import com.solroro.db.bean.log.ProcessLogEntity;
import com.solroro.db.dao.ProcessLogEntityDao;
import com.solroro.db.manager.GreenDaoManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.List;

public class ProcessLogUtils {

    /**
     * Category strings meant as the key passed to insertOne; they are public and not final, so any
     * code can reassign them.
     */
    public static String ClickType = "Click";
    public static String JumpType = "Jump";
    public static String  DBType= "Sql";
    public static String  NetType = "Net";
    public static String  CrashType = "Crash";
    public static String  JudgeType = "Judge";
    public static String  ScanType = "Scan";
    public static String UpdateType = "Update";
    public static String OtherType = "Other";


    /**
     * 记一条流程日志；时间按 "yyyy-MM-dd HH:mm:ss" 存，过期清理（julianday）据此计算
     */
    public static void insertOne(String key,String message){
        ((ProcessLogEntityDao) GreenDaoManager.getInstance().getDao(ProcessLogEntityDao.class))
                .insert(new ProcessLogEntity(null, key, message, FTimeUtils.date2Str(new Date(), "yyyy-MM-dd HH:mm:ss")));
    }

    /**
     * 生成日志文件：流程日志逐条写入 processlog/<时间>.txt，再压缩到 processlogzip/（UploadLogUtils
     * 上传该目录中的文件），完成后回调；没有日志时不生成文件
     */
    public static void queryList(CreateLog create){
        // Rows are not deleted here, so each call writes out every row still in the table.
        List<ProcessLogEntity> logs = ((ProcessLogEntityDao) GreenDaoManager.getInstance().getDao(ProcessLogEntityDao.class)).queryBuilder().list();
        if (logs.size() > 0) {
            File file = FpcFiles.createFile(FpcFiles.getAppPath() + "/processlog", FTimeUtils.date2Str(new Date(), "yyyyMMddHHmmss"), ".txt");
            try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
                for (ProcessLogEntity log : logs) {
                    // Each row becomes one line of the form "date type message".
                    writer.write(log.getDate() + " " + log.getType() + " " + log.getMessage() + "\n");
                }
            } catch (IOException e) {
                // On a write failure no zip is made, but the callback still fires so the caller is
                // released.
                FLog.e("生成日志文件失败：" + e);
                create.onCreateLogComplete();
                return;
            }
            // Zipping runs only after try-with-resources has closed the writer, so the zip sees
            // fully flushed text.
            ZipUtils.zipFile(file, "processlogzip", "流程日志");
        }
        create.onCreateLogComplete();
    }

    public interface CreateLog {
        void onCreateLogComplete();
    }

}
