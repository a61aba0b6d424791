package app.features;

import system.DefaultOsChecker;

/**
 * The platform the client runs on, as far as platform-specific features care.
 */
public enum JavaFeatures {
	WINDOWS, MAC, LINUX, OTHER;

	public static JavaFeatures current() {
		DefaultOsChecker os = new DefaultOsChecker();
		if (os.isWindows()) return WINDOWS;
		if (os.isMacOs()) return MAC;
		if (os.isLinux()) return LINUX;
		return OTHER;
	}
}
