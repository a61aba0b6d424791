/*
 * Reads the OS name and version from the JVM's os.name and os.version system properties.
 */
package system;

public class SystemOsInfo implements OsInfo {

    @Override
    public String osName() {
        return System.getProperty("os.name");
    }

    @Override
    public String osVersion() {
        return System.getProperty("os.version");
    }
}
