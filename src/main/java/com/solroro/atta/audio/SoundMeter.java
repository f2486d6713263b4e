/*
 * Records microphone audio as AAC in an MPEG-4 file and stops on request or after a time limit,
 * reporting the outcome to a single listener. startAudioRecord builds and starts a MediaRecorder
 * when none exists, then starts a Timer that advances mTimeCount and calls stopAudioRecord at the
 * limit. releaseResource, which is synchronized like getAmplitude, cancels the timer, stops and
 * frees the recorder, and judges success from the elapsed count. getAmplitude gives the recorder's
 * scaled peak level, or 0 when idle.
 */
package com.solroro.atta.audio;

import android.media.MediaRecorder;
import android.util.Log;

import com.solroro.core.utils.FLog;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 录音保存文件的帮助类
 *
 */
class SoundMeter {


    /**
     * Limit in seconds, compared against mTimeCount, which counts milliseconds.
     */
    static final int mRecordMaxTime = 15;  // 15s
    private MediaRecorder mRecorder = null;

    private OnRecordFinishListener mOnRecordFinishListener;
    private Timer mTimer;
    /**
     * Milliseconds added by the timer: 0 at start, -1 after release until the next start.
     */
    private int mTimeCount;

    private String tag() {
        return this.getClass().getSimpleName();
    }

    interface OnRecordFinishListener {
        void onRecordFinish(boolean success);
    }

    void startAudioRecord(String returnString, final OnRecordFinishListener onRecordFinishListener) {
        this.mOnRecordFinishListener = onRecordFinishListener;
        // If a recorder already exists, only the timer restarts, so a repeat call resets the count
        // without opening a new file.
        if (mRecorder == null) {

            Log.d("soundMeter", "start: name is " + returnString);
            mRecorder = new MediaRecorder();
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);

            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4); // 输出文件格式
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mRecorder.setOutputFile(returnString);
            try {
                mRecorder.prepare();
                mRecorder.start();
            } catch (Exception e) {
                // Prepare or start failures release the recorder and report failure.
                e.printStackTrace();
                // Called with false so releaseResource sends no callback; the failure is reported
                // once, just below.
                releaseResource(false);
                if (onRecordFinishListener != null) {
                    onRecordFinishListener.onRecordFinish(false);
                }
                return;
            }
        }
        mTimeCount = 0;
        if (mTimer != null) {
            mTimer.cancel();
        }
        mTimer = new Timer();
        // First tick after 500 ms, then every 50 ms, each adding 50; the count reaches 15000 on
        // the 300th tick, about 15.45 s after start, because the initial delay is not counted.
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                mTimeCount += 50;
                if (mTimeCount >= mRecordMaxTime * 1000) {
                    Log.d("Timer", "run:  time out stop");
                    try {
                        stopAudioRecord();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }, 500, 50);
    }

    void stopAudioRecord() {
        releaseResource(true);
    }

    private synchronized void releaseResource(boolean isRecordFinish) {
        FLog.i(tag(), "release Resource");
        // Read before mTimeCount is set to -1 below; integer division turns 1950 ms into 1 second.
        int recordSeconds = getTimeCount() / 1000;
        boolean errorOccurred = false;
        if (mTimer != null) {
            mTimeCount = -1;
            mTimer.cancel();
            mTimer = null;
            FLog.i("release timer");
        }
        if (mRecorder != null) {
            try {
                mRecorder.stop();//异常发生在mRecorder.stop();
            } catch (Exception e) {
                errorOccurred = true;
                e.printStackTrace();
            }
            // Released whether or not stop threw, and then cleared.
            mRecorder.release();
            mRecorder = null;
            FLog.i("release recorder");
            Log.d("freeMediaRecordResource", "errorOccurred " + errorOccurred + "  sendRecordFinish " + isRecordFinish + " recordSeconds " + recordSeconds);
            if (isRecordFinish) {
                // Success needs no error and at least 2 s; under 2 s or an error reports failure.
                if (!errorOccurred && recordSeconds >= 2 && mOnRecordFinishListener != null) {
                    mOnRecordFinishListener.onRecordFinish(true);
                } else if (mOnRecordFinishListener != null) {
                    //发送录音结束
                    mOnRecordFinishListener.onRecordFinish(false);
                }
            }
        }
    }

    /**
     * Scales the peak since the previous call; a peak of 27000 gives 10.0, and the 16-bit maximum
     * of 32767 gives about 12.1.
     */
    double getAmplitude() {
        synchronized (this) {
            if (mRecorder != null) {
                // mRecorder.getMaxAmplitude() 值越大，音量越高
                return (mRecorder.getMaxAmplitude() / 2700.0);
            } else {
                return 0;
            }
        }
    }

    int getTimeCount() {
        return mTimeCount;
    }
}
