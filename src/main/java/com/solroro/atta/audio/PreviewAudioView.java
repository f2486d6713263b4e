/*
 * Inflates an audio preview panel with a play button, a replay button, a static wave image and an
 * animated RecorderWaveView, then plays the attachment given to setData through a MediaPlayer.
 * Either button calls playAudioMedia. That method swaps the button for the wave view and prepares
 * a player from the attachment's local path, or from its URL. It registers a prepared callback
 * that attaches a Visualizer whose waveform captures set the wave height. On completion,
 * finishRecordView frees the Visualizer and player; a failed prepare shows an error toast. Both
 * outcomes end with only the replay button showing. setData must come before any click, since
 * playAudioMedia reads atta.
 */
package com.solroro.atta.audio;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.audiofx.Visualizer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.solroro.atta.R;
import com.solroro.atta.bean.Atta;
import com.solroro.core.utils.FClickUtil;
import com.solroro.core.utils.toasty.FToast;

import java.io.IOException;

public class PreviewAudioView extends RelativeLayout {

    private BitmapDrawable drawable;
    /**
     * Both buttons start the same playback; btn_paly shows before the first play, btn_agin after a
     * play ends or fails.
     */
    private ImageButton btn_paly, btn_agin;
    private RecorderWaveView audioWaveView;
    /**
     * Created anew on each play; null before the first play and after a failed prepare.
     */
    private MediaPlayer mediaPlayer;
    private Atta atta;
    private String TAG = "AttrPreviewAudioView";
    private Visualizer visualizer;
    private AudioManager mAudioManager;
    /**
     * Music stream volume read at each play start and used as the first wave height.
     */
    private int volume;
    private ImageView ivWave;

    public PreviewAudioView(Context context) {
        this(context, null);
    }

    public PreviewAudioView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other constructors delegate here, so the layout is inflated and the listeners are set
     * however the view is created.
     */
    public PreviewAudioView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.atta_audio_preview, this, true);
        btn_paly = this.findViewById(R.id.btn_paly);
        btn_agin = this.findViewById(R.id.btn_agin);
        ivWave = this.findViewById(R.id.ivWave);
        audioWaveView = this.findViewById(R.id.audioWaveView);
        initView();
        this.btn_paly.setOnClickListener(view -> {
            if (FClickUtil.isNotFastClick()) {
                playAudioMedia();
            }
        });
        this.btn_agin.setOnClickListener(view -> {
            if (FClickUtil.isNotFastClick()) {
                playAudioMedia();
            }
        });
    }

    /**
     * Stores the attachment used by the next click and shows the play button and static wave; it
     * does not stop a player already running.
     */
    public void setData(Atta atta) {
        this.atta = atta;
        this.ivWave.setVisibility(VISIBLE);
        this.btn_paly.setVisibility(VISIBLE);
    }

    /**
     * If no play has happened, mediaPlayer is still null, so the call throws; the exception is
     * caught and printed.
     */
    public void onDestroy() {
        try {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        this.btn_paly.setVisibility(VISIBLE);
        this.btn_agin.setVisibility(GONE);
        this.audioWaveView.setVisibility(GONE);
        this.ivWave.setVisibility(VISIBLE);
    }

    public void playAudioMedia() {
        // Read on every play, so the wave's starting height follows the current music level, e.g.
        // volume 7 gives height 7.
        mAudioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        volume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        resetWave(volume);

        btn_paly.setVisibility(GONE);
        ivWave.setVisibility(GONE);
        audioWaveView.setVisibility(VISIBLE);
        ivWave.setVisibility(VISIBLE);
        // A new player each call; a player from an earlier play is not reused here.
        mediaPlayer = new MediaPlayer();

        try {
            mediaPlayer.reset();
            // A non-empty local path wins over the URL.
            mediaPlayer.setDataSource(TextUtils.isEmpty(atta.getPath()) ? atta.getUrl() : atta.getPath());
            mediaPlayer.prepare();
        } catch (IOException | IllegalStateException io) {
            mediaPlayer.release();
            mediaPlayer = null;
            FToast.error("\u65e0\u6cd5\u64ad\u653e\u8be5\u97f3\u9891\u6587\u4ef6");
            resetRecordView();
            io.printStackTrace();
            return;
        }
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer player) {
                // Bound to this player's audio session, using the largest capture size the
                // platform allows.
                visualizer = new Visualizer(mediaPlayer.getAudioSessionId());
                visualizer.setCaptureSize(Visualizer.getCaptureSizeRange()[1]);
                // Captures at half the maximum rate with both waveform and FFT requested, though
                // only the waveform callback does any work.
                visualizer.setDataCaptureListener(new Visualizer.OnDataCaptureListener() {
                    public void onWaveFormDataCapture(Visualizer visualizer, byte[] bytes,
                                                      int samplingRate) {
                        // Sums the signed waveform bytes as the loudness measure.
                        float d = 0;
                        for (int i = 0; i < bytes.length; i++) {
                            d += bytes[i];
                        }
                        // Offsets and scales the sum, then clamps at zero: d = 0 gives (131072 -
                        // 120000) * 12 / 96000 ≈ 1.38, so the height passed on is about 0.46; any
                        // d below -11072 gives 0.
                        float s = ((d + (65536 * 2) - 120000) * 12) / 96000;
                        if (s < 0) s = 0;
                        resetWave(s / 3);
                    }

                    public void onFftDataCapture(Visualizer visualizer, byte[] bytes,
                                                 int samplingRate) {

                    }
                }, Visualizer.getMaxCaptureRate() / 2, true, true);
                visualizer.setEnabled(true);
                mediaPlayer.start();
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {

                finishRecordView();
            }
        });
    }

    /**
     * Each call stops the wave animation and reapplies the same fixed style; only the height
     * differs between calls.
     */
    private void resetWave(float height) {
        audioWaveView.stop();
        audioWaveView.setWaveHeight(height);
        audioWaveView.setWaveWidth(5f);
        audioWaveView.setWaveColor(Color.rgb(255, 149, 0));
        audioWaveView.setWaveOffsetX(0f);
        audioWaveView.setWaveAmount(4);
        audioWaveView.setWaveSpeed(0.1f);
        audioWaveView.setBackgroundColor(Color.rgb(10, 18, 26));


    }

    /**
     * Runs on playback completion; one try covers every step, so an exception skips the rest,
     * including the view reset.
     */
    private void finishRecordView() {

        try {
            visualizer.setEnabled(false);
            visualizer.release();
            mediaPlayer.stop();
            mediaPlayer.release();
            resetRecordView();
            ivWave.setVisibility(GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared by completion and failed prepare.
     */
    private void resetRecordView() {
        this.btn_paly.setVisibility(GONE);
        this.btn_agin.setVisibility(VISIBLE);
        this.audioWaveView.setVisibility(GONE);
    }

}
