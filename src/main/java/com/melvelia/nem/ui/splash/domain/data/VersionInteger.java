package com.melvelia.nem.ui.splash.domain.data;

/**
 * A version string such as "4.15.0" split into numbers for comparison. A missing or non-numeric
 * part counts as 0, so null or "" gives 0.0 and never throws.
 */
public class VersionInteger {

    private final int major;
    private final int minor;
    private final int patch;
    /**
     * The string this was built from, "" for null.
     */
    private final String version;

    public VersionInteger(String version) {
        this.version = version == null ? "" : version.trim();
        String[] parts = this.version.split("\\.");
        major = parseInt(parts, 0);
        minor = parseInt(parts, 1);
        patch = parseInt(parts, 2);
    }

    private static int parseInt(String[] parts, int index) {
        if (index >= parts.length) {
            return 0;
        }
        try {
            return Integer.parseInt(parts[index].trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public int getMajor() {
        return major;
    }

    public int getMinor() {
        return minor;
    }

    public String getVersion() {
        return version;
    }

    /**
     * Equal when major, minor and patch are equal, so "4.16" equals "4.16.0".
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VersionInteger)) {
            return false;
        }
        VersionInteger that = (VersionInteger) other;
        return major == that.major && minor == that.minor && patch == that.patch;
    }

    @Override
    public int hashCode() {
        return 31 * (31 * major + minor) + patch;
    }
}
