/*
 * Converts between dp and pixels using the system display density, which is read once into a
 * lazily created singleton, and reports the screen width in pixels.
 */
package com.melvelia.nem.utils;

import android.content.res.Resources;

/**
 * Util for display
 */

public class DisplayUtils {

    private static DisplayUtils instance = null;
    private final float density;

    private DisplayUtils() {

        density = Resources.getSystem().getDisplayMetrics().density;
    }

    public static DisplayUtils get() {
        if (instance == null) {
            instance = new DisplayUtils();
        }
        return instance;
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /**
     * The cast truncates: at density 2.75, 10 dp gives 27.5, which becomes 27 px.
     */
    public int dpToPx(int dip) {
        return (int) (dip * density);
    }

    public int pxToDp(int size) {
        return (int) (size / density);
    }
}
