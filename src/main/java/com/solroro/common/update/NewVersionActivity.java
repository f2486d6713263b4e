/*
 * Checks the server's latest app version, offers it to the user, downloads and verifies the
 * package, and starts the system installer. initData asks the view model for the version. The
 * version observer compares it with the installed versionCode and either shows the update panel or
 * closes with a status broadcast. The update button downloads through the view model, whose
 * callback switches to the download panel and calls checkPkg on completion; checkPkg installs only
 * after a digest matches. sendBroadcase closes the window and tells the launching splash screen
 * whether to continue or stop.
 */
package com.solroro.common.update;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solroro.common.R;
import com.solroro.common.databinding.CommonActivityNewVersionBinding;
import com.solroro.common.update.bean.NewVersion;
import com.solroro.core.base.BaseActivity;
import com.solroro.core.utils.FBarUtils;
import com.solroro.core.utils.FClickUtil;
import com.solroro.core.utils.FEncryptUtils;
import com.solroro.core.utils.FLog;
import com.solroro.core.utils.FXmlUtil;
import com.solroro.core.utils.FpcFiles;
import com.solroro.core.utils.ProcessLogUtils;
import com.solroro.core.utils.toasty.FToast;
import com.solroro.libs.net.callback.DownloadCallback;
import com.solroro.libs.net.data.FpcDownloadData;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.text.DecimalFormat;

/**
 * 类描述：新版本检查检测页面
 */

@Route(path = "/module_common/newVersion")
public class NewVersionActivity extends BaseActivity<CommonActivityNewVersionBinding, NewVersionActivityVM> {

    /**
     * Status values carried in the "status" extra. SplashActivity finishes on STATUS_CANCEL and
     * continues to auto login on STATUS_PASS.
     */
    public static final int STATUS_CANCEL = -1;
    public static final int STATUS_PASS = 1;
    /**
     * The broadcast action that SplashActivity registers for; sendBroadcase restricts delivery to
     * this package.
     */
    public static final String action_update = "com.solroro.appaupdate.99037413564793943";

    /**
     * 检查模式：1：启动时自动检查；2：手动检查
     */
    public static int CHECK_AUTO = 1;
    /**
     * In CHECK_MAUNAL mode, a failed lookup and an up-to-date result are toasted, and back closes
     * the window. In CHECK_AUTO, those toasts are skipped and back is ignored.
     */
    public static int CHECK_MAUNAL = 2;
    private int checkModel = CHECK_AUTO;

    /**
     * Set by the version observer and read by cancel, startDownLoad and checkPkg. startDownLoad
     * adds the local file path and name to it.
     */
    private NewVersion versionInfo;
    /**
     * Read from the showDialog extra (default true) and passed to viewModel.checkNewVersion.
     */
    private boolean showDialog = true;

    @Override
    protected void onCreate(Bundle bundle) {
        // Defaults to true. True dims what lies behind this window by 0.4; false clears the dim
        // flag and sets the amount to 0. The splash launch passes false. These window settings are
        // applied before super.onCreate runs.
        boolean enabled = getIntent().getBooleanExtra("backgroundDimEnabled", true);
        FLog.v("开启检查更新页面，窗口是否变暗：" + enabled);

        Window window = getWindow();
        if (enabled) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = enabled ? 0.4f : 0f;
        params.alpha = 1f;
        window.setAttributes(params);
        super.onCreate(bundle);
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.common_activity_new_version;
    }

