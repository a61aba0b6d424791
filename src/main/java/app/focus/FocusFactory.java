/*
 * Static factories for focus helpers. The window raiser is chosen by operating system: a restoring
 * raiser on Linux, and a plain raiser on Windows, macOS and any other system.
 */
package app.focus;

import system.DefaultOsChecker;
import system.OsChecker;

public class FocusFactory {


    public static WindowRaiser createRaiser() {
        OsChecker checker = new DefaultOsChecker();
        if (checker.isWindows() || checker.isMacOs()) {
            return new PlainWindowRaiser();
        } else if (checker.isLinux()) {
            return new RestoringWindowRaiser();
        } else {
            return new PlainWindowRaiser();
        }
    }


    public static BrowserFocusHelper createBrowserHelper() {
        return new BrowserFocusHelper();
    }
}
