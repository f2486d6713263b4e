/*
 * Robolectric tests that drive LibraryExample's screens and the core dialogs and pages through the
 * clicks and intents a user would cause, then check the result line, the form API, toasts or a
 * widget's own text. Before each test a StubServer is started on a free port and its address is
 * put into SharedData and NetworkManager before the activity is built. tearDown stops the server
 * and clears SharedData. result() idles the main looper before reading, and find searches view
 * trees depth-first by class and text.
 */
package com.hk.melritra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solroro.core.bean.CommonSelectListEntity;
import com.solroro.core.config.SharedData;
import com.solroro.core.dialog.KbdSelectListDialog;
import com.solroro.core.nfc.NFCActivity;
import com.solroro.core.utils.FTimeUtils;
import com.solroro.core.view.WheelPickerView;
import com.solroro.core.zxing.activity.CaptureActivity;
import com.solroro.libs.form.DigitInputFilter;
import com.solroro.libs.net.NetworkManager;
import com.solroro.libs.view.LableSelectView;
import com.solroro.libs.view.formview.ReportDateLayout;
import com.solroro.libs.view.formview.ReportEditLayout;
import com.solroro.libs.view.formview.ReportRadioGroupLayout;
import com.solroro.libs.view.homecardview.OneSelectedHorizontalScrollView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNfcAdapter;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import stub.server.StubServer;

