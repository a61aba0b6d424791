/*
 * Three lifecycle callbacks; LifecycleAdapter gives each of them an empty default.
 */
package app.events2;

public interface LifecycleListener {

    public void onOpen();
    
    public void onClose();
    
    public void onFinish();
    
}
