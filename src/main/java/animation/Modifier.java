/*
 * Lifecycle of an animation step: start, repeated update2 ticks, skipToEnd, isFinished.
 */
package animation;

public interface Modifier {
    public void start();
    public void update2();
    public void skipToEnd();
    public boolean isFinished();
}
