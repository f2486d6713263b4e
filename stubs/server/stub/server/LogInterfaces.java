package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Stand-in server: the upload of the app's process logs. The zipped logs come first through the
 * upload path under a SerialKey; the interface then records them for the user, and the server
 * keeps the record (StubData.operLogs) with the files.
 */
final class LogInterfaces {

    private LogInterfaces() {
    }

    static void register(StubServer server) {
        server.addInterface("App_Operlog_AddOne", LogInterfaces::addOperLog);
    }

    /**
     * UserID, AppId, OperTime, SerialKey: the files uploaded under the key become one log record;
     * an unknown user or app, or a key with no files, is refused.
     */
    static Fpc addOperLog(Map<String, String> para, StubData data) {
        if (data.find("users", "UserID", para.get("UserID")) == null) {
            return Fpc.fail("用户不存在");
        }
        if (!LoginInterfaces.isApp(para.get("AppId"), data)) {
            return Fpc.fail("应用不存在：" + para.get("AppId"));
        }
        String serialKey = para.get("SerialKey");
        List<JsonObject> files = serialKey == null ? Collections.emptyList() : data.uploads(serialKey);
        if (files.isEmpty()) {
            return Fpc.fail("未找到上传的日志文件");
        }
        JsonObject log = new JsonObject();
        for (String key : new String[]{"UserID", "AppId", "OperTime", "SerialKey"}) {
            log.addProperty(key, para.get(key));
        }
        JsonArray names = new JsonArray();
        for (JsonObject file : files) {
            names.add(StubData.text(file, "Name"));
        }
        log.add("Files", names);
        data.addOperLog(log);
        return Fpc.ok("日志上传成功");
    }
}
