/*
 * Handed to requestBuyIn; when run, it sets the supervisor button's enabled state from current
 * registration availability.
 */
package lobby.supervisor;

class SessionRefreshTask implements Runnable {
    final SupervisorButtonListener listener;

    SessionRefreshTask(SupervisorButtonListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.panel.updateEnabled();
    }
}
