/*
 * Runnable whose run does nothing; INSTANCE is a shared, ready-made copy.
 */
package concurrent.noop;

public class NoOpRunnable implements Runnable {
	public static final Runnable INSTANCE = new NoOpRunnable();

	@Override
	public void run() {
	}
}
