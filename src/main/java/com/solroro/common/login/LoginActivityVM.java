/*
 * Runs a login sequence against the network layer and publishes its outcome through two LiveData
 * flags. login fetches the account for a user code, decrypts its stored password with AES and
 * compares it with the typed one, then saves the user into the SharedData singleton. Its
 * completion hook starts the permission fetch and, depending on app type, either a direct
 * push-token update or an agent-unit fetch that itself ends in that update. Those later requests
 * read the user ID from SharedData, so they rely on login having stored a user first.
 * getPushChannel and addAppToken are separate requests.
 */
package com.solroro.common.login;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.solroro.common.bean.PushChannel;
import com.solroro.core.base.BaseViewModel;
import com.solroro.core.bean.AgentUnit;
import com.solroro.core.bean.User;
import com.solroro.core.bean.UserPermission;
import com.solroro.core.config.AppConfig;
import com.solroro.core.config.AppTypes;
import com.solroro.core.config.SharedData;
import com.solroro.core.utils.FEncodeUtils;
import com.solroro.core.utils.FEncryptUtils;
import com.solroro.core.utils.FLog;
import com.solroro.core.utils.toasty.FToast;
import com.solroro.db.dao.MessageInfoDao;
import com.solroro.db.manager.GreenDaoManager;
import com.solroro.framework.base.BaseApplication;
import com.solroro.libs.net.NetworkManager;
import com.solroro.libs.net.ParseNetData;
import com.solroro.libs.net.callback.ResponseCallback;
import com.solroro.libs.net.data.FpcDataSource;
import com.solroro.libs.net.data.FpcTable;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.umeng.message.PushAgent;

import java.util.List;

public class LoginActivityVM extends BaseViewModel {
    /**
     * splashLoginSuccess is set false on the login and agent-list failure paths, while
     * loginSuccess is set false only when the agent list comes back empty; both are set true from
     * updateAppToken's completion hook.
     */
    public MutableLiveData<Boolean> splashLoginSuccess = new MutableLiveData<>();
    public MutableLiveData<Boolean> loginSuccess = new MutableLiveData<>();

    public LoginActivityVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Requests the system push-channel record; only when the first table holds at least one row is
     * row 0 parsed as a PushChannel and posted on RxBus under the tag "PushChannel", otherwise
     * nothing is posted.
     */
    public void getPushChannel() {
        NetworkManager.getInstance().newBuilder()
                .method(1).viewModel(this)
                .url("SDIS_F_SYS_GetOne")
                .build(new ResponseCallback() {
                    @Override
                    public void onSuccess(String message, FpcDataSource data) {
                        FLog.i("推送：获取推送通道:" + data.getTables());
                        if (data.getTables().size() > 0 && ((FpcTable) data.getTables().get(0)).getDatas().size() > 0) {
                            PushChannel channel = (PushChannel) ParseNetData.parseData((FpcTable) data.getTables().get(0), PushChannel.class, 0);
                            RxBus.get().post("PushChannel", channel);
                        }
                    }
                });
    }

