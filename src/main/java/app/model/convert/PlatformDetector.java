/*
 * Maps the OS reported by an OsChecker to a Platform2 value, checking macOS, then Windows, then
 * Linux, and returning any otherwise.
 */
package app.model.convert;

import skin.parse.Platform2;
import system.OsChecker;

public class PlatformDetector {

    public Platform2 detectPlatform(OsChecker osChecker) {
        if(osChecker.isMacOs()) {
            return Platform2.osx;
        } else if(osChecker.isWindows()) {
            return Platform2.win32;
        } else if(osChecker.isLinux()) {
            return Platform2.linux;
        } else {
            return Platform2.any;
        }
    }
}
