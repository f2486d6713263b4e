/*
 * Previews one video attachment inside a RelativeLayout that holds a thumbnail, a VideoView, a
 * play button, a seek bar and time labels. setData prefers the local path over the URL, loads a
 * thumbnail, sizes the player from metadata fetched off the main thread, and hands the source to
 * the VideoView. Once the player is prepared, a main-thread Handler refreshes the seek bar and
 * elapsed time every second. Taps and clicks show the controls and queue a delayed hide message,
 * but taps are ignored until playback has first started. The owner must call onDestroy to end the
 * Handler loop and the metadata subscription and to release the retriever.
 */
package com.solroro.atta.video;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.databinding.DataBindingUtil;

import com.solroro.atta.R;
import com.solroro.atta.bean.Atta;
import com.solroro.atta.databinding.AttaVedioPreviewBinding;
import com.solroro.core.utils.FActivityUtils;
import com.solroro.core.utils.FLog;
import com.solroro.core.utils.FMediaUtils;
import com.solroro.core.utils.FScreenUtils;
import com.solroro.core.utils.FTimeUtils;
import com.solroro.core.utils.FpcFiles;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.Formatter;
import java.util.Locale;

public class PreviewVedioView extends RelativeLayout implements View.OnClickListener {
    private Context mContext;
    private Atta atta;
    private AttaVedioPreviewBinding binding;
    private StringBuilder mFormatBuilder;
    private Formatter mFormatter;
    /**
     * Message codes for the Handler below; both PROGRESS and HIDE_MEDIACONTROLLER can be pending
     * at once.
     */
    private static final int PROGRESS = 0;//视频播放进度更新
    private static final int HIDE_MEDIACONTROLLER = 2;//视频控制布局显示超时隐藏
    private String TAG = "AttrPreviewVedioView";
    /**
     * Stays true until the first start in startAndPause, and onTouchEvent ignores taps while it is
     * true, so the controls cannot be toggled before playback begins.
     */
    private boolean firstInto = true;

    public PreviewVedioView(Context context) {
        this(context,null);
    }

