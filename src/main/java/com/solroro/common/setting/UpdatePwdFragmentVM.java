/*
 * Verifies the old password and then sets a new one through two server requests. getPwdFromServer
 * fetches the user record by user code, decrypts its stored password with the AES key and IV from
 * the same record, and compares it with the input, posting false to pwdRight and throwing on a
 * mismatch. updatePwd, started from that request's onComplete, encrypts the new password under a
 * freshly generated key and IV and sends all three Base64 encoded. On completion it finishes every
 * activity and routes to the login screen.
 */
package com.solroro.common.setting;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.solroro.core.base.BaseViewModel;
import com.solroro.core.bean.User;
import com.solroro.core.config.SharedData;
import com.solroro.core.utils.FEncodeUtils;
import com.solroro.core.utils.FEncryptUtils;
import com.solroro.core.utils.FLog;
import com.solroro.core.utils.toasty.FToast;
import com.solroro.framework.base.BaseApplication;
import com.solroro.libs.net.NetworkManager;
import com.solroro.libs.net.ParseNetData;
import com.solroro.libs.net.callback.ResponseCallback;
import com.solroro.libs.net.data.FpcDataSource;
import com.solroro.libs.net.data.FpcTable;

import java.io.UnsupportedEncodingException;
import java.security.SecureRandom;

public class UpdatePwdFragmentVM extends BaseViewModel {
    /**
     * Set only to false, by the old-password check; the fragment reacts by showing the
     * wrong-password message.
     */
    public MutableLiveData<Boolean> pwdRight = new MutableLiveData<>(); //密码是否正确

    public UpdatePwdFragmentVM(@NonNull Application application) {
        super(application);
    }

    /**
     * 获取用户信息，密码校验
     * @param oldPwdInput
     */
    public void getPwdFromServer(final String oldPwdInput, final String newPwsInput) {
        NetworkManager.getInstance().newBuilder()
                .method(1)
                .viewModel(this)
                .url("Shop_User_login")
                .putParam("UserCode", SharedData.getInstance().getUser().getUserCode())
                .putParam("ApplicationID", "YOUR_APPLICATION_ID")
                .build(new ResponseCallback() {
                    String decodePwd; //解密后的密码
                    @Override
                    public void onSuccess(String msg, FpcDataSource dataSource) throws Exception {
                        // The first row of the first returned table is parsed as the User; a null
                        // result becomes the 无此用户 exception.
                        FpcTable fpcTable = dataSource.getTables().get(0);
                        User user = ParseNetData.parseData(fpcTable, User.class, 0);
                        if (user == null) {
                            throw new Exception("无此用户");
                        } else {//检查密码是否正确
                            try {
                                // Password, key and IV are each Base64 text in the record; they
                                // are decoded to bytes before AES/CBC/PKCS5Padding decryption, and
                                // the plaintext is read as UTF-8.
                                decodePwd = new String(FEncryptUtils.decryptAES(
                                        FEncodeUtils.base64Decode(user.getPassword()),
                                        FEncodeUtils.base64Decode(user.getPasswordKey()),
                                        "AES/CBC/PKCS5Padding",
                                        FEncodeUtils.base64Decode(user.getPasswordIV())), "UTF-8");
                            } catch (UnsupportedEncodingException e) {
                                throw new Exception("解析密码失败");
                            }
                            // An empty decoded password never matches, even against empty input; a
                            // match leaves this branch with no action.
                            if (!TextUtils.isEmpty(decodePwd) && decodePwd.equals(oldPwdInput)) {
                            } else {//密码错误
                                pwdRight.setValue(false);
                                throw new Exception("原密码错误");
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        updatePwd(newPwsInput);
                    }
                });
    }

    /**
     * 更新新密码
     * @param newPwd
     */
    private void updatePwd(String newPwd) {
        try {
            // A 32-character key gives 32 bytes, an AES-256 key, and a 16-character IV gives 16
            // bytes, the AES block size; every character is ASCII, so UTF-8 keeps one byte per
            // character.
            byte[] passWordKey = getRandomString(32).getBytes("UTF-8");
            byte[] passWordIV = getRandomString(16).getBytes("UTF-8");
            final String passWord = FEncodeUtils.base64Encode2String(FEncryptUtils.encryptAES(newPwd.getBytes(),
                    passWordKey,
                    "AES/CBC/PKCS5Padding",
                    passWordIV));
            NetworkManager.getInstance().newBuilder()
                    .method(1)
                    .viewModel(this)
                    .url("Shop_User_Change_Pwd")
                    .putParam("UserID", SharedData.getInstance().getUser().getUserID())
                    .putParam("PassWord", passWord)
                    .putParam("PasswordKey", new String(FEncodeUtils.base64Encode(passWordKey), "UTF-8"))
                    .putParam("PasswordIV", new String(FEncodeUtils.base64Encode(passWordIV), "UTF-8"))
                    .build(new ResponseCallback() {
                        @Override
                        public void onSuccess(String msg, FpcDataSource dataSource) {
                            FToast.success("密码修改成功，请重新登录");
                            // Clears the password on the saved user so the stored copy no longer
                            // holds it.
                            User user = SharedData.getInstance().getUser();
                            user.setPassword("");
                            SharedData.getInstance().setUser(user);
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                            // Closes all open activities before opening the login route, so the
                            // user signs in again with the new password.
                            BaseApplication.finishAllActivity();
                            startActivity("/module_common/login", new Bundle());
                        }
                    });
        } catch (UnsupportedEncodingException e) {
            // Only UnsupportedEncodingException is caught; it is logged and shown as an error
            // toast, and no request is built.
            FLog.e("密码加密失败：" + e);
            FToast.error("密码加密失败");
        }
    }

    private String getRandomString(int count) {
        // Each character is drawn uniformly from 36 lowercase letters and digits with
        // SecureRandom; for example, count 16 yields a 16-character string.
        String base = "abcdefghijklmnopqrstuvwxyz0123456789";
        SecureRandom random = new SecureRandom();
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < count; i++) {
            int number = random.nextInt(base.length());
            stringBuffer.append(base.charAt(number));
        }
        return stringBuffer.toString();
    }

}
