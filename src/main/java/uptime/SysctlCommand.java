/*
 * Names the sysctl command and key for the boot time, and turns its output into milliseconds.
 */
package uptime;

import java.io.IOException;

class SysctlCommand {
    public String commandName() {
        return "sysctl";
    }

    public String kernelKey() {
        return "kern.boottime";
    }

    public long parseBootTime(String output) throws IOException {
        // the seconds value follows the first '='
        if (output == null || output.length() == 0) {
            return 0;
        }
        // For "{ sec = 1234, usec = 5 }", splitting on '=' or ',' gives " 1234" as the second
        // part, which becomes 1234000.
        String[] parts = output.split("[=,,]");
        // Output with neither separator cannot hold the value, so it is reported as an
        // IOException.
        if (parts.length <= 1) {
            throw new IOException("Can't read boottime, bootTime=" + output);
        }
        String seconds = parts[1].trim();
        return 1000 * Long.parseLong(seconds);
    }
}
