package io.fabric.sdk.android;

/**
 * Stand-in for the crash-reporting SDK: a feature that Fabric.with starts.
 */
public abstract class Kit {
}