    @Override
    public void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (FBarUtils.isSupportNavBar()) {
                //隐藏虚拟按键
                FBarUtils.setNavBarVisibility(this, false);
            }
        }

        // Both panels stay hidden until the version observer decides whether an update is shown,
        // so nothing is visible during the check.
        binding.rlNewversionHint.setVisibility(View.GONE);
        binding.rlDownload.setVisibility(View.GONE);

        // Closing the prompt counts as declining, and cancel decides which status to broadcast.
        FClickUtil.onClick(this, binding.ivCancel, () -> {
            cancel();
        });

        //立即更新
        FClickUtil.onClick(this, binding.tvOk, () -> {
            startDownLoad();
        });

        //取消下载
        FClickUtil.onClick(this, binding.tvDownloadCancel, () -> {
            cancel();
        });

        //继续下载
        FClickUtil.onClick(this, binding.tvDownloadGoon, () -> {
            startDownLoad();
        });

        //安装
        FClickUtil.onClick(this, binding.tvInstall, () -> {
            // Installing again goes through checkPkg, so the digest is rechecked before installApk
            // runs.
            checkPkg();
        });

    }

    /**
     * 暂不更新点击事件
     */
    private void cancel() {
        // Declining a mandatory update ("1") sends STATUS_CANCEL, so the splash closes too. Any
        // other value, including null, lets startup continue. This reads versionInfo, which the
        // version observer sets.
        if ("1".equals(versionInfo.getIsMandatory())) {
            sendBroadcase(STATUS_CANCEL);
        } else {
            sendBroadcase(STATUS_PASS);
        }

    }

    @SuppressLint("MissingPermission")
    @Override
    public void initData() {
        checkModel = getIntent().getIntExtra("checkModel", CHECK_AUTO);
        showDialog = getIntent().getBooleanExtra("showDialog", true);
        FLog.i("新版本检测模式" + checkModel);
        // The result arrives through viewModel.version, which registObserve observes.
        viewModel.checkNewVersion(showDialog);
    }

    /**
     * 开始下载版本安装包
     */
    private void startDownLoad() {
        // The file name is the part after the last '/'; for example, ".../files/app-2.apk" gives
        // "app-2.apk". With no '/', the index is -1 + 1 = 0, so the whole path is used.
        String fileName = versionInfo.getAppFilePath().substring(
                versionInfo.getAppFilePath().lastIndexOf("/") + 1, versionInfo.getAppFilePath().length());
        String localPath = FpcFiles.getUpdatePath() + File.separator + fileName;

        File file = new File(localPath);
        // An old file at the same path is removed so the download writes a fresh copy.
        if (file.exists() && file.isFile()) {
            FLog.w("下载文件已经存在，删除掉" + file.getAbsolutePath());
            file.delete();
        }
        FLog.i("安装包下载地址" + versionInfo.getAppFilePath() + "   本地缓存路径" + localPath);

        // checkPkg and installApk read these local fields, so they must be set before the download
        // starts.
        versionInfo.setLocalFilePath(localPath);
        versionInfo.setLocalFileName(fileName);
        viewModel.downLoadApk(versionInfo, new DownloadCallback() {
            @Override
            public void onStart() {
                binding.rlNewversionHint.setVisibility(View.GONE);
                binding.rlDownload.setVisibility(View.VISIBLE);
                binding.progressBar.setLoading(false);
                binding.progressBar.setDebug(false);
                binding.llDownloadBtn.setVisibility(View.GONE);
                binding.tvInstall.setVisibility(View.GONE);

                FLog.w("开始下载安装包");
                binding.tvDownloadTitle.setText("安装包下载中");
            }

            @Override
            public void onProgress(FpcDownloadData data) {
                // Converts bytes to megabytes with one decimal: 5,242,880 / 1024 / 1024 = 5.0,
                // shown as "5.0M". The total comes from the server's appFileSize.
                DecimalFormat fnum = new DecimalFormat("0.0");
                binding.progressBar.setData(data.getProcess(),
                        fnum.format(data.getProcess() / 1024f / 1024f) + "M",
                        versionInfo.getAppFileSize(),
                        fnum.format(versionInfo.getAppFileSize() / 1024f / 1024f) + "M");
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                binding.tvDownloadTitle.setText("下载安装包失败，请检查网络");
                FLog.e("下载安装包失败");
                binding.progressBar.setError(true);
                // Showing the download buttons lets the user cancel, or continue with
                // tvDownloadGoon; that runs startDownLoad again, which deletes the partial file
                // first.
                binding.llDownloadBtn.setVisibility(View.VISIBLE);
                binding.tvInstall.setVisibility(View.GONE);
            }

            @Override
            public void onComplete() {
                binding.tvDownloadTitle.setText("安装包下载完毕");
                FLog.i("安装包加载完毕");
                // Installation only happens through checkPkg, after digest verification.
                checkPkg();
            }
        });
    }

    @Override
    public void registObserve() {
        viewModel.version.observe(this, (NewVersion versionInfo) -> {
            boolean showUpdate = true;
            // A failed lookup lets startup continue: STATUS_PASS is broadcast, with a toast only
            // in manual mode.
            if (versionInfo == null) {
                FLog.e("获取新版本失败");
                if (checkModel == CHECK_MAUNAL) {
                    FToast.error("获取最新版本失败");
                }
                sendBroadcase(STATUS_PASS);
            } else {
                this.versionInfo = versionInfo;
                FLog.i("最新版本:" + this.versionInfo);
                // The server code is compared as an int with the installed versionCode.
                int version = Integer.parseInt(this.versionInfo.getAppVersionCode());
                PackageInfo packageInfo = null;
                try {
                    packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                } catch (Exception e) {
                    e.printStackTrace();
                    FToast.warning("获取应用信息失败：" + e);
                    // 取不到本地版本无法比较，按通过处理，继续启动流程
                    sendBroadcase(STATUS_PASS);
                    return;
                }
                // The installed version details are stored in versionInfo alongside the server
                // values.
                this.versionInfo.setOldVersionCode("" + packageInfo.versionCode);
                this.versionInfo.setOldVersionName(packageInfo.versionName);
                FLog.i("服务器上新版本号versionCodeNew=" + version + "   本地版本号versionCode=" + packageInfo.versionCode);
                // Only a server code above the installed one shows the prompt. For example, server
                // 12 against local 10 shows it, while 10 against 10 or 9 against 10 broadcasts
                // STATUS_PASS and closes.
                if (version == packageInfo.versionCode) {
                    FLog.w("是否是测试包：" + "false" + "  " + Thread.currentThread() + "已经是最新版本" + checkModel);
                    sendBroadcase(STATUS_PASS);
                    if (checkModel == CHECK_MAUNAL) {
                        FToast.warning("当前已是最新版本" + this.versionInfo.getAppVersionName());
                    }
                    showUpdate = false;
                } else if (packageInfo.versionCode > version) {
                    FLog.w("服务器版本过低，请上传最新安装包");
                    sendBroadcase(STATUS_PASS);
                    showUpdate = false;
                }
                if (showUpdate) {
                    FLog.i("提示更新版本对话框");
                    binding.rlDownload.setVisibility(View.GONE);
                    binding.rlNewversionHint.setVisibility(View.VISIBLE);

                    String v = "v" + this.versionInfo.getAppVersionName();
                    SpannableString str = new SpannableString("发现新版本  " + v);
                    // Only the "v" plus version name is coloured red; the span runs from the
                    // prefix length to the end of the full string.
                    str.setSpan(new ForegroundColorSpan(Color.RED), "发现新版本  ".length(), ("发现新版本  " + v).length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    binding.tvVersion.setText(str);
                    binding.tvTime.setText("更新时间：" + (TextUtils.isEmpty(this.versionInfo.getCreatedDate()) ? "" : this.versionInfo.getCreatedDate()));

                    //更新日志中的<>标签进行转义处理，避免webview直接显示标签
                    String content = FXmlUtil.escapeCharacterXml(this.versionInfo.getUpgradeContent());
                    FLog.i("更新日志：" + content);

                    String html = "<html>\n" +
                            "<head>\n" +
                            "   <style type=\"text/css\">\n" +
                            "       div{line-height: 1.8;color:#5E5E5E; font-size:16px}\n" +
                            "   </style>\n" +
                            "<head>\n" +
                            "<body>\n" +
                            content +
                            "</body></html>";
                    FLog.w("加载css:" + html);

                    // With a null base URL, the page is loaded from this string alone.
                    binding.webview.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                }
            }
        });
    }

    /**
     * 发送广播，自动登录页面接受广播后继续走登录逻辑
     *
     * @param status 1：自动检测、暂不更新、获取版本失败；-1：强制更新取消
     */
    private void sendBroadcase(int status) {
        // finish is called first, so the window closes whether or not anything receives the
        // broadcast. setPackage limits delivery to this app, which matches the splash's
        // not-exported receiver.
        finish();
        Intent intent = new Intent(action_update);
        intent.setPackage(getPackageName());
        intent.putExtra("status", status);
        sendBroadcast(intent);
    }


    /**
     * 检查安装包 MD5 / SHA1
     * MD5 或 SHA1 一致则安装，否则提示重新下载
     */
    private void checkPkg() {
        String localMD5 = FEncryptUtils.encryptMD5File2String(versionInfo.getLocalFilePath());
        String localSHA1 = FEncryptUtils.encryptSHA1ToString(versionInfo.getLocalFilePath());
        FLog.w("本地apk路径" + versionInfo.getLocalFilePath()
                + "   本地MD5" + localMD5
                + "   本地SHA1" + localSHA1);
        FLog.w("正确的MD5" + versionInfo.getAppMD5()
                + "正确的SHA1" + versionInfo.getAppSHA1());
        // A match on either digest is enough. Each comparison is case-insensitive and only counts
        // when both the expected and local values are non-empty, so a package with no expected MD5
        // or SHA1 never passes.
        boolean isPass = (!TextUtils.isEmpty(versionInfo.getAppMD5()) && !TextUtils.isEmpty(localMD5) && localMD5.equalsIgnoreCase(versionInfo.getAppMD5()))
                || (!TextUtils.isEmpty(versionInfo.getAppSHA1()) && !TextUtils.isEmpty(localSHA1) && localSHA1.equalsIgnoreCase(versionInfo.getAppSHA1()));
        if (isPass) {
            installApk();
        } else {
            // On a mismatch, the download buttons return so the user can download again or cancel.
            binding.tvDownloadTitle.setText("安装包校验失败，请重新下载");
            binding.tvInstall.setVisibility(View.GONE);
            binding.llDownloadBtn.setVisibility(View.VISIBLE);
        }

        // The check result is logged whether or not it passed.
        ProcessLogUtils.insertOne(ProcessLogUtils.UpdateType,
                "本地MD5："+ localMD5
                        +"    网络MD5："+ versionInfo.getAppMD5()
                        +"   是否正常安装："+ isPass
        );
    }

    /**
     * 安装应用
     */
    private void installApk() {
        //安装应用
        FLog.i("安装应用");
        try {
            // The install button is shown first, so it stays available for another try if the user
            // leaves the installer.
            binding.llDownloadBtn.setVisibility(View.GONE);
            binding.tvInstall.setVisibility(View.VISIBLE);

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            File file = new File(versionInfo.getLocalFilePath());
            FLog.i("apk路径：" + file.getAbsolutePath());

            //兼容Android 7.0
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //兼容android 8.0
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !mContext.getPackageManager().canRequestPackageInstalls()) {
                    // On API 26+ without permission to install unknown apps, the settings screen
                    // is opened, and installation waits for onActivityResult.
                    FToast.warning("请开启安装未知来源权限");
                    Uri packageURI = Uri.parse("package:" + getPackageName());
                    //注意这个是8.0新API
                    Intent intent2 = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                    startActivityForResult(intent2, INSTALL_PERMISS_CODE);
                    return;
                } else {
                    Uri imageUri = AndPermission.getFileUri(this, file);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setDataAndType(imageUri, "application/vnd.android.package-archive");
                    FLog.i("安装包URL=" + imageUri);
                }

            } else {
                // Before API 24, the plain file Uri is handed to the installer.
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            }

            startActivity(intent);
        } catch (Exception e) {
            // On any failure, a message with the APK path is left for manual installation, and
            // both action areas are hidden.
            e.printStackTrace();
            binding.tvDownloadTitle.setText("自动安装失败，请手动安装，apk目录：" + versionInfo.getLocalFilePath());
            binding.tvInstall.setVisibility(View.GONE);
            binding.llDownloadBtn.setVisibility(View.GONE);
        }
    }

    private static final int INSTALL_PERMISS_CODE = 10;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the unknown-sources settings screen re-runs checkPkg, which
        // verifies again before installing.
        if (resultCode == Activity.RESULT_OK && requestCode == INSTALL_PERMISS_CODE) {
            checkPkg();
        }
    }

    @Override
    public void onBackPressed() {
        // Back is ignored in CHECK_AUTO mode, so the splash flow only continues through a
        // broadcast status.
        if (checkModel != CHECK_AUTO) {
            super.onBackPressed();
        }
    }
}