    /**
     * The user is looked up by code only; the typed password is not sent and is checked locally
     * after decryption. showDialog is passed on to the follow-up agent-list and token requests
     * too.
     */
    public void login(String userCode, String psw, boolean remenberPwd, Context context, boolean showDialog) {
        NetworkManager.getInstance().newBuilder()
                .method(1).viewModel(this).showDialog(showDialog)
                .url("User_QueryPhonePrincipal")
                .putParam("UserCode", userCode)
                .putParam("ApplicationID", "YOUR_APPLICATION_ID")
                .build(new ResponseCallback() {
                    @Override
                    public void onSuccess(String message, FpcDataSource data) throws Exception {
                        // Row 0 of the first table is the account; a null parse result means no
                        // matching user and is reported by throwing with the message 无此用户.
                        User user = (User) ParseNetData.parseData((FpcTable) data.getTables().get(0), User.class, 0);
                        FLog.i("解析出User=" + user);
                        if (user == null) {
                            throw new Exception("无此用户");
                        } else {
                            // Password, key and IV all arrive Base64-encoded; each is decoded,
                            // then the password is decrypted with AES in CBC mode with PKCS5
                            // padding and read as UTF-8 text.
                            String rightPsw = new String(FEncryptUtils.decryptAES(FEncodeUtils.base64Decode(user.getPassword())
                                    , FEncodeUtils.base64Decode(user.getPasswordKey())
                                    , "AES/CBC/PKCS5Padding"
                                    , FEncodeUtils.base64Decode(user.getPasswordIV()))
                                    , "UTF-8");
                            // An empty decrypted value is rejected even when the typed password is
                            // also empty, so a blank password can never match.
                            if (TextUtils.isEmpty(rightPsw) || !rightPsw.equals(psw)) {
                                throw new Exception("密码错误");
                            }
                            // With remember-password on, the plain password is kept on the stored
                            // user, otherwise it is blanked before storing; the same flag becomes
                            // the auto-login setting.
                            user.setPassword(remenberPwd ? rightPsw : "");
                            // Logging in with no stored user, or as a different user ID, wipes
                            // every locally stored push message so one account's messages are not
                            // shown to another; the same user keeps them.
                            if (SharedData.getInstance().getUser() == null || !SharedData.getInstance().getUser().getUserID().equals(user.getUserID())) {
                                FLog.w("当前登录用户与历史用户不同，清除推送消息");
                                ((MessageInfoDao) GreenDaoManager.getInstance().getDao(MessageInfoDao.class)).deleteAll();
                            }
                            SharedData.getInstance().setUser(user);
                            SharedData.getInstance().setUnitName(user.getOrganiseUnitNames());
                            SharedData.getInstance().setAutoLogin(remenberPwd);
                        }
                    }

                    @Override
                    public void onFail(String code) {
                        super.onFail(code);
                        splashLoginSuccess.setValue(false);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Permissions are fetched first in their own quiet request; the branch
                        // below then picks which request ends in updateAppToken, the call that
                        // raises the success flags.
                        getUserPermission();
                        // Compares constants against the value named TYPE_CUSTOM: a match on
                        // TYPE_OPERATOR goes straight to the token update, a match on TYPE_CUSTOM
                        // fetches agent units first, and if neither matches no further request
                        // runs here.
                        if (AppTypes.TYPE_OPERATOR == AppTypes.valueOf("TYPE_CUSTOM")) {
                            updateAppToken(getDeviceToken(context), showDialog);
                        } else if (AppTypes.TYPE_CUSTOM == AppTypes.valueOf("TYPE_CUSTOM")) {
                            getAgentList(getDeviceToken(context), showDialog);
                        }
                    }
                });
    }

    /**
     * 登录获取权限：权限列表存为 "user_permission"，功能模块页（FunctionBaseFragment）由此生成
     */
    public void getUserPermission() {
        // Needs a stored user, since it reads the user ID from SharedData; no dialog is shown and
        // failures are left to the base callback.
        NetworkManager.getInstance().newBuilder()
                .method(1).viewModel(this).showDialog(false)
                .url("SDMS_User_QueryPrincipalForChart")
                .putParam("UserID", SharedData.getInstance().getUser().getUserID())
                .putParam("ApplicationID", "YOUR_APPLICATION_ID")
                .build(new ResponseCallback() {
                    @Override
                    public void onSuccess(String message, FpcDataSource data) {
                        List<UserPermission> items = ParseNetData.parseData((FpcTable) data.getTables().get(0), UserPermission.class);
                        SharedData.getInstance().setData("user_permission", new Gson().toJson(items));
                    }
                });
    }

