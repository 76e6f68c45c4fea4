package io.fabric.sdk.android;

import android.content.Context;

/**
 * Stand-in for the crash-reporting SDK: starting it keeps the kits and sends nothing anywhere.
 */
public final class Fabric {

    private final Kit[] kits;

    private Fabric(Kit[] kits) {
        this.kits = kits;
    }

    public static Fabric with(Context context, Kit... kits) {
        return new Fabric(kits);
    }
}
