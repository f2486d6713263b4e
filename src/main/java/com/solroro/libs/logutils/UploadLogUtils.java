/*
 * Performs one step of process-log housekeeping on each judgeLogCache call. When
 * TimeControllerUtil reports that the retention period has passed, it deletes old rows from the
 * process-log table and records the cleanup time. Otherwise ProcessLogUtils writes the log files,
 * and after that completes, every file under processlogzip is uploaded in one request. Storing the
 * cleanup time in SharedData is what sends later calls down the upload branch until statusDelayDay
 * passes again. A successful upload removes both the processlog and processlogzip directories, so
 * the same files are not sent twice.
 */
package com.solroro.libs.logutils;

import android.util.Log;

import com.solroro.atta.bean.Atta;
import com.solroro.atta.bean.AttaType;
import com.solroro.core.base.BaseViewModel;
import com.solroro.core.config.SharedData;
import com.solroro.core.utils.FLog;
import com.solroro.core.utils.FTimeUtils;
import com.solroro.core.utils.FileUtils;
import com.solroro.core.utils.FpcFiles;
import com.solroro.core.utils.ProcessLogUtils;
import com.solroro.db.dao.ProcessLogEntityDao;
import com.solroro.db.manager.GreenDaoManager;
import com.solroro.libs.net.NetworkManager;
import com.solroro.libs.net.api.ServerApi;
import com.solroro.libs.net.callback.ResponseCallback;
import com.solroro.libs.net.data.FpcDataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

public class UploadLogUtils {
    private static UploadLogUtils uploadLogUtils;

    static {
        uploadLogUtils = new UploadLogUtils();

    }

    public static UploadLogUtils getInstance() {
        return uploadLogUtils;
    }

    /**
     * Each call either deletes or uploads, never both. The branch depends only on the stored
     * last-cleanup time.
     */
    public void judgeLogCache(BaseViewModel viewModel) {
        /**
         * 1.判断日志文件 的留存时间
         * 2.到了时间删除不需要的日志文件数据
         * 3.不到时间则直接生成日志文件上传到服务器
         */
        if (TimeControllerUtil.judgeOutTime()) {
            //删除过期的日志数据
            ProcessLogEntityDao processLogEntityDao = (ProcessLogEntityDao) GreenDaoManager.getInstance().
                    getDao(ProcessLogEntityDao.class);
            // These log lines load the whole table just to print its size and contents. They do
            // not affect the delete.
            Log.e("Log", "当前数据" + processLogEntityDao.queryBuilder().list().size() + "条数");
            Log.e("Log", "数据" + processLogEntityDao.queryBuilder().list().toString());
            // The julianday difference gives a row's age in days. With clearDelayDay 2, a row
            // dated 3 days ago (3 >= 2) is deleted and one from yesterday (1) is kept.
            String sql = "delete from " + processLogEntityDao.getTablename()
                    + " where julianday(datetime())-julianday("
                    + ProcessLogEntityDao.Properties.Date.columnName + ")>= " + TimeControllerUtil.clearDelayDay;
            Log.e("Log", sql);
            GreenDaoManager.getInstance().getSession().getDatabase().execSQL(sql);
            // 记下本次清理时间，此后 statusDelayDay 天内改为上传日志
            SharedData.getInstance().setLogStatusTime(System.currentTimeMillis());
            Log.e("Log", "当前数据" + processLogEntityDao.queryBuilder().list().size() + "条数");
        } else {
            //生成 日志 存档文件
            generateLogFileAndUploadLog(viewModel);
        }
    }

    /**
     * 生成日志文件
     */
    public void generateLogFileAndUploadLog(BaseViewModel viewModel) {
        Log.e("Log", "开始生成日志文件");
        // The upload starts only from onCreateLogComplete, so it runs after ProcessLogUtils has
        // finished producing the files. Called earlier, uploadLog could find no zip files and
        // return.
        ProcessLogUtils.queryList(new ProcessLogUtils.CreateLog() {
            @Override
            public void onCreateLogComplete() {
                UploadLogUtils.getInstance().uploadLog(viewModel);
            }
        });
    }

    /**
     * 上传日志
     */
    public void uploadLog(BaseViewModel viewModel) {
        //上传备份的文件
        ArrayList<Atta> attaList=new ArrayList<>();
        File[] tempFileList;
        // Every file found in the processlogzip folder becomes one TEXT attachment that keeps its
        // absolute path and file name.
        tempFileList=FileUtils.readFiles("processlogzip");
        FLog.e("TAG","需要上传的processlogzip的文件个数："+tempFileList.length);
        for (int i = 0; i <tempFileList.length; i++) {
            Atta tempAtta = new Atta();
            tempAtta.setPath(tempFileList[i].getAbsolutePath());
            tempAtta.setName(tempFileList[i].getName());
            tempAtta.setType(AttaType.TEXT);
            tempAtta.setDescription("流程日志");
            attaList.add(tempAtta);
            FLog.e("需要上传的文件路径："+tempAtta.getPath());
        }
        // When there are no files, nothing is sent and no serial key is generated.
        if (attaList.size()<=0){
            return;
        }
        // The same UUID goes into both the SerialKey parameter and the builder's serialKey, so
        // both carry an identical value for this request.
        String serialKey = UUID.randomUUID().toString();
        NetworkManager.getInstance().newBuilder()
                .method(2)
                .viewModel(viewModel)
                .url(ServerApi.App_Operlog_AddOne)
                .putParam("UserID", SharedData.getInstance().getUser().getUserID())
                .putParam("AppId", "YOUR_APP_ID")
                .putParam("OperTime", FTimeUtils.date2Str(new Date(), "yyyy-MM-dd HH:mm:ss"))
                .putParam("SerialKey", serialKey)
                .showDialog(false)
                .postSuccessToast(false)
                .serialKey(serialKey)
                .operUrl("Log")
                .fileList(attaList)
                .build(new ResponseCallback() {
                    @Override
                    public void onSuccess(String result, FpcDataSource data) throws Exception {
                        //此处删除备份的上传的文件
                        FLog.e("上传数据库记录文件成功");
                        // Files are deleted only inside onSuccess. If the request does not
                        // succeed, the files stay on disk and the next uploadLog call reads them
                        // again.
                        FpcFiles.deleteFiles(new File(FpcFiles.getAppPath()+"/processlog"));
                        FpcFiles.deleteFiles(new File(FpcFiles.getAppPath()+"/processlogzip"));
                    }
                });
    }
}
