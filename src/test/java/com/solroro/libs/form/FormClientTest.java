/*
 * Builds an EXAMINE form inside a Robolectric activity from an indicator schema and saved data,
 * then edits one field through its EditText. It reads back the check verdict, score, normal count
 * and result XML. The user put into SharedData before building supplies the CreatedBy attribute of
 * the result.
 */
package com.solroro.libs.form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.google.gson.Gson;
import com.solroro.core.base.CoreApplication;
import com.solroro.core.bean.User;
import com.solroro.core.config.SharedData;
import com.solroro.libs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = CoreApplication.class)
public class FormClientTest {

    /**
     * Three indicators: 1 is an integer limited to 0..50, 2 is a counted enum whose options 完好 and
     * 破损 score 0 and 2, and 3 is a date-time; enum rows tie to their indicator by IndicatorID.
     */
    private static final String SCHEMA = "<Indicators>"
            + "<Indicator IndicatorID=\"1\" IndicatorName=\"温度\" DisplayName=\"温度\" ParameterType=\"3\""
            + " DataType=\"IntType\" UpperLimit=\"50\" LowerLimit=\"0\"/>"
            + "<Indicator IndicatorID=\"2\" IndicatorName=\"外观\" DisplayName=\"外观\" IndicatorType=\"EnumType\""
            + " IsCounter=\"1\" CountUnitName=\"处\"/>"
            + "<IndicatorEnum IndicatorID=\"2\" EnumID=\"21\" EnumValue=\"完好\" Score=\"0\" IsNormal=\"1\"/>"
            + "<IndicatorEnum IndicatorID=\"2\" EnumID=\"22\" EnumValue=\"破损\" Score=\"2\" IsNormal=\"0\"/>"
            + "<Indicator IndicatorID=\"3\" IndicatorName=\"时间\" DisplayName=\"时间\" ParameterType=\"3\""
            + " DataType=\"DateTimeType\"/>"
            + "</Indicators>";

    /**
     * A saved EXAMINE form is built from its schema and data, the user changes one value, and the
     * result carries the saved and entered values, the range verdict and the counted enum score
     * (the check box is hidden, so every item counts).
     */
    @Test
    public void buildEditAndReadBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Only UserID is set, which is enough for the result's CreatedBy to read u1.
        SharedData.getInstance().setUser(new Gson().fromJson("{\"UserID\":\"u1\"}", User.class));
        IForm form = new FormClient.Builder().formType(FormType.EXAMINE).formCheckShow(false).formEnable(true)
                .itemSchema(SCHEMA)
                .itemData("<ItemDatas><ItemData><温度 IndicatorID=\"1\" Value=\"20\"/>"
                        + "<外观 IndicatorID=\"2\" Value=\"破损\" Counter=\"3\"/>"
                        + "<时间 IndicatorID=\"3\" Value=\"2024-03-01 08:30:00\"/></ItemData></ItemDatas>")
                .build().generateFrom(activity);
        assertEquals(6, form.getView().getChildCount());

        EditText temperature = form.getView().getChildAt(0).findViewById(R.id.id_form_value);
        assertEquals("20", temperature.getText().toString());
        // Clearing and then appending replaces the saved 20 with 60, which is above UpperLimit 50.
        temperature.getText().clear();
        temperature.append("60");

        // The out-of-range value does not make the check fail; it shows up as IsNormal="0" in the
        // result instead.
        assertTrue(form.checkResult());
        // 6.0 is the Score 2 of the chosen 破损 option times its Counter 3.
        assertEquals(6.0, form.getScore(), 0);
        // Temperature is out of range and 破损 has IsNormal 0, which leaves one item counted as
        // normal.
        assertEquals(1, form.getNormalCount());
        // The map's entries become attributes of the root ItemDatas element.
        String xml = form.getResult(Collections.singletonMap("TaskID", "T1"));
        assertTrue(xml, xml.startsWith("<ItemDatas TaskID=\"T1\"><ItemData CreatedBy=\"u1\""));
        assertTrue(xml, xml.matches(".*<温度 [^>]*Value=\"60\".*") && xml.matches(".*<温度 [^>]*IsNormal=\"0\".*"));
        assertTrue(xml, xml.matches(".*<外观 [^>]*EnumID=\"22\".*") && xml.matches(".*<外观 [^>]*Score=\"6.0\".*"));
        assertTrue(xml, xml.matches(".*<时间 [^>]*Value=\"2024-03-01 08:30:00\".*"));
    }
}
