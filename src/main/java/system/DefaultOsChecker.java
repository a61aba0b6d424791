/*
 * Sorts the OS name from an OsInfo into Mac OS, Windows or Linux by prefix, and tells Mac OS 10.4
 * apart by its version. The no-argument constructor reads the JVM's system properties through
 * SystemOsInfo.
 */
package system;

public class DefaultOsChecker implements OsChecker {
    private OsInfo info;

    public DefaultOsChecker() {
        this(new SystemOsInfo());
    }

    public DefaultOsChecker(OsInfo info) {
        this.info = info;
    }

    @Override
    public boolean isMacOs() {
        // The name is lowercased first, so "Mac OS X" matches "mac os".
        return lowerOsName().startsWith("mac os");
    }

    @Override
    public boolean isWindows() {
        return lowerOsName().startsWith("windows");
    }

    @Override
    public boolean isLinux() {
        return lowerOsName().startsWith("linux");
    }

    @Override
    public boolean isMacOs104() {
        if (!isMacOs()) {
            return false;
        }
        String osVersionStr = info.osVersion();
        // A version such as "10.4.11" matches by its prefix; a non-Mac name returns false before
        // the version is read.
        return osVersionStr.startsWith("10.4");
    }

    String lowerOsName() {
        return info.osName().toLowerCase();
    }
}
