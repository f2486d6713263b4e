package com.hk.melritra;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Looper;
import android.os.Environment;
import android.os.Parcelable;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.enums.TypeKind;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solroro.core.base.FragmentActivity;
import com.solroro.core.config.SharedData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.Reader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocketListener;

import stub.server.StubServer;

/**
 * The app in its host, Robolectric being the phone: starts the server stand-in on 127.0.0.1 and
 * points the app's host setting at it, lets Robolectric create HkApplication, launches the
 * launcher activity, follows every activity the app starts and writes what each screen shows,
 * as text and as a PNG, under target/screens. Not a test: run it with
 * {@code mvn -B test -Dtest=AppRun -Dsurefire.failIfNoSpecifiedTests=false [-Dsteps="..."]}.
 * <p>
 * steps: what a person does, applied in order to the screen on top once the app has settled,
 * separated by ';': {@code type <view id> <text>}, {@code click <view id> [times]} (taps in a row),
 * {@code back} (a shown dialog's, else the activity's),
 * {@code restart} (the app is started again from its launcher, keeping its stored data),
 * {@code tap <shown text>} (a tap on the view showing that text, for views with no id; in a shown
 * popup first, after a dialog; a ListView row that takes no clicks itself gets an item click),
 * {@code notification <title>} (a tap on the posted notification with that title),
 * {@code open <route> [name=value ...]} (what a host app's menu does: the route built with ARouter and
 * its arguments, typed as the page's field of that name; a Parcelable one given by a text of a row in
 * the stand-in's data file; a page shown in FragmentActivity as the app's callers do, an activity
 * started), {@code open <activity class>},
 * {@code connect <user>*<product>*<device>} (another device connects to the push stand-in, e.g.
 * {@code connect U-0001*99037413564793943*other}: the app's earlier push client is kicked),
 * {@code hold <view id> <ms> [dx dy]} (a finger held on the view's centre for that long, moving by dx, dy
 * px on the way, e.g. a record button held, a swipe up that cancels, a stroke drawn).
 * Services the app starts are run too, and each notification it posts is printed.
 * <p>
 * The devices: Robolectric's shadows stand in for the camera, the recorders and the player (here a
 * back camera with a camcorder profile is added, camera and microphone are allowed; the test shadows
 * in robolectric.properties complete them); the system camera app is answered here: a request to
 * take a photo into a given address gets a plain one-colour JPEG written there, and RESULT_OK; the
 * system gallery, asked for an image, answers with the newest picture of the shared picture folders. A
 * result an activity sets is handed to the one that started it for a result.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRun {

    protected final Application app = RuntimeEnvironment.getApplication();
    private final File out = new File("target/screens");
    protected final List<ActivityController<? extends Activity>> alive = new ArrayList<>();
    /** Covered by the activity above: paused, and resumed when it is on top again. */
    private final List<ActivityController<? extends Activity>> paused = new ArrayList<>();
    /** Who started each activity, and with which intent: the result goes back there. */
    private final Map<ActivityController<? extends Activity>, ActivityController<? extends Activity>> callers = new HashMap<>();
    private final Map<ActivityController<? extends Activity>, Intent> intents = new HashMap<>();
    private int shot;
    private CharSequence lastToast;
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private final Set<Notification> notified = new HashSet<>();
    private int port;

    @Test
    public void run() throws Exception {
        StubServer server = StubServer.start(Integer.getInteger("server.port", 0));
        try {
            out.mkdirs();
            // what the system settings screen stores
            SharedData.getInstance().setHostInfo("127.0.0.1", port = server.getPort(), 999);
            devices(app);
            launch();
            String steps = System.getProperty("steps", "");
            for (String step : steps.split(";")) {
                if (!step.trim().isEmpty()) {
                    act(step.trim());
                }
            }
            for (ActivityController<? extends Activity> c : new ArrayList<>(alive)) {
                write(c.get(), "end");
            }
        } finally {
            server.stop();
        }
    }

    protected void launch() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().queryIntentActivities(main, 0).get(0);
        open(main.setClassName(app, launcher.activityInfo.name));
        settle();
    }

    protected void act(String step) throws Exception {
        String[] w = step.split("\\s+", 3);
        Activity top = top();
        System.out.println("[app-run] " + step + " on " + (top == null ? "-" : top.getClass().getSimpleName()));
        switch (w[0]) {
            case "type":
                ((EditText) find(top, w[1])).setText(w.length > 2 ? w[2] : "");
                break;
            case "click":
                View view = find(top, w[1]);
                // a tap on a view that takes no clicks lands on its clickable parent (a list row)
                while (!view.isClickable() && view.getParent() instanceof View) {
                    view = (View) view.getParent();
                }
                for (int i = w.length > 2 ? Integer.parseInt(w[2]) : 1; i > 0; i--) {
                    view.performClick();
                }
                break;
            case "connect":
                new OkHttpClient().newWebSocket(new Request.Builder().url("ws://127.0.0.1:" + port + "/ws?clientId=" + w[1]).build(), new WebSocketListener() {
                });
                settle();
                // 被踢提示在一个心跳周期（20 s）之后
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
                break;
            case "tap":
                View shown = findText(top, step.substring(4).trim());
                while (!shown.isClickable() && shown.getParent() instanceof View && !(shown.getParent() instanceof AbsListView)) {
                    shown = (View) shown.getParent();
                }
                if (!shown.isClickable() && shown.getParent() instanceof AbsListView) {
                    // a row of a ListView that takes no clicks itself (the 首页 unit picker): an item click
                    AbsListView list = (AbsListView) shown.getParent();
                    int position = list.getPositionForView(shown);
                    list.performItemClick(shown, position, list.getItemIdAtPosition(position));
                } else {
                    shown.performClick();
                }
                break;
            case "open":
                route(top, step.substring(5).trim().split("\\s+"));
                break;
            case "notification":
                // the shade: the posted notification with that title, its content intent sent
                Notification posted = null;
                for (Notification n : shadowOf((NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE)).getAllNotifications()) {
                    posted = step.substring(13).trim().equals(String.valueOf(n.extras.get(Notification.EXTRA_TITLE))) ? n : posted;
                }
                if (posted == null) {
                    throw new IllegalStateException("no notification " + step.substring(13).trim());
                }
                posted.contentIntent.send();
                break;
            case "hold":
                String[] a = w[2].split("\\s+");
                hold(find(top, w[1]), Long.parseLong(a[0]), a.length > 2 ? Float.parseFloat(a[1]) : 0, a.length > 2 ? Float.parseFloat(a[2]) : 0);
                break;
            case "back":
                Dialog shownDialog = ShadowDialog.getLatestDialog();
                if (popup() != null) {
                    popup().dismiss();
                } else if (shownDialog != null && shownDialog.isShowing()) {
                    shownDialog.onBackPressed();
                } else {
                    top.onBackPressed();
                }
                break;
            case "restart":
                for (ActivityController<? extends Activity> c : new ArrayList<>(alive)) {
                    c.get().finish();
                }
                settle();
                launch();
                return;
            default:
                throw new IllegalArgumentException("unknown step: " + step);
        }
        settle();
        if (top() != null) {
            write(top(), w[0] + "-" + (w.length > 1 ? w[1] : ""));
        }
    }

    /** The view with that id name; "name@n" is the n-th (from 0) of several, e.g. a tab's label. */
    private View find(Activity activity, String idName) {
        String[] at = idName.split("@");
        int id = app.getResources().getIdentifier(at[0], "id", app.getPackageName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<View> found = new ArrayList<>();
        if (popup() != null) {
            collect(popup().getContentView(), id, found);
        }
        if (found.isEmpty() && dialog != null && dialog.isShowing()) {
            collect(dialog.getWindow().getDecorView(), id, found);
        }
        if (found.isEmpty()) {
            collect(activity.getWindow().getDecorView(), id, found);
        }
        int n = at.length > 1 ? Integer.parseInt(at[1]) : 0;
        if (found.size() <= n) {
            throw new IllegalStateException("no view " + idName + " on " + activity.getClass().getSimpleName());
        }
        return found.get(n);
    }

    /** The shown view whose text is that text (a dialog's first). */
    protected View findText(Activity activity, String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View found = dialog != null && dialog.isShowing() ? withText(dialog.getWindow().getDecorView(), text) : null;
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        found = found == null && popup != null && popup.isShowing() ? withText(popup.getContentView(), text) : found;
        found = found != null ? found : withText(activity.getWindow().getDecorView(), text);
        if (found == null) {
            throw new IllegalStateException("no view shows " + text + " on " + activity.getClass().getSimpleName());
        }
        return found;
    }

    protected View withText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()))) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** open: an activity class, or a route with name=value arguments. */
    @SuppressWarnings("unchecked")
    private void route(Activity top, String[] w) throws Exception {
        if (!w[0].startsWith("/")) {
            top.startActivity(new Intent(top, Class.forName(w[0])));
            return;
        }
        Postcard postcard = ARouter.getInstance().build(w[0]);
        LogisticsCenter.completion(postcard);
        // what the route processor recorded of the page's @Autowired fields: name -> TypeKind
        Field routes = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("routes");
        routes.setAccessible(true);
        Map<String, Integer> kinds = ((Map<String, RouteMeta>) routes.get(null)).get(w[0]).getParamsType();
        for (int i = 1; i < w.length; i++) {
            String name = w[i].substring(0, w[i].indexOf('=')), value = w[i].substring(w[i].indexOf('=') + 1);
            Integer kind = kinds == null ? null : kinds.get(name);
            TypeKind type = kind == null ? TypeKind.STRING : TypeKind.values()[kind];
            if (type == TypeKind.BOOLEAN) {
                postcard.withBoolean(name, Boolean.parseBoolean(value));
            } else if (type == TypeKind.INT) {
                postcard.withInt(name, Integer.parseInt(value));
            } else if (type == TypeKind.LONG) {
                postcard.withLong(name, Long.parseLong(value));
            } else if (type == TypeKind.DOUBLE) {
                postcard.withDouble(name, Double.parseDouble(value));
            } else if (type == TypeKind.PARCELABLE) {
                Class<?> parcelable = parcelableType(postcard.getDestination(), name);
                postcard.withParcelable(name, (Parcelable) new Gson().fromJson(dataRow(value, parcelable), parcelable));
            } else {
                postcard.withString(name, value);
            }
        }
        if (postcard.getType() == RouteType.ACTIVITY) {
            postcard.navigation(top);
        } else {
            FragmentActivity.start(top, postcard);
        }
    }

    /** The class of the page's Parcelable field for that argument: named like it, or of a type named like it. */
    private Class<?> parcelableType(Class<?> page, String name) {
        for (Class<?> c = page; c != null; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (Parcelable.class.isAssignableFrom(f.getType())
                        && (name.equalsIgnoreCase(f.getName()) || name.equalsIgnoreCase(f.getType().getSimpleName()))) {
                    return f.getType();
                }
            }
        }
        throw new IllegalArgumentException("no Parcelable field " + name + " in " + page.getSimpleName());
    }

    /** The first row (object) of the stand-in's data file that holds that text in a field of that type. */
    private JsonObject dataRow(String text, Class<?> type) throws Exception {
        try (Reader r = new InputStreamReader(new FileInputStream("stubs/server/data.json"), StandardCharsets.UTF_8)) {
            JsonObject row = rowWith(JsonParser.parseReader(r), text, type);
            if (row == null) {
                throw new IllegalArgumentException("no row in stubs/server/data.json holds " + text);
            }
            return row;
        }
    }

    private JsonObject rowWith(JsonElement e, String text, Class<?> type) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> v : e.getAsJsonObject().entrySet()) {
                if (v.getValue().isJsonPrimitive() && text.equals(v.getValue().getAsString()) && hasField(type, v.getKey())) {
                    return e.getAsJsonObject();
                }
            }
        }
        Iterable<JsonElement> children = e.isJsonObject() ? e.getAsJsonObject().asMap().values()
                : e.isJsonArray() ? e.getAsJsonArray() : new ArrayList<>();
        for (JsonElement child : children) {
            JsonObject row = rowWith(child, text, type);
            if (row != null) {
                return row;
            }
        }
        return null;
    }

    /** A unit's row and a customer's may hold the same name: only a field the type reads counts. */
    private boolean hasField(Class<?> type, String field) {
        try {
            return type.getDeclaredField(field) != null;
        } catch (NoSuchFieldException e) {
            return false;
        }
    }

    private void collect(View v, int id, List<View> found) {
        if (v.getId() == id) {
            found.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), id, found);
            }
        }
    }

    protected Activity top() {
        return alive.isEmpty() ? null : alive.get(alive.size() - 1).get();
    }

    protected void open(Intent intent) throws Exception {
        if (MediaStore.ACTION_IMAGE_CAPTURE.equals(intent.getAction()) && intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT) != null) {
            camera(intent);
            return;
        }
        if ((Intent.ACTION_PICK.equals(intent.getAction()) || Intent.ACTION_GET_CONTENT.equals(intent.getAction()))
                && String.valueOf(intent.getType()).startsWith("image/")) {
            gallery(intent);
            return;
        }
        if (intent.getComponent() == null) {
            // a system screen (installer, settings): only noted
            System.out.println("[app-run] system screen " + intent);
            return;
        }
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("[app-run] start " + cls.getSimpleName());
        ActivityController<? extends Activity> below = alive.isEmpty() ? null : alive.get(alive.size() - 1);
        if (below != null && !paused.contains(below)) {
            paused.add(below);
            below.pause();
        }
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
        alive.add(c);
        callers.put(c, below);
        intents.put(c, intent);
        c.setup();
    }

    /** Runs the main looper, background answers and timers until nothing happens for 3 s. */
    protected void settle() throws Exception {
        for (int quiet = 0; quiet < 30; quiet++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            CharSequence toast = ShadowToast.getTextOfLatestToast();
            if (toast != null && !toast.equals(lastToast)) {
                System.out.println("[app-run] toast: " + toast);
                lastToast = toast;
            }
            boolean changed = false;
            for (ActivityController<? extends Activity> c : new ArrayList<>(alive)) {
                if (c.get().isFinishing()) {
                    System.out.println("[app-run] finish " + c.get().getClass().getSimpleName());
                    alive.remove(c);
                    (paused.remove(c) ? c : c.pause()).stop().destroy();
                    result(c);
                    changed = true;
                }
            }
            ActivityController<? extends Activity> uncovered = alive.isEmpty() ? null : alive.get(alive.size() - 1);
            if (uncovered != null && paused.remove(uncovered)) {
                System.out.println("[app-run] resume " + uncovered.get().getClass().getSimpleName());
                uncovered.resume();
            }
            Intent service = shadowOf(app).getNextStartedService();
            if (service != null) {
                String name = service.getComponent().getClassName();
                System.out.println("[app-run] service " + name);
                if (!services.containsKey(name)) {
                    services.put(name, Robolectric.buildService(Class.forName(name).asSubclass(Service.class), service).create());
                }
                services.get(name).withIntent(service).startCommand(0, 1);
                changed = true;
            }
            for (Notification n : shadowOf((NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE)).getAllNotifications()) {
                if (notified.add(n)) {
                    System.out.println("[app-run] notification: " + n.extras.get(Notification.EXTRA_TITLE) + " | " + n.extras.get(Notification.EXTRA_TEXT));
                }
            }
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                open(next);
                changed = true;
            }
            if (changed) {
                quiet = 0;
                if (top() != null) {
                    shadowOf(Looper.getMainLooper()).idle();
                    write(top(), "shown");
                }
            }
        }
    }

    /** The result an activity started for one set, to the activity that started it. */
    private void result(ActivityController<? extends Activity> c) {
        ActivityController<? extends Activity> caller = callers.remove(c);
        Intent intent = intents.remove(c);
        if (caller == null || !alive.contains(caller)) {
            return;
        }
        ShadowInstrumentation instrumentation = Shadow.extract(InstrumentationRegistry.getInstrumentation());
        Object target = ReflectionHelpers.callInstanceMethod(instrumentation, "getTargetAndRequestCodeForIntent",
                ReflectionHelpers.ClassParameter.from(Intent.class, intent));
        if (ReflectionHelpers.<Integer>getField(target, "requestCode") >= 0) {
            System.out.println("[app-run] result " + shadowOf(c.get()).getResultCode() + " to " + caller.get().getClass().getSimpleName());
            shadowOf(caller.get()).receiveResult(intent, shadowOf(c.get()).getResultCode(), shadowOf(c.get()).getResultIntent());
        }
    }

    /** The system camera app: a plain one-colour photo written where the app asked, then RESULT_OK. */
    private void camera(Intent intent) throws Exception {
        Uri output = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        System.out.println("[app-run] camera takes a photo into " + output);
        Bitmap photo = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(70, 130, 180));
        try (OutputStream o = app.getContentResolver().openOutputStream(output)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, o);
        }
        shadowOf(top()).receiveResult(intent, Activity.RESULT_OK, null);
    }

    /** The system gallery: the newest picture of the shared picture folders (a one-colour JPEG put there when none), then RESULT_OK. */
    private void gallery(Intent intent) throws Exception {
        File newest = null;
        for (String folder : new String[]{Environment.DIRECTORY_DCIM, Environment.DIRECTORY_PICTURES}) {
            File[] files = Environment.getExternalStoragePublicDirectory(folder).listFiles((dir, name) -> name.matches("(?i).*\\.(jpe?g|png)"));
            for (File f : files == null ? new File[0] : files) {
                newest = newest == null || f.lastModified() > newest.lastModified() ? f : newest;
            }
        }
        if (newest == null) {
            newest = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "IMG_gallery.jpg");
            newest.getParentFile().mkdirs();
            Bitmap picture = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888);
            picture.eraseColor(Color.rgb(60, 160, 90));
            try (OutputStream o = new FileOutputStream(newest)) {
                picture.compress(Bitmap.CompressFormat.JPEG, 90, o);
            }
        }
        System.out.println("[app-run] gallery picks " + newest);
        shadowOf(top()).receiveResult(intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(newest)));
    }

    /** A finger held on the view's centre for ms, moved by dx, dy on the way, then lifted. */
    private void hold(View view, long ms, float dx, float dy) throws Exception {
        long down = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (long t = 100; t <= ms; t += 100) {
            // the recorders time themselves on threads of their own
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x + dx * t / ms, y + dy * t / ms, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }

    /** The shown popup window (the attachment grid's add menu), or null. */
    private PopupWindow popup() {
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        return popup != null && popup.isShowing() ? popup : null;
    }

    /**
     * What Robolectric's shadows need to stand in for the phone's devices: a camera app that takes
     * photos, a back camera with a camcorder profile for the recorder, the shared picture
     * folders in the shared storage; and the camera and microphone allowed.
     */
    public static void devices(Application app) {
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new android.content.pm.ActivityInfo();
        camera.activityInfo.packageName = "com.android.camera";
        camera.activityInfo.name = "com.android.camera.Camera";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_LOW, ShadowCamcorderProfile.createProfile(15, CamcorderProfile.QUALITY_LOW,
                MediaRecorder.OutputFormat.MPEG_4, MediaRecorder.VideoEncoder.H264, 2000000, 30, 640, 480,
                MediaRecorder.AudioEncoder.AAC, 96000, 44100, 1));
        // the shared folders (DCIM, Pictures) lie in the shared storage, as on a phone
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // the user allows them when the app asks
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    /** What the screen shows: its views' texts as an indented list, and a PNG. */
    protected void write(Activity activity, String why) throws Exception {
        String name = String.format("%02d-%s-%s", ++shot, activity.getClass().getSimpleName(), why.replaceAll("[^\\p{L}\\p{N}]", "_"));
        View root = activity.getWindow().getDecorView();
        StringBuilder text = new StringBuilder();
        dump(root, "", text);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            text.append("[dialog]\n");
            dump(dialog.getWindow().getDecorView(), "  ", text);
        }
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) {
            text.append("[popup]\n");
            dump(popup.getContentView(), "  ", text);
        }
        try (PrintWriter w = new PrintWriter(new File(out, name + ".txt"), StandardCharsets.UTF_8.name())) {
            w.print(text);
        }
        int width = Math.max(root.getWidth(), 1), height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        drawOver(canvas, root);
        try (FileOutputStream f = new FileOutputStream(new File(out, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, f);
        }
        System.out.println("[app-run] screen " + name + "\n" + text);
    }

    /** Draws what is shown over the activity's window: a shown popup, centred (LibraryRun draws every window over it). */
    protected void drawOver(Canvas canvas, View root) {
        if (popup() != null) {
            View content = popup().getContentView().getRootView();
            canvas.translate((root.getWidth() - content.getWidth()) / 2f, (root.getHeight() - content.getHeight()) / 2f);
            content.draw(canvas);
        }
    }

    private void dump(View v, String indent, StringBuilder text) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = v.getId() > 0 ? safeName(v.getId()) : "";
        if (v instanceof WebView) {
            // Robolectric draws no page: the address it loaded
            text.append(indent).append("WebView").append(id.isEmpty() ? "" : " #" + id).append(": ").append(((WebView) v).getUrl()).append('\n');
        } else if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            CharSequence hint = ((TextView) v).getHint();
            if ((t != null && t.length() > 0) || v instanceof EditText) {
                text.append(indent).append(v.getClass().getSimpleName()).append(id.isEmpty() ? "" : " #" + id)
                        .append(": ").append(t).append(hint != null && (t == null || t.length() == 0) ? " (" + hint + ")" : "").append('\n');
            }
        } else if (!id.isEmpty() && !(v instanceof ViewGroup)) {
            text.append(indent).append(v.getClass().getSimpleName()).append(" #").append(id).append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), indent + (id.isEmpty() ? "" : "  "), text);
            }
        }
    }

    private String safeName(int id) {
        try {
            return app.getResources().getResourceEntryName(id);
        } catch (Exception e) {
            return "";
        }
    }
}
