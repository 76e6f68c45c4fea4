package com.melvelia.nem.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.Locale;

/**
 * Display formatting of prices, data volumes, phone numbers and names. Two of these use the
 * default locale (formatSimplePrice's grouping, formatVolumeMoGo's Mo digits): it is set to the
 * app's French here and restored after.
 */
public class StringUtilTest {

    private Locale savedLocale;

    @Before
    public void frenchDevice() {
        savedLocale = Locale.getDefault();
        Locale.setDefault(Locale.FRANCE);
    }

    @After
    public void restoreLocale() {
        Locale.setDefault(savedLocale);
    }

    @Test
    public void formatPriceIsFrenchCurrencyWithTwoDecimals() {
        assertEquals("12,50 €", StringUtil.formatPrice(12.5));
        assertEquals("10,00 €", StringUtil.formatPrice(9.999));
        // Thousands are grouped. The French grouping character of the locale data is U+202F (narrow
        // no-break space), which the code's U+00A0 -> space replacement leaves as it is.
        assertTrue(StringUtil.formatPrice(1234.5).matches("1\\h234,50 €"));
    }

    @Test
    public void formatSimplePriceWritesTheEuroSignInPlaceOfTheDecimalPoint() {
        assertEquals("1 234€50", StringUtil.formatSimplePrice(1234.5));
        assertEquals("9€00", StringUtil.formatSimplePrice(9.0));
    }

    @Test
    public void formatWith2DigitsKeepsAtMostTwoDecimalsWithADot() {
        assertEquals("12.5", StringUtil.formatWith2Digits(12.5));
        assertEquals("3", StringUtil.formatWith2Digits(3.0));
        assertEquals("0.67", StringUtil.formatWith2Digits(2.0 / 3));
    }

    @Test
    public void aVolumeBelowOneGoIsShownInTruncatedMo() {
        assertEquals("999 Mo", StringUtil.formatVolumeMoGo(0.9999));
        assertEquals("0 Mo", StringUtil.formatVolumeMoGo(null));
    }

    @Test
    public void aVolumeOfOneGoOrMoreIsShownInGoWithoutZeroDecimals() {
        assertEquals("1.50 Go", StringUtil.formatVolumeMoGo(1.5));
        assertEquals("1 Go", StringUtil.formatVolumeMoGo(1.0));
    }

    @Test
    public void aFrenchNumberGetsTheNationalFormat() {
        assertEquals("01 23 45 67 89", StringUtil.formatPhoneNumber("0123456789"));
        assertEquals("06 12 34 56 78", StringUtil.formatPhoneNumber("+33612345678"));
    }

    @Test
    public void aForeignNumberGetsTheInternationalFormat() {
        assertEquals("+44 20 7946 0958", StringUtil.formatPhoneNumber("00442079460958"));
    }

    @Test
    public void anUnparsableNumberIsReturnedUnchanged() {
        assertEquals("pas un numéro", StringUtil.formatPhoneNumber("pas un numéro"));
        assertNull(StringUtil.formatPhoneNumber(null));
    }

    @Test
    public void upperFirstCharacterCapitalisesOnlyTheFirstLetter() {
        assertEquals("Jean dupont", StringUtil.upperFirstCharacter("jean dupont"));
        assertEquals("", StringUtil.upperFirstCharacter(""));
        assertEquals("", StringUtil.upperFirstCharacter(null));
    }

    @Test
    public void removeSpacesDropsEveryWhitespace() {
        assertEquals("0123456789", StringUtil.removeSpaces(" 01 23\t45\n67  89 "));
    }

    @Test
    public void trimLeadingStripsOnlyLeadingWhitespaceAndControlCharacters() {
        assertEquals("abc  ", StringUtil.trimLeading(" \t\n\u0001abc  "));
    }
}
