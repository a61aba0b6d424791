package com.melvanix.gfp.client;

/**
 * A service protocol the client supports, announced to the server by name and "major.minor"
 * version. No encoding is given for it, so its encoding is empty.
 */
public final class ServiceVersion {
    private final String name;
    private final int major;
    private final int minor;

    public ServiceVersion(String name, int major, int minor) {
        this.name = name;
        this.major = major;
        this.minor = minor;
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return major + "." + minor;
    }

    public String getEncoding() {
        return "";
    }

    public String toString() {
        return name + " " + getVersion();
    }
}
