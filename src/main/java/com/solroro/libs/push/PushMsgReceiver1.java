/*
 * Handles push broadcasts that carry encoded bytes. DataManager decodes them into a DataPackage,
 * and each row of its first table that carries the app id becomes a MessageInfo. Rows whose
 * operation type is login, logoff or LiableChange are skipped; the rest get a normalized publish
 * date and an id and are inserted into the database. After the batch, only the last inserted
 * message is shown as a notification and posted on RxBus under the tag MessageInfo.
 */
package com.solroro.libs.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.solroro.core.utils.FLog;
import com.solroro.core.utils.FTimeUtils;
import com.solroro.db.bean.MessageInfo;
import com.solroro.db.dao.MessageInfoDao;
import com.solroro.db.manager.GreenDaoManager;
import com.solroro.libs.push.data.DataManager;
import com.solroro.libs.push.data.DataPackage;
import com.solroro.libs.push.data.DataTable;
import com.solroro.libs.push.notifycation.NotifyManager;
import com.solroro.libs.push.util.Map2Object;
import com.hwangjr.rxbus.RxBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class PushMsgReceiver1 extends BroadcastReceiver {
    public PushMsgReceiver1() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        FLog.i(this + "消息通知广播：" + intent.getAction());
        switch (intent.getAction()) {
            case "YOUR_PUSH_APP_ID.fpc_push_message_action":
                try {
                    byte[] pushData = intent.getByteArrayExtra("PushData");
                    DataPackage dp = new DataPackage();
                    boolean decode = DataManager.decodeData(pushData, dp);
                    // A failed decode is only logged; saveMsg still runs and returns early if the
                    // package holds no tables.
                    if (!decode) {
                        FLog.e("解密数据失败Decode error");
                    }
                    saveMsg(context, dp);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    private void saveMsg(Context context, DataPackage dp) {
        if (dp == null || dp.getTables() == null || dp.getTables().isEmpty()) {
            return;
        }
        // Only the first table is read; any further tables are ignored.
        DataTable dataTable = (DataTable) dp.getTables().get(0);
        ArrayList<HashMap<String, String>> dt = dataTable.getValue();
        if (dt == null || dt.isEmpty()) {
            return;
        }
        try {
            MessageInfo messageInfo = null;
            MessageInfo lastStored = null;
            // Each row is a field map converted by Map2Object. An exception in any row ends the
            // loop in the outer catch, which keeps rows already inserted but skips the
            // notification and the post.
            for (HashMap<String, String> map : dt) {
                //判断是否应用通知
                if (!"YOUR_PUSH_APP_ID".equals(map.get("AppId"))) {
                    continue;
                }
                messageInfo = parseMessageInfo(map);
                FLog.i("解析推送消息" + messageInfo);
                boolean canShowNotify = doLoginMsg(messageInfo);
                canShowNotify = canShowNotify ? doLoginOffMsg(messageInfo) : canShowNotify;
                canShowNotify = canShowNotify ? doLiableChangeMsg(messageInfo) : canShowNotify;
                // A filtered type is skipped and the batch goes on with the next row.
                if (!canShowNotify) {
                    continue;
                }
                try {
                    // Parsing and formatting with the same pattern yyyy/MM/dd HH:mm:ss normalizes
                    // the date text; if either call throws, the original string is kept and the
                    // row is still stored.
                    String subTime = FTimeUtils.date2Str(FTimeUtils.str2Date(messageInfo.getPublishDate(), "yyyy/MM/dd HH:mm:ss"), "yyyy/MM/dd HH:mm:ss");
                    messageInfo.setPublishDate(subTime);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Uses the same id scheme as PushMsgReceiver: the millisecond digits followed by a
                // random 0 to 9998, e.g. 123 and 7 give 1237.
                messageInfo.setId(Long.parseLong("" + System.currentTimeMillis() + new Random().nextInt(9999)));
                MessageInfoDao dao = GreenDaoManager.getInstance().getDao(MessageInfoDao.class);
                dao.insert(messageInfo);
                lastStored = messageInfo;
                FLog.i("将消息插入数据库之后：" + messageInfo);
            }
            // Only the last stored message is notified and posted. Null means no row was stored.
            if (lastStored == null) {
                return;
            }
            NotifyManager.getInstance().showNotify(1, lastStored);
            RxBus.get().post("MessageInfo", lastStored);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //解析推送消息体
    private MessageInfo parseMessageInfo(HashMap<String, String> map) {
        MessageInfo messageInfo = Map2Object.convert(MessageInfo.class, map);
        messageInfo.setReadStatus(1);
        if (TextUtils.isEmpty(messageInfo.getContent())) {
            messageInfo.setContent("");
        }
        String content = messageInfo.getContent();
        if (content.contains("Descript") && !"Notify".equals(messageInfo.getOperType())) {
            String data = content.substring(content.lastIndexOf("Descript"));
            String[] split = data.split("=");
            if (split.length > 1) {
                int length = split[1].length();
                // Keeps split[1] minus its first character and last four, e.g. Descript=xHelloabcd
                // gives Hello; Notify messages and content without Descript are left as they are.
                String newData = length > 5 ? split[1].substring(1, length - 4) : "";
                messageInfo.setContent(newData);
            }
        }
        return messageInfo;
    }

    //登录消息不入库、不显示通知
    private boolean doLoginMsg(MessageInfo messageInfo) {
        return !"login".equals(messageInfo.getOperType());
    }

    //注销消息不入库、不显示通知
    private boolean doLoginOffMsg(MessageInfo messageInfo) {
        return !"logoff".equals(messageInfo.getOperType());
    }

    //责任变更消息不入库、不显示通知
    private boolean doLiableChangeMsg(MessageInfo messageInfo) {
        return !"LiableChange".equals(messageInfo.getOperType());
    }
}