    public PreviewVedioView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public PreviewVedioView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
        // attachToRoot is true, so the inflated views become children of this layout and the
        // binding reaches them directly.
        binding = DataBindingUtil.inflate(LayoutInflater.from(mContext),R.layout.atta_vedio_preview,this,true);
        binding.seekbar.setOnSeekBarChangeListener(new VideoOnSeekBarChangeListener());
        mFormatBuilder = new StringBuilder();
        mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());
        // The bottom bar starts hidden and disabled, matching isShowMediaController being false.
        binding.llBottom.setVisibility(INVISIBLE);
        binding.llBottom.setEnabled(false);
        //设置方向改变回调
        PreviewVedioView view = this;
        binding.ivCross.setOnClickListener(v->{
            // Rotation 90 or 270 counts as landscape; the click switches the requested orientation
            // and swaps the icon. The cast requires the view's Context to be an Activity,
            // otherwise it throws ClassCastException.
            int screenRotation = FScreenUtils.getScreenRotation(FActivityUtils.getActivityByView(view));
            if(screenRotation == 90 || screenRotation == 270){
                FLog.w("当前为横屏");
                view.binding.ivCross.setImageResource(R.mipmap.lib_atta_icon_preview_fullscreen);
                ((Activity) view.mContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }else {
                FLog.w("当前为竖屏");
                view.binding.ivCross.setImageResource(R.mipmap.lib_atta_icon_preview_tighten);
                ((Activity) view.mContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        });
        //播放与暂停
        binding.ivPlay.setOnClickListener(this);
        FLog.i("为播放器设置准备回调");
        // The seek bar max is the duration in milliseconds, so seek bar progress and seekTo
        // positions share one unit. Sending PROGRESS starts the once-a-second refresh loop.
        binding.videoView.setOnPreparedListener(mp -> {
            FLog.i("视频准备完毕"+ FTimeUtils.date2Str(new Date(),"yyyy-MM-dd HH:mm:ss"));
            int duration = view.binding.videoView.getDuration();
            view.binding.ivPlay.setVisibility(VISIBLE);
            view.binding.progressBar.setVisibility(GONE);
            view.binding.seekbar.setMax(duration);
            view.binding.tvDuration.setText(stringForTime(duration));
            view.handler.sendEmptyMessage(PROGRESS);
        });
        binding.videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Returning true marks the error as handled, so VideoView shows no error dialog
                // and does not fall through to the completion listener.
                return true;
            }
        });
        //设置播放器播放完毕回调
        binding.videoView.setOnCompletionListener(mp -> {
            view.binding.ivThumb.setVisibility(VISIBLE);
            view.binding.videoView.setVisibility(GONE);
            view.binding.videoView.stopPlayback();
            // Drops any pending hide so the play button is not removed after playback ends.
            view.handler.removeMessages(HIDE_MEDIACONTROLLER);
            view.binding.ivPlay.setImageResource(R.mipmap.lib_atta_icon_preview_play);
            view.showMediaController();
            view.binding.ivPlay.setVisibility(VISIBLE);
            view.binding.llBottom.setVisibility(INVISIBLE);
            view.binding.llBottom.setEnabled(false);
        });
    }

    /**
     * atta must be non-null; a non-empty local path wins over the URL.
     */
    public void setData(Atta atta) {
        this.atta = atta;
        String url;
        if (TextUtils.isEmpty(atta.getPath())){
            url = atta.getUrl();
        }else {
            url = atta.getPath();
        }
        PreviewVedioView view = this;
        // The cache directory gets a trailing slash before it is passed as the thumbnail folder;
        // only the success result is handled.
        FMediaUtils.getVedioThumbnailPathObservable(FpcFiles.getCachePath()+"/",url).subscribe(path -> {
            view.binding.ivThumb.setImageBitmap(BitmapFactory.decodeFile(path));
        });
        //提前设置视频显示的长宽
        setVideoLayout();
        FLog.i("为播放器设置地址："+url);
        // Network sources go through setVideoPath, and anything else is parsed as a URI.
        if (FMediaUtils.mediaIsNetSrc(url)){
            binding.videoView.setVideoPath(url);
        }else {
            binding.videoView.setVideoURI(Uri.parse(url));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN toggles. Hiding cancels any pending hide; showing schedules a hide 1000
        // ms later.
        if (event.getAction() == MotionEvent.ACTION_DOWN && !firstInto){
            if (isShowMediaController){
                hideMediaController();
                handler.removeMessages(HIDE_MEDIACONTROLLER);
            }else {
                showMediaController();
                handler.sendEmptyMessageDelayed(HIDE_MEDIACONTROLLER, 1000);
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onClick(View v) {
        // Every click handled here restarts the 1-second hide timer, including the one that starts
        // or pauses playback.
        if (v == binding.ivPlay){
            startAndPause();
        }
        handler.removeMessages(HIDE_MEDIACONTROLLER);
        handler.sendEmptyMessageDelayed(HIDE_MEDIACONTROLLER, 1000);
    }

    private void startAndPause(){
        if(binding.videoView.isPlaying()){
            binding.videoView.pause();
            binding.ivPlay.setImageResource(R.mipmap.lib_atta_icon_preview_play);
        }else {
            // Starting hides the thumbnail and reveals the VideoView, which completion hides
            // again.
            firstInto = false;
            binding.ivThumb.setVisibility(GONE);
            binding.videoView.setVisibility(VISIBLE);
            binding.videoView.start();
            binding.ivPlay.setImageResource(R.mipmap.lib_atta_icon_preview_pause);
        }
    }

    //SeekBar监听
    class VideoOnSeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
        //当进度条进度发生改变时调用的方法
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Only user drags seek. The PROGRESS loop's own setProgress calls arrive with fromUser
            // false, so they never trigger a seek.
            if(fromUser){
                binding.videoView.seekTo(progress);
            }
        }
        //当进度条被按下时调用的方法
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // While the user is dragging, the controls must not auto-hide.
            handler.removeMessages(HIDE_MEDIACONTROLLER);
        }
        //当进度条进度松开时调用的方法
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Releasing the seek bar restores the usual 1-second hide.
            handler.sendEmptyMessageDelayed(HIDE_MEDIACONTROLLER,1000);
        }
    }

    /**
     * Example: 3725000 ms gives totalSeconds 3725, hours 1, minutes 2, seconds 5, so the result is
     * "1:02:05". 65000 ms gives "01:05".
     */
    public String stringForTime(int timeMs) {
        int totalSeconds = timeMs / 1000;

        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        // The Formatter appends to the shared builder, so it must be cleared before each call;
        // because of this the method should only be called from the main thread.
        mFormatBuilder.setLength(0);
        if (hours > 0) {
            return mFormatter.format("%d:%02d:%02d", hours, minutes, seconds)
                    .toString();
        } else {
            return mFormatter.format("%02d:%02d", minutes, seconds).toString();
        }
    }

    /**
     * Tracks whether the controls are shown; onTouchEvent reads it to decide between hiding and
     * showing.
     */
    private boolean isShowMediaController = false;
    //隐藏底部布局
    private void hideMediaController() {
        isShowMediaController = false;
        binding.ivPlay.setVisibility(View.GONE);
        binding.llBottom.setVisibility(View.INVISIBLE);
        binding.llBottom.setEnabled(false);
    }
    //显示底部布局
    private void showMediaController() {
        isShowMediaController = true;
        binding.ivPlay.setVisibility(View.VISIBLE);
        binding.llBottom.setVisibility(View.VISIBLE);
        binding.llBottom.setEnabled(true);
    }

    /**
     * The no-argument Handler binds to the Looper of the thread building the view. Field
     * initializers run before the constructor body, so the handler exists before init registers
     * listeners that use it.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case PROGRESS:
                    int currentPosition = binding.videoView.getCurrentPosition();
                    binding.seekbar.setProgress(currentPosition);
                    binding.tvTime.setText(stringForTime(currentPosition));
                    binding.seekbar.setSecondaryProgress(0);
                    // Clearing earlier PROGRESS messages before re-posting keeps at most one loop
                    // running, even if PROGRESS is sent again. The loop runs until onDestroy.
                    removeMessages(PROGRESS);
                    sendEmptyMessageDelayed(PROGRESS,1000);
                    break;
                case HIDE_MEDIACONTROLLER:
                    hideMediaController();
                    break;
            }
        }
    };

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        FLog.e(TAG,"调用了onConfigurationChanged");
        // Recomputes the player size for the new orientation, reusing the cached retriever.
        setVideoLayout();
    }

    /**
     * retriever is fetched once and then reused; a non-null observable means the fetch has already
     * started; disposable comes from onSubscribe so onDestroy can cancel it.
     */
    MediaMetadataRetriever retriever;
    Observable<MediaMetadataRetriever> observable;
    Disposable disposable;
    private void setVideoLayout(){
        String path;
        if (TextUtils.isEmpty(atta.getPath())){
            path = atta.getUrl();
        }else {
            path = atta.getPath();
        }
        final String local = path;
        try {
            // The first call starts the fetch. Later calls lay out only if the retriever has
            // arrived; otherwise onNext will lay out once it does.
            if(observable == null){
                //在子线程获取MediaMetadataRetriever，在主线程调整布局
                observable = Observable.create(new ObservableOnSubscribe<MediaMetadataRetriever>() {
                    @Override
                    public void subscribe(ObservableEmitter<MediaMetadataRetriever> emitter) throws Exception {
                        FLog.i("在子线程获取视频缩略图："+Thread.currentThread());
                        emitter.onNext(FMediaUtils.getMediaMetadataRetriever(local));
                    }
                });
                // Retrieval runs on a new thread and the result is delivered on the main thread,
                // because videoLayout changes view layout params. The emitter never signals
                // completion.
                observable.
                        subscribeOn(Schedulers.newThread()).unsubscribeOn(Schedulers.newThread()).
                        observeOn(AndroidSchedulers.mainThread()).
                        subscribe(new Observer<MediaMetadataRetriever>() {
                            @Override
                            public void onSubscribe(Disposable d) {disposable = d;}
                            @Override
                            public void onNext(MediaMetadataRetriever mediaMetadataRetriever) {
                                retriever = mediaMetadataRetriever;
                                videoLayout();
                            }
                            @Override
                            public void onError(Throwable e) {e.printStackTrace();}
                            @Override
                            public void onComplete() {}
                        });
            }else {
                if (retriever != null){
                    videoLayout();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void videoLayout(){
        int windowRotation;
        // The rotation is read from the Activity that hosts this view.
        windowRotation = FScreenUtils.getScreenRotation(FActivityUtils.getActivityByView(this));
        int screenWidth = FScreenUtils.getScreenWidth();
        int screenHeight = FScreenUtils.getScreenHeight();
        String vWidth = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
        String vHeight = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        // A source without width or height metadata keeps the layout's own size.
        if (TextUtils.isEmpty(vWidth) || TextUtils.isEmpty(vHeight)) {
            return;
        }
        int videoWidth = Integer.parseInt(vWidth);
        int videoHeight = Integer.parseInt(vHeight);
        String vRotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
        FLog.i(TAG,"视频宽高："+videoWidth+"*"+videoHeight+"   vRotation="+vRotation);
        FLog.i(TAG,"屏幕宽高："+screenWidth+"*"+screenHeight+"   屏幕方向="+windowRotation);
        int width;
        int height;
        // In landscape, both views fill the whole screen.
        if(windowRotation == 90||windowRotation==270){
            width = screenWidth;
            height = screenHeight;
            FLog.w("当前为横屏");
        }else if ("90".equals(vRotation) || "270".equals(vRotation)){
            // 竖拍的视频：画面旋转后宽高互换
            width = screenWidth;
            // Rotation metadata of 90 or 270 means the stored frame is sideways, so width and
            // height swap. Example: a stored 1920x1080 frame on a 1080-wide screen gets height
            // 1920*1080/1080 = 1920.
            height = videoWidth * screenWidth / videoHeight;
            FLog.w("当前为竖屏");
        }else{
            width = screenWidth;
            // Keeps the aspect ratio at full screen width. Example: 1920x1080 on a 1080-wide
            // screen gives 1080*1080/1920 = 607, since integer division truncates 607.5.
            height = videoHeight * screenWidth / videoWidth;
            FLog.w("当前为竖屏");
        }
        // 根据屏幕方向和视频宽高设置缩略图与播放器的宽高
        RelativeLayout.LayoutParams ivLayoutParAms = (LayoutParams) binding.ivThumb.getLayoutParams();
        ivLayoutParAms.width = width;
        ivLayoutParAms.height = height;
        binding.ivThumb.setLayoutParams(ivLayoutParAms);

        RelativeLayout.LayoutParams lpAms = (LayoutParams) binding.videoView.getLayoutParams();
        lpAms.width = width;
        lpAms.height = height;
        binding.videoView.setLayoutParams(lpAms);
    }
    /**
     * The owner must call this to release the retriever, because the view does not release it on
     * its own. It also ends the PROGRESS loop and the metadata subscription.
     */
    public void onDestroy(){
        // A null token removes every pending message and callback, which ends the PROGRESS loop
        // and any scheduled hide.
        handler.removeCallbacksAndMessages(null);
        if (disposable != null) {
            disposable.dispose();
        }
        // An exception thrown while releasing the retriever is caught and printed, so the cleanup
        // call itself does not throw.
        try{
            if (retriever != null){
                retriever.release();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
