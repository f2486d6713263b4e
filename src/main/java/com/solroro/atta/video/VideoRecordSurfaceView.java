/*
 * Shows the first back-facing camera's preview, turned for portrait, and records it with a
 * MediaRecorder to an mp4 file. The camera opens only once both the surface exists and
 * setPermissionPass has been called, in either order, because both paths call initCamera.
 * startVideoRecord creates the file, sets up the recorder on that open camera and starts a 50 ms
 * timer. Recording ends through stopVideoRecord, the timer reaching the maximum length, a recorder
 * error or the surface going away. Each of these runs freeMediaRecordResource, which reports the
 * outcome through OnRecordListener. freeResource also releases the camera.
 */
package com.solroro.atta.video;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.solroro.core.utils.FLog;
import com.solroro.core.utils.FpcFiles;
import com.solroro.core.utils.toasty.FToast;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

@SuppressWarnings("deprecation")
public class VideoRecordSurfaceView extends SurfaceView implements MediaRecorder.OnErrorListener, Camera.AutoFocusCallback {
    private SurfaceHolder mSurfaceHolder;
    private MediaRecorder mMediaRecorder;
    private Camera mCamera;
    private String TAG = VideoRecordSurfaceView.class.getSimpleName();
    private Context mContext;
    private File mRecordFile = null;
    /**
     * Elapsed recording time in milliseconds, advanced by the timer; set to -1 when the timer is
     * cancelled.
     */
    private int mTimeCount;
    private Timer mTimer;
    private int mRecordMaxTime;
    private OnRecordListener onRecordListener;
    /**
     * This flag and surfaceCreated are the two conditions initCamera checks before it opens the
     * camera.
     */
    private boolean permissionPass = false;
    private boolean surfaceCreated = false;

    /**
     * Preview sizes whose width times height falls below this are dropped; for example 320x240
     * gives 76800 and is dropped.
     */
    private static final int MIN_PREVIEW_PIXELS = 153600;
    /**
     * Largest allowed difference between a size's long/short ratio and the screen's; on a
     * 1920x1080 screen (1.778), 1280x720 passes and 640x480 (1.333, off by 0.444) is dropped.
     */
    private static final double MAX_ASPECT_DISTORTION = 0.15;

    private int screenWidth;
    private int screenHeight;

    /**
     * 相机参数
     */
    private Camera.Parameters parameters;
    /**
     * 相机预览分辨率
     */
    private Camera.Size previewSize;

    public VideoRecordSurfaceView(Context context) {
        this(context, null);
    }

