package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in server: the interfaces of signing in. Users, their units and agent units, and the push
 * channel come from the data file; device tokens are what the app writes.
 */
final class LoginInterfaces {

    private LoginInterfaces() {
    }

    static void register(StubServer server) {
        server.addInterface("User_QueryPhonePrincipal", LoginInterfaces::queryPhonePrincipal);
        server.addInterface("SDIS_F_SYS_GetOne", LoginInterfaces::pushChannel);
        server.addInterface("EM_Agent_GetList", LoginInterfaces::agentList);
        server.addInterface("DEX_AppToken_AddOne", LoginInterfaces::addAppToken);
        server.addInterface("User_AppToken_Update", LoginInterfaces::updateAppToken);
        server.addInterface("SDMS_User_QueryPrincipalForChart", LoginInterfaces::permissions);
    }

    /** UserID → the rows of "modules" the user's Modules name (the app's function grid); an unknown user is refused. */
    static Fpc permissions(Map<String, String> para, StubData data) {
        JsonObject user = data.find("users", "UserID", para.get("UserID"));
        if (user == null) {
            return Fpc.fail("用户不存在");
        }
        List<JsonObject> rows = new ArrayList<>();
        JsonArray ids = user.getAsJsonArray("Modules");
        for (int i = 0; ids != null && i < ids.size(); i++) {
            JsonObject module = data.find("modules", "ModuleID", ids.get(i).getAsString());
            if (module != null) {
                rows.add(module);
            }
        }
        return Fpc.ok("查询成功", rows);
    }

    /** UserCode → the user's row, or no row for an unknown code (the app then says so). */
    static Fpc queryPhonePrincipal(Map<String, String> para, StubData data) throws Exception {
        String code = para.get("UserCode");
        if (code == null || code.isEmpty()) {
            return Fpc.fail("UserCode 为空");
        }
        JsonObject user = data.find("users", "UserCode", code);
        List<JsonObject> rows = new ArrayList<>();
        if (user != null) {
            rows.add(userRow(user, data));
        }
        return Fpc.ok("查询成功", rows);
    }

    /**
     * The User row the app parses: the password AES/CBC/PKCS5-encrypted with the user's own key and
     * IV and base64-encoded, key and IV base64 as stored; unit ids and names comma-joined.
     */
    static JsonObject userRow(JsonObject user, StubData data) throws Exception {
        String key = StubData.text(user, "PasswordKey");
        String iv = StubData.text(user, "PasswordIV");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Base64.getDecoder().decode(key), "AES"),
                new IvParameterSpec(Base64.getDecoder().decode(iv)));
        byte[] encrypted = cipher.doFinal(StubData.text(user, "Password").getBytes(StandardCharsets.UTF_8));
        List<String> ids = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (JsonObject unit : data.units(user.getAsJsonArray("Units"))) {
            ids.add(StubData.text(unit, "OrganiseUnitID"));
            names.add(StubData.text(unit, "OrganiseUnitName"));
        }
        JsonObject row = new JsonObject();
        row.addProperty("UserID", StubData.text(user, "UserID"));
        row.addProperty("UserCode", StubData.text(user, "UserCode"));
        row.addProperty("UserName", StubData.text(user, "UserName"));
        row.addProperty("Password", Base64.getEncoder().encodeToString(encrypted));
        row.addProperty("PasswordKey", key);
        row.addProperty("PasswordIV", iv);
        row.addProperty("OrganiseUnitIDs", String.join(",", ids));
        row.addProperty("OrganiseUnitNames", String.join(",", names));
        row.addProperty("PhotoUrl", StubServer.url(StubData.text(user, "PhotoUrl")));
        return row;
    }

    /** The push channel of the data file ("1" Umeng, "0" WebSocket) as one Channels row. */
    static Fpc pushChannel(Map<String, String> para, StubData data) {
        String channel = data.string("pushChannel");
        if (channel == null) {
            return Fpc.ok("未配置推送通道", Collections.emptyList());
        }
        JsonObject row = new JsonObject();
        row.addProperty("Channels", channel);
        return Fpc.ok("查询成功", Collections.singletonList(row));
    }

    /** UserID → the units the user may act for (OrganiseUnitID, OrganiseUnitName). */
    static Fpc agentList(Map<String, String> para, StubData data) {
        JsonObject user = data.find("users", "UserID", para.get("UserID"));
        if (user == null) {
            return Fpc.fail("用户不存在");
        }
        JsonArray agentUnits = user.getAsJsonArray("AgentUnits");
        return Fpc.ok("查询成功", data.units(agentUnits));
    }

    /** Registers a device of the app before sign-in; an empty device token registers nothing. */
    static Fpc addAppToken(Map<String, String> para, StubData data) {
        String appId = para.get("AppId");
        if (!isApp(appId, data)) {
            return Fpc.fail("应用不存在：" + appId);
        }
        String device = para.get("DeviceTokenKey");
        if (device == null || device.isEmpty()) {
            return Fpc.ok("设备标识为空，未登记");
        }
        if (data.token(appId, device) == null) {
            JsonObject token = new JsonObject();
            token.addProperty("ClientType", para.get("ClientType"));
            token.addProperty("AppId", appId);
            token.addProperty("DeviceTokenKey", device);
            token.addProperty("UserAccount", "");
            data.addToken(token);
        }
        return Fpc.ok("设备登记成功");
    }

    /** Binds a device of the app to the signed-in user (UserAccount is the UserID). */
    static Fpc updateAppToken(Map<String, String> para, StubData data) {
        String appId = para.get("AppId");
        if (!isApp(appId, data)) {
            return Fpc.fail("应用不存在：" + appId);
        }
        String account = para.get("UserAccount");
        if (data.find("users", "UserID", account) == null) {
            return Fpc.fail("用户不存在：" + account);
        }
        String device = para.get("DeviceTokenKey");
        if (device == null || device.isEmpty()) {
            return Fpc.ok("设备标识为空，未登记");
        }
        synchronized (data) {
            JsonObject token = data.token(appId, device);
            if (token == null) {
                token = new JsonObject();
                token.addProperty("AppId", appId);
                token.addProperty("DeviceTokenKey", device);
                data.addToken(token);
            }
            token.addProperty("ClientType", para.get("ClientType"));
            token.addProperty("UserAccount", account);
        }
        return Fpc.ok("更新成功");
    }

    static boolean isApp(String appId, StubData data) {
        JsonObject app = data.object("app");
        return appId != null && app != null && appId.equals(StubData.text(app, "AppId"));
    }
}
