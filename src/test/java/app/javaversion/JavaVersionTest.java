/*
 * Checks JavaVersion's comparison of "1.x" strings against plain major versions, an unparseable
 * string, and the running JVM against a 1.8 minimum.
 */
package app.javaversion;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class JavaVersionTest {

    @Test
    public void comparesOldAndNewVersionSchemes() {
        assertTrue(JavaVersion.isVersionAtLeast("1.7", "1.8.0_292"));
        // Plain major versions such as "17" and "11.0.2" count as newer than "1.8".
        assertTrue(JavaVersion.isVersionAtLeast("1.8", "17"));
        assertTrue(JavaVersion.isVersionAtLeast("1.8", "11.0.2"));
        assertFalse(JavaVersion.isVersionAtLeast("1.8", "1.7.0_80"));
    }

    @Test
    public void unparseableVersionRanksBelowEveryMinimum() {
        // "abc" fails even the lowest minimum used here.
        assertFalse(JavaVersion.isVersionAtLeast("1.7", "abc"));
    }

    @Test
    public void runningJvmMeetsTheClientsMinimum() {
        assertTrue(JavaVersion.isJavaVersionAtLeast("1.8"));
    }
}
