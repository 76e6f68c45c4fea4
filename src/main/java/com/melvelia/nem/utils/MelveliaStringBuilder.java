/*
 * Wraps a StringBuilder so that pieces of text can be appended with optional separators or casing,
 * and toString returns the text built so far. Every append method ignores a null or empty argument
 * and then adds neither the text nor its space or new line, so a missing part leaves no stray
 * separator.
 */
package com.melvelia.nem.utils;

import java.util.Locale;

/**
 * Use for build string with some util.
 */

public class MelveliaStringBuilder {

    private StringBuilder stringBuilder;

    public MelveliaStringBuilder() {
        stringBuilder = new StringBuilder();
    }

    public void append(String string) {
        if (!StringUtil.isNullOrEmpty(string)) {
            stringBuilder.append(string);
        }
    }

    /**
     * Example: append("12"), then appendWithSpacePrefix(null), then appendWithSpacePrefix("rue")
     * builds "12 rue".
     */
    public void appendWithSpacePrefix(String string) {
        if (!StringUtil.isNullOrEmpty(string)) {
            stringBuilder.append(" ");
            stringBuilder.append(string);
        }
    }

    public void appendWithSpaceSuffix(String string) {
        if (!StringUtil.isNullOrEmpty(string)) {
            stringBuilder.append(string);
            stringBuilder.append(" ");
        }
    }

    public void appendWithNewLinePrefix(String string) {
        if (!StringUtil.isNullOrEmpty(string)) {
            stringBuilder.append(StringUtil.NEW_LINE);
            stringBuilder.append(string);
        }
    }

    /**
     * Each non-empty argument adds a trailing line break, so text built only from these calls ends
     * with a line break.
     */
    public void appendWithNewLineSuffix(String string) {
        if (!StringUtil.isNullOrEmpty(string)) {
            stringBuilder.append(string);
            stringBuilder.append(StringUtil.NEW_LINE);
        }
    }

    public void appendWithUpperCaseFirst(String string) {
        if (!StringUtil.isNullOrEmpty(string)) {
            stringBuilder.append(StringUtil.upperFirstCharacter(string));
        }
    }

    public void appendWithUpperCaseFirstSpacePrefix(String string) {
        if (!StringUtil.isNullOrEmpty(string)) {
            stringBuilder.append(" ");
            stringBuilder.append(StringUtil.upperFirstCharacter(string));
        }
    }

    /**
     * Locale.ENGLISH makes upper-casing the same whatever the device language; for example, 'i'
     * always becomes 'I'.
     */
    public void appendWithUpperCase(String string) {
        if (!StringUtil.isNullOrEmpty(string)) {
            stringBuilder.append(string.toUpperCase(Locale.ENGLISH));
        }
    }

    public void appendWithUpperCaseSpacePrefix(String string) {
        if (!StringUtil.isNullOrEmpty(string)) {
            stringBuilder.append(" ");
            stringBuilder.append(string.toUpperCase(Locale.ENGLISH));
        }
    }

    @Override
    public String toString() {
        return stringBuilder.toString();
    }
}
