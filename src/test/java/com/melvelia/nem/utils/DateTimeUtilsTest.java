/*
 * Plain JUnit tests, with no Robolectric, of DateTimeUtils' static conversions: reformatting with
 * a given or the server format, HTTP header dates, and the French month prefix. parisDevice runs
 * before each test and restoreZone after it. This keeps the JVM-wide default zone change from
 * leaking into other test classes in the same JVM. parisDate and the expected texts rely on that
 * zone being set.
 */
package com.melvelia.nem.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Date conversions shown on the product, invoice and option screens. The device's zone is set to
 * Paris here (and restored after), so the expected texts do not depend on the machine's zone.
 */
public class DateTimeUtilsTest {

    /**
     * The default zone found before each test, put back by restoreZone.
     */
    private TimeZone savedZone;

    @Before
    public void parisDevice() {
        savedZone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Paris"));
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(savedZone);
    }

    /**
     * Builds local noon in the default zone; month is Calendar's zero-based constant, such as
     * Calendar.APRIL.
     */
    private static Date parisDate(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // Clears current seconds and milliseconds so the date is exactly the requested noon.
        calendar.clear();
        calendar.set(year, month, day, 12, 0);
        return calendar.getTime();
    }

    @Test
    public void convertDateStringReformatsWithFrenchNames() {
        // "09:05" comes out as "9h05", with no leading zero on the hour, and the month as the
        // French name "août".
        assertEquals("le 15 août à 9h05", DateTimeUtils.convertDateString("2019-08-15 09:05", "yyyy-MM-dd HH:mm",
                DateTimeUtilsKt.DATE_FORMAT_DAY_MONTH_AND_TIME2));
    }

    @Test
    public void convertDateStringGivesAnEmptyTextForNullOrUnparsableInput() {
        assertEquals("", DateTimeUtils.convertDateString("pas une date", DateTimeUtilsKt.DATE_FORMAT_YEAR_MONTH_DAY,
                DateTimeUtilsKt.DATE_FORMAT_DAY_MONTH));
        // The cast selects the String overload of convertDateString; null gives an empty text
        // rather than an exception.
        assertEquals("", DateTimeUtils.convertDateString((String) null, DateTimeUtilsKt.DATE_FORMAT_YEAR_MONTH_DAY,
                DateTimeUtilsKt.DATE_FORMAT_DAY_MONTH));
    }

    @Test
    public void convertStandardDateStringReadsTheServerFormatWithItsOffset() {
        // 12:30 at offset +0000 is 14:30 on a Paris device.
        assertEquals("05/04/2019 à 14h30",
                DateTimeUtils.convertStandardDateString("2019-04-05 12:30:00+0000", DateTimeUtilsKt.DATE_FORMAT_DAY_MONTH_AND_TIME4));
    }

    @Test
    public void parseHeaderReadsTheHttpDateInGmt() {
        // 12:30 GMT whatever the device's zone (Paris here, where the local reading would be 10:30 GMT).
        assertEquals(1554467400000L, DateTimeUtils.parseHeader("Fri, 05 Apr 2019 12:30:00 GMT").getTime());
    }

    @Test
    public void parseHeaderFallsBackToNowForAMissingOrUnparsableHeader() {
        // Arrays.asList accepts the null element. Reading the clock just before and after each
        // call brackets the fallback "now" without needing a fixed clock.
        for (String header : Arrays.asList(null, "", "demain")) {
            long before = System.currentTimeMillis();
            long parsed = DateTimeUtils.parseHeader(header).getTime();
            long after = System.currentTimeMillis();
            assertTrue(header + " -> " + parsed, parsed >= before && parsed <= after);
        }
    }

    @Test
    public void aprilAugustAndOctoberTakeTheElidedPrefix() {
        // Only April, August and October take "d'" in these tests; the MONTH_YEAR_ONLY format
        // keeps the prefix and adds the year.
        assertEquals("d'avril", DateTimeUtils.getMonthWithFormat(parisDate(2019, Calendar.APRIL, 15), "MMMM"));
        assertEquals("d'août", DateTimeUtils.getMonthWithFormat(parisDate(2019, Calendar.AUGUST, 15), "MMMM"));
        assertEquals("d'octobre 2019", DateTimeUtils.getMonthWithFormat(parisDate(2019, Calendar.OCTOBER, 15),
                DateTimeUtilsKt.DATE_FORMAT_MONTH_YEAR_ONLY));
    }

    @Test
    public void otherMonthsTakeDe() {
        assertEquals("de mai", DateTimeUtils.getMonthWithFormat(parisDate(2019, Calendar.MAY, 15), "MMMM"));
        assertEquals("de janvier 2020", DateTimeUtils.getMonthWithFormat(parisDate(2020, Calendar.JANUARY, 15),
                DateTimeUtilsKt.DATE_FORMAT_MONTH_YEAR_ONLY));
    }

    @Test
    public void getMonthWithFormatReadsTheServerFormatAndFallsBackToTheCurrentMonth() {
        // Parsed from the server format with its +0200 offset; 10:00 on 15 August stays in August.
        assertEquals("d'août", DateTimeUtils.getMonthWithFormat("2019-08-15 10:00:00+0200", "MMMM"));

        // Reading the current month before and after lets the assertion pass even if a month
        // boundary falls between the calls.
        String before = DateTimeUtils.getMonthWithFormat(new Date(), "MMMM");
        String fallback = DateTimeUtils.getMonthWithFormat("pas une date", "MMMM");
        String after = DateTimeUtils.getMonthWithFormat(new Date(), "MMMM");
        assertTrue(fallback, fallback.equals(before) || fallback.equals(after));
    }
}
