/*
 * Operations shared by the Countdown context and each of its states.
 */
package countdown;

public interface CountdownStateContract {

	public abstract void start3();

	public abstract void pause2();

	public abstract void resume2();

	public abstract long getRemainingMillis();

	public abstract void finish2();
}
