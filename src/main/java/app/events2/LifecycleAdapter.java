/*
 * No-op LifecycleListener, so subclasses override only the callbacks they need.
 */
package app.events2;

public class LifecycleAdapter implements LifecycleListener {

    @Override

    public void onOpen() {
    }

    @Override

    public void onClose() {
    }

    @Override

    public void onFinish() {
    }

}
