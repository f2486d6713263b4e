/*
 * Records audio while the user holds a button, lets them slide up to cancel, then plays the clip
 * back with an animated waveform and can hand it on as an Atta to DescriptionActivity. A touch on
 * ibtnRecord creates a timestamped file path in soundName and starts SoundMeter. mPollTask on
 * mHandler then redraws the wave and progress line every 200 ms. SoundMeter's finish callback
 * posts a code to handler, which switches the layout or deletes the file. Playback pairs a
 * MediaPlayer with a Visualizer whose waveform drives resetWave. The buttons are only wired once
 * the RECORD_AUDIO permission is granted.
 */
package com.solroro.atta.audio;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.audiofx.Visualizer;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import com.solroro.atta.AttachmentView;
import com.solroro.atta.DescriptionActivity;
import com.solroro.atta.R;
import com.solroro.atta.bean.Atta;
import com.solroro.atta.bean.AttaType;
import com.solroro.atta.databinding.AttaActivityAudioRecordBinding;
import com.solroro.core.base.BaseActivity;
import com.solroro.core.base.BaseViewModel;
import com.solroro.core.utils.FClickUtil;
import com.solroro.core.utils.FLog;
import com.solroro.core.utils.FTimeUtils;
import com.solroro.core.utils.FileUtils;
import com.solroro.core.utils.FpcFiles;
import com.solroro.core.utils.toasty.FToast;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 录音Activity
 * <p>
 * 实现录音并播放录音的功能
 */
