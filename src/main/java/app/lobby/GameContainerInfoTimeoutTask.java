/*
 * Reports a timed-out container info request: it logs the container and node, then fails the
 * request with TIMED_OUT. If a reply already removed the entry or a newer request replaced it, the
 * id check in onGameContainerInfoFailed turns this into a log line only.
 */
package app.lobby;

import app.model.ContainerError;

class GameContainerInfoTimeoutTask implements Runnable {

    final GameContainerInfoTimeout timeout;

    GameContainerInfoTimeoutTask(GameContainerInfoTimeout timeout) {
        this.timeout = timeout;
    }

    public void run() {
        timeout.callback.lobbyClient.getLogger().info("Game container info request for container " + timeout.containerId + " on node " + timeout.node.getId() + " timed out");
        timeout.callback.lobbyClient.onGameContainerInfoFailed(timeout.callback.requestId, timeout.callback.containerId, ContainerError.TIMED_OUT);
    }
}
