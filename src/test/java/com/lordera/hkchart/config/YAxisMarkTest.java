/*
 * Checks how YAxisMark picks its scale and formats its labels, under Robolectric so the Builder
 * gets an application context. Each scale case builds a mark, runs calculate on a data range and
 * compares the resulting markMin and markStep; the label cases call getMarkText and the static
 * formattedDecimal directly.
 */
package com.lordera.hkchart.config;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class YAxisMarkTest {

    private static YAxisMark mark(MarkType type, int digits, int lableNum) {
        return new YAxisMark.Builder(RuntimeEnvironment.getApplication()).markType(type).digits(digits).lableNum(lableNum).build();
    }

    /**
     * calculate has to run first, since markMin and markStep are the fields it fills; they are
     * read right after with a 1e-9 tolerance because the inputs are floats.
     */
    private static void assertScale(YAxisMark mark, float min, float max, double markMin, double step) {
        mark.calculate(min, max);
        assertEquals(markMin, mark.markMin, 1e-9);
        assertEquals(step, mark.markStep, 1e-9);
    }

    @Test
    public void axisTakesTheSmallestNiceStepTheMarkTypeCanShow() {
        assertScale(mark(MarkType.Integer, 0, 5), 0, 37, 0, 10);
        assertScale(mark(MarkType.Integer, 0, 5), 0, 12, 0, 5);      // 2.5 不是整数
        assertScale(mark(MarkType.Integer, 0, 5), 0, 120, 0, 25);
        assertScale(mark(MarkType.Integer, 0, 6), 220, 220, 220, 1); // 数据全相同
        assertScale(mark(MarkType.Float, 1, 5), -20, 100, -25, 25);  // 负值，最小刻度在其下
        assertScale(mark(MarkType.Float, 0, 6), 0, 1.2f, 0, 1);      // 0 位小数不出现重复刻度
        assertScale(mark(MarkType.Float, 2, 4), 0, 0.3f, 0, 0.1);
        assertScale(mark(MarkType.Percent, 0, 4), 0.13f, 0.87f, 0, 0.25);
    }

    @Test
    public void labelsFollowTheMarkType() {
        // Integer marks round to whole numbers whatever digits says: 2.5 gives 3 and -2.4 gives
        // -2.
        assertEquals("3", mark(MarkType.Integer, 2, 5).getMarkText(2.5));
        assertEquals("-2", mark(MarkType.Integer, 2, 5).getMarkText(-2.4));
        assertEquals("12.35", mark(MarkType.Float, 2, 5).getMarkText(12.345f));
        assertEquals("12", mark(MarkType.Float, 0, 5).getMarkText(12.345f));
        assertEquals("12.3%", mark(MarkType.Percent, 1, 5).getMarkText(0.1234f));
        assertEquals("25%", mark(MarkType.Percent, 0, 5).getMarkText(0.25));
        assertEquals("1.01", YAxisMark.formattedDecimal(1.005f, 2));
        assertEquals("0.00", YAxisMark.formattedDecimal(-0.004f, 2));
    }
}
