package stub.server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in server: the interfaces of the "我的" tab. The password check reads the same user row
 * as sign-in; a new password, its key and IV replace the user's in memory; feedback is kept; the
 * about text is the data file's app "AppDescript"; an avatar binds a file uploaded under its
 * SerialKey to the user, whose PhotoUrl then points at that file on this server.
 */
final class SettingInterfaces {

    private SettingInterfaces() {
    }

    static void register(StubServer server) {
        // 修改密码前校验原密码：与登录相同的用户行
        server.addInterface("Shop_User_login", LoginInterfaces::queryPhonePrincipal);
        server.addInterface("Shop_User_Change_Pwd", SettingInterfaces::changePwd);
        server.addInterface("CMDS_Feedback_AddOne", SettingInterfaces::addFeedback);
        server.addInterface("App_Descript_GetOne", SettingInterfaces::appDescript);
        server.addInterface("User_HeadPortrait_Update", SettingInterfaces::headPortrait);
    }

    /**
     * UserID, PassWord (base64 of AES/CBC/PKCS5 of the new password), PasswordKey, PasswordIV
     * (base64): the password is decrypted with that key and IV, and the three replace the user's,
     * so the next sign-in sends the new password encrypted with the new key and IV.
     */
    static Fpc changePwd(Map<String, String> para, StubData data) {
        JsonObject user = data.find("users", "UserID", para.get("UserID"));
        if (user == null) {
            return Fpc.fail("用户不存在");
        }
        String password;
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE,
                    new SecretKeySpec(Base64.getDecoder().decode(para.get("PasswordKey")), "AES"),
                    new IvParameterSpec(Base64.getDecoder().decode(para.get("PasswordIV"))));
            password = new String(cipher.doFinal(Base64.getDecoder().decode(para.get("PassWord"))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return Fpc.fail("密码解析失败");
        }
        if (password.isEmpty()) {
            return Fpc.fail("新密码为空");
        }
        synchronized (data) {
            user.addProperty("Password", password);
            user.addProperty("PasswordKey", para.get("PasswordKey"));
            user.addProperty("PasswordIV", para.get("PasswordIV"));
        }
        return Fpc.ok("修改成功");
    }

    /** UserID, FeedbackContent: kept with its own id and the time it came in. */
    static Fpc addFeedback(Map<String, String> para, StubData data) {
        String userId = para.get("UserID");
        if (data.find("users", "UserID", userId) == null) {
            return Fpc.fail("用户不存在");
        }
        String content = para.get("FeedbackContent");
        if (content == null || content.trim().isEmpty()) {
            return Fpc.fail("反馈内容为空");
        }
        JsonObject row = new JsonObject();
        row.addProperty("FeedbackID", UUID.randomUUID().toString());
        row.addProperty("UserID", userId);
        row.addProperty("FeedbackContent", content);
        row.addProperty("CreatedDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        data.addFeedback(row);
        return Fpc.ok("反馈成功");
    }

    /** AppId → AppId and AppDescript of the data file's app; another app is refused. */
    static Fpc appDescript(Map<String, String> para, StubData data) {
        if (!LoginInterfaces.isApp(para.get("AppId"), data)) {
            return Fpc.fail("应用不存在：" + para.get("AppId"));
        }
        String descript = StubData.text(data.object("app"), "AppDescript");
        JsonObject row = new JsonObject();
        row.addProperty("AppId", para.get("AppId"));
        row.addProperty("AppDescript", descript == null ? "" : descript);
        return Fpc.ok("查询成功", Collections.singletonList(row));
    }

    /**
     * SerialKey, UserID: the last file uploaded under the key becomes the user's photo; PhotoUrl
     * keeps its path on this server, which the user row turns into a full address.
     */
    static Fpc headPortrait(Map<String, String> para, StubData data) {
        JsonObject user = data.find("users", "UserID", para.get("UserID"));
        if (user == null) {
            return Fpc.fail("用户不存在");
        }
        String serialKey = para.get("SerialKey");
        List<JsonObject> files = serialKey == null ? Collections.emptyList() : data.uploads(serialKey);
        if (files.isEmpty()) {
            return Fpc.fail("未找到上传的图像");
        }
        synchronized (data) {
            user.addProperty("PhotoUrl", StubData.text(files.get(files.size() - 1), "Url"));
        }
        return Fpc.ok("更换图像成功");
    }
}
