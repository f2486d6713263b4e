/*
 * Keeps user, unit and server settings in one private preferences file behind a lazily built
 * singleton. Objects pass through putJson and fromJson: a null object removes its key, and a
 * missing, empty or malformed entry reads back as null, so callers get defaults rather than
 * exceptions. Plain values use typed getters with defaults, and getData reads any key back by
 * type. clear wipes every key, after which each getter returns its default again.
 */
package com.solroro.core.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.solroro.core.base.CoreApplication;
import com.solroro.core.bean.AgentUnit;
import com.solroro.core.bean.User;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地数据存储
 * <p>
 * One SharedPreferences file of the application; objects are kept as Gson JSON. Writes are
 * applied at once in memory and saved to disk in the background.
 */
public class SharedData {

    /**
     * A different file from the one AppConfig uses, so clear leaves the stored device id
     * untouched.
     */
    private static final String PREF_NAME = "shared_data";

    private static final String KEY_USER = "user";
    private static final String KEY_UNIT_NAME = "unit_name";
    private static final String KEY_AUTO_LOGIN = "auto_login";
    private static final String KEY_PUSH_CHANNEL = "push_channel";
    private static final String KEY_AGENT_UNIT = "agent_unit";
    private static final String KEY_AGENT_UNITS = "agent_units";
    private static final String KEY_ADDRESS = "address";
    private static final String KEY_PORT = "port";
    private static final String KEY_HOST_TAG = "host_tag";
    private static final String KEY_ADDRESS_LIST = "address_list";
    private static final String KEY_LOG_STATUS_TIME = "log_status_time";

    /**
     * 未设置服务器时的默认服务器：服务器选择列表（DialogSelectHost）的第一个预设地区
     */
    public static final String DEFAULT_ADDRESS = "host-bj.example";
    /**
     * getPort returns this and getHostTag returns DEFAULT_HOST_TAG until setHostInfo stores other
     * values.
     */
    public static final int DEFAULT_PORT = 8001;
    public static final int DEFAULT_HOST_TAG = 20;

    private static final String SPLASH_CLASS_NAME = "com.solroro.common.splash.SplashActivity";

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile SharedData instance;

    private final SharedPreferences sp;
    private final Gson gson = new Gson();