    public VideoRecordSurfaceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoRecordSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mSurfaceHolder = getHolder();
        FLog.w("创建hodle:" + mSurfaceHolder);
        // The callback drives initCamera when the surface is created and releases everything when
        // it is destroyed.
        mSurfaceHolder.addCallback(new CustomCallBack());
        mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        FLog.w("Serface创建了");
    }

    /**
     * If the surface does not exist yet, initCamera returns early and the later surfaceCreated
     * callback opens the camera instead.
     */
    public void setPermissionPass() {
        this.permissionPass = true;
        initCamera();
    }

    /**
     * 初始化相机
     */
    private void initCamera() {
        if (!surfaceCreated || !permissionPass) {
            return;
        }
        // An already open camera is reused as is, so calls from initRecord neither reopen it nor
        // restart the preview.
        if (mCamera != null) {
            return;
        }
        //打开相机
        try {
            // Camera.open() gives the first back-facing camera and returns null when there is
            // none, which the check below covers.
            mCamera = Camera.open();
        } catch (Exception e) {
            e.printStackTrace();
            freeCameraResource();
            FToast.error("初始化相机失败，请检查权限");
        }
        if (mCamera == null) {
            return;
        }
        DisplayMetrics dm = getResources().getDisplayMetrics();
        //获取屏幕宽高
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        //获取相机设置
        parameters = mCamera.getParameters();
        // The size is chosen once per view and kept when the camera is reopened after the surface
        // is recreated.
        if (previewSize == null) {
            previewSize = findBestPreviewResolution();
        }
        //获取当前SurfaceView的布局参数
        ViewGroup.LayoutParams layoutParams = VideoRecordSurfaceView.this.getLayoutParams();
        layoutParams.width = screenWidth;
        // 竖屏预览旋转了 90 度：预览的长边在竖直方向
        layoutParams.height = layoutParams.width * previewSize.width / previewSize.height;
        int size = previewSize.height / previewSize.width;
        VideoRecordSurfaceView.this.setLayoutParams(layoutParams);
        //设置相机预览的尺寸
        parameters.setPreviewSize(previewSize.width, previewSize.height);
        FLog.i(TAG, "屏幕宽高：" + screenWidth + " * " + screenHeight);
        FLog.w(TAG, "相机预览分辨率 " + previewSize.width + "*" + previewSize.height);
        FLog.i(TAG, "surfaceView宽高：" + layoutParams.width + " * " + layoutParams.height);
        //设置对焦方式
        List<String> focusModes = parameters.getSupportedFocusModes();
        // "auto" comes first because it reports a result to the autoFocus call at the end of this
        // method; continuous-video is the fallback.
        if (focusModes.contains("auto")) {
            parameters.setFocusMode("auto");
        } else if (focusModes.contains("continuous-video")) {
            parameters.setFocusMode("continuous-video");
        }
        //保存设置
        mCamera.setParameters(parameters);
        //90，以Camera预览画面中心为原点，顺时针旋转90度
        mCamera.setDisplayOrientation(90);
        // A failure to attach the holder is only printed, and the preview is started anyway.
        try {
            mCamera.setPreviewDisplay(mSurfaceHolder);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mCamera.startPreview();
        // Any focus run still pending is cancelled before one new autofocus is requested; its
        // result arrives in onAutoFocus.
        mCamera.cancelAutoFocus();
        mCamera.autoFocus(this);
    }


    /**
     * 找出最适合的预览分辨率
     */
    private Camera.Size findBestPreviewResolution() {
        // The camera's current default size is the fallback when no supported size passes the
        // filters or an exception occurs.
        Camera.Size resultSize = null;
        try {
            resultSize = parameters.getPreviewSize();
            FLog.w(TAG, "默认预览分辨率: " + resultSize.width + "*" + resultSize.height);
            List<Camera.Size> supportedPreviewSizes = parameters.getSupportedPreviewSizes();
            // The sort is by pixel count, largest first, so whatever is left at index 0 after
            // filtering is the largest acceptable size.
            Collections.sort(supportedPreviewSizes, new Comparator<Camera.Size>() {
                @Override
                public int compare(Camera.Size a, Camera.Size b) {
                    int aPixels = a.height * a.width;
                    int bPixels = b.height * b.width;
                    if (bPixels < aPixels) {
                        return -1;
                    }
                    if (bPixels > aPixels) {
                        return 1;
                    }
                    return 0;
                }
            });
            StringBuilder stringBuilder = new StringBuilder();
            for (Camera.Size s : supportedPreviewSizes) {
                stringBuilder.append(s.width).append('x').append(s.height).append(' ');
            }
            FLog.i(this.getClass().getSimpleName(), "支持的预览分辨率: " + stringBuilder);
            // The ratio is always long side over short side, so it does not depend on whether the
            // screen reports portrait or landscape.
            double screenAspectRatio = (screenWidth > screenHeight) ? (double) (screenWidth) / (double) screenHeight : (double) (screenHeight) / (double) (screenWidth);
            Iterator<Camera.Size> it = supportedPreviewSizes.iterator();
            while (it.hasNext()) {
                Camera.Size pictureSResolution = it.next();
                int max = pictureSResolution.width;
                int min = pictureSResolution.height;
                FLog.i(this.getClass().getSimpleName(), "筛选" + max + "*" + min);
                //消除分辨率太低的
                int pixelCount = max * min;
                if (pixelCount < MIN_PREVIEW_PIXELS) {
                    it.remove();
                    Log.w(this.getClass().getSimpleName(), "分辨率太低，剔除: " + max + "*" + min);
                } else {
                    max = pictureSResolution.width > pictureSResolution.height ? pictureSResolution.width : pictureSResolution.height;
                    min = pictureSResolution.width > pictureSResolution.height ? pictureSResolution.height : pictureSResolution.width;
                    double aspectRatio = (double) (max) / (double) (min);
                    //剔除与屏幕宽高比偏差较大的分辨率
                    if (Math.abs(aspectRatio - screenAspectRatio) > MAX_ASPECT_DISTORTION) {
                        Log.w(this.getClass().getSimpleName(), "偏差太大，剔除: " + pictureSResolution.width + "*" + pictureSResolution.height);
                        it.remove();
                        continue;
                    }
                    // An exact match returns at once; it needs the long side to equal
                    // screenHeight, so it can only happen when the screen is portrait. For
                    // example, on a 1080x1920 screen the 1920x1080 size matches.
                    if (max == screenHeight && min == screenWidth) {
                        FLog.i(this.getClass().getSimpleName(), "找到完全匹配的预览分辨率: " + max + "*" + min);
                        return pictureSResolution;
                    }
                }
            }
            // No exact match: the removals leave only acceptable sizes, still in descending order.
            if (!supportedPreviewSizes.isEmpty()) {
                Camera.Size largestSize = supportedPreviewSizes.get(0);
                FLog.i(this.getClass().getSimpleName(), "选择预览分辨率最大的: " + largestSize.width + "*" + largestSize.height);
                return largestSize;
            } else {
                FLog.i(this.getClass().getSimpleName(), "选择默认预览分辨率: " + resultSize.width + "*" + resultSize.height);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return resultSize;
    }

    /**
     * 初始化录制视频
     */
    private void initRecord() throws IOException {
        // The camera must be open and previewing before the recorder is attached; initCamera does
        // nothing if it already is.
        try {
            //初始化参数
            initCamera();
            //初始化MediaRecorder
            mMediaRecorder = new MediaRecorder();
            //重置MediaRecorder
            mMediaRecorder.reset();
            //解锁并且绑定camera
            mCamera.lock();
            // The camera is unlocked so the MediaRecorder can take it over; freeCameraResource
            // locks it again before release.
            mCamera.unlock();
            mMediaRecorder.setCamera(mCamera);
            mMediaRecorder.setOnErrorListener(this);
            //设置音视频源
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            mMediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);

            //优先选择480P，再选择低
            if (CamcorderProfile.hasProfile(CamcorderProfile.QUALITY_480P)) {
                mMediaRecorder.setProfile(CamcorderProfile.get(CamcorderProfile.QUALITY_480P));
            } else {
                mMediaRecorder.setProfile(CamcorderProfile.get(CamcorderProfile.QUALITY_LOW));
            }
            //设置比特率
            mMediaRecorder.setVideoEncodingBitRate(2764800);
            //设置旋转角度，顺时针方向
            mMediaRecorder.setOrientationHint(90);
            //设置预览视频显示的地方
            mMediaRecorder.setPreviewDisplay(mSurfaceHolder.getSurface());
            //设置保存文件的位置
            mMediaRecorder.setOutputFile(mRecordFile.getAbsolutePath());
            //准备好开始录制
            mMediaRecorder.prepare();
            // Any failure above, including a camera that could not be opened, lands in the catch
            // block. There everything, camera included, is released and the error is rethrown as
            // an IOException for startVideoRecord.
            mMediaRecorder.start();
        } catch (Exception e) {
            FToast.error("拍摄错误:" + e.getMessage());
            e.printStackTrace();
            freeResource();
            throw new IOException(e);
        }
    }

    /**
     * 开始录制
     */
    public void startVideoRecord(String saveFolderPath, final int recordMaxTime, final VideoRecordSurfaceView.OnRecordListener onRecordListener) {
        // The listener is stored first so that a failure during initRecord can still be reported
        // to it.
        this.onRecordListener = onRecordListener;
        this.mRecordMaxTime = recordMaxTime;
        //创建保存录制视频的视频文件
        createRecordDir(saveFolderPath);
        try {
            //初始化视频录制
            initRecord();
            //计时器
            mTimeCount = 0;
            mTimer = new Timer();
            // Runs on the Timer's own thread, not the UI thread. After a 500 ms delay it adds 50
            // ms every 50 ms and reports the total in milliseconds. With recordMaxTime 10, the
            // count reaches 10000 and recording stops from this thread.
            mTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    mTimeCount += 50;
                    onRecordListener.onRecordProgress(mTimeCount);
                    //如果录制达到最大时长
                    if (mTimeCount == mRecordMaxTime * 1000) {
                        stopVideoRecord();
                    }
                }
            }, 500, 50);
        } catch (IOException e) {
            e.printStackTrace();
            freeResource();
            if (this.onRecordListener != null) {
                this.onRecordListener.onRecordFinish(false);
            }
        }
    }

    /**
     * 创建录制视频的保存文件
     */
    private void createRecordDir(String path) {
        // The name comes from the current time to the second, e.g. VIDEO_20240101_120000 plus the
        // .mp4 extension.
        String dateStr = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
        String fileName = "VIDEO_" + dateStr;
        mRecordFile = FpcFiles.createFile(path, fileName, ".mp4");
        FLog.i(TAG, "创建视频文件" + mRecordFile.getAbsolutePath());
    }

    /**
     * 设置手电筒
     *
     * @param on true 开启 false 关闭
     * @return true 设置成功 false 设置失败
     */
    public boolean setFlashLight(boolean on) {
        // Returns true when the torch is already in the requested state or was switched. Returns
        // false when the camera is closed, has no flash modes, lacks the needed mode or throws. A
        // local copy of the parameters is changed, so the field used by getResolution is left as
        // it was.
        try {
            if (mCamera == null) {
                return false;
            }
            Camera.Parameters parameters = mCamera.getParameters();
            if (parameters == null) {
                return false;
            }
            List<String> flashModesList = parameters.getSupportedFlashModes();
            if (flashModesList == null || flashModesList.size() == 0) {
                return false;
            }
            String flashMode = parameters.getFlashMode();
            if (on) {
                if (Camera.Parameters.FLASH_MODE_TORCH.equals(flashMode)) {
                    return true;
                }
                if (flashModesList.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                } else {
                    return false;
                }
            } else {
                if (Camera.Parameters.FLASH_MODE_OFF.equals(flashMode)) {
                    return true;
                }
                if (flashModesList.contains(Camera.Parameters.FLASH_MODE_OFF)) {
                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                } else {
                    return false;
                }
            }
            mCamera.setParameters(parameters);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }



    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        FLog.i(TAG, "视频录制：对焦" + (success ? "成功" : "失败"));
        if (!success) {
            FToast.error("对焦失败");
        }
    }

    /**
     * 触摸对焦
     */
    public void focusOnTouch(MotionEvent event) {
        // If the camera is not open, the first call here throws and the failure is only logged.
        try {
            Camera.Parameters parameters = mCamera.getParameters();
            // The metering area is 1.5 times the focus area, 450 instead of 300 camera units on a
            // side; both get the maximum weight of 1000.
            Rect focusRect = calculateTapArea(event.getRawX(), event.getRawY(), 1f);
            Rect meteringRect = calculateTapArea(event.getRawX(), event.getRawY(), 1.5f);
            List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes.contains("auto")) {
                parameters.setFocusMode("auto");
            } else if (focusModes.contains("continuous-video")) {
                parameters.setFocusMode("continuous-video");
            }
            List<Camera.Area> focusAreas = new ArrayList<>();
            // Areas are set only when the camera reports support for at least one, because setting
            // unsupported areas would be rejected by setParameters.
            if (parameters.getMaxNumFocusAreas() > 0) {
                focusAreas.add(new Camera.Area(focusRect, 1000));
                parameters.setFocusAreas(focusAreas);
            }
            List<Camera.Area> meteringAreas = new ArrayList<>();
            if (parameters.getMaxNumMeteringAreas() > 0) {
                meteringAreas.add(new Camera.Area(meteringRect, 1000));
                parameters.setMeteringAreas(meteringAreas);
            }
            mCamera.setParameters(parameters);
            mCamera.autoFocus(this);
        } catch (Exception e) {
            FLog.i(TAG, "视频录制：" + e);
        }
    }

    /**
     * Reads the parameters captured when the camera was first opened, so it only works after
     * initCamera has run.
     */
    public Camera.Size getResolution() {
        return parameters.getPreviewSize();
    }

    /**
     * 获取对焦区域
     */
    private Rect calculateTapArea(float x, float y, float coefficient) {
        float focusAreaSize = 300;
        int areaSize = Float.valueOf(focusAreaSize * coefficient).intValue();
        // Camera areas run -1000..1000 in the sensor's own orientation; the preview is shown turned
        // 90 degrees clockwise, so the view's y runs along the sensor's x and the view's x against
        // its y. The area is kept whole inside the range.
        int centerX = (int) (y / getHeight() * 2000 - 1000);
        int centerY = (int) (1000 - x / getWidth() * 2000);
        // For a 1080x1920 view tapped at its centre, both centres are 0 and the rect is
        // (-150,-150,150,150). A tap at the very top gives centerX -1000, so left clamps from
        // -1150 to -1000 and the area stays 300 wide.
        int left = clamp(centerX - areaSize / 2, -1000, 1000 - areaSize);
        int top = clamp(centerY - areaSize / 2, -1000, 1000 - areaSize);
        RectF rectF = new RectF(left, top, left + areaSize, top + areaSize);
        return new Rect(Math.round(rectF.left), Math.round(rectF.top),
                Math.round(rectF.right), Math.round(rectF.bottom));
    }

    /**
     * Checks the upper bound first; callers always pass min below max here.
     */
    private int clamp(int x, int min, int max) {
        if (x > max) {
            return max;
        }
        if (x < min) {
            return min;
        }
        return x;
    }

    /**
     * 停止录制
     */
    public void stopVideoRecord() {
        FLog.w(TAG, "停止录制并释放资源");
        // Also called from the timer thread when the maximum length is reached.
        freeMediaRecordResource(true);
    }

    /**
     * 释放MediaRecord资源
     */
    private synchronized void freeMediaRecordResource(boolean sendRecordFinish) {
        // The seconds are read before the timer reset below sets the count to -1, which would make
        // getTimeCount return 0.
        int recordSeconds = getTimeCount();
        //取消计时
        if (mTimer != null) {
            mTimeCount = -1;
            mTimer.cancel();
            mTimer = null;
        }
        // When no recorder exists, nothing is reported, so a second stop after the first one
        // released the recorder stays silent.
        if (mMediaRecorder == null) {
            return;
        }
        boolean errorOcurred = false;
        try {
            // The error listener is removed first so a failure during stop does not re-enter this
            // method through onError.
            mMediaRecorder.setOnErrorListener(null);
            mMediaRecorder.stop();
            mMediaRecorder.setPreviewDisplay(null);
            mMediaRecorder.release();
            mMediaRecorder = null;

        } catch (Exception e) {
            FLog.e("停止录制视频:" + e);
            errorOcurred = true;
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
        FLog.d(TAG, "停止录制errorOcurred " + errorOcurred + "  sendRecordFinish " + sendRecordFinish + " recordSeconds " + recordSeconds);
        if (sendRecordFinish) {
            // Under 2 whole seconds counts as failed; for example a count of 1950 ms gives 1
            // second, so the listener receives false.
            if (errorOcurred || recordSeconds < 2) {
                if (recordSeconds < 2) {
                    FToast.error("视频录制时间太短");
                }
                if (onRecordListener != null) {
                    onRecordListener.onRecordFinish(false);
                }
            } else {
                if (onRecordListener != null) {
                    onRecordListener.onRecordFinish(true);
                }
            }
        }
    }

    /**
     * 释放所有资源
     */
    public void freeResource() {
        // Passes false, so this cleanup never calls onRecordFinish.
        freeMediaRecordResource(false);
        freeCameraResource();
    }

    /**
     * 释放camera资源
     */
    private void freeCameraResource() {
        if (mCamera != null) {
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            // Locks the camera back from the recorder before release; clearing the field lets
            // initCamera open it again.
            mCamera.lock();
            mCamera.release();
            mCamera = null;
        }
    }

    public int getTimeCount() {
        // Integer division truncates, so 2950 ms gives 2 seconds and the -1 left after stopping
        // gives 0.
        return mTimeCount / 1000;
    }

    public String getRecordFile() {
        if (mRecordFile != null) {
            return mRecordFile.getAbsolutePath();
        }
        // An empty string, not null, means no file has been created or it was deleted.
        return "";
    }

    /**
     * 删除录制的视频
     */
    public void deleteRecordFile() {
        if (mRecordFile != null) {
            mRecordFile.delete();
            mRecordFile = null;
        }
    }

    /**
     * MediaRecorder错误监听
     */
    @Override
    public void onError(MediaRecorder mr, int what, int extra) {
        // reset returns the recorder to its idle state; it is then released and the listener told.
        if (mr != null) {
            try {
                mr.reset();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Calling stop on a recorder that has been reset throws, so this path ends in
        // onRecordFinish(false).
        freeMediaRecordResource(true);
    }

    /**
     * Progress arrives in milliseconds on the timer thread. Finish reports false for errors,
     * failed starts and recordings under 2 seconds.
     */
    public interface OnRecordListener {
        /**
         * 录制进度
         *
         * @param time 当前录制时间
         */
        void onRecordProgress(int time);

        /**
         * 录制完成
         *
         * @param success 是否成功
         */
        void onRecordFinish(boolean success);
    }

    private class CustomCallBack implements SurfaceHolder.Callback {

        @Override
        public void surfaceCreated(SurfaceHolder surfaceHolder) {
            FLog.w(TAG, "surfaceCreated: surface创建完毕");
            // The flag is set before initCamera so its guard passes whenever setPermissionPass has
            // already been called.
            surfaceCreated = true;
            initCamera();
        }

        @Override
        public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int width, int height) {
            FLog.e(TAG, "surfaceChanged:     width " + width + "  height  " + height);
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
            // Any running recording is stopped first, then the camera is released. surfaceCreated
            // stays true, so the next surfaceCreated reopens the camera without needing
            // setPermissionPass again.
            freeMediaRecordResource(true);
            freeCameraResource();
        }
    }
}
