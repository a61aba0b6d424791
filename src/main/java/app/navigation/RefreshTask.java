/*
 * Runnable queued by NavigationManager.openView that brings the manager's window to the front on
 * the Swing event thread.
 */
package app.navigation;

class RefreshTask implements Runnable {
    final NavigationManager manager;

    RefreshTask(NavigationManager navigationManager) {
        this.manager = navigationManager;
    }

    @Override
    public void run() {
        this.manager.tournamentManager.toFront();
    }
}
