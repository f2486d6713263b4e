/*
 * Lets the user draw on a photo and hands the result back to the caller. The photo comes from the
 * system camera, or from a Matisse album selection that arrives under the album request code.
 * onCreate reads the extras and may launch the camera. onActivityResult passes the chosen uri to
 * the view model's comparePhoto, and registObserve puts each bitmap it publishes into the graffiti
 * view. Saving writes a compressed JPEG on a background thread and returns an Atta with the
 * caller's viewHashCode. mCurrentPhotoPath and mCurrentPhotoUri link the launch, the result and
 * onDestroy, and they survive recreation through the saved state.
 */
package com.solroro.atta.image;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.solroro.atta.AttachmentView;
import com.solroro.atta.R;
import com.solroro.atta.bean.Atta;
import com.solroro.atta.bean.AttaType;
import com.solroro.atta.databinding.AttaActivityImageGraffitiBinding;
import com.solroro.core.base.BaseActivity;
import com.solroro.core.utils.FClickUtil;
import com.solroro.core.utils.FConversUtils;
import com.solroro.core.utils.FImageUtils;
import com.solroro.core.utils.FLog;
import com.solroro.core.utils.FTimeUtils;
import com.solroro.core.utils.FpcFiles;
import com.solroro.core.utils.toasty.FToast;
import com.yanzhenjie.permission.AndPermission;
import com.zhihu.matisse.Matisse;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ActivityImgGraffiti extends BaseActivity<AttaActivityImageGraffitiBinding, GraffitiViewModel> {

    /**
     * 来源
     */
    public enum SRC_TYPE {
        TYPE_TACKPHOTO,     //拍摄
        TYPE_ALBUM          //图库
    }

    /**
     * Both codes are matched in onActivityResult; a result under the album code is read as a
     * Matisse selection.
     */
    public static final int REQUEST_TACKPHOTO = 1; //拍摄请求码
    public static final int REQUEST_ALBUM = 2;     //图库选取请求码
    private static String TAG = "ActivityImgGraffiti";

    // 相机拍照或者图库获取的图片uri
    private Uri mCurrentPhotoUri;
    //拍摄照片的路径
    private String mCurrentPhotoPath;
    //来源
    private SRC_TYPE srcType = SRC_TYPE.TYPE_TACKPHOTO;

    /**
     * 储存文件的目录
     */
    private String multimediaPath;
    /**
     * Echoed back unchanged in the result intent under the same key it arrived with; it is 0 when
     * the extra is missing.
     */
    private int viewHashCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        multimediaPath=getIntent().getStringExtra(AttachmentView.KEY_DIR_ATTR_STORAGE);
        viewHashCode =getIntent().getIntExtra(AttachmentView.KEY_VIEW_HASHCODE,0);
        // If the extra is absent the cast yields null, which replaces the field's default, and
        // dispatchIntent then launches nothing.
        srcType= (SRC_TYPE) getIntent().getSerializableExtra("SRC_TYPE");
        // Reads the extras and may start the camera before super.onCreate. The request is sent
        // before the layout is set up. A recreated activity (turned, or back after its process was
        // reclaimed) keeps the photo it asked for instead.
        if (savedInstanceState == null) {
            dispatchIntent();
        } else {
            mCurrentPhotoPath = savedInstanceState.getString("mCurrentPhotoPath");
            mCurrentPhotoUri = savedInstanceState.getParcelable("mCurrentPhotoUri");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stores the path and uri under the same keys onCreate reads back; a Uri is Parcelable, so
        // it fits in the Bundle.
        super.onSaveInstanceState(outState);
        outState.putString("mCurrentPhotoPath", mCurrentPhotoPath);
        outState.putParcelable("mCurrentPhotoUri", mCurrentPhotoUri);
    }


    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.atta_activity_image_graffiti;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        FClickUtil.onClick(this, binding.tvClear, () -> {
            binding.graffitiView.clearGraffiti();
        });
        // saveGraffitiPhoto disables this button for the rest of the activity's life.
        FClickUtil.onClick(this, binding.tvSave, this::saveGraffitiPhoto);

        // Every change first resets all six buttons to the normal size, then enlarges the checked
        // one and sets its pen color; for example, checking rb_blue leaves only rb_blue at the
        // checked size and draws in graffiti_color_blue. The listener is set before rb_red is
        // checked below, so that initial check runs it and red becomes the starting color.
        binding.radiogroupColor.setOnCheckedChangeListener((group, checkedId) -> {
            setRadioButtonSize(R.id.rb_white, R.dimen.graffiti_circle_size_normal);
            setRadioButtonSize(R.id.rb_black, R.dimen.graffiti_circle_size_normal);
            setRadioButtonSize(R.id.rb_blue, R.dimen.graffiti_circle_size_normal);
            setRadioButtonSize(R.id.rb_green, R.dimen.graffiti_circle_size_normal);
            setRadioButtonSize(R.id.rb_yellow, R.dimen.graffiti_circle_size_normal);
            setRadioButtonSize(R.id.rb_red, R.dimen.graffiti_circle_size_normal);
            if (R.id.rb_white == checkedId) {
                setRadioButtonSize(R.id.rb_white, R.dimen.graffiti_circle_size_checked);
                binding.graffitiView.setTyColor(getResources().getColor(R.color.graffiti_color_white));
            } else if (R.id.rb_black == checkedId) {
                setRadioButtonSize(R.id.rb_black, R.dimen.graffiti_circle_size_checked);
                binding.graffitiView.setTyColor(getResources().getColor(R.color.graffiti_color_black));
            } else if (R.id.rb_blue == checkedId) {
                setRadioButtonSize(R.id.rb_blue, R.dimen.graffiti_circle_size_checked);
                binding.graffitiView.setTyColor(getResources().getColor(R.color.graffiti_color_blue));
            } else if (R.id.rb_green == checkedId) {
                setRadioButtonSize(R.id.rb_green, R.dimen.graffiti_circle_size_checked);
                binding.graffitiView.setTyColor(getResources().getColor(R.color.graffiti_color_green));
            } else if (R.id.rb_yellow == checkedId) {
                setRadioButtonSize(R.id.rb_yellow, R.dimen.graffiti_circle_size_checked);
                binding.graffitiView.setTyColor(getResources().getColor(R.color.graffiti_color_yellow));
            } else if (R.id.rb_red == checkedId) {
                setRadioButtonSize(R.id.rb_red, R.dimen.graffiti_circle_size_checked);
                binding.graffitiView.setTyColor(getResources().getColor(R.color.graffiti_color_red));
            }

        });
        ((RadioButton) findViewById(R.id.rb_red)).setChecked(true);
        binding.graffitiView.setMode(GraffitiImageView.ModeEnum.TY);
        // 2 dp converted to pixels, so strokes look the same width on any screen density.
        binding.graffitiView.setTyStrokeWidth(FConversUtils.dip2px(this, 2));
    }

    // 分发intent
    protected void dispatchIntent() {
        // Only the camera source starts anything here; the album source waits for a result under
        // REQUEST_ALBUM.
        if (srcType == SRC_TYPE.TYPE_TACKPHOTO)
            dispatchCaptureIntent();
    }

    /**
     * Expects the view's parent to be a RadioGroup; getDimension returns pixels as a float that is
     * truncated, and width and height get the same value.
     */
    private void setRadioButtonSize(int id, int dimen) {
        View view = findViewById(id);
        RadioGroup.LayoutParams layoutParams = (RadioGroup.LayoutParams) view.getLayoutParams();
        layoutParams.width = (int) getResources().getDimension(dimen);
        layoutParams.height = (int) getResources().getDimension(dimen);
        view.setLayoutParams(layoutParams);
    }


    /**
     * 调用系统相机捕获照片
     */
    public void dispatchCaptureIntent() {
        try {
            Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // When no app handles the capture action, nothing is launched and the activity stays
            // open with no image.
            if (captureIntent.resolveActivity(getPackageManager()) != null) {
                // 创建用来保存照片的文件
                File photoFile = createTempPhoto();
                if (photoFile != null) {
                    mCurrentPhotoPath = photoFile.getAbsolutePath();
                    FLog.v("拍摄照片路径" + mCurrentPhotoPath);
                    if (Build.VERSION.SDK_INT >= 24) {
                        mCurrentPhotoUri = AndPermission.getFileUri(this, photoFile);
                        captureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        captureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    } else {
                        mCurrentPhotoUri = Uri.fromFile(photoFile);
                    }
                    // With EXTRA_OUTPUT the camera writes the full image to this uri, and the
                    // result intent carries no image, which is why the uri is kept in a field.
                    captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mCurrentPhotoUri);
                    startActivityForResult(captureIntent, REQUEST_TACKPHOTO);
                }
            }
        } catch (Exception e) {
            // Any failure in creating the file or starting the camera is caught; a toast is shown
            // and the activity stays open.
            e.printStackTrace();
            FToast.error("启动拍照失败");
        }
    }

    /**
     * 创建用来存储图片的文件，以时间来命名就不会产生命名冲突
     *
     * @return 创建的图片文件
     */
    private File createTempPhoto() {
        // 创建图片文件名
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmssSSSS", Locale.CHINA).format(new Date());
        // The pattern gives the milliseconds four digits, so two photos within the same second
        // still get different names; createFile adds the .jpg suffix.
        String imageFileName = "JPEG_" + timeStamp;
        // The file goes into the storage directory taken from the intent extra.
        File file = FpcFiles.createFile(multimediaPath, imageFileName, ".jpg");
        FLog.i("创建临时照片路径" + file.getAbsolutePath());
        return file;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_TACKPHOTO) {
            // The camera wrote straight to mCurrentPhotoUri, so that uri, not data, is handed on;
            // a cancelled capture closes the activity.
            if (resultCode == RESULT_OK) {
                viewModel.comparePhoto(this,mCurrentPhotoUri);
            } else {
                //删除照片
                finish();
            }


        } else if (requestCode == REQUEST_ALBUM) {
            try {
                // Takes the first selected uri; a null intent or an empty selection throws, which
                // is caught, and the activity stays open.
                List<Uri> listUri = Matisse.obtainResult(data);
                Matisse.obtainPathResult(data);
                mCurrentPhotoUri = listUri.get(0);
                viewModel.comparePhoto(this,mCurrentPhotoUri);
            } catch (Exception e) {
                e.printStackTrace();
                FToast.error("解析图片失败");
            }
        }
    }

    @Override
    public void registObserve() {
        // Bound to this activity's lifecycle; each bitmap the view model publishes replaces the
        // one shown.
        viewModel.bitmapLiveData.observe(this, result -> {
            binding.graffitiView.setImageBitmap(result);
        });
    }






    private void saveGraffitiPhoto() {

        // Disabled before the task starts so a second tap cannot start another save; onPostExecute
        // finishes the activity, so it is not re-enabled.
        binding.tvSave.setEnabled(false);
        new AsyncTask<Void, Void, Atta>() {
            @Override
            protected Atta doInBackground(Void... voids) {
                Atta fileCell = new Atta();
                //保证新生成的图片文件存在且是jpg格式
                if (srcType == SRC_TYPE.TYPE_TACKPHOTO) {

                } else if (srcType == SRC_TYPE.TYPE_ALBUM) {

                }


                Bitmap bitmap;
                bitmap = binding.graffitiView.getImageBitmap();
                // A new timestamped file, separate from the captured photo at mCurrentPhotoPath.
                String path = createTempPhoto().getPath();

                // compressImage recycles the bitmap passed in and returns a newly decoded one,
                // which is recycled here once it is written.
                Bitmap compressImage = compressImage(bitmap);
                FImageUtils.save(compressImage, path, Bitmap.CompressFormat.JPEG);
                compressImage.recycle();
                System.gc();
                // This file-name value is replaced below by the title or the current time; the
                // path keeps the real file.
                fileCell.setName(new File(path).getName());
                fileCell.setPath(path);

                String title = binding.etTitle.getText().toString().trim();
                // An empty or blank title falls back to the current time as yyyy-MM-dd HH:mm:ss.
                fileCell.setName(TextUtils.isEmpty(title) ? FTimeUtils.date2Str(new Date(), "yyyy-MM-dd HH:mm:ss") : title);
                fileCell.setDescription(binding.etDesc.getText().toString().trim());
                fileCell.setDate(FTimeUtils.date2Str(new Date(), "yyyy.MM.dd HH:mm"));
                fileCell.setType(AttaType.IMAGE);
                return fileCell;
            }

            @Override
            protected void onPostExecute(Atta fileCell) {

                // Runs on the main thread once the file is written, and returns the Atta together
                // with the caller's viewHashCode.
                Intent intent = new Intent();
                intent.putExtra("Atta", fileCell);
                intent.putExtra(AttachmentView.KEY_VIEW_HASHCODE, viewHashCode);
                setResult(RESULT_OK, intent);
                finish();
            }
        }.execute();


    }




    public static Bitmap compressImage(Bitmap bmp) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Encodes at 70, and while the output is over 250 KB it encodes again at the current
        // quality, then lowers it by 10. For example, 600 KB at 70 gives a second pass at 70, then
        // 60 (400 KB), then 50 (240 KB), where it stops.
        int quality = 70;
        bmp.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        FLog.w(quality + "   质量压缩后：" + baos.toByteArray().length / 1024 + "kb");
        //判断如果图片大于阀值kb,继续压缩
        while (baos.toByteArray().length / 1024 > 250) {
            //重置baos即写出
            baos.reset();
            //这里压缩quality%的大小
            bmp.compress(Bitmap.CompressFormat.JPEG, quality, baos);

            FLog.w(quality + "质量压缩后：" + baos.toByteArray().length / 1024 + "kb");
            //当<=10时避免死循环,跳出
            if (quality <= 10) {
                // After a pass at quality 10 the loop ends, even if the output is still above 250
                // KB.
                break;
            }
            //递减
            quality -= 10;
        }
        //借助ByteArrayInputStream生成Bitmap
        ByteArrayInputStream stream = new ByteArrayInputStream(baos.toByteArray());
        // Decoding the JPEG bytes keeps the width and height; only JPEG detail is lost.
        Bitmap bitmap = BitmapFactory.decodeStream(stream, null, null);
        FLog.d("bitmap---compressImage.h==" + bitmap.getHeight());
        FLog.d("bitmap---compressImage.w==" + bitmap.getWidth());
        // The input is recycled here, so callers must not draw or save it after this call.
        bmp.recycle();
        System.gc();
        return bitmap;
    }


    /**
     * 删除已经生成的临时图片
     */
    private void deleteOldPhoto() {
        // A null or empty path, such as when no capture was started, deletes nothing.
        if (!TextUtils.isEmpty(mCurrentPhotoPath)) {
            File oldPhoto = new File(mCurrentPhotoPath);
            if (oldPhoto.exists() && oldPhoto.isFile()) {
                oldPhoto.delete();
            }
        }
    }


    @Override
    protected void onDestroy() {
        // 旋转重建时照片还要用
        if (!isChangingConfigurations())
            deleteOldPhoto();
        super.onDestroy();
    }
}
