/*
 * Starts the command as an operating-system process and returns true without waiting for it to
 * finish.
 */
package app.address;

import java.io.IOException;

public class ProcessCommandRunner implements CommandRunner {

    @Override
    public boolean run(String args[]) throws IOException {
        Runtime.getRuntime().exec(args);
        return true;
    }

}
