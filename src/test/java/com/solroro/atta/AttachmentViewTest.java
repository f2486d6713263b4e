/*
 * Unit tests for AttachmentView alone: each builds it in a plain Activity, configures it through
 * AttaViewConfig.Builder, feeds results straight to onResultReceive and reads the grid through
 * showGrid. One test covers showing, adding and deleting in edit mode; the other covers a video
 * result whose path has no extension.
 */
package com.solroro.atta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.solroro.atta.audio.AudioRecordActivity;
import com.solroro.atta.bean.Atta;
import com.solroro.atta.bean.AttaType;
import com.solroro.core.base.CoreApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@Config(application = CoreApplication.class)
public class AttachmentViewTest {

    /**
     * The grid shows the server's comma lists without TEXT items and ends in an add cell; the
     * add cell launches the only source with this view's hash code, and only a result carrying
     * that hash is added; deleting a saved item drops it and lists its id for the server.
     */
    @Test
    public void showAddRemove() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AttachmentView view = new AttachmentView(activity);
        activity.setContentView(view);
        // maxSize 3 with camera, photo and video gone leaves voice as the only source, so the add
        // cell starts AudioRecordActivity directly.
        AttaViewConfig.Builder.create(view).runningMode(AttaViewConfig.MODE_EDIT).maxSize(3)
                .camera(View.GONE).photo(View.GONE).video(View.GONE).apply();
        // A one-slot array lets the listener lambda keep a count.
        int[] removed = {0};
        view.setOnItemRemoveListener(() -> removed[0]++);

        view.setData(AttachmentView.handleMultData("a,b,c", "/x/a.m4a,/x/b.mp3,/x/c.txt", "7,8,9"));
        RecyclerView grid = showGrid(view);
        // c.txt is left out as a TEXT item, so a and b plus the add cell make three children.
        assertEquals(3, grid.getChildCount());

        grid.getChildAt(2).performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(AudioRecordActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(AttachmentView.REQUEST_CODE_VOICE, started.requestCode);
        // The hash the view sent with its request; results are matched against it.
        int hash = started.intent.getIntExtra(AttachmentView.KEY_VIEW_HASHCODE, 0);

        Atta recorded = new Atta("d", "", "");
        recorded.setPath("/x/d.m4a");
        recorded.setType(AttaType.AUDIO);
        // One off from the sent hash, so the view ignores the result and stays at two items.
        Intent other = new Intent().putExtra("Atta", recorded).putExtra(AttachmentView.KEY_VIEW_HASHCODE, hash + 1);
        view.onResultReceive(AttachmentView.REQUEST_CODE_VOICE, Activity.RESULT_OK, other);
        assertEquals(2, view.getData().size());
        Intent mine = new Intent().putExtra("Atta", recorded).putExtra(AttachmentView.KEY_VIEW_HASHCODE, hash);
        view.onResultReceive(AttachmentView.REQUEST_CODE_VOICE, Activity.RESULT_OK, mine);
        assertEquals(3, view.getData().size());
        // full: no add cell left
        assertEquals(3, showGrid(view).getChildCount());

        // Deletes the first item, a, whose server id is 7.
        showGrid(view).getChildAt(0).findViewById(R.id.iv_delete).performClick();
        // the add cell is back
        assertEquals(3, showGrid(view).getChildCount());
        assertEquals(2, view.getData().size());
        assertEquals("b", view.getData().get(0).getName());
        assertEquals("7", view.getRmList());
        // The remove listener fired once for that delete.
        assertEquals(1, removed[0]);
    }

    /** A recorded video kept under a name with no extension still gets its thumbnail in the grid. */
    @Test
    public void videoWithoutExtensionShowsAThumbnail() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AttachmentView view = new AttachmentView(activity);
        activity.setContentView(view);
        // Only video is left as a source here.
        AttaViewConfig.Builder.create(view).runningMode(AttaViewConfig.MODE_EDIT).maxSize(3)
                .camera(View.GONE).photo(View.GONE).voice(View.GONE).apply();

        Atta recorded = new Atta("v", "", "");
        // No extension here, so the type is set explicitly.
        recorded.setPath("/sdcard/com.hk.melritra/video/clip1");
        recorded.setType(AttaType.VIDEO);
        // The result carries view.hashCode() itself, which is the value the view matches on.
        Intent result = new Intent().putExtra("Atta", recorded).putExtra(AttachmentView.KEY_VIEW_HASHCODE, view.hashCode());
        view.onResultReceive(AttachmentView.REQUEST_CODE_VIDEO, Activity.RESULT_OK, result);
        ImageView image = showGrid(view).getChildAt(0).findViewById(R.id.iv_image);
        // the thumbnail's path is worked out on an io thread and set on the main thread
        for (int i = 0; i < 200 && image.getDrawable() == null; i++) {
            // Waits about two seconds at most, alternating real sleeps and looper drains.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(image.getDrawable());
    }

    /**
     * Takes the last RecyclerView child, then lays it out at a fixed 1080 px width and unbounded
     * height so every cell exists as a child in item order.
     */
    private static RecyclerView showGrid(AttachmentView view) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = null;
        for (int i = 0; i < view.getChildCount(); i++) {
            if (view.getChildAt(i) instanceof RecyclerView) {
                grid = (RecyclerView) view.getChildAt(i);
            }
        }
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        grid.layout(0, 0, 1080, grid.getMeasuredHeight());
        return grid;
    }
}
