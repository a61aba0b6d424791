/*
 * Start and stop timer contract that reports elapsed time in milliseconds.
 */
package app.events2;

public interface Timer2 {

    public void start();
    
    public void stop();
    
    public long elapsedMillis();
}
