/*
 * Tests the jobs of the setting screen under Robolectric's native graphics mode, so Bitmap
 * compress and decode work on real image bytes. setUp starts a StubServer, points SharedData and
 * NetworkManager at it, and signs demo in through LoginActivityVM, so each test starts logged in.
 * next() builds the next started activity and records its controller in shown, and tearDown closes
 * each one before stopping the server. tapRow() finds a row of ll_content by its label. until()
 * drains the main looper and fails when the wait runs out.
 */
package com.solroro.common.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.solroro.common.R;
import com.solroro.common.login.LoginActivity;
import com.solroro.common.login.LoginActivityVM;
import com.solroro.common.splash.SplashActivity;
import com.solroro.common.update.NewVersionActivity;
import com.solroro.core.base.FragmentActivity;
import com.solroro.core.config.SharedData;
import com.solroro.core.utils.FpcFiles;
import com.solroro.db.bean.MessageInfo;
import com.solroro.db.dao.MessageInfoDao;
import com.solroro.db.manager.GreenDaoManager;
import com.solroro.libs.net.NetworkManager;
import com.yanzhenjie.permission.AndPermission;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stub.server.StubServer;

/**
 * The jobs of the "我的" tab, each through its screen hosted by FragmentActivity as the app opens
 * it, against the server stand-in on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingFragmentTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer server;
    /**
     * Every controller built by next(), closed in tearDown.
     */
    private final List<ActivityController<? extends Activity>> shown = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server take a free port, read back by getPort().
        server = StubServer.start(0);
        SharedData.getInstance().setHostInfo("127.0.0.1", server.getPort(), 999);
        NetworkManager.loadAddress();
        // A refused login fails setUp, so no test runs logged out.
        assertTrue(login("demo123"));
    }

    @After
    public void tearDown() {
        // 页面在替身停下之前关闭：还在加载的头像不再回到它的窗口，落进下一个测试的启动
        shown.forEach(ActivityController::close);
        server.stop();
    }

    /** Runs the main looper until done holds (at most about 5 s). */
    private void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Signs "demo" in through LoginActivityVM.login: true on success, false when refused. */
    private boolean login(String password) throws InterruptedException {
        // The view model is built on the application alone, with no activity.
        LoginActivityVM vm = new LoginActivityVM(app);
        vm.login("demo", password, true, app, false);
        // Success shows as loginSuccess TRUE and refusal as splashLoginSuccess FALSE. If neither
        // happens, until fails rather than this method returning false.
        until(() -> Boolean.TRUE.equals(vm.loginSuccess.getValue()) || Boolean.FALSE.equals(vm.splashLoginSuccess.getValue()));
        return Boolean.TRUE.equals(vm.loginSuccess.getValue());
    }

    /** The activity the app started last, built and shown. */
    private Activity next() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        try {
            // The class named in the intent is loaded by reflection so any activity can be shown;
            // asSubclass rejects one that is not an Activity.
            shown.add(Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup());
            // Returns the activity of the controller just added.
            return shown.get(shown.size() - 1).get();
        } catch (ClassNotFoundException e) {
            // Wrapped so the failure reports as an assertion and callers need no checked
            // exception.
            throw new AssertionError(e);
        }
    }

    private Activity openSetting() {
        // A throwaway plain Activity starts the screen through its ARouter path.
        FragmentActivity.start(Robolectric.buildActivity(Activity.class).setup().get(), ARouter.getInstance().build("/module_common/f_setting"));
        return next();
    }

    /** Taps the SetItemLayout row with that label. */
    private void tapRow(Activity setting, String label) {
        // Looks at each direct child row and that row's direct children. The click goes to the row
        // itself, and idling lets the screen or dialog it opens appear.
        ViewGroup rows = setting.findViewById(R.id.ll_content);
        for (int i = 0; i < rows.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) rows.getChildAt(i);
            for (int j = 0; j < row.getChildCount(); j++) {
                if (row.getChildAt(j) instanceof TextView && label.equals(((TextView) row.getChildAt(j)).getText().toString())) {
                    row.performClick();
                    shadowOf(Looper.getMainLooper()).idle();
                    return;
                }
            }
        }
        // Fails loudly when no row carries the label.
        throw new AssertionError("no row " + label);
    }

    private String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Types the three passwords and taps the title's 确定. */
    private void submitPwd(Activity a, String old, String new1, String new2) {
        ((EditText) a.findViewById(R.id.et_old)).setText(old);
        ((EditText) a.findViewById(R.id.et_new1)).setText(new1);
        ((EditText) a.findViewById(R.id.et_new2)).setText(new2);
        // The title's right-hand text is the submit button.
        a.findViewById(com.solroro.core.R.id.core_title_right_text).performClick();
    }

    @Test
    public void changePasswordChecksThenChangesItOnServerAndReturnsToLogin() throws Exception {
        // Name and unit come from the user the server returned at login.
        Activity setting = openSetting();
        assertEquals("演示用户", text(setting, R.id.tv_name));
        assertEquals("示例能源服务公司", text(setting, R.id.tv_unit));
        tapRow(setting, "修改密码");
        Activity pwd = next();

        // Five characters is below the 6 to 14 range, so the message shows at once without waiting
        // for the server.
        submitPwd(pwd, "demo123", "12345", "12345");
        assertEquals("新密码长度应为6-14个字符", text(pwd, R.id.tv_pwd_msg));
        // A mismatched confirmation is also refused locally, at once.
        submitPwd(pwd, "demo123", "newpass1", "newpass2");
        assertEquals("新密码和确认密码不一致", text(pwd, R.id.tv_pwd_msg));
        // A wrong old password needs the server's reply, hence the wait. The old field is cleared,
        // the stored password stays "demo123" and no screen is started.
        submitPwd(pwd, "wrong12", "newpass1", "newpass1");
        until(() -> "原始密码错误".equals(text(pwd, R.id.tv_pwd_msg)));
        assertEquals("", text(pwd, R.id.et_old));
        assertEquals("demo123", server.data().find("users", "UserCode", "demo").get("Password").getAsString());
        assertNull(shadowOf(app).peekNextStartedActivity());

        // A valid change sends the user back to LoginActivity and empties the stored password. The
        // server then refuses the old password and accepts the new one.
        submitPwd(pwd, "demo123", "newpass1", "newpass1");
        until(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(pwd.isFinishing());
        assertEquals("", SharedData.getInstance().getUser().getPassword());
        assertFalse(login("demo123"));
        assertTrue(login("newpass1"));
    }

    @Test
    public void feedbackIsStoredAndInputCleared() throws Exception {
        // A submission of spaces only is tried first; the single stored feedback at the end shows
        // it never reached the server.
        tapRow(openSetting(), "意见反馈");
        Activity feedback = next();
        ((EditText) feedback.findViewById(R.id.et_feedback)).setText("  ");
        feedback.findViewById(R.id.tv_submit).performClick();
        ((EditText) feedback.findViewById(R.id.et_feedback)).setText("报表加载慢");
        feedback.findViewById(R.id.tv_submit).performClick();
        // The cleared field is the sign that the real submission finished.
        until(() -> text(feedback, R.id.et_feedback).isEmpty());

        assertEquals(1, server.data().feedbacks().size());
        JsonObject row = server.data().feedbacks().get(0);
        // U-0001 is demo's user id.
        assertEquals("U-0001", row.get("UserID").getAsString());
        assertEquals("报表加载慢", row.get("FeedbackContent").getAsString());
    }

    @Test
    public void aboutShowsAppDescript() throws Exception {
        tapRow(openSetting(), "关于我们");
        Activity about = next();
        // The expected text is read from the server's app object, not written into the test.
        String descript = server.data().object("app").get("AppDescript").getAsString();
        until(() -> descript.equals(text(about, R.id.tv_about)));
    }

    @Test
    public void checkUpdateShowsServerVersionInManualMode() throws Exception {
        // 服务器上有新版本
        server.data().object("app").addProperty("AppVersionCode", "2");
        server.data().object("app").addProperty("AppVersionName", "1.1.0");
        tapRow(openSetting(), "检查更新");
        // The row's intent is read before any activity is built, to check its check mode; the
        // extra defaults to 0 if absent.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(NewVersionActivity.CHECK_MAUNAL, intent.getIntExtra("checkModel", 0));
        Activity update = Robolectric.buildActivity(NewVersionActivity.class, intent).setup().get();
        // Waits for the server's version name to reach the screen.
        until(() -> text(update, R.id.tv_version).endsWith("v1.1.0"));
        // 安装包经 AndPermission 的 FileProvider 交给安装程序
        Uri apk = AndPermission.getFileUri(update, new File(FpcFiles.getUpdatePath(), "melritra-1.1.0.apk"));
        // The authority the returned Uri must carry.
        assertEquals("com.hk.melritra.file.path.share", apk.getAuthority());
    }

    @Test
    public void avatarFromAlbumIsUploadedAndBecomesPhotoUrl() throws Exception {
        Activity setting = openSetting();
        tapRow(setting, "更换头像");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Choosing the album must start a picker for a result, by either of the two usual actions.
        dialog.findViewById(R.id.album_text).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(setting).getNextStartedActivityForResult();
        assertTrue(Intent.ACTION_PICK.equals(pick.intent.getAction()) || Intent.ACTION_GET_CONTENT.equals(pick.intent.getAction()));

        // 相册返回一张 1200x900 的照片
        File photo = new File(app.getCacheDir(), "album.jpg");
        // JPEG at quality 90, written to the cache directory as the picked photo.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(1200, 900, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result is delivered against the picker's own intent so that it matches the pending
        // request.
        shadowOf(setting).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // An empty PhotoUrl before upload turns non-empty once the upload is stored.
        until(() -> !server.data().find("users", "UserCode", "demo").get("PhotoUrl").getAsString().isEmpty());

        String path = server.data().find("users", "UserCode", "demo").get("PhotoUrl").getAsString();
        // The path must be a 36-character group of hex digits and dashes, as in a UUID's usual
        // text form, then digits and "_compress.jpg", so a compressed copy was uploaded.
        assertTrue(path, path.matches("WebApi/Files/[-0-9a-f]{36}/\\d+_compress\\.jpg"));
        // Logging in again refreshes the stored user with the new photo path.
        assertTrue(login("demo123"));
        String url = SharedData.getInstance().getUser().getPhotoUrl();
        assertEquals("http://127.0.0.1:" + server.getPort() + "/" + path, url);
        // Downloads the file from the server and decodes it, proving the stored URL serves a real
        // image.
        try (InputStream in = new URL(url).openStream()) {
            byte[] jpeg = in.readAllBytes();
            assertNotNull(BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length));
        }
    }

    @Test
    public void clearCacheAndLogoutReturnToSplash() throws Exception {
        // One message is stored so that clearing the cache can be seen to empty the table.
        MessageInfoDao dao = (MessageInfoDao) GreenDaoManager.getInstance().getDao(MessageInfoDao.class);
        dao.insert(new MessageInfo());

        tapRow(openSetting(), "清除缓存");
        // OK in the confirm dialog carries out the clear.
        ShadowDialog.getLatestDialog().findViewById(com.solroro.core.R.id.tv_ok).performClick();
        assertEquals(SplashActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertNull(SharedData.getInstance().getUser());
        // Clearing also empties the message table, besides removing the user.
        assertEquals(0, dao.count());

        // 清除后重新设置服务器地址再登录
        SharedData.getInstance().setHostInfo("127.0.0.1", server.getPort(), 999);
        // After the clear the host is set again and demo logs back in.
        assertTrue(login("demo123"));
        Activity setting = openSetting();
        // Logout goes through the same confirm dialog.
        setting.findViewById(R.id.tv_logout).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.solroro.core.R.id.tv_ok).performClick();
        assertEquals(SplashActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(setting.isFinishing());
        assertFalse(SharedData.getInstance().getAutoLogin());
        // Unlike clearing the cache, logout keeps the stored user and only turns off auto login.
        assertEquals("U-0001", SharedData.getInstance().getUser().getUserID());
    }
}
