/*
 * Handler installed once an AttemptFinishedIndication has been dispatched. A repeated indication
 * throws, any other message is dispatched, and a later hand-complete broadcast makes the container
 * leave the game.
 */
package strobe;

import messaging.Message2;
import poker.messages.HandCompleteBroadcast;
import sessionmessage.KeepAliveMessage;
import elvania.AttemptFinishedIndication;

class AttemptFinishedHandler implements MessageHandler {

    final StrobeGameContainer container;

    AttemptFinishedHandler(StrobeGameContainer container) {
        this.container = container;
    }

    @Override
    public void handle(Message2 message) {
        // The exception propagates out of the container's current handler, so the repeated
        // indication is never dispatched. This handler stays in place for later messages.
        if (message instanceof AttemptFinishedIndication) {
            String error = "Receiving a second AttemptFinishedIndication which should be " +
                    "impossible and not allowed.";
            throw new RuntimeException(error + " GameContainerId = " + container.gameId);
        } else {
            container.dispatch(message);
        }
        // Runs after dispatch, so the broadcast is forwarded before the round container is left.
        if (message instanceof HandCompleteBroadcast) {
            container.onLeaveGame(new KeepAliveMessage());
        }
    }

}
