/*
 * Compares Java version strings by their first two numeric fields, encoded as major*1000+minor.
 */
package app.javaversion;

/**
 * Checks if the Java version it is running on meets the version minimum.
 */
public class JavaVersion {

    public static boolean isJavaVersionAtLeast(String min) {
        String version = System.getProperty("java.version");
        return isVersionAtLeast(min, version);
    }

    static boolean isVersionAtLeast(String min, String version) {
        int sourceVersion = parseVersion(version);
        int minVersion = parseVersion(min);
        return sourceVersion >= minVersion;
    }

    private static int parseVersion(String version) {
        int major, minor;
        int firstPeriod = version.indexOf(".");
        if (firstPeriod < 0) {
            // Single-number versions such as "17" have an implied minor of 0
            version = version + ".0";
            firstPeriod = version.indexOf(".");
        }
        String majorString = version.substring(0, firstPeriod);
        int secondPeriod = version.indexOf(".", firstPeriod+1);
        // With no second period the minor runs to the end of the string, so "1.8" gives minor 8.
        if (secondPeriod < 0)
            secondPeriod = version.length();
        String minorString = version.substring(firstPeriod+1, secondPeriod);
        try {
            major = Integer.parseInt(majorString);
            minor = Integer.parseInt(minorString);
        } catch (NumberFormatException e) {
            // Unparseable input becomes -1, below every valid version; for example, "17-ea"
            // becomes "17-ea.0", whose major fails to parse.
            return -1;
        }
        // Example: "1.8.0_292" gives 1008 and "17.0.2" gives 17000, so Java 17 meets a minimum of
        // "1.8".
        return major*1000+minor;
    }
}
