package stub.server;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.Map;

/**
 * Stand-in server: the app's current version (data file "app") and the download of its package,
 * a file beside the data file that is hashed (MD5, SHA1) and measured when asked.
 */
final class AppInterfaces {

    private static final String DOWNLOAD = "WebApi/Download/";

    private AppInterfaces() {
    }

    static void register(StubServer server) {
        server.addInterface("DEX_GetApp_One", AppInterfaces::getApp);
        server.addFiles(DOWNLOAD, AppInterfaces::appFile);
    }

    /** AppId → the current version's row, or no row for another app. */
    static Fpc getApp(Map<String, String> para, StubData data) throws Exception {
        JsonObject app = data.object("app");
        if (!LoginInterfaces.isApp(para.get("AppId"), data)) {
            return Fpc.ok("无此应用的版本", Collections.emptyList());
        }
        File file = data.file(StubData.text(app, "File"));
        if (!file.isFile()) {
            return Fpc.fail("安装包不存在：" + file);
        }
        JsonObject row = new JsonObject();
        for (String field : new String[]{"AppId", "AppCode", "AppVersionCode", "AppVersionName",
                "IsMandatory", "CreatedDate", "UpgradeContent"}) {
            row.addProperty(field, StubData.text(app, field));
        }
        row.addProperty("AppFilePath", DOWNLOAD + file.getName());
        row.addProperty("AppMD5", digest("MD5", file));
        row.addProperty("AppSHA1", digest("SHA-1", file));
        row.addProperty("AppFileSize", file.length());
        return Fpc.ok("查询成功", Collections.singletonList(row));
    }

    /** WebApi/Download/&lt;name&gt;: the app's package when name is its file name. */
    static File appFile(String name, Map<String, String> query, StubData data) {
        JsonObject app = data.object("app");
        File file = app == null ? null : data.file(StubData.text(app, "File"));
        return file != null && file.getName().equals(name) ? file : null;
    }

    private static String digest(String algorithm, File file) throws Exception {
        MessageDigest md = MessageDigest.getInstance(algorithm);
        try (InputStream in = Files.newInputStream(file.toPath())) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                md.update(buffer, 0, n);
            }
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : md.digest()) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
