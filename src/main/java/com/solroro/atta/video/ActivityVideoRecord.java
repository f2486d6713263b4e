/*
 * Portrait, full-screen hold-to-record screen that sets up recording only after camera and audio
 * permissions are granted. Pressing the record button starts VideoRecordSurfaceView recording into
 * the directory passed in the intent. Progress callbacks drive the bar and time label, and lifting
 * the finger stops recording. Sliding the finger more than 50 px above the button marks the take
 * for discard. A kept recording becomes an Atta that goes to DescriptionActivity, and its OK
 * result returns to the caller with the caller's view hash code. isRecording and releaseCancel are
 * shared between the touch handler, the record callbacks and onPause.
 */
package com.solroro.atta.video;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solroro.atta.AttachmentView;
import com.solroro.atta.DescriptionActivity;
import com.solroro.atta.R;
import com.solroro.atta.bean.Atta;
import com.solroro.atta.bean.AttaType;
import com.solroro.atta.databinding.AttaActivityVideoRecorderBinding;
import com.solroro.core.base.BaseActivity;
import com.solroro.core.base.BaseViewModel;
import com.solroro.core.utils.FLog;
import com.solroro.core.utils.FTimeUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ActivityVideoRecord extends BaseActivity<AttaActivityVideoRecorderBinding, BaseViewModel> {
    String TAG = "ActivityVideoRecord";
    /**
     * Set on press and cleared on release and in onRecordFinish. It blocks a second start and
     * tells onPause whether a partial file exists.
     */
    boolean isRecording = false;
    private ImageButton btn_record;
    private CheckBox cb_flash;
    /**
     * Passed to startVideoRecord as the recording limit.
     */
    private int mRecordMaxTime = 15;//录制时间(秒)

    @Override
    public int getContentView(Bundle savedInstanceState) {
        //设置竖屏模式
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //去掉标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //全屏操作
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // These window calls run before the layout id is returned, because requestWindowFeature is
        // only allowed before content is added to the window.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        return R.layout.atta_activity_video_recorder;
    }

    @Override
    public void initView() {
        mRecorderView = findViewById(R.id.recordView);
        cb_flash = findViewById(R.id.cb_flash);
        mProgressBar = findViewById(R.id.progressBar);
        // Progress is counted in milliseconds, so 15 s gives a maximum of 15000.
        mProgressBar.setMax(mRecordMaxTime * 1000);
        btn_record = findViewById(R.id.btn_record);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_time = findViewById(R.id.tv_time);

        // The cancel hint stays hidden until a press starts recording.
        tv_cancel.setVisibility(View.GONE);
        //获取视频存放地址
        filePath = getIntent().getStringExtra(AttachmentView.KEY_DIR_ATTR_STORAGE);

        cb_flash.setOnCheckedChangeListener((buttonView, isChecked) ->
                mRecorderView.setFlashLight(cb_flash.isChecked()));

        // The listener is already attached, so unchecking here turns the light off through it if
        // the box was checked.
        cb_flash.setChecked(false);
    }

    private String filePath;
    private TextView tv_cancel;
    TextView tv_time;
    /**
     * True when the finger slid up past the threshold or the gesture ended abnormally.
     * onRecordFinish reads it to decide whether to keep or delete the file.
     */
    boolean releaseCancel;

    @Override
    public void initData() {
        // The record button gets its touch listener only in onPermissionGranted, so touches do
        // nothing before both permissions are granted.
        requestPermission(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    @Override
    public void registObserve() {

    }

    ProgressBar mProgressBar;
    VideoRecordSurfaceView mRecorderView;

    @Override
    protected void onPermissionGranted() {
        super.onPermissionGranted();
        // The view is told permission passed before any startVideoRecord call can happen.
        mRecorderView.setPermissionPass();

        // Every event is consumed by returning true, so the button receives the full down/move/up
        // sequence.
        btn_record.setOnTouchListener((view, event) -> {
            FLog.i(TAG, "手势：" + event.getAction() + "    isRecording=" + isRecording + "   releaseCancel=" + releaseCancel);
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                //第一次点击按下
                if (isRecording) return true;
                FLog.i(TAG, "--------------开始录制");
                tv_cancel.setVisibility(View.VISIBLE);
                tv_cancel.setText("↑上移取消");
                releaseCancel = false;
                isRecording = true;
                // Both callbacks post to runOnUiThread so view and flag updates happen on the main
                // thread, whatever thread reports progress.
                mRecorderView.startVideoRecord(filePath, mRecordMaxTime, new VideoRecordSurfaceView.OnRecordListener() {
                    @Override
                    public void onRecordProgress(final int i) {
                        runOnUiThread(() -> {
                            mProgressBar.setProgress(i);
                            tv_time.setText(FTimeUtils.getTimeByMs(i));
                        });
                    }

                    @Override
                    public void onRecordFinish(boolean success) {
                        FLog.d(TAG, "视频录制完毕: success is " + success + "  cancel is " + releaseCancel);
                        runOnUiThread(() -> {
                            isRecording = false;
                            tv_time.setText("00:00:00");
                            // Only a successful take that was not slid away is kept; every other
                            // outcome deletes the file.
                            if (success && !releaseCancel) {
                                finishActivity();
                            } else {
                                mRecorderView.deleteRecordFile();
                            }
                        });
                    }
                });
            } else if (event.getAction() == MotionEvent.ACTION_UP) {//松开手指
                FLog.e(TAG, "--------------结束录制");
                // Stopping here does not save anything itself; the outcome arrives later through
                // onRecordFinish.
                isRecording = false;
                tv_cancel.setVisibility(View.INVISIBLE);
                mProgressBar.setProgress(0);
                mRecorderView.stopVideoRecord();
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {//移动位置
                // getY is relative to the button's top edge, so a finger at y = -60 is 60 px above
                // it and arms cancel, while y = -40 does not.
                if (event.getY() > -50) {
                    releaseCancel = false;
                    tv_cancel.setText("↑上移取消");
                } else {
                    releaseCancel = true;
                    tv_cancel.setText("松开取消");
                }
            } else if (event.getAction() == 261
                    || event.getAction() == 262
                    || event.getAction() == 517
                    || event.getAction() == 518
            ) {
                // 其它手指的按下/抬起事件交给onTouchEvent处理
                onTouchEvent(event);
                FLog.i("AudioRecord录音过程中的其它点击事件:", event.getAction() + "");
            } else {
                // Any other action, such as ACTION_CANCEL, is treated as aborted, so the take is
                // marked canceled and deleted in onRecordFinish.
                FLog.e(TAG, "录制发生意外：" + event.getAction());
                releaseCancel = true;
                mProgressBar.setProgress(0);
                tv_cancel.setVisibility(View.GONE);
                mRecorderView.stopVideoRecord();
            }
            return true;
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A non-OK result leaves this screen open for another take. On OK, the launching intent's
        // hash code, defaulting to 0, is copied into the reply so the caller can match it.
        if (resultCode == RESULT_OK) {
            data.putExtra(AttachmentView.KEY_VIEW_HASHCODE, getIntent().getIntExtra(AttachmentView.KEY_VIEW_HASHCODE, 0));
            setResult(RESULT_OK, data);
            finish();
        }
    }

    /**
     * 屏幕触摸事件，实现屏幕点击聚焦
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Reached both for screen touches and for extra-finger events forwarded from the record
        // button.
        mRecorderView.focusOnTouch(event);
        return super.onTouchEvent(event);
    }

    final void finishActivity() {
        // Locale.CHINA fixes the digits and separators no matter what the device locale is.
        SimpleDateFormat df = new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.CHINA);
        Atta atta = new Atta();
        atta.setPath(mRecorderView.getRecordFile());
        // Integer division truncates, so a 2047-byte file logs as 1 KB.
        FLog.i(this.getClass().getSimpleName(), "录像文件大小为：" + (new File(atta.getPath()).length()) / 1024 + "KB");
        FLog.i(this.getClass().getSimpleName(), "录像路径为：" + new File(atta.getPath()).getAbsolutePath());
        atta.setType(AttaType.VIDEO);
        atta.setDate(df.format(new Date()));
        Intent intent = new Intent(this, DescriptionActivity.class);
        intent.putExtra("Atta", atta);
        // Request code 0 is not checked; onActivityResult acts on resultCode alone.
        startActivityForResult(intent, 0);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving mid-recording discards the partial file and frees the recorder, so no
        // half-written take survives a pause.
        if (isRecording) {
            mRecorderView.deleteRecordFile();
            mRecorderView.freeResource();
        }
    }

    @Override
    protected void onDestroy() {
        // Resources are freed before super.onDestroy while the view reference is still valid.
        mRecorderView.freeResource();
        super.onDestroy();
    }
}
