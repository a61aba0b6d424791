/*
 * Base countdown state. Every transition logs an error and changes nothing, and the remaining time
 * reads 0. Subclasses override only the operations they accept.
 */
package countdown;

import app.logging.Log;

public abstract class CountdownState implements CountdownStateContract {

    /**
     * A logger taken when each state object is created.
     */
    Log logger = Log.getInstance();

    @Override
    public void start3() {
        logger.error(this, String.format("start() called on state not allowing it: %s.", this));
    }


    @Override
    public void pause2() {
        logger.error(this, String.format("pause() called on state not allowing it: %s.", this));
    }


    @Override
    public void resume2() {
        logger.error(this, String.format("resume() called on state not allowing it: %s.", this));
    }


    @Override
    public long getRemainingMillis() {
        return 0L;
    }


    @Override
    public void finish2() {
        Log.getInstance().error(this, String.format("finish() called on state not allowing it: %s.", this));
    }



}