    private SharedData(Context context) {
        sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The first call needs CoreApplication.getApplication() to be set.
     */
    public static SharedData getInstance() {
        if (instance == null) {
            synchronized (SharedData.class) {
                if (instance == null) {
                    // Built from the application context, so the singleton holds no activity.
                    instance = new SharedData(CoreApplication.getApplication());
                }
            }
        }
        return instance;
    }

    // ---------------------------------------------------------------- 用户

    /** 当前用户；未登录过返回 null */
    public User getUser() {
        // Malformed stored JSON gives null here, the same as never having logged in.
        return fromJson(sp.getString(KEY_USER, null), User.class);
    }

    /** 保存用户；null 删除 */
    public void setUser(User user) {
        putJson(KEY_USER, user);
    }

    /** 用户所属单位名称；未设置返回 "" */
    public String getUnitName() {
        return sp.getString(KEY_UNIT_NAME, "");
    }

    public void setUnitName(String unitName) {
        // apply makes the new value readable at once and writes it to disk later.
        sp.edit().putString(KEY_UNIT_NAME, unitName).apply();
    }

    /** 是否自动登录；默认 false */
    public boolean getAutoLogin() {
        return sp.getBoolean(KEY_AUTO_LOGIN, false);
    }

    public void setAutoLogin(boolean autoLogin) {
        sp.edit().putBoolean(KEY_AUTO_LOGIN, autoLogin).apply();
    }

    /** 推送通道："1" 友盟，"0" 长连接，"" 未获取 */
    public String getPushChannel() {
        return sp.getString(KEY_PUSH_CHANNEL, "");
    }

    public void setPushChannel(String pushChannel) {
        // null is stored as "", so getPushChannel never returns null.
        sp.edit().putString(KEY_PUSH_CHANNEL, pushChannel == null ? "" : pushChannel).apply();
    }

    /** 当前选择的单位；未选择返回 null */
    public AgentUnit getAgentUnit() {
        return fromJson(sp.getString(KEY_AGENT_UNIT, null), AgentUnit.class);
    }

    /** 保存当前单位；null 删除 */
    public void setAgentUnit(AgentUnit agentUnit) {
        putJson(KEY_AGENT_UNIT, agentUnit);
    }

    /** 用户可选的全部单位；没有时返回空列表，不返回 null */
    public List<AgentUnit> getAgentUnits() {
        // The anonymous TypeToken subclass keeps the element type, so Gson builds AgentUnit
        // objects rather than generic maps.
        List<AgentUnit> list = fromJson(sp.getString(KEY_AGENT_UNITS, null),
                new TypeToken<List<AgentUnit>>() {
                }.getType());
        return list == null ? new ArrayList<>() : list;
    }

    /** 保存全部单位；null 删除 */
    public void setAgentUnits(List<AgentUnit> agentUnits) {
        putJson(KEY_AGENT_UNITS, agentUnits);
    }

    // ---------------------------------------------------------------- 服务器

    /** 服务器地址（域名或 IP）；未设置时为 {@link #DEFAULT_ADDRESS} */
    public String getAddress() {
        return sp.getString(KEY_ADDRESS, DEFAULT_ADDRESS);
    }

    /** 服务器端口；未设置时为 {@link #DEFAULT_PORT} */
    public int getPort() {
        return sp.getInt(KEY_PORT, DEFAULT_PORT);
    }

    /** 服务器地区标识（预设地区的 tag，自定义为 999）；未设置时为 {@link #DEFAULT_HOST_TAG} */
    public int getHostTag() {
        return sp.getInt(KEY_HOST_TAG, DEFAULT_HOST_TAG);
    }

    /** 保存服务器地址、端口和地区标识 */
    public void setHostInfo(String address, int port, int hostTag) {
        // One editor writes all three values, so they are saved together.
        sp.edit()
                .putString(KEY_ADDRESS, address)
                .putInt(KEY_PORT, port)
                .putInt(KEY_HOST_TAG, hostTag)
                .apply();
    }

    /** 备选服务器列表（HostEntity 列表的 JSON）；未设置返回 "" */
    public String getAddressList() {
        return sp.getString(KEY_ADDRESS_LIST, "");
    }

    // ---------------------------------------------------------------- 其他

    /**
     * 按类型读取：保存的值本身是该类型时直接返回，是字符串时按 JSON 解析为该类型；
     * 不存在或解析失败返回 null
     */
    public Object getData(String key, Class clazz) {
        // getAll reads every entry as a map; only this key is used from it.
        Object raw = sp.getAll().get(key);
        if (raw == null) return null;
        // The type check comes first: a JSON string read with String.class comes back unparsed,
        // while with a bean class it is parsed; a stored number asked for as String gives null.
        if (clazz.isInstance(raw)) return raw;
        if (raw instanceof String) return fromJson((String) raw, clazz);
        return null;
    }

    /** 按键保存字符串（如登录时取得的权限列表 JSON "user_permission"），getData 按原样读回 */
    public void setData(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    /** 运行日志上次清理时间（毫秒）；从未清理为 0 */
    public long getLogStatusTime() {
        return sp.getLong(KEY_LOG_STATUS_TIME, 0L);
    }

    public void setLogStatusTime(long time) {
        sp.edit().putLong(KEY_LOG_STATUS_TIME, time).apply();
    }

    /** 启动页类名，应用未运行时点击通知由此启动 */
    public String getSplashClassName() {
        return SPLASH_CLASS_NAME;
    }

    /** 清空全部数据（用户、单位、服务器设置等），之后各项返回默认值 */
    public void clear() {
        // Removes every key, including user and server settings, so getAddress returns
        // DEFAULT_ADDRESS again.
        sp.edit().clear().apply();
    }

    private void putJson(String key, Object value) {
        if (value == null) {
            // Removing the key rather than storing "null" lets the getters treat it as never set.
            sp.edit().remove(key).apply();
        } else {
            sp.edit().putString(key, gson.toJson(value)).apply();
        }
    }

    private <T> T fromJson(String json, java.lang.reflect.Type type) {
        // Covers both a missing key (null) and an empty value.
        if (TextUtils.isEmpty(json)) return null;
        try {
            return gson.fromJson(json, type);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }
}
