/*
 * Builds the settings screen: a header with the user's name, unit and round avatar, a list of
 * rows, and a logout button. Changing the avatar runs through the TakePhoto library.
 * ChangeIconDialog sets compression and a square crop, and the wrapped TakePhoto checks
 * permissions through invoke and onRequestPermissionsResult. Picker results come back via
 * onActivityResult into takeSuccess, which passes the image to SettingFragmentVM.uploadIcon.
 * registObserve watches that view model's iconAtta to show the new picture. The takePhoto field is
 * created lazily by getTakePhoto and shared by the lifecycle forwards and the dialog.
 */
package com.solroro.common.setting;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.solroro.atta.bean.Atta;
import com.solroro.common.R;
import com.solroro.common.databinding.CommonFragmentSettingBinding;
import com.solroro.common.splash.SplashActivity;
import com.solroro.common.update.NewVersionActivity;
import com.solroro.common.view.SetItemLayout;
import com.solroro.core.base.BaseFragment;
import com.solroro.core.base.FragmentActivity;
import com.solroro.core.bean.UserPermission;
import com.solroro.core.config.SharedData;
import com.solroro.core.dialog.DialogDef;
import com.solroro.core.utils.FClickUtil;
import com.solroro.core.utils.FLog;
import com.solroro.core.utils.FpcFiles;
import com.solroro.core.utils.StatusBarUtil;
import com.solroro.core.utils.toasty.FToast;
import com.solroro.db.dao.MessageInfoDao;
import com.solroro.db.manager.GreenDaoManager;
import com.solroro.framework.base.BaseApplication;

import java.io.File;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.model.TakePhotoOptions;
import org.devio.takephoto.permission.InvokeListener;
import org.devio.takephoto.permission.PermissionManager;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;

/**
 * @描述 设置
 */
@Route(path = "/module_common/f_setting")
public class SettingFragment extends BaseFragment<CommonFragmentSettingBinding, SettingFragmentVM> implements TakePhoto.TakeResultListener, InvokeListener {

    /**
     * Permission-checking proxy around TakePhotoImpl. It stays null until getTakePhoto first runs,
     * so any code that reads the field directly must call getTakePhoto before it.
     */
    protected TakePhoto takePhoto;
    /**
     * Holds the request TakePhoto is waiting on while a permission prompt is open, so
     * onRequestPermissionsResult can resume it.
     */
    private InvokeParam invokeParam;
    /**
     * Created on the first tap of the avatar row and reused after that, so repeated taps never
     * stack several dialogs.
     */
    private ChangeIconDialog changeIconDialog;



