package com.melvelia.nem.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

/**
 * "Today" / "yesterday" labels of server dates (android.text.format.DateUtils, hence Robolectric).
 * Dates are noon of a day in the device's own zone, so the result does not depend on that zone.
 */
@RunWith(RobolectricTestRunner.class)
public class DateTimeUtilsTodayTest {

    /**
     * Robolectric's device clock (read by DateUtils) starts near 1970, while the app's own Date()
     * reads the JVM clock: set the device clock to that time, as a phone has one clock.
     */
    @Before
    public void deviceClockIsNow() {
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
    }

    private static String noonDaysAgo(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 12);
        calendar.set(Calendar.MINUTE, 0);
        calendar.add(Calendar.DATE, -days);
        return DateTimeUtils.convertDateToStandardFormat(calendar.getTime());
    }

    @Test
    public void onlyADateOfTheCurrentDayIsToday() {
        assertTrue(DateTimeUtils.isTodayDate(noonDaysAgo(0)));
        assertFalse(DateTimeUtils.isTodayDate(noonDaysAgo(1)));
    }

    @Test
    public void onlyADateOfThePreviousDayIsYesterday() {
        assertTrue(DateTimeUtils.isYesterdayDate(noonDaysAgo(1)));
        assertFalse(DateTimeUtils.isYesterdayDate(noonDaysAgo(0)));
        assertFalse(DateTimeUtils.isYesterdayDate(noonDaysAgo(2)));
    }

    @Test
    public void anUnparsableDateCountsAsTodayNotYesterday() {
        assertTrue(DateTimeUtils.isTodayDate("pas une date"));
        assertFalse(DateTimeUtils.isYesterdayDate("pas une date"));
    }
}