/** The library example's screens: the parts no screen of the app uses, each driven as its callers would. */
@RunWith(RobolectricTestRunner.class)
public class LibraryExampleTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer server;
    private LibraryExample example;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server pick a free port, which getPort then reads back for SharedData.
        server = StubServer.start(0);
        SharedData.getInstance().setHostInfo("127.0.0.1", server.getPort(), 999);
        // Called after setHostInfo, so the stub's address and port are already in SharedData.
        NetworkManager.loadAddress();
        // setup() takes the activity through create, start and resume, so content and result exist
        // before any show call.
        example = Robolectric.buildActivity(LibraryExample.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
        // Clearing SharedData also drops the user set by the form screen, so no test sees another
        // test's state.
        SharedData.getInstance().clear();
    }

    private String result() {
        // Idling first runs any posted callbacks, so the text read is the one the last action
        // wrote.
        shadowOf(Looper.getMainLooper()).idle();
        return example.result.getText().toString();
    }

    /**
     * Pre-order depth-first search: a view matches when it is of the given type and text is null,
     * or when it is a TextView whose text equals text; the first match wins, and null means none.
     */
    private static <T extends View> T find(View v, Class<T> type, String text) {
        if (type.isInstance(v) && (text == null || v instanceof TextView && text.equals(((TextView) v).getText().toString()))) {
            return type.cast(v);
        }
        // The instanceof check in the loop condition ends the loop at once for views that are not
        // ViewGroups.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * The form stops at the first unfilled item with its toast; filled in, its result carries the
     * typed values and the counter's score (count × standard score), which is the form's score.
     * The number item keeps a sign.
     */
    @Test
    public void formTellsTheUnfilledItemThenReadsBackValuesAndScore() {
        example.show("form");
        // With nothing typed, the check stops at temperature, the first item that gets no value
        // from DATA.
        assertFalse(example.form.checkResult());
        assertEquals("请填写：温度", ShadowToast.getTextOfLatestToast());

        ViewGroup items = example.form.getView();
        // Child indices 2, 4 and 10 follow the row order the generated form lays out for the
        // temperature, description and counter items.
        EditText temperature = items.getChildAt(2).findViewById(com.solroro.libs.R.id.id_form_value);
        // "-5" is kept as typed, so the number field accepts a sign.
        temperature.setText("-5");
        assertEquals("-5", temperature.getText().toString());
        // 60 is above UpperLimit 50, yet the check passes; the XML marks that item IsNormal="0"
        // instead.
        temperature.setText("60");
        ((EditText) items.getChildAt(4).findViewById(com.solroro.libs.R.id.id_form_value)).setText("运行正常");
        ((EditText) items.getChildAt(10).findViewById(com.solroro.libs.R.id.id_form_value)).setText("2");
        assertTrue(example.form.checkResult());
        // The counter's score is 2 × StandardScore 1.5 = 3.0, and the appearance enum 完好 adds
        // score 0, giving 3.0.
        assertEquals(3.0, example.form.getScore(), 0);
        String xml = example.form.getResult(Collections.singletonMap("TaskID", "T1"));
        // String.matches must match the whole string, hence the leading and trailing .* around
        // each item element.
        assertTrue(xml, xml.matches(".*<说明 [^>]*Value=\"运行正常\".*") && xml.matches(".*<温度 [^>]*IsNormal=\"0\".*"));
        assertTrue(xml, xml.matches(".*<隐患 [^>]*Counter=\"2\".*") && xml.matches(".*<隐患 [^>]*Score=\"3.0\".*"));
    }

    /** The range row refuses a number out of range; chips, radio rows and cards report what is chosen. */
    @Test
    public void viewsKeepTheirRangeAndReportTheChoice() {
        example.show("views");
        shadowOf(Looper.getMainLooper()).idle();
        EditText count = find(example.content, ReportEditLayout.class, null).getEt_value();
        // 150 is over the range 0 to 100, so the field is left empty; 42 is kept.
        count.setText("150");
        assertEquals("", count.getText().toString());
        count.setText("42");
        assertEquals("42", count.getText().toString());
        // a minimum above zero: a first digit below it is taken, as more digits reach it
        count.setFilters(new InputFilter[]{new DigitInputFilter(100F, 10F)});
        count.setText("");
        // "5" is below the minimum of 10 but is kept, and with "0" appended it becomes 50.
        count.append("5");
        count.append("0");
        assertEquals("50", count.getText().toString());

        find(example.content, RadioButton.class, "不合格").performClick();
        assertEquals("单选：不合格", result());
        // The chip list is found inside the LableSelectView, so a RecyclerView elsewhere cannot
        // match; child 1 is the second chip, 水.
        RecyclerView chips = find(find(example.content, LableSelectView.class, null), RecyclerView.class, null);
        chips.getChildAt(1).performClick();
        assertEquals("标签：水", result());

        example.show("cards");
        // Selecting page 2 reports index 2 with card code C2.
        find(example.content, OneSelectedHorizontalScrollView.class, null).setCurrentPage(2);
        assertEquals("卡片：2 C2", result());
    }

    /** A date confirmed and its time picker cancelled: the row's date is still the one it shows. */
    @Test
    public void dateWithCancelledTimeKeepsTheShownDate() {
        example.show("views");
        shadowOf(Looper.getMainLooper()).idle();
        ReportDateLayout date = find(example.content, ReportDateLayout.class, null);
        // The row's text is read before the dialogs open and compared after both close.
        String shown = ((TextView) date.findViewById(com.solroro.libs.R.id.tv_value)).getText().toString();
        date.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelPickerView) picker.findViewById(com.solroro.core.R.id.wpv_year)).setSelected("2020年");
        // Committing the date opens the time picker, which becomes the latest dialog.
        picker.findViewById(com.solroro.core.R.id.commit).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.solroro.core.R.id.cancel).performClick();
        assertEquals(shown, ((TextView) date.findViewById(com.solroro.libs.R.id.tv_value)).getText().toString());
        // The row's stored date, formatted, must equal its text, so cancelling the time picker
        // drops the picked year.
        assertEquals(shown, FTimeUtils.date2Str(date.getDate(), "yyyy-MM-dd HH:mm:ss"));
    }

    /** Rows the caller hands the multi-select dialog unticked are not returned as chosen. */
    @Test
    public void multiSelectReturnsOnlyTheRowsHandedTicked() {
        List<String> chosen = new ArrayList<>();
        KbdSelectListDialog dialog = new KbdSelectListDialog(example).setOnSelectedListener(new KbdSelectListDialog.OnSelectedListener() {
            @Override
            public void onItemSelect(ArrayList<CommonSelectListEntity> selected) {
                for (CommonSelectListEntity e : selected) {
                    chosen.add(e.getName());
                }
            }
        });
        CommonSelectListEntity first = new CommonSelectListEntity("一号楼");
        CommonSelectListEntity second = new CommonSelectListEntity("二号楼");
        // Only the second row is handed in ticked; the first keeps its unticked default.
        second.setSelected(true);
        dialog.setDataList(new ArrayList<>(Arrays.asList(first, second)));
        dialog.show();
        // tv_select confirms the dialog; the listener should then get only 二号楼.
        dialog.findViewById(com.solroro.core.R.id.tv_select).performClick();
        assertEquals("[二号楼]", chosen.toString());
    }

    /**
     * The multi-select dialog returns the rows left ticked; an NFC tag's id and a photographed QR
     * code come back to the fragment that asked (an unreadable photo keeps the scan page open). A
     * tag that starts the NFC page afresh only closes it.
     */
    @Test
    public void dialogsAndScansComeBackToTheExample() throws Exception {
        example.show("core");
        shadowOf(Looper.getMainLooper()).idle();
        // The core screen hands all three rows in ticked; clicking row 0 unticks 一号楼, leaving 二号楼
        // and 三号楼.
        find(example.content, TextView.class, "多选列表").performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        shadowOf(Looper.getMainLooper()).idle();
        find(dialog, RecyclerView.class, null).getChildAt(0).performClick();
        dialog.findViewById(com.solroro.core.R.id.tv_select).performClick();
        assertEquals("多选列表：二号楼 三号楼 ", result());

        // NFC hardware, the system feature and the enabled adapter are all set before enterNfcScan
        // is called.
        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(true);
        example.tabs.enterNfcScan();
        // The captured intent both starts NFCActivity and serves as the request intent when its
        // result is handed back.
        Intent asked = shadowOf(example).getNextStartedActivity();
        ActivityController<NFCActivity> nfc = Robolectric.buildActivity(NFCActivity.class, asked).setup();
        // Tag's hidden createMockTag is called by reflection with id bytes 4 and 0xA1, which the
        // result shows as "0x04A1".
        Tag tag = ReflectionHelpers.callStaticMethod(Tag.class, "createMockTag", ClassParameter.from(byte[].class, new byte[]{4, (byte) 0xA1}),
                ClassParameter.from(int[].class, new int[0]), ClassParameter.from(Bundle[].class, new Bundle[0]), ClassParameter.from(long.class, 0L));
        // The tag arrives as a new intent to the running page, which then finishes.
        nfc.newIntent(new Intent(NfcAdapter.ACTION_TECH_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag));
        assertTrue(nfc.get().isFinishing());
        shadowOf(example).receiveResult(asked, shadowOf(nfc.get()).getResultCode(), shadowOf(nfc.get()).getResultIntent());
        assertEquals("NFC：0x04A1", result());
        Intent tapped = new Intent(NfcAdapter.ACTION_TECH_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag);
        // A page started fresh with a tag intent finishes too, and nothing is handed back to the
        // example here.
        assertTrue(Robolectric.buildActivity(NFCActivity.class, tapped).setup().get().isFinishing());

        example.tabs.scan();
        asked = shadowOf(example).getNextStartedActivity();
        // The capture page is built from the intent the fragment started, and its title reads 扫一扫.
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, asked).setup().get();
        assertEquals("扫一扫", ((TextView) capture.findViewById(com.solroro.core.R.id.core_title_center)).getText().toString());
        capture.findViewById(com.solroro.core.R.id.tv_camera).performClick();
        Intent camera = shadowOf(capture).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // A blank bitmap holds no code: the page stays open and shows the toast.
        Bitmap blank = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        shadowOf(capture).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", blank));
        assertFalse(capture.isFinishing());
        assertEquals("未识别到二维码/条码", ShadowToast.getTextOfLatestToast());
        // LibraryRun.qr supplies an image that decodes to "设备编号-001"; the page then finishes with
        // that code.
        shadowOf(capture).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", LibraryRun.qr("设备编号-001")));
        assertTrue(capture.isFinishing());
        // The capture result goes back through the example, whose fragment labels it 扫码.
        shadowOf(example).receiveResult(asked, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        assertEquals("扫码：设备编号-001", result());
    }
}
