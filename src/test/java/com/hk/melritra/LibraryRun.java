package com.hk.melritra;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.provider.MediaStore;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNfcAdapter;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The library example (LibraryExample) run as AppRun runs the app: the server stand-in on
 * 127.0.0.1, the example's screen first, then the steps, each screen written under target/screens.
 * Not a test: {@code mvn -B test -Dtest=LibraryRun -Dsurefire.failIfNoSpecifiedTests=false -Dsteps="..."}.
 * <p>
 * Besides AppRun's steps: {@code show form|views|cards|core} (a screen of the example), {@code nfc <hex id>}
 * (a tag held to the phone while the NFC page is open), {@code camera <text>} (the camera app's photo
 * of a QR code of that text, for the scan page). Dialogs and popups are drawn over the screen and their
 * texts can be tapped.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h900dp")
public class LibraryRun extends AppRun {

    @Override
    protected void launch() throws Exception {
        // the phone has NFC, switched on
        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(true);
        open(new Intent(app, LibraryExample.class));
        settle();
    }

    @Override
    protected void act(String step) throws Exception {
        String[] w = step.split("\\s+", 2);
        Activity top = top();
        if ("show".equals(w[0])) {
            System.out.println("[library-run] " + step);
            ((LibraryExample) top).show(w[1]);
            // a first frame, as the phone draws one on showing (charts start their animation there)
            settle();
            View root = top.getWindow().getDecorView();
            root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        } else if ("nfc".equals(w[0])) {
            System.out.println("[library-run] " + step + " on " + top.getClass().getSimpleName());
            Tag tag = ReflectionHelpers.callStaticMethod(Tag.class, "createMockTag",
                    ClassParameter.from(byte[].class, hex(w[1])), ClassParameter.from(int[].class, new int[0]),
                    ClassParameter.from(Bundle[].class, new Bundle[0]), ClassParameter.from(long.class, 0L));
            controller(top).newIntent(new Intent(NfcAdapter.ACTION_TECH_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag));
        } else if ("camera".equals(w[0])) {
            System.out.println("[library-run] " + step + " on " + top.getClass().getSimpleName());
            shadowOf(top).receiveResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), Activity.RESULT_OK,
                    new Intent().putExtra("data", qr(w[1])));
        } else {
            super.act(step);
            return;
        }
        // (AppRun's settle hands a finished page's result to the page that started it for one)
        settle();
        write(top(), step.replace(' ', '-'));
    }

    private ActivityController<? extends Activity> controller(Activity activity) {
        for (ActivityController<? extends Activity> c : alive) {
            if (c.get() == activity) {
                return c;
            }
        }
        throw new IllegalStateException(activity + " not shown");
    }

    private static byte[] hex(String s) {
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        }
        return b;
    }

    /** A photo of a QR code that says text. */
    static Bitmap qr(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200,
                Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
        Bitmap b = Bitmap.createBitmap(m.getWidth(), m.getHeight(), Bitmap.Config.ARGB_8888);
        for (int y = 0; y < m.getHeight(); y++) {
            for (int x = 0; x < m.getWidth(); x++) {
                b.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return b;
    }

    /** The windows shown over that window (dialogs, popups), bottom first. */
    @SuppressWarnings("unchecked")
    private List<View> over(View root) throws Exception {
        Object global = ReflectionHelpers.callStaticMethod(Class.forName("android.view.WindowManagerGlobal"), "getInstance");
        List<View> views = new ArrayList<>((List<View>) ReflectionHelpers.getField(global, "mViews"));
        List<View> over = new ArrayList<>(views.subList(views.indexOf(root) + 1, views.size()));
        over.removeIf(v -> !v.isShown());
        return over;
    }

    @Override
    protected void drawOver(Canvas canvas, View root) {
        try {
            for (View w : over(root)) {
                // where the window manager places it: gravity and offsets within the screen
                WindowManager.LayoutParams lp = (WindowManager.LayoutParams) w.getLayoutParams();
                if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                    canvas.drawColor(Color.argb((int) (255 * lp.dimAmount), 0, 0, 0));
                }
                Rect at = new Rect();
                Gravity.apply(lp.gravity == 0 ? Gravity.TOP | Gravity.START : lp.gravity, w.getWidth(), w.getHeight(),
                        new Rect(0, 0, root.getWidth(), root.getHeight()), lp.x, lp.y, at);
                canvas.save();
                canvas.translate(at.left, at.top);
                w.draw(canvas);
                canvas.restore();
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected View findText(Activity activity, String text) {
        try {
            List<View> over = over(activity.getWindow().getDecorView());
            Collections.reverse(over);
            for (View w : over) {
                View found = withText(w, text);
                if (found != null) {
                    return found;
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return super.findText(activity, text);
    }
}
