/*
 * Scheduled by SupervisorController ten seconds after a supervisor-button press; clears the active
 * flag and redraws the supervisor area.
 */
package lobby.playerslist;

class SessionTimeoutTask implements Runnable {
    final SupervisorController controller;

    SessionTimeoutTask(SupervisorController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        ((SupervisorState) this.controller.getController()).setSupervisorActive(false);
        this.controller.updatePanel();
    }
}
