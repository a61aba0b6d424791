/*
 * Passes exceptions to lobbyClient.onException but blocks re-entry: while that call is running,
 * any further exception reaching this handler is only traced.
 */
package app.lobby;

import exception.ExceptionHandler;

class GuardedExceptionHandler implements ExceptionHandler {

    private boolean handling;
    final LobbyConnectionHandler owner;

    GuardedExceptionHandler(LobbyConnectionHandler owner) {
        this.owner = owner;
        handling = false;
    }

    public void onException(Exception e) {
        // Exceptions raised while another one is being handled are only logged
        if (handling) {
            owner.getLogger().trace("Exception while handling exception, ignoring", e);
        } else {
            try {
                handling = true;
                owner.lobbyClient.onException(e);
            } finally {
                // Cleared in finally so that a throwing onException does not leave all later
                // exceptions ignored.
                handling = false;
            }
        }
    }
}
