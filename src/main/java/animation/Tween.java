/*
 * Contract for a timed value: start, stop, choose a direction, and poll the value and completion.
 */
package animation;

public interface Tween {
    public void start();
    public void stop();
    public void setDirection(boolean forward);
    public boolean isFinished();
    public Object getValue();
}