public class AudioRecordActivity extends BaseActivity<AttaActivityAudioRecordBinding, BaseViewModel> {
    /**
     * When the FLAG extra equals this value, the use button opens DescriptionActivity and the
     * again/use buttons stay visible after playback; with any other value they are hidden when
     * playback ends.
     */
    public static final int FLAG_VALUE = 1;
    /**
     * 跳转下一个页面的key flag=1时为 有值
     */
    public static final String FLAG = "do_next";
    /**
     * Milliseconds between amplitude polls, and the delay before the single wave-clearing poll
     * that stopMedia posts.
     */
    private static final int POLL_INTERVAL = 200;
    /**
     * Only AUDIO_RECORD_PLAYING is ever stored in recordStatus; the other three codes are only
     * used as message codes for handler.
     */
    private final int AUDIO_RECORD_PLAYING = 2; // 播放中
    private final int AUDIO_RECORD_SEND = 4; // 发送
    private final int AUDIO_RECORD_CANCEL = 5; // 取消
    private final int AUDIO_RECORD_CANCEL_BY_TIME = 6; // 按时间取消
    /**
     * Hint shown while the finger is dragged above the record button, meaning release will discard
     * the recording.
     */
    private RelativeLayout record_cancel_tip_layout;
    private SoundMeter mSensor;
    private MediaPlayer mediaPlayer;
    private int hashCode;
    private int recordStatus;
    /**
     * Directory from the launching intent; each recording file is created directly inside it.
     */
    private String multimediaPath;
    /**
     * Full path of the current recording, reassigned on every press; it is used for playback,
     * deletion and the Atta that is passed on.
     */
    private String soundName;
    /**
     * Runs mPollTask only; finish messages from SoundMeter go to the separate handler field.
     */
    private Handler mHandler = new Handler();
    /**
     * Starting wave height passed to resetWave when playback begins, before the Visualizer reports
     * any data.
     */
    private int currentVolume = 1;
    /**
     * Set by finger moves during recording and read when recording ends, to choose between keeping
     * and discarding the clip and to suppress the too-short toast.
     */
    private boolean cancel_record;
    /**
     * When true, mPollTask runs once more without rescheduling itself.
     */
    private boolean recordFinish = false;
    Visualizer visualizer;
    /**
     * Applies the SoundMeter result on the handler's thread. SEND shows the playback layout.
     * CANCEL and CANCEL_BY_TIME delete soundName and return to the idle layout, and the too-short
     * toast appears only if the user was not already cancelling.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Log.d("handleMessage", "handleMessage: msg.what " + msg.what);
            if (msg.what == AUDIO_RECORD_SEND) {
                finishRecordView();
            } else if (msg.what == AUDIO_RECORD_CANCEL) {
                prepareRecordView();
                Log.d("VIDEO_ RECORD_CANCEL", "handleMessage: delete " + soundName);
                FileUtils.delete(soundName);
            } else if (msg.what == AUDIO_RECORD_CANCEL_BY_TIME) {
                if (!cancel_record) {
                    FToast.error("时间太短，请重新录制");
                }
                prepareRecordView();
                Log.d("VIDEO_ RECORD_CANCEL", "handleMessage: delete " + soundName);
                FileUtils.delete(soundName);

            }
        }
    };

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.atta_activity_audio_record;
    }


    @Override
    public void initView() {
        // Both extras are supplied by the caller that opens this screen; hashCode defaults to 0
        // when absent.
        multimediaPath = getIntent().getStringExtra(AttachmentView.KEY_DIR_ATTR_STORAGE);
        hashCode = getIntent().getIntExtra(AttachmentView.KEY_VIEW_HASHCODE, 0);
        record_cancel_tip_layout = findViewById(R.id.record_cancel_relative_layout);
        // Button listeners and mSensor are set up in onPermissionGranted, so nothing responds
        // until permission is given.
        requestPermission(Manifest.permission.RECORD_AUDIO);
    }

    @Override
    protected void onPermissionGranted() {
        super.onPermissionGranted();
        final AudioRecordActivity activity = this;
        FClickUtil.onClick(this, binding.tvCancle, () -> {
            // Stops playback before leaving; a player exists only if playMedia has run.
            if (mediaPlayer != null) {
                mediaPlayer.stop();
            }
            activity.finish();
        });
        FClickUtil.onClick(this, binding.tvUse, () -> {
            activity.finishActivity();
        });
        FClickUtil.onClick(this, binding.ibtnStart, () -> {
            playRecordView();
            resetWave(activity.currentVolume);
            activity.playMedia();
        });
        FClickUtil.onClick(this, binding.ibtnStop, () -> {
            finishRecordView();
            //完成录制、不会有值
            if (getIntent().getIntExtra(FLAG, 0) != FLAG_VALUE) {
                binding.tvAgain.setVisibility(View.GONE);
                binding.tvUse.setVisibility(View.GONE);
            }
            activity.stopMedia();
        });
        FClickUtil.onClick(this, binding.tvAgain, () -> {
            FpcFiles.deleteFiles(new File(activity.soundName));
            prepareRecordView();
        });
        // Created here rather than in initView, so setWave and the touch listener depend on
        // permission having been granted first.
        mSensor = new SoundMeter();
        binding.ibtnRecord.setOnTouchListener(new ButtonTouchListener());
    }

    /**
     * Returns the default display width in pixels; resetLine uses it as the full length of the
     * progress line.
     */
    public int getScreenWidth() {
        WindowManager wm = (WindowManager) getApplication().getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        return width;
    }

