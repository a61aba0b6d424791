/*
 * Contract for running an external command given as an argument array, with success reported as a
 * boolean.
 */
package app.address;

import java.io.IOException;

public interface CommandRunner {
	boolean run(String[] args) throws IOException;
}