    @Override
    public int getContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.common_fragment_setting;
    }

    @Override
    public void initView() {

        // Rows are added to llContent in call order. A round_top background with line_space above
        // opens a card and round_bottom closes it, which gives two cards: password and avatar,
        // then feedback through about.
        StatusBarUtil.setPaddingSmart(getContext(), binding.tvTitle);
        // The kept binding still holds the rows of an earlier view creation.
        binding.llContent.removeAllViews();

        /*修改密码*/
        SetItemLayout.Builder.create(getContext())
                .background(R.drawable.shape_bg_round_top)
                .icon(R.mipmap.common_icon_fragment_setting_change_pwd)
                .lableStr("修改密码")
                .valueStr("")
                .endArrow(true)
                .lineTop(R.dimen.line_space)
                .parentView(binding.llContent)
                .build(this, () -> {
                    FragmentActivity.start(SettingFragment.this, ARouter.getInstance().build("/module_common/updatePwd"));
                });

        /*更换头像*/
        SetItemLayout.Builder.create(getContext())
                .background(R.drawable.shape_bg_round_bottom)
                .icon(R.mipmap.common_icon_fragment_setting_changeicon)
                .lableStr("更换头像")
                .valueStr("")
                .endArrow(true)
                .lineTop(R.dimen.line_height)
                .parentView(binding.llContent)
                .build(this, () -> {
                    // Built lazily because the constructor inflates the layout and also reruns
                    // initData, which refreshes the header from SharedData.
                    if (changeIconDialog == null) {
                        changeIconDialog = new ChangeIconDialog(getContext());
                    }
                    // The isShowing check keeps a second tap from calling show on a sheet that is
                    // already open.
                    if (!changeIconDialog.isShowing()) {
                        changeIconDialog.show();
                    }
                });

        /*意见反馈*/
        SetItemLayout.Builder.create(getContext())
                .background(R.drawable.shape_bg_round_top)
                .icon(R.mipmap.common_icon_fragment_setting_feedback)
                .lableStr("意见反馈")
                .valueStr("")
                .endArrow(true)
                .lineTop(R.dimen.line_space)
                .parentView(binding.llContent)
                .build(this, () -> {
                    // Besides the feedback route, this passes the extras data1 (true) and data2
                    // (an empty UserPermission) and request code 100 to FragmentActivity.start.
                    FragmentActivity.start(SettingFragment.this,
                            ARouter.getInstance().build("/module_common/feedBack")
                                    .withBoolean("data1", true)
                                    .withParcelable("data2", new UserPermission()),
                            100);
                });

        /*检查更新*/
        String versionName = "";
        // If the package lookup fails, versionName stays empty and the row reads just "V".
        // Otherwise a versionName of 1.2.0 is shown as "V1.2.0".
        try {
            versionName = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        SetItemLayout.Builder.create(getContext())
                .background(R.drawable.shape_bg_rect)
                .icon(R.mipmap.common_icon_fragment_setting_version)
                .lableStr("检查更新")
                .valueStr("V" + versionName)
                .endArrow(true)
                .lineTop(R.dimen.line_height)
                .parentView(binding.llContent)
                .build(this, () -> {
                    Intent intent = new Intent(getContext(), NewVersionActivity.class);
                    intent.putExtra("checkModel", NewVersionActivity.CHECK_MAUNAL);
                    startActivity(intent);
                });

        /*清除缓存*/
        SetItemLayout.Builder.create(getContext())
                .background(R.drawable.shape_bg_rect)
                .icon(R.mipmap.common_icon_fragment_setting_clear)
                .lableStr("清除缓存")
                .valueStr("")
                .endArrow(true)
                .lineTop(R.dimen.line_height)
                .parentView(binding.llContent)
                .build(this, () -> {
                    // A new DialogDef is built on every tap. The callback dismisses the same
                    // instance captured in def.
                    DialogDef def = new DialogDef(getActivity());
                    def.setTitle("提示")
                            .setMessage("是否清除账号及缓存数据并退出登录？")
                            .setCancelStr("稍后再说").setSureStr("确认")
                            .setCancelBg(R.drawable.lib_core_shape_btn_gray)
                            .setSureBg(R.drawable.lib_core_shape_btn_green)
                            .setOnBtnCLickListener(new DialogDef.OnBtnClickListener() {
                                @Override
                                public void onOk() {
                                    super.onOk();
                                    // The dialog is dismissed before the activities are torn down,
                                    // so its window is not left attached to a finishing activity.
                                    def.dismiss();

                                    //清除存储数据
                                    FpcFiles.deleteFiles(new File(FpcFiles.getAppPath()));
                                    // Together with the file deletion above, this empties every
                                    // stored SharedData value and every MessageInfo row before the
                                    // app returns to the splash route.
                                    SharedData.getInstance().clear();
                                    GreenDaoManager.getInstance().getDao(MessageInfoDao.class).deleteAll();

                                    // The success toast is shown before the activities are
                                    // finished and the splash route is opened.
                                    FToast.success("清除缓存成功");

                                    //跳到启动页面
                                    BaseApplication.finishAllActivity();
                                    ARouter.getInstance().build("/module_common/splash").navigation();
                                }
                            });
                    def.show();

                });

        /*关于我们*/
        SetItemLayout.Builder.create(getContext())
                .background(R.drawable.shape_bg_round_bottom)
                .icon(R.mipmap.common_icon_fragment_setting_about)
                .lableStr("关于我们")
                .valueStr("")
                .endArrow(true)
                .lineTop(R.dimen.line_height)
                .parentView(binding.llContent)
                .build(this, () -> {
                    FragmentActivity.start(SettingFragment.this,
                            ARouter.getInstance().build("/module_common/about"));
                });


        /*注销登录*/
        FClickUtil.onClick(this, binding.tvLogout, () -> {
            DialogDef def = new DialogDef(getActivity());
            def.setTitle("注销登录").setMessage("是否退出登录")
                    .setCancelStr("取消").setSureStr("确定").setCancelBg(R.drawable.lib_core_shape_btn_gray)
                    .setSureBg(R.drawable.lib_core_shape_btn_green)
                    .setOnBtnCLickListener(new DialogDef.OnBtnClickListener() {
                        @Override
                        public void onOk() {
                            super.onOk();
                            def.dismiss();

                            // Logout only switches off auto login. Unlike cache clearing, it keeps
                            // the stored user data, files and messages.
                            SharedData.getInstance().setAutoLogin(false);
                            BaseApplication.finishAllActivity();

                            // SplashActivity is started directly by class, whereas cache clearing
                            // reaches the splash screen through its route.
                            Intent intent = new Intent(getContext(), SplashActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

                            startActivity(intent);
                        }
                    });

            def.show();
        });

    }

    @Override
    public void registObserve() {
        // Fires when uploadIcon succeeds. The image is loaded from the local compressed file path
        // held by the Atta, not from a server URL, and without the CircleCrop used in initData.
        viewModel.iconAtta.observe(getViewLifecycleOwner(), new Observer<Atta>() {
            @Override
            public void onChanged(Atta atta) {
                FToast.success("上传图像成功");
                Glide.with(SettingFragment.this).load(atta.getPath()).into(binding.ivUser);
            }
        });
    }

    @Override
    public void initData() {
        // Header values are read from SharedData each time this runs. It runs at startup and again
        // from ChangeIconDialog's constructor.
        binding.tvName.setText(SharedData.getInstance().getUser().getUserName());
        binding.tvUnit.setText(SharedData.getInstance().getUnitName());
        FLog.w("用户图像：" + SharedData.getInstance().getUser().getPhotoUrl());

        // The default user icon is used both while loading and when loading the photo URL fails.
        // CircleCrop then makes the avatar round.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.common_icon_fragment_setting_user_deficon)
                .error(R.mipmap.common_icon_fragment_setting_user_deficon);

        options = options.transform(new CircleCrop());

        Glide.with(this).load(SharedData.getInstance().getUser().getPhotoUrl())
                .apply(options)
                .into(binding.ivUser);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // TakePhoto receives the saved bundle here and in onSaveInstanceState, so its state can be
        // kept across recreation of the fragment.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // This forward is required because gallery, camera and crop results arrive here and reach
        // takeSuccess, takeFail or takeCancel only through TakePhoto.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Maps the system's answer to a TPermissionType and lets PermissionManager resume the
        // request that invoke stored in invokeParam.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions,
                grantResults);
        PermissionManager.handlePermissionsResult(getActivity(), type, invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Called by the proxy before a TakePhoto call. WAIT means permissions were requested, so
        // the call is kept for onRequestPermissionsResult. Any other result is returned for the
        // proxy to act on.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod
                ());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void takeSuccess(TResult result) {
        // Compression is enabled before every pick, so the image passed on carries the compressed
        // path that uploadIcon uploads.
        viewModel.uploadIcon(result.getImage());
    }

    /**
     * Failure and cancel leave the avatar unchanged and show no message.
     */
    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // TakePhotoInvocationHandler wraps the implementation so calls pass through invoke for
            // the permission check. This fragment serves as both the result listener and the
            // invoke listener.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    protected void configTakePhotoOption(TakePhoto takePhoto) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        builder.setWithOwnGallery(true);
        builder.setCorrectImage(true);
        takePhoto.setTakePhotoOptions(builder.create());
    }

    // 配置压缩(质量压缩)
    protected void configCompress(TakePhoto takePhoto) {
        String maxSize = "102400";
        String width = "800";
        String height = "800";
        int maxSizeInt = Integer.parseInt(maxSize);
        int widthInt = Integer.parseInt(width);
        int heightInt = Integer.parseInt(height);
        CompressConfig compressConfig;
        // The string constants parse to a maxSize of 102400 and a max pixel of the larger of 800
        // and 800, which is 800. enableReserveRaw(false) means the raw file is not reserved.
        compressConfig = new CompressConfig.Builder().setMaxSize(maxSizeInt).setMaxPixel(widthInt >= heightInt ?
                widthInt : heightInt).enableReserveRaw(false).create();
        takePhoto.onEnableCompress(compressConfig, true);
    }

    // config裁剪尺寸大小
    protected CropOptions getCropOptions() {
        String height = "300";
        String width = "300";
        int heightInt = Integer.parseInt(height);
        int widthInt = Integer.parseInt(width);
        CropOptions.Builder builder = new CropOptions.Builder();
        // Equal aspect values of 300 and 300 give a 1:1 square crop. setWithOwnCrop(false) uses
        // the system crop tool instead of TakePhoto's own.
        builder.setAspectX(widthInt).setAspectY(heightInt);
        builder.setWithOwnCrop(false);
        return builder.create();
    }

    /**
     * Bottom sheet offering camera, album or cancel. It is an inner class so its clicks can use
     * the fragment's TakePhoto helpers and initData.
     */
    public class ChangeIconDialog extends Dialog {
        private TextView takephoto_text;
        private TextView album_text;
        private TextView cancel_text;

        public ChangeIconDialog(Context context) {
            super(context, R.style.ChangeIconDialog);

            setContentView(R.layout.common_fragment_setting_changeicon_dialog);
            this.setCancelable(false);
            this.setCanceledOnTouchOutside(true);

            Window window = getWindow();
            // Bottom gravity with full width and wrap-content height anchors the sheet along the
            // bottom edge of the screen.
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams attr = window.getAttributes();
            attr.width = WindowManager.LayoutParams.MATCH_PARENT;
            attr.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attr);
            initView();

            // Refreshes the header each time the dialog is constructed, which, given the null
            // check in the avatar row, happens once per fragment instance.
            SettingFragment.this.initData();
        }

        protected void initView() {
            cancel_text = (TextView) findViewById(R.id.cancel_text);
            album_text = (TextView) findViewById(R.id.album_text);
            takephoto_text = (TextView) findViewById(R.id.takephoto_text);

            cancel_text.setOnClickListener(v->{
                this.dismiss();
            });

            album_text.setOnClickListener(v -> {
                        // Dismissing first keeps the sheet from staying open over the picker.
                        this.dismiss();
                        //从相册选取
                        File file = new File(FpcFiles.getTempPath(), System.currentTimeMillis() + ".jpg");
                        FLog.w("从相册选取：" + file);
                        // The millisecond timestamp gives each pick a new file name. The temp
                        // directory is created if missing so the crop output can be written to
                        // imageUri.
                        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
                        Uri imageUri = Uri.fromFile(file);
                        FLog.w("从相册选取Uri：" + imageUri);
                        // getTakePhoto must run here because it is what assigns the takePhoto
                        // field that the next two lines read.
                        configCompress(getTakePhoto());
                        configTakePhotoOption(takePhoto);
                        // The cropped image is written to imageUri. TakePhoto then compresses it
                        // and reports it to takeSuccess.
                        takePhoto.onPickFromGalleryWithCrop(imageUri, getCropOptions());
                    });


            takephoto_text.setOnClickListener(v -> {
                        this.dismiss();
                        //拍照
                        File file = new File(FpcFiles.getTempPath(), System.currentTimeMillis() + ".jpg");
                        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
                        Uri imageUri = Uri.fromFile(file);
                        // Same setup and order as the album path; only the source differs, the
                        // camera instead of the gallery.
                        configCompress(getTakePhoto());
                        configTakePhotoOption(takePhoto);
                        takePhoto.onPickFromCaptureWithCrop(imageUri, getCropOptions());
                    });
        }
    }
}
