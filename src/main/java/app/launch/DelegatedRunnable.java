/*
 * When run, reports the factory's current table to the factory's table listener as a player
 * activation.
 */
package app.launch;

class DelegatedRunnable implements Runnable {

    final RunnableFactory factory;


    DelegatedRunnable(RunnableFactory factory) {
        super();
        this.factory = factory;
    }


    @Override
    public void run() {
        factory.tables.onPlayerActivated(factory.game.getTable());
    }


}