    /**
     * Loads the agent units for the stored user, saves the whole list, then chooses the current
     * unit before refreshing the push token.
     */
    public void getAgentList(String deviceToken, boolean showDialog) {
        NetworkManager.getInstance().newBuilder()
                .method(1).viewModel(this).showDialog(showDialog)
                .url("EM_Agent_GetList")
                .putParam("UserID", SharedData.getInstance().getUser().getUserID())
                .build(new ResponseCallback() {
                    @Override
                    public void onSuccess(String message, FpcDataSource data) throws Exception {
                        List<AgentUnit> items = ParseNetData.parseData((FpcTable) data.getTables().get(0), AgentUnit.class);
                        SharedData.getInstance().setAgentUnits(items);
                        AgentUnit localAgent = SharedData.getInstance().getAgentUnit();
                        if (items != null && items.size() > 0) {
                            if (localAgent == null) {
                                SharedData.getInstance().setAgentUnit(items.get(0));
                            } else {
                                // Keeps the previously chosen unit when its OrganiseUnitID is
                                // still in the new list, replacing it with the fresh object; e.g.
                                // a stored unit B with list [A, B] stays B, while list [A, C]
                                // falls back to A, the first entry. The loop does not stop at a
                                // match, so with duplicate IDs the last one wins.
                                boolean isSelect = false;
                                for (AgentUnit item : items) {
                                    if (localAgent.getOrganiseUnitID().equals(item.getOrganiseUnitID())) {
                                        isSelect = true;
                                        SharedData.getInstance().setAgentUnit(item);
                                    }
                                }
                                if (!isSelect) {
                                    SharedData.getInstance().setAgentUnit(items.get(0));
                                }
                            }
                            // The token update runs only when at least one unit exists, so on this
                            // route success is signalled only from here.
                            updateAppToken(deviceToken, showDialog);
                        } else {
                            // A null or empty list ends the login: an error toast is shown and
                            // both flags become false.
                            FToast.error("获取单位列表失败，请联系开发者查明原因");
                            loginSuccess.setValue(false);
                            splashLoginSuccess.setValue(false);
                        }
                    }

                    @Override
                    public void onFail(String code) {
                        super.onFail(code);
                        splashLoginSuccess.setValue(false);
                    }
                });
    }

    /**
     * Picks the token by the stored push channel: "1" gives the Umeng registration ID, "0" the
     * app's device ID, and any other value, including null, returns the empty string.
     */
    private String getDeviceToken(Context context) {
        String token = "";
        if ("1".equals(SharedData.getInstance().getPushChannel())) {
            token = PushAgent.getInstance(context).getRegistrationId();
            FLog.v("推送：当前推送通道为友盟推送，注册友盟deviceToken : " + token);
        } else if ("0".equals(SharedData.getInstance().getPushChannel())) {
            token = AppConfig.getDeviceID(BaseApplication.getApplication());
            FLog.v("推送：当前推送通道为WebSocket，注册deviceToken : " + token);
        }
        return token;
    }

    /**
     * Registers the device token with the push system without a user account; no dialog or success
     * toast is shown and the outcome is only logged.
     */
    public void addAppToken(Context context) {
        FLog.i("推送：注册PushSystem，用于获取系统消息");
        NetworkManager.getInstance().newBuilder()
                .method(2).viewModel(this).postSuccessToast(false).showDialog(false)
                .url("DEX_AppToken_AddOne")
                .putParam("ClientType", "1")
                .putParam("AppId", "YOUR_APP_ID")
                .putParam("DeviceTokenKey", getDeviceToken(context))
                .build(new ResponseCallback() {
                    @Override
                    public void onSuccess(String message, FpcDataSource data) {
                        FLog.i("<< 推送：注册PushSystem成功:" + message);
                    }

                    @Override
                    public void onFail(String code) {
                        super.onFail(code);
                        FLog.e("-- 推送：注册PushSystem失败:" + code);
                    }
                });
    }


    /**
     * Binds the device token to the stored user's ID on the server, so a user must already be in
     * SharedData.
     */
    private void updateAppToken(String deviceToken, boolean showDialog) {
        FLog.i("推送：刷新推送token");
        NetworkManager.getInstance().newBuilder()
                .method(2).viewModel(this).postSuccessToast(false).showDialog(showDialog)
                .url("User_AppToken_Update")
                .putParam("ClientType", "1")
                .putParam("AppId", "YOUR_APP_ID")
                .putParam("UserAccount", SharedData.getInstance().getUser().getUserID())
                .putParam("DeviceTokenKey", deviceToken)
                .build(new ResponseCallback() {
                    @Override
                    public void onSuccess(String message, FpcDataSource data) {
                        FLog.i("<< 推送：更新token成功:" + message);
                    }

                    @Override
                    public void onFail(String code) {
                        super.onFail(code);
                        FLog.e("-- 推送：更新token失败:" + code);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        loginSuccess.setValue(true);
                        splashLoginSuccess.setValue(true);
                    }
                });
    }
}
