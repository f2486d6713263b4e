/*
 * A RelativeLayout that shows an optional title row above a non-scrolling grid of image, audio and
 * video attachments, and in editing mode lets the user add more by camera, gallery, video or audio
 * recording. Nothing is built until setConfig runs initView, which creates the adapter, and
 * setData refuses to work before that. Each capture path starts an activity for a result and
 * passes this view's hashCode. The host must forward results to onResultReceive, which drops any
 * result whose echoed hashCode differs and appends the returned attachments. Deleted items that
 * carry IDs collect in rmList and are read back by getRmList as one comma-joined string.
 */
package com.solroro.atta;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.solroro.atta.audio.AudioRecordActivity;
import com.solroro.atta.bean.Atta;
import com.solroro.atta.bean.AttaType;
import com.solroro.atta.bean.AttaTypeUtil;
import com.solroro.atta.databinding.AttaAddPopwindowBinding;
import com.solroro.atta.image.ActivityImgGraffiti;
import com.solroro.atta.recyclerview.AttaDecoration;
import com.solroro.atta.video.ActivityVideoRecord;
import com.solroro.core.base.FragmentActivity;
import com.solroro.core.base.adapter.CommandRecyclerAdapter;
import com.solroro.core.base.adapter.ViewHolder;
import com.solroro.core.utils.FClickUtil;
import com.solroro.core.utils.FConversUtils;
import com.solroro.core.utils.FLog;
import com.solroro.core.utils.FMediaUtils;
import com.solroro.core.utils.FScreenUtils;
import com.solroro.core.utils.FTimeUtils;
import com.solroro.core.utils.FpcFiles;
import com.solroro.core.utils.permission.PermissionUtile;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AttachmentView extends RelativeLayout {

    /**
     * The request codes are static and mutable, so every AttachmentView shares them, and
     * setRequestCodeSuffix shifts them for all instances at once.
     */
    public static int REQUEST_PREVIEW = 10000;
    public static int REQUEST_CODE_CAMERA = 10001;

    /** 附件存储目录的 key */
    public static String KEY_DIR_ATTR_STORAGE = "KEY_DIR_ATTR_STORAGE";
    public static String KEY_VIEW_HASHCODE = "KEY_VIEW_HASHCODE";
    /**
     * Static storage directory, set from FpcFiles in init and forwarded to the capture activities
     * under KEY_DIR_ATTR_STORAGE.
     */
    private static String DIR_ATTR_STORAGE;//附件有存储路径
    public static int REQUEST_CODE_PHOTO = 10002;
    public static int REQUEST_CODE_VIDEO = 10003;
    public static int REQUEST_CODE_VOICE = 10004;
    /**
     * Stays null until setConfig calls initView; addData and getData use it without a check.
     */
    CommandRecyclerAdapter<Atta> adapter;
    /**
     * Items that were deleted and carry an ID, appended by the adapter's delete handler.
     */
    ArrayList<Atta> rmList = new ArrayList<>();
    /**
     * Side length in pixels of each square cell, computed in initView and read by the adapter when
     * binding.
     */
    int imageSize;

    /**
     * Horizontal margin used both as the title padding and as the grid's side margins, so the cell
     * sizing subtracts it twice from the screen width.
     */
    private int activityMargin = (int) getResources().getDimension(R.dimen.activity_sides_margin);
    private TextView tv_title;
    private RecyclerView recyclerView;
    /**
     * Width of one column slot without the divider; its difference from imageSize is handed to the
     * decorations.
     */
    private int itemSize;
    /**
     * Created on the first popup request and then reused, so its option visibility is fixed at
     * that moment.
     */
    private PopupWindow popupWindow;
    OnItemRemoveListener onItemRemoveListener;
    AttaViewConfig config;

    public AttachmentView(Context context) {
        this(context, null);
    }

    public AttachmentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The styled attributes are obtained and recycled at once, so no XML attribute is read. A
     * default config is made, but no child views exist until setConfig.
     */
    public AttachmentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AttachmentView);
        typedArray.recycle();
        this.config = new AttaViewConfig(this);
        init();
    }

    public AttaViewConfig getConfig() {
        return config;
    }

    /**
     * Replacing the config rebuilds all child views and a new adapter, and keeps the current
     * items.
     */
    public void setConfig(AttaViewConfig config) {
        this.config = config;
        init();
        initView();
    }

    private void init() {
        DIR_ATTR_STORAGE = FpcFiles.getStoragePath();
    }

    /**
     * Removes every child and builds the title row and grid again from config, so it may run more
     * than once.
     */
    private void initView() {
        removeAllViews();
        if (config.showTitle) {
            tv_title = new TextView(getContext());
            tv_title.setTextAppearance(getContext(), R.style.text_style_mid);
            tv_title.setGravity(Gravity.CENTER_VERTICAL);
            if (config.showIcon) {
                Drawable img = getResources().getDrawable(R.mipmap.lib_atta_icon_title);
                img.setBounds(0, 0, img.getIntrinsicWidth(), img.getIntrinsicHeight());
                tv_title.setCompoundDrawables(img, null, null, null);
                tv_title.setCompoundDrawablePadding((int) getResources().getDimension(R.dimen.line_space));
            }
            tv_title.setText(config.titleStr);
            tv_title.setId(R.id.atta_title);
            tv_title.setBackgroundColor(Color.WHITE);
            tv_title.setPadding(activityMargin, 0, activityMargin, 0);
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, FConversUtils.dip2px(getContext(), 35));
            addView(tv_title, layoutParams);
        }
        // A non-empty item list from the previous adapter is kept here because a fresh adapter
        // replaces it below.
        List<Atta> data = null;
        if (null != adapter) {
            if (null != adapter.getData() && adapter.getData().size() > 0) {
                data = adapter.getData();
            }
        }
        recyclerView = new RecyclerView(getContext());
        // Vertical scrolling is switched off so the grid lays out all its rows inside whatever
        // scrolling parent holds this view.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), config.columns, GridLayoutManager.VERTICAL,
                false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);

        // Example: a width of 1080, margin 30, 4 columns and divider 10 give itemSize (1080-60)/4
        // = 255 and imageSize (1080-60-30)/4 = 247 after integer division, so 8 goes to the
        // decorations.
        imageSize = FScreenUtils.getScreenWidth();
        itemSize = (imageSize - activityMargin * 2) / config.columns;
        imageSize = (imageSize - activityMargin * 2 - config.divider * (config.columns - 1)) / config.columns;
        // Two decorations are added, and they differ only in their first argument.
        recyclerView.addItemDecoration(
                new AttaDecoration(1, config.divider, config.columns, itemSize - imageSize));
        recyclerView.addItemDecoration(
                new AttaDecoration(0, config.divider, config.columns, itemSize - imageSize));

        adapter = new AttaAdapter(this, getContext(), R.layout.atta_recyclerview_item, null);
        recyclerView.setAdapter(adapter);

        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The grid sits below the title row whenever that row was added.
        layoutParams.addRule(RelativeLayout.BELOW, R.id.atta_title);
        layoutParams.leftMargin = activityMargin;
        layoutParams.rightMargin = activityMargin;
        addView(recyclerView, layoutParams);
        // The items are set again only after the new adapter is attached to the grid.
        if (null != data) {
            adapter.setData(data);
        }
    }

    /**
     * 设置 请求码 的后缀
     */
    public void setRequestCodeSuffix(int requestCodeSuffix) {
        REQUEST_CODE_CAMERA = REQUEST_CODE_CAMERA + requestCodeSuffix;
        REQUEST_PREVIEW = REQUEST_PREVIEW + requestCodeSuffix;
        REQUEST_CODE_PHOTO = REQUEST_CODE_PHOTO + requestCodeSuffix;
        REQUEST_CODE_VIDEO = REQUEST_CODE_VIDEO + requestCodeSuffix;
        REQUEST_CODE_VOICE = REQUEST_CODE_VOICE + requestCodeSuffix;
    }

    public void setOnItemRemoveListener(OnItemRemoveListener onItemRemoveListener) {
        this.onItemRemoveListener = onItemRemoveListener;
    }

    /**
     * Binds one cell. A null item clears the name tag and shows the add icon. Otherwise the item's
     * path or url becomes the tag and the image source, and the type picks among a Glide image
     * load, a fixed audio icon and an async video thumbnail. Any exception is printed and
     * swallowed, which leaves the cell as it was.
     */
    public static void setAtta(ViewHolder holder, final Atta atta, int mipmapError) {
        try {
            ImageView iv_image = (ImageView) holder.getView(R.id.iv_image);
            final TextView tv_name = (TextView) holder.getView(R.id.tv_name);
            if (null == atta) {
                FLog.w("加载附件图片1===" + atta);
                tv_name.setTag(null);
                iv_image.setImageResource(R.mipmap.lib_atta_icon_add);
            } else {
                FLog.w("加载附件图片2===" + atta.toString());

                String url = "";
                // A local path takes priority over the url, so freshly captured files show before
                // they have a remote address.
                if (TextUtils.isEmpty(atta.getPath())) {
                    url = atta.getUrl();
                } else {
                    url = atta.getPath();
                }
                // The tag records which source this recycled cell now stands for, and the video
                // callback checks it later.
                tv_name.setTag(url);
                // Cancels any Glide request still pending on this recycled ImageView before a new
                // source is bound.
                Glide.with(iv_image.getContext()).clear(iv_image);

                switch (atta.getType()) {
                    case IMAGE:
                        Glide.with(iv_image.getContext())
                                .load(url)
                                .apply(new RequestOptions().placeholder(mipmapError)
                                        .centerCrop())
                                .into(iv_image);
                        break;
                    case AUDIO:
                        iv_image.setImageResource(R.mipmap.lib_atta_icon_symbol_audio);
                        break;
                    case VIDEO:
                        final String path = url;
                        // The thumbnail file is produced into the cache directory, and its path
                        // arrives as path1 to be decoded only if the tag still matches.
                        FMediaUtils.getVedioThumbnailPathObservable(FpcFiles.getCachePath() + "/", url)
                                .subscribe(path1 -> {
                                    //向RecyclerView填充数据时，会发生View复用的问题，
                                    //不管是ScrollView还是RecyclerView，他们的子View个数都是有限的，
                                    //当滑动他们的子View后，原来那些隐藏在父ViewGroup中子View会被重新利用，
                                    //然后被填入新的数据，当你滑动超过一页的距离后，某些View就重用了很多次，
                                    //你嵌在ItemView中的请求回来的图片View，如果有一定延迟才会显示的话，会在放回的时候
                                    //显示出原本已经被复用的View的数据，所以会出现错乱等现象。
                                    //因此这里需要判断一下这个需要放入Image的View的tag值，
                                    //以便能保证二次加载时不会出现url值的错乱
                                    if ((null == tv_name.getTag() || !path.equals(tv_name.getTag().toString()))) {
                                        FLog.w("已经被复用了");
                                    } else {
                                        FLog.i("在主线程设置视频缩略图：" + Thread.currentThread());
                                        iv_image.setImageBitmap(BitmapFactory.decodeFile(path1));
                                    }
                                });
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Filters the incoming list into a new list before it reaches the adapter. The caller's Atta
     * objects still have their type overwritten, and TEXT items are dropped.
     */
    public void setData(List<Atta> data) {
        if (adapter == null) {
            FLog.e("please set AttaViewConfig.Builder for " + this);
            return;
        }
        FLog.w("1设置附件：" + data);

        List<Atta> showData = new ArrayList<>();
        if (null != data && data.size() > 0) {
            for (Atta atta : data) {
                // Items with an empty url are skipped. The type is taken from the url's extension;
                // a url without a dot is looked up whole and counts as TEXT.
                if (!TextUtils.isEmpty(atta.getUrl())) {
                    // Example: for "a/b/photo.jpg" the last dot gives ".jpg" as the lookup key.
                    atta.setType(AttaTypeUtil.getType(atta.getUrl().substring(Math.max(0, atta.getUrl().lastIndexOf(".")))));
                    if (atta.getType() != AttaType.TEXT) {
                        showData.add(atta);
                    }
                }
            }
        }
        FLog.w("2设置附件：" + showData);
        // At most the first config.maxSize shown items are kept. subList returns a view onto
        // showData, not a copy.
        adapter.setData((showData.size() > config.maxSize ? showData.subList(0, config.maxSize) : showData));
    }

    /**
     * Appends straight to the adapter without the url filtering or maxSize cap that setData
     * applies.
     */
    public void addData(Atta atta) {
        FLog.w("添加附件：" + atta);
        adapter.addData(atta);
    }

    public List<Atta> getData() {
        return adapter.getData();
    }

    /**
     * Counts the enabled options. With none it does nothing. With exactly one, that action starts
     * at once, for example only photo enabled calls startLocalPhoto. With two or more, the centred
     * chooser popup opens.
     */
    final void showPopuwindow() {
        //如果配置了没有一个可选项，就没有弹窗
        int needDelete = 0;
        needDelete = config.camera == View.VISIBLE ? (needDelete + 1) : needDelete;
        needDelete = config.photo == View.VISIBLE ? (needDelete + 1) : needDelete;
        needDelete = config.video == View.VISIBLE ? (needDelete + 1) : needDelete;
        needDelete = config.voice == View.VISIBLE ? (needDelete + 1) : needDelete;
        if (needDelete == 0) {
            return;
        } else if (needDelete == 1) {
            if (config.camera == View.VISIBLE) {
                startCamera();
            } else if (config.photo == View.VISIBLE) {
                startLocalPhoto();
            } else if (config.video == View.VISIBLE) {
                startVideo();
            } else if (config.voice == View.VISIBLE) {
                startAudio();
            }
        } else {
            // The popup and its option visibility are set up only on the first call, so later
            // config changes don't reach an existing popup.
            if (popupWindow == null) {
                //弹窗布局
                AttaAddPopwindowBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                        R.layout.atta_add_popwindow, null, false);
                //1、View, 2、宽，3、高
                popupWindow = new PopupWindow(binding.getRoot(), LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
                binding.tvCamera.setVisibility(config.camera);
                binding.tvPhoto.setVisibility(config.photo);
                binding.tvVideo.setVisibility(config.video);
                binding.tvVoice.setVisibility(config.voice);
                //摄像头
                binding.tvCamera.setOnClickListener(v -> {
                    if (FClickUtil.isNotFastClick()) {
                        startCamera();
                        popupWindow.dismiss();
                    }
                });
                //图库
                binding.tvPhoto.setOnClickListener(v -> {
                    if (FClickUtil.isNotFastClick()) {
                        startLocalPhoto();
                        popupWindow.dismiss();
                    }
                });
                //录像
                binding.tvVideo.setOnClickListener(v -> {
                    if (FClickUtil.isNotFastClick()) {
                        startVideo();
                        popupWindow.dismiss();
                    }
                });
                //录音
                binding.tvVoice.setOnClickListener(v -> {
                    if (FClickUtil.isNotFastClick()) {
                        startAudio();
                        popupWindow.dismiss();
                    }
                });
                //取消
                binding.ivCancel.setOnClickListener(v -> {
                    popupWindow.dismiss();
                });
                //设置背景颜色
                ColorDrawable colorDrawable = new ColorDrawable(0x00222222);
                // A background is set together with outside-touchable so a tap outside the window
                // dismisses it.
                popupWindow.setBackgroundDrawable(colorDrawable);
                //点击外部可关闭
                popupWindow.setOutsideTouchable(true);
                // Dismissal restores the full window alpha that was dimmed to 0.5 when the popup
                // was shown.
                popupWindow.setOnDismissListener(() ->
                        FScreenUtils.backgroundAlpha(((Activity) getContext()), 1.0f));
            }
            //设置位置
            popupWindow.showAtLocation(((Activity) getContext()).getWindow()
                    .getDecorView(), Gravity.CENTER, 0, 0);
            FScreenUtils.backgroundAlpha(((Activity) getContext()), 0.5f);
        }
    }

    /**
     * Starts the photo capture screen with the storage directory and this view's hashCode. The
     * request goes through the hosting fragment when the context is a FragmentActivity, so the
     * result arrives there.
     */
    public void startCamera() {
        //拍照上传
        Intent intent1 = new Intent(getContext(), ActivityImgGraffiti.class);
        intent1.putExtra("SRC_TYPE", ActivityImgGraffiti.SRC_TYPE.TYPE_TACKPHOTO);
        intent1.putExtra(KEY_DIR_ATTR_STORAGE, DIR_ATTR_STORAGE);
        intent1.putExtra(KEY_VIEW_HASHCODE, this.hashCode());
        if (getContext() instanceof FragmentActivity) {
            ((FragmentActivity) getContext()).getFragment().startActivityForResult(intent1, REQUEST_CODE_CAMERA);
        } else {
            ((Activity) getContext()).startActivityForResult(intent1, REQUEST_CODE_CAMERA);
        }
    }

    /**
     * Opens the gallery picker for JPEG and PNG with in-picker capture. The selection is limited
     * to the remaining room, for example maxSize 9 with 3 items allows 6.
     */
    public void startLocalPhoto() {
        (getContext() instanceof FragmentActivity ? Matisse.from(((FragmentActivity) getContext()).getFragment())
                : Matisse.from(((Activity) getContext())))
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))//设置加载照片数据格式
                .theme(R.style.Matisse_Zhihu)
                .countable(false)
                .maxSelectable(this.config.maxSize - adapter.getData().size())
                .viewHashcode(this.hashCode())
                .imageEngine(new GlideEngine())
                .thumbnailScale(0.85f)
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, PermissionUtile.getAuthority(getContext())))
                .forResult(REQUEST_CODE_PHOTO);
    }

    /**
     * Starts video recording with the same extras and fragment or activity routing as startCamera.
     */
    public void startVideo() {
        //视频上传
        Intent intent2 = new Intent(getContext(), ActivityVideoRecord.class);
        intent2.putExtra(KEY_DIR_ATTR_STORAGE, DIR_ATTR_STORAGE);
        intent2.putExtra(KEY_VIEW_HASHCODE, this.hashCode());
        if (getContext() instanceof FragmentActivity) {
            ((FragmentActivity) getContext()).getFragment().startActivityForResult(intent2, REQUEST_CODE_VIDEO);
        } else {
            ((Activity) getContext()).startActivityForResult(intent2, REQUEST_CODE_VIDEO);
        }
    }

    /**
     * Starts audio recording with the same extras and routing as startCamera, plus a "do_next"
     * extra of 1.
     */
    public void startAudio() {
        //语音上传
        Intent intent3 = new Intent(getContext(), AudioRecordActivity.class);
        intent3.putExtra("do_next", 1);
        intent3.putExtra(KEY_DIR_ATTR_STORAGE, DIR_ATTR_STORAGE);
        intent3.putExtra(KEY_VIEW_HASHCODE, this.hashCode());
        if (getContext() instanceof FragmentActivity) {
            ((FragmentActivity) getContext()).getFragment().startActivityForResult(intent3, REQUEST_CODE_VOICE);
        } else {
            ((Activity) getContext()).startActivityForResult(intent3, REQUEST_CODE_VOICE);
        }
    }

    /**
     * Must receive the host's activity results. Results that are cancelled, that have no data or
     * that belong to another view are ignored.
     */
    @SuppressLint("StaticFieldLeak")
    public void onResultReceive(int requestCode, int resultCode, Intent data) {
        FLog.w("requestCode: " + requestCode + "   resultCode:" + resultCode + "  data :" + data);
        if (data == null || resultCode != Activity.RESULT_OK) {
            return;
        }
        // A missing hashCode extra reads as 0 and doesn't match this view.
        if (this.hashCode() != data.getIntExtra(KEY_VIEW_HASHCODE, 0)) {
            return;
        }
        // The camera, video and voice screens each return one attachment as the "Atta" parcelable.
        if (requestCode == REQUEST_CODE_CAMERA || requestCode == REQUEST_CODE_VIDEO || requestCode == REQUEST_CODE_VOICE) {
            Atta atta = data.getParcelableExtra("Atta");
            addData(atta);
        } else if (requestCode == REQUEST_CODE_PHOTO) {
            // The selected URIs are only logged, and the attachments are built from the file
            // paths.
            List<Uri> mSelectedUri = Matisse.obtainResult(data);
            List<String> mSelectedPaths = Matisse.obtainPathResult(data);
            FLog.d("mSelectedUri: " + mSelectedUri);
            FLog.d("mSelectedPaths: " + mSelectedPaths);
            // Builds an IMAGE attachment for each path on a background thread and publishes each
            // one, so addData runs on the main thread. Names carry the time to the second, so
            // picks made within the same second share a name.
            new AsyncTask<Void, Atta, Void>() {

                @Override
                protected Void doInBackground(Void... voids) {
                    for (String path : mSelectedPaths) {
                        try {
                            Atta atta = new Atta();
                            atta.setName(FTimeUtils.date2Str(new Date(), "yyyy-MM-dd HH:mm:ss"));
                            atta.setPath(path);
                            atta.setDate(FTimeUtils.date2Str(new Date(), "yyyy.MM.dd HH:mm"));
                            atta.setType(AttaType.IMAGE);
                            atta.setDescription("");
                            publishProgress(atta);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return null;
                }

                @Override
                protected void onProgressUpdate(Atta... values) {
                    addData(values[0]);
                }
            }.execute();
        }
    }

    public interface OnItemRemoveListener {
        void onItemRemoveListener();
    }

    /**
     * Joins the removed IDs with commas and drops the trailing comma. For example, IDs 12 and 15
     * give "12,15", and an empty rmList gives "".
     */
    public String getRmList() {
        StringBuilder ids = new StringBuilder();
        for (Atta atta : rmList) {
            ids.append(atta.getID()).append(",");
        }
        if (ids.length() > 0) {
            ids.deleteCharAt(ids.length() - 1);
        }
        return ids.toString();
    }

    /**
     * Same as the three-argument form, with no IDs.
     */
    public static ArrayList<Atta> handleMultData(String title, String urlStr) {
        return handleMultData(title, urlStr, "");
    }

    /**
     * Splits the comma lists and pairs them by index, and the url list alone decides how many
     * items are built. For example, urls "a.jpg,b.mp4" with title "A" give two items, and the
     * second has no name. Missing titles or IDs stay unset, and an exception returns whatever was
     * built so far.
     */
    public static ArrayList<Atta> handleMultData(String title, String urlStr, String ids) {
        ArrayList<Atta> attas = new ArrayList<Atta>();
        try {
            FLog.e("ids===" + ids);
            String[] titleSplit = null;
            if (!TextUtils.isEmpty(title)) {
                titleSplit = title.split(",");
                FLog.e("title.length===" + titleSplit.length);
            }
            String[] urlSplit = null;
            if (!TextUtils.isEmpty(urlStr)) {
                urlSplit = urlStr.split(",");
                FLog.e("urlSplit.length===" + urlSplit.length);
            }
            String[] idSplit = null;
            if (!TextUtils.isEmpty(ids)) {
                idSplit = ids.split(",");
            }
            // 如果图片不为空
            if (null != urlSplit) {
                for (int j = 0; j < urlSplit.length; j++) {
                    Atta atta = new Atta();
                    atta.setUrl(urlSplit[j]);
                    if (titleSplit != null && j < titleSplit.length) {
                        atta.setName(titleSplit[j]);
                    }
                    if (idSplit != null && j < idSplit.length) {
                        atta.setID(idSplit[j]);
                    }
                    // A url without a dot is looked up whole and counts as TEXT.
                    atta.setType(AttaTypeUtil.getType(urlSplit[j].substring(Math.max(0, urlSplit[j].lastIndexOf(".")))));
                    attas.add(atta);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return attas;
    }

}
