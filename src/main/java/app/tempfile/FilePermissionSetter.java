/*
 * Chooses how to change a file's execute permission: the chmod-based setter on LINUX or MAC per
 * JavaFeatures.current(), and a setter doing nothing elsewhere. Each call builds a new instance.
 */
package app.tempfile;

import app.features.JavaFeatures;

import java.io.File;

public abstract class FilePermissionSetter {
	public abstract void setExecutable(File file, boolean executable);

	public static FilePermissionSetter getDefault() {
		return forOperatingSystem(JavaFeatures.current());
	}

	private static FilePermissionSetter forOperatingSystem(JavaFeatures javaFeatures) {
		if (javaFeatures == JavaFeatures.LINUX || javaFeatures == JavaFeatures.MAC)
			return new ChmodPermissionSetter();

		return new NoOpPermissionSetter();
	}
}
