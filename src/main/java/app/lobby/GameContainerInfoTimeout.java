/*
 * Fired by the timeout scheduler for one container info request. It ignores its argument and
 * submits a timeout task to the client's dispatcher, so the failure is handled there rather than
 * inside the scheduler callback.
 */
package app.lobby;

import app.delayed.api.Receiver;
import com.melvanix.gfp.client.Node;
import gamecontainer.cluster.ContainerId;

class GameContainerInfoTimeout implements Receiver {

    final ContainerId containerId;
    final Node node;
    final GameContainerInfoCallback callback;

    GameContainerInfoTimeout(GameContainerInfoCallback callback, ContainerId containerId, Node node) {
        this.callback = callback;
        this.containerId = containerId;
        this.node = node;
    }

    public void accept(Object args) {
        callback.lobbyClient.dispatcher.submit(new GameContainerInfoTimeoutTask(this));
    }
}
