/*
 * Runs on the Swing event thread after a hand load and calls sendHandToServer on the loading
 * runnable's action.
 */
package app.game.action;

class HandRefreshRunnable implements Runnable {

    final HandLoadRunnable handLoad;

    HandRefreshRunnable(HandLoadRunnable handLoad) {
        this.handLoad = handLoad;
    }

    @Override
    public void run() {
        handLoad.action.sendHandToServer();
    }
}
