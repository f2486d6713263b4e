/*
 * Drives the attachment module end to end on Robolectric. Each test taps a source in an
 * AttachmentView of AttaTestActivity, works the screen it opens, and hands results back between
 * activities the way the system would. The helpers keep the flow in step: next builds the activity
 * that was started for a result, back and added carry a finished activity's result to the one that
 * asked, and every controller goes into shown so tearDown can close it. Time is moved both on the
 * main looper and in real time, because recording lengths depend on the wall clock.
 */
package com.solroro.atta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hk.melritra.AppRun;
import com.solroro.atta.audio.AudioRecordActivity;
import com.solroro.atta.bean.Atta;
import com.solroro.atta.bean.AttaType;
import com.solroro.atta.debug.AttaTestActivity;
import com.solroro.atta.image.ActivityImgGraffiti;
import com.solroro.atta.image.PreviewImageView;
import com.solroro.atta.video.ActivityVideoRecord;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Each way to add an attachment, and looking at one, from AttaTestActivity through the module's
 * own screens; the devices are Robolectric's shadows set up as AppRun does.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AttaJobsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private AttaTestActivity test;
    /**
     * The AttachmentView that addFrom taps and added reads; audio points it at another view before
     * it starts.
     */
    private AttachmentView edit;
    /**
     * Every controller built, with AttaTestActivity first; the latest one sits at the end, which
     * cameraThenDrawing relies on to recreate the drawing page.
     */
    private final List<ActivityController<? extends Activity>> shown = new ArrayList<>();
    private Thread.UncaughtExceptionHandler previousHandler;

    @Before
    public void setUp() {
        // a crash on the main thread ends the test, as it ends the app on a phone
        previousHandler = Thread.currentThread().getUncaughtExceptionHandler();
        // Wrapping the exception in an AssertionError makes JUnit report its cause; tearDown
        // restores previousHandler so later tests get the old handler.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> {
            throw new AssertionError(e);
        });
        // Runs before any activity is built, so the first screen already finds the devices in
        // place.
        AppRun.devices(app);
        shown.add(Robolectric.buildActivity(AttaTestActivity.class).setup());
        test = (AttaTestActivity) shown.get(0).get();
        // the one view in edit mode with camera, album and video; five served items
        edit = test.findViewById(R.id.atta_view2);
    }

    @After
    public void tearDown() {
        Thread.currentThread().setUncaughtExceptionHandler(previousHandler);
        // 页面关闭：还在解码的缩略图（相册、附件格子）不再回到它们的窗口，落进下一个测试的启动
        shown.forEach(ActivityController::close);
        // the FileProvider keeps each authority's folders, which are this test's temporary ones
        ReflectionHelpers.<java.util.Map<?, ?>>getStaticField(com.yanzhenjie.permission.FileProvider.class, "sCache").clear();
    }

    /**
     * Camera then drawing: the camera's photo, a blue stroke, title and description come back as an
     * IMAGE; the page, turned while the camera is in front, keeps its photo and asks for no other.
     */
    @Test
    public void cameraThenDrawing() throws Exception {
        addFrom("tv_camera");
        ActivityImgGraffiti first = next(test, ActivityImgGraffiti.class);
        // The drawing page asks for the camera by itself on start, handing it a content Uri in
        // EXTRA_OUTPUT to write to.
        ShadowActivity.IntentForResult camera = shadowOf(first).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Bitmap photo = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.WHITE);
        // The test plays the camera app: a white 300x400 JPEG goes to that Uri before any result
        // is given.
        try (OutputStream out = app.getContentResolver().openOutputStream(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The page is recreated while the camera would be in front; the assertion below checks
        // that the new instance starts no second capture.
        shown.get(shown.size() - 1).recreate();
        ActivityImgGraffiti graffiti = (ActivityImgGraffiti) shown.get(shown.size() - 1).get();
        assertNull(shadowOf(graffiti).getNextStartedActivityForResult());
        // The camera's own request intent goes back as the request, so the shadow finds the
        // request code the page used.
        shadowOf(graffiti).receiveResult(camera.intent, Activity.RESULT_OK, null);
        View drawing = graffiti.findViewById(R.id.graffiti_view);
        waitFor(() -> ((android.widget.ImageView) drawing).getDrawable() != null);
        graffiti.findViewById(R.id.rb_blue).performClick();
        // With dx a quarter of the width and dy 0, the finger runs over 500 ms from one quarter to
        // three quarters across, at mid height, in the blue picked just before.
        touch(drawing, 500, drawing.getWidth() / 4f, 0);
        ((EditText) graffiti.findViewById(R.id.et_title)).setText("配电房");
        ((EditText) graffiti.findViewById(R.id.et_desc)).setText("柜门");
        graffiti.findViewById(R.id.tv_save).performClick();
        waitFor(graffiti::isFinishing);

        // The edit view already holds five served items, so the new one is the sixth.
        Atta atta = added(graffiti, 6);
        assertEquals(AttaType.IMAGE, atta.getType());
        assertEquals("配电房", atta.getName());
        assertEquals("柜门", atta.getDescription());
        Bitmap saved = BitmapFactory.decodeFile(atta.getPath());
        // Counts pixels down the middle column whose blue beats red by more than 80; the white
        // photo has equal channels and counts none, so any hit comes from the stroke.
        int blue = 0;
        for (int y = 0; y < saved.getHeight(); y++) {
            int c = saved.getPixel(saved.getWidth() / 2, y);
            blue += Color.blue(c) - Color.red(c) > 80 ? 1 : 0;
        }
        assertTrue("a blue stroke crosses the middle", blue > 0);
    }

    /** Album: the picture on the device is picked in the album grid and added with its path. */
    @Test
    public void album() throws Exception {
        // Written to the public DCIM folder so the album grid can list it.
        File picture = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "meter.png");
        picture.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        new File(picture.getParent(), "notes.png").createNewFile();
        addFrom("tv_photo");
        MatisseActivity album = next(test, MatisseActivity.class);
        // The first view, searched depth first, whose text matches is tapped; then the confirm
        // button, whose label counts one pick.
        text(album, "选择").performClick();
        text(album, "使用(1)").performClick();
        assertEquals(picture.getAbsolutePath(), added(album, 6).getPath());
        assertEquals(AttaType.IMAGE, edit.getData().get(5).getType());
    }

    /** Video: a hold too short is refused; a longer one is described (no name: 视频) and added. */
    @Test
    public void video() throws Exception {
        addFrom("tv_video");
        ActivityVideoRecord record = next(test, ActivityVideoRecord.class);
        // A one-second hold is refused: a toast says so and no next screen is started.
        hold(record.findViewById(R.id.btn_record), 1000);
        assertEquals("视频录制时间太短", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(record).peekNextStartedActivityForResult());
        // A 2.7-second hold passes, and the record page goes on to DescriptionActivity for a name.
        hold(record.findViewById(R.id.btn_record), 2700);
        DescriptionActivity describe = next(record, DescriptionActivity.class);
        // Confirmed with the title left empty, which yields the default name asserted below.
        describe.findViewById(R.id.core_title_right_text).performClick();
        // The description's result goes to the record page, which then finishes; added passes that
        // page's result on to AttaTestActivity.
        back(describe, record);
        Atta atta = added(record, 6);
        assertEquals(AttaType.VIDEO, atta.getType());
        assertEquals("视频", atta.getName());
    }

    /** Audio: hold to record, replay to its end, then use it, named in DescriptionActivity. */
    @Test
    public void audio() throws Exception {
        // the first view: all four sources
        edit = test.findViewById(R.id.atta_view1);
        addFrom("tv_voice");
        AudioRecordActivity record = next(test, AudioRecordActivity.class);
        hold(record.findViewById(R.id.ibtn_record), 2700);
        // Replays the clip; while it plays, the stop button shows.
        record.findViewById(R.id.ibtn_start).performClick();
        idle();
        assertEquals(View.VISIBLE, record.findViewById(R.id.ibtn_stop).getVisibility());
        // Three seconds of looper time outlast the 2.7 s clip, whose length
        // ShadowDeviceMediaRecorder took from the held time, so playback ends and tv_use shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, record.findViewById(R.id.tv_use).getVisibility());
        record.findViewById(R.id.tv_use).performClick();
        DescriptionActivity describe = next(record, DescriptionActivity.class);
        ((EditText) describe.findViewById(R.id.et_title)).setText("电表读数");
        describe.findViewById(R.id.core_title_right_text).performClick();
        back(describe, record);
        Atta atta = added(record, 6);
        assertEquals(AttaType.AUDIO, atta.getType());
        assertEquals("电表读数", atta.getName());
        assertTrue(atta.getPath().endsWith(".m4a"));
    }

    /**
     * Looking: a tap opens PreviewActivity; an image zooms on a double tap, a video plays, seeks and
     * pauses, an audio clip plays to its end; maxSize and the columns hold.
     */
    @Test
    public void preview() throws Exception {
        // a recorded clip: video, then audio
        addFrom("tv_video");
        ActivityVideoRecord record = next(test, ActivityVideoRecord.class);
        hold(record.findViewById(R.id.btn_record), 2700);
        // Takes the recorded Atta from the intent the record page started, without finishing the
        // flow, so the clip is never added to the view.
        Atta clip = ((Atta) shadowOf(record).getNextStartedActivityForResult().intent.getParcelableExtra("Atta"));
        assertEquals(3, ((GridLayoutManager) grid(edit).getLayoutManager()).getSpanCount());
        // Eight paths go in with empty names and urls; the view keeps six, as asserted next.
        List<Atta> many = AttachmentView.handleMultData("", "/a.jpg,/b.jpg,/c.jpg,/d.jpg,/e.jpg,/f.jpg,/g.jpg,/h", "");
        edit.setData(many);
        assertEquals(6, edit.getData().size());

        File photo = new File(app.getCacheDir(), "p.png");
        try (OutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The first item's path now points at a real PNG so the preview has a picture to decode,
        // and setData runs again to show it.
        many.get(0).setPath(photo.getPath());
        edit.setData(many);
        idle();
        grid(edit).getChildAt(0).performClick();
        PreviewActivity image = next(test, PreviewActivity.class);
        PreviewImageView zoom = find(image.getWindow().getDecorView(), PreviewImageView.class);
        waitFor(() -> zoom.getDrawable() != null);
        float[] before = new float[9], after = new float[9];
        zoom.getImageMatrix().getValues(before);
        long t = SystemClock.uptimeMillis();
        // Two taps at one point, 100 ms apart, make a double tap; the matrix's x scale, at index
        // 0, must double.
        for (int i = 0; i < 2; i++) {
            zoom.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100, MotionEvent.ACTION_DOWN, 50, 50, 0));
            zoom.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100 + 50, MotionEvent.ACTION_UP, 50, 50, 0));
        }
        zoom.getImageMatrix().getValues(after);
        assertEquals(2 * before[0], after[0], 0.01);

        // a video file that tells no size opens at the page's own size
        Atta sizeless = new Atta("sizeless", photo.getPath(), "");
        // A PNG path typed as VIDEO, so no video size can be read from it.
        sizeless.setType(AttaType.VIDEO);
        test.startActivityForResult(new android.content.Intent(test, PreviewActivity.class).putExtra("Atta", sizeless), 0);
        View bare = next(test, PreviewActivity.class).findViewById(R.id.video_view);
        // Gives work off the main thread real time first, then runs the looper for what it posts
        // back.
        Thread.sleep(200);
        idle();
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, bare.getLayoutParams().width);

        test.startActivityForResult(new android.content.Intent(test, PreviewActivity.class).putExtra("Atta", clip), 0);
        PreviewActivity video = next(test, PreviewActivity.class);
        VideoView player = video.findViewById(R.id.video_view);
        idle();
        video.findViewById(R.id.iv_play).performClick();
        assertTrue(player.isPlaying());
        SeekBar seek = video.findViewById(R.id.seekbar);
        // The 2.7 s clip makes the bar's max at least 2000.
        assertTrue(seek.getMax() >= 2000);
        // The listener is called as if the user dragged to 2000 (fromUser true); the player should
        // land within 100 ms of it.
        shadowOf(seek).getOnSeekBarChangeListener().onProgressChanged(seek, 2000, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2000, player.getCurrentPosition(), 100);
        idle();
        // A second tap on the same button pauses.
        video.findViewById(R.id.iv_play).performClick();
        assertFalse(player.isPlaying());

        // the same recording as audio, in an Atta of its own: the video page still holds the clip
        Atta sound = new Atta(clip.getName(), clip.getPath(), clip.getUrl());
        sound.setType(AttaType.AUDIO);
        test.startActivityForResult(new android.content.Intent(test, PreviewActivity.class).putExtra("Atta", sound), 0);
        PreviewActivity audio = next(test, PreviewActivity.class);
        // Starts playback; btn_agin stays hidden while playing and shows once three seconds
        // outlast the clip.
        audio.findViewById(R.id.btn_paly).performClick();
        idle();
        assertEquals(View.GONE, audio.findViewById(R.id.btn_agin).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, audio.findViewById(R.id.btn_agin).getVisibility());
    }

    /** Taps the grid's add cell, then the popup's source. */
    private void addFrom(String source) {
        RecyclerView grid = grid(edit);
        // The add cell is the grid's last child; tapping it opens a popup of sources.
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        idle();
        View popup = shadowOf(app).getLatestPopupWindow().getContentView();
        // Sources are named by their id's resource name and looked up at run time.
        popup.findViewById(app.getResources().getIdentifier(source, "id", app.getPackageName())).performClick();
        idle();
    }

    private RecyclerView grid(AttachmentView view) {
        idle();
        // The grid is the view's last child; it is measured at a 1080 px width with unbounded
        // height, so every cell is laid out and child indexes follow the items.
        RecyclerView grid = (RecyclerView) view.getChildAt(view.getChildCount() - 1);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        grid.layout(0, 0, 1080, grid.getMeasuredHeight());
        return grid;
    }

    /** The activity `from` started for a result, running; the hash of the asking view travels with it. */
    private <T extends Activity> T next(Activity from, Class<T> type) {
        // Takes the next unread start for a result, so calls must follow the order in which
        // screens were started; the component check fails fast on a wrong screen.
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(type.getName(), started.intent.getComponent().getClassName());
        // Built from the very intent that was started, so its extras, the view hash among them,
        // reach the new activity; setup takes it to resumed.
        ActivityController<T> page = Robolectric.buildActivity(type, started.intent).setup();
        shown.add(page);
        T activity = page.get();
        idle();
        return activity;
    }

    /** What a finished activity set, handed back to the one that asked, as the system does. */
    private void back(Activity done, Activity to) {
        assertTrue(done.isFinishing());
        // done's own intent stands as the request, so the shadow finds the request code that `to`
        // used; the result code and data are what done set before finishing.
        shadowOf(to).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        idle();
    }

    /** The result back in AttaTestActivity: the view that asked now holds it as its last item. */
    private Atta added(Activity done, int size) throws Exception {
        // Comparing atta_view3's size before and after shows the result reached only the view
        // whose hash it carries.
        int other = test.<AttachmentView>findViewById(R.id.atta_view3).getData().size();
        back(done, test);
        waitFor(() -> edit.getData().size() == size);
        assertEquals(other, test.<AttachmentView>findViewById(R.id.atta_view3).getData().size());
        return edit.getData().get(size - 1);
    }

    private void hold(View button, long ms) throws Exception {
        touch(button, ms, 0, 0);
    }

    /** A finger down on the view's middle, moved by dy over ms (real time too: the recorders time themselves), then up. */
    private void touch(View view, long ms, float dx, float dy) throws Exception {
        long down = SystemClock.uptimeMillis();
        // Example: with ms 500, dx 100 and x 300, the finger goes down at 200, moves at 100 ms
        // steps to 240, 280, 320, 360 and 400, and comes up at 400.
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x - dx, y - dy, 0));
        for (long t = 100; t <= ms; t += 100) {
            // Both clocks move: the sleep advances real time for the recorders, and the looper
            // runs posted work.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x - dx + 2 * dx * t / ms, y - dy + 2 * dy * t / ms, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        idle();
    }

    private void idle() {
        // past FClickUtil's guard against taps in a row
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private void waitFor(BooleanSupplier done) throws Exception {
        // Up to 200 rounds of a 10 ms real sleep plus a looper drain, about two seconds, after
        // which the final assert fails if the condition never held.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static TextView text(Activity activity, String text) {
        TextView found = find(activity.getWindow().getDecorView(), TextView.class, text);
        assertNotNull(text, found);
        return found;
    }

    private static <T extends View> T find(View v, Class<T> type) {
        return find(v, type, null);
    }

    private static <T extends View> T find(View v, Class<T> type, String text) {
        // Text is compared only when given, and then on a view of the TextView type asked for;
        // null text matches any view of that type.
        if (type.isInstance(v) && (text == null || text.contentEquals(((TextView) v).getText()))) {
            return type.cast(v);
        }
        // Searches depth first in child order, and the first match wins.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