    /**
     * Releases any previous Visualizer and player, then prepares soundName synchronously. Playback
     * starts from the prepared listener, and a new Visualizer on the player's session feeds
     * waveform data to resetWave. If prepare throws, the exception is only printed and setup
     * continues.
     */
    public void playMedia() {

        if (visualizer != null) {
            visualizer.release();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(soundName);

            mediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

            @Override
            public void onPrepared(MediaPlayer mp) {
                mediaPlayer.start();
            }
        });

// 创建Visualizer类
        visualizer = new Visualizer(mediaPlayer.getAudioSessionId());
// 设置所捕获的音频波形的采样范围，不一定精确
        visualizer.setCaptureSize(Visualizer.getCaptureSizeRange()[1]);
// 为系统注册一个监听器，用于监听音频波形数据
        visualizer.setDataCaptureListener(new Visualizer.OnDataCaptureListener() {
            @Override
            public void onWaveFormDataCapture(Visualizer visualizer, byte[] waveform, int samplingRate) {

                // 进行音频波形展示
                //动态数值赋值
                float sum = 0;
                for (int i = 0; i < waveform.length; i++) {
                    sum += waveform[i];
                }
                // Signed waveform bytes are summed, offset and scaled, and negative results become
                // 0. For example, a sum of 0 gives (0 + 131072 - 120000) * 12 / 96000 = 1.384, and
                // resetWave receives about 0.46; any sum below -11072 gives height 0.
                float currentVolume = (sum + 128 * 1024 - 120000) * 12 / 96000;
                currentVolume = currentVolume < 0 ? 0 : currentVolume;
                resetWave(currentVolume / 3);
            }

            @Override
            public void onFftDataCapture(Visualizer visualizer, byte[] fft, int samplingRate) {
            }
        }, Visualizer.getMaxCaptureRate() / 2, true, true);
// 启用Visualizer
        visualizer.setEnabled(true);
        // Natural end of playback gets the same handling as the stop button: the playback-ready
        // layout and stopMedia.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                finishRecordView();
                //完成录制、不会有值
                if (getIntent().getIntExtra(FLAG, 0) != FLAG_VALUE) {
                    binding.tvAgain.setVisibility(View.GONE);
                    binding.tvUse.setVisibility(View.GONE);
                }
                stopMedia();
            }
        });
    }

    /**
     * Must only run after playMedia, because visualizer is dereferenced without a null check.
     * Setting recordFinish before posting means mPollTask runs setWave exactly once and does not
     * reschedule.
     */
    public void stopMedia() {
// 停止波形捕获与播放
        visualizer.setEnabled(false);
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
        if (mHandler != null) {
            recordFinish = true;
            mHandler.postDelayed(mPollTask, POLL_INTERVAL);//置空波形
        }
    }

    /**
     * Wave height is a third of SoundMeter's amplitude; if reading it throws, amp stays 0 and the
     * wave flattens.
     */
    private void setWave() {
        double amp = 0;
        try {
            amp = mSensor.getAmplitude();
        } catch (Exception e) {
            e.printStackTrace();
        }
        //动态数值赋值
        resetWave((float) amp / 3);
        //动态增加
        resetLine(mSensor.getTimeCount());
    }

    private void resetLine(float timeCount) {
        // The line shrinks linearly with the timer, 5 px high. On a 1080 px screen, a count of
        // 5000 gives 1080 - 1080*5000/15000 = 720 px, and 7500 gives half width.
        LinearLayout.LayoutParams widthParame = new LinearLayout.LayoutParams((int) (getScreenWidth() - getScreenWidth() * timeCount / 15000), 5);
        widthParame.gravity = Gravity.CENTER_HORIZONTAL;
        binding.viewLine.setLayoutParams(widthParame);
    }

    /**
     * Reschedules itself every POLL_INTERVAL until recordFinish is set or its callbacks are
     * removed.
     */
    private Runnable mPollTask = new Runnable() {

        public void run() {
            setWave();
            if (!recordFinish) {
                mHandler.postDelayed(mPollTask, POLL_INTERVAL);
            }

        }

    };


    @Override
    public void onBackPressed() {
        final AudioRecordActivity activity = this;
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("确认放弃编辑吗?")
                .setPositiveButton("确认", (dialog, which) -> {
                    dialog.cancel();
                    activity.finish();
                })
                .setNeutralButton("稍后再说", (dialogInterface, i) -> dialogInterface.cancel())
                .show();
    }


    /**
     * Stops the current animation and reapplies every wave setting, with only the height varying
     * between calls.
     */
    private void resetWave(float mvolume) {
        binding.siriView.stop();
        FLog.e(getClass().getSimpleName(), "" + mvolume);
        binding.siriView.setWaveHeight(mvolume);
        binding.siriView.setWaveWidth(4);
        binding.siriView.setWaveColor(Color.rgb(255, 255, 200));
        binding.siriView.setWaveOffsetX(0);
        binding.siriView.setWaveAmount(4);
        //设置波浪动画的速度
        binding.siriView.setWaveSpeed(0.1f);
        binding.siriView.setBackgroundColor(Color.rgb(10, 16, 26));
    }

    /**
     * 创建录音文件，文件地址保存在soundName中
     */
    private void createAudioFile() {
        // The timestamp has one-second resolution and a fixed .m4a extension; only the path is
        // built here, and the file is written by SoundMeter.
        String fileName = "SOUND_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date()) + ".m4a";
        soundName = multimediaPath + "/" + fileName;
    }

    /**
     * Removing mPollTask stops further redraws after the recorder is told to stop.
     */
    private void stopRecordAudio() {
        mSensor.stopAudioRecord();
        mHandler.removeCallbacks(mPollTask);

    }

    /**
     * Describes the recording as an audio Atta named after the file, with the current time
     * formatted by FTimeUtils. Without FLAG equal to FLAG_VALUE, nothing is started.
     */
    private void finishActivity() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.CHINA);
        Atta atta = new Atta();
        atta.setName(new File(soundName).getName());
        atta.setPath(soundName);
        atta.setDate(FTimeUtils.date2Str(new Date(), "yyyy.MM.dd HH:mm"));
        atta.setType(AttaType.AUDIO);
        //完成录制、会进行下一步
        if (getIntent().getIntExtra(FLAG, 0) == FLAG_VALUE) {
            Intent intent = new Intent(this, DescriptionActivity.class);
            intent.putExtra("Atta", atta);
            startActivityForResult(intent, 0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // 竖屏
            data.putExtra(AttachmentView.KEY_VIEW_HASHCODE, getIntent().getIntExtra(AttachmentView.KEY_VIEW_HASHCODE, 0));
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void initData() {


    }

    @Override
    public void registObserve() {
    }


    // 暂停事件的处理
    @Override
    protected void onPause() {
        // Playback is stopped when the screen is paused; recordStatus is set only by
        // playRecordView.
        if (recordStatus == AUDIO_RECORD_PLAYING) {
            finishRecordView();
            stopMedia();
        }
        super.onPause();
    }

    /**
     * Playback-ready layout: the play button, again and use buttons, and the static wave image.
     */
    public void finishRecordView() {
        binding.viewLine.setVisibility(View.GONE);
        binding.tvCancle.setVisibility(View.GONE);
        binding.tvAgain.setVisibility(View.VISIBLE);
        binding.ibtnRecord.setVisibility(View.GONE);
        binding.ivUpcancle.setVisibility(View.GONE);
        binding.ibtnStart.setVisibility(View.VISIBLE);
        binding.ibtnStop.setVisibility(View.GONE);
        binding.tvUse.setVisibility(View.VISIBLE);
        binding.ivWave.setVisibility(View.VISIBLE);
        binding.siriView.setVisibility(View.GONE);
    }

    /**
     * Layout during playback: the stop button and the animated wave; it also records the playing
     * state that onPause checks.
     */
    public void playRecordView() {
        binding.viewLine.setVisibility(View.GONE);
        binding.tvCancle.setVisibility(View.VISIBLE);
        binding.tvAgain.setVisibility(View.GONE);
        binding.ibtnRecord.setVisibility(View.GONE);
        binding.ivUpcancle.setVisibility(View.GONE);
        binding.ibtnStop.setVisibility(View.VISIBLE);
        binding.tvUse.setVisibility(View.GONE);
        binding.ivWave.setVisibility(View.GONE);
        binding.siriView.setVisibility(View.VISIBLE);
        recordStatus = AUDIO_RECORD_PLAYING;
    }

    /**
     * Idle layout: only the record button in its normal image, plus cancel and the static wave.
     */
    public void prepareRecordView() {
        binding.ibtnRecord.setImageResource(R.mipmap.lib_atta_icon_audio_record_btn_nomal);
        binding.viewLine.setVisibility(View.GONE);
        binding.tvCancle.setVisibility(View.VISIBLE);
        binding.tvAgain.setVisibility(View.GONE);
        binding.ibtnRecord.setVisibility(View.VISIBLE);
        binding.ibtnStart.setVisibility(View.GONE);
        binding.ibtnStop.setVisibility(View.GONE);
        binding.ivUpcancle.setVisibility(View.GONE);
        binding.tvUse.setVisibility(View.GONE);
        binding.ivWave.setVisibility(View.VISIBLE);
        binding.siriView.setVisibility(View.GONE);
    }

    /**
     * Layout while the button is held: pressed image, progress line, slide-to-cancel hint and the
     * animated wave.
     */
    public void recordDoingView() {
        binding.ibtnRecord.setImageResource(R.mipmap.lib_atta_icon_audio_record_btn_press);
        binding.viewLine.setVisibility(View.VISIBLE);
        binding.tvCancle.setVisibility(View.GONE);
        binding.tvAgain.setVisibility(View.GONE);
        binding.ibtnRecord.setVisibility(View.VISIBLE);
        binding.ibtnStop.setVisibility(View.GONE);
        binding.ivUpcancle.setVisibility(View.VISIBLE);
        binding.tvUse.setVisibility(View.GONE);
        binding.ivWave.setVisibility(View.GONE);
        binding.siriView.setVisibility(View.VISIBLE);
    }

    /**
     * Drives recording from raw touches on ibtnRecord. It returns false for each event, including
     * the failure case, so the button's own touch handling still runs.
     */
    class ButtonTouchListener implements View.OnTouchListener {

        public boolean onTouch(View v, MotionEvent event) {
            // The layout switches before the storage check, so a missing external storage leaves
            // the recording layout shown.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {// 按下按钮录音 开始
                recordDoingView();
                if (Environment.getExternalStorageDirectory().exists()) {// 外存储器是否存在
                    // 创建录音文件
                    createAudioFile();
                    // 开始录音
                    mSensor.startAudioRecord(soundName, new SoundMeter.OnRecordFinishListener() {
                        @Override
                        public void onRecordFinish(boolean success) {
                            // Success ends polling and then sends or discards the clip according
                            // to cancel_record at that moment; failure is reported as too short.
                            Log.d("onRecordFinish", "onRecordFinish: success is " + success + "  cancel is " + cancel_record);
                            if (success) {//录制成功，要么取消，要么发送
                                recordFinish = true;
                                if (!cancel_record) {
                                    handler.sendEmptyMessage(AUDIO_RECORD_SEND);
                                } else {
                                    handler.sendEmptyMessage(AUDIO_RECORD_CANCEL);
                                }
                            } else {
                                handler.sendEmptyMessage(AUDIO_RECORD_CANCEL_BY_TIME);
                            }


                            mHandler.removeCallbacks(mPollTask);
                        }
                    });
                    // Reset after starting so that a finish from an earlier recording cannot stop
                    // the new poll loop.
                    recordFinish = false;

                    mHandler.postDelayed(mPollTask, POLL_INTERVAL);//delay调用
                } else {
                    FToast.error("No SDCard");
                    return false;
                }
            } else if (event.getAction() == android.view.MotionEvent.ACTION_UP) { // 松开手势时
                // Stopping the recorder leads to the finish callback, which decides keep or
                // discard from the last cancel_record value.
                stopRecordAudio();
                record_cancel_tip_layout.setVisibility(View.GONE);
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {// 滑动手指
                // getY is relative to the button, so a value below -50 means the finger is more
                // than 50 px above its top edge.
                float moveY = event.getY();
                if (moveY < -50) {
                    cancel_record = true;
                    record_cancel_tip_layout.setVisibility(View.VISIBLE);
                } else {
                    cancel_record = false;
                    record_cancel_tip_layout.setVisibility(View.GONE);
                }
            } else if (event.getAction() == 261 || event.getAction() == 262 || event.getAction() == 517 || event.getAction() == 518) {
                FLog.i("AudioRecord录音过程中的其它点击事件:", event.getAction() + "");
            } else {// 其他动作时停止录音
                FLog.e(AudioRecordActivity.this.getClass().getSimpleName(), "MotionEvent:" + event.getAction());
                stopRecordAudio();
            }
            return false;
        }
    }
}
