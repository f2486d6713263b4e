package com.solroro.core.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.GregorianCalendar;

@RunWith(RobolectricTestRunner.class)
public class FTimeUtilsTest {

    @Test
    public void shownMonthGoesBackToTheNetMonth() {
        // Spinners.getMonthList shows months through getHkShowMonth; the pick is sent through
        // getHkNetMonth(pick, "yyyyMM").
        String shown = FTimeUtils.getHkShowMonth(new GregorianCalendar(2024, Calendar.MARCH, 31).getTime());
        assertEquals("202403", FTimeUtils.getHkNetMonth(shown, "yyyyMM"));
        assertEquals("202312", FTimeUtils.getHkNetMonth(
                FTimeUtils.getHkShowMonth(FTimeUtils.str2Date("202312", "yyyyMM")), "yyyyMM"));
    }

    @Test
    public void dateConversions() {
        // contract rows: server "yyyy/MM/dd ..." shown as yyyy.MM.dd; null-safe, odd text kept
        assertEquals("2024.03.01", FTimeUtils.dateStrTranc("2024/03/01 08:30:00", "yyyy/MM/dd", "yyyy.MM.dd"));
        assertEquals("", FTimeUtils.dateStrTranc(null, "yyyy/MM/dd", "yyyy.MM.dd"));
        assertEquals("n/a", FTimeUtils.dateStrTranc("n/a", "yyyy/MM/dd", "yyyy.MM.dd"));
        // push messages: a bad date must throw so the caller keeps the original text
        assertThrows(IllegalArgumentException.class, () -> FTimeUtils.str2Date("bad", "yyyy/MM/dd HH:mm:ss"));
        // log upload sends OperTime with an empty pattern
        assertEquals("2024-03-01 08:30:00", FTimeUtils.date2Str(
                new GregorianCalendar(2024, Calendar.MARCH, 1, 8, 30).getTime(), ""));
        assertEquals("01:01", FTimeUtils.getTimeByMs(61999));
    }
}
