/*
 * Handler installed once a HandCompleteBroadcast has been dispatched. A second broadcast throws,
 * any other message is dispatched, and a later attempt-finished indication makes the container
 * leave the game.
 */
package strobe;

import messaging.Message2;
import sessionmessage.KeepAliveMessage;
import poker.messages.HandCompleteBroadcast;
import elvania.AttemptFinishedIndication;

class HandCompleteHandler implements MessageHandler {

    final StrobeGameContainer container;

    HandCompleteHandler(StrobeGameContainer container) {
        this.container = container;
    }

    @Override
    public void handle(Message2 message) {
        // With AttemptFinishedHandler, this means the container leaves once both a broadcast and
        // an indication have been dispatched, in either order.
        if (message instanceof HandCompleteBroadcast) {
            String error = "Receiving a second HandCompleteBroadcast which should be " +
                    "impossible and not allowed.";
            throw new RuntimeException(error + " GameContainerId = " + container.gameId);
        } else {
            container.dispatch(message);
        }
        // Runs after dispatch, so the indication is forwarded before the round container is left.
        if (message instanceof AttemptFinishedIndication) {
            container.onLeaveGame(new KeepAliveMessage());
        }
    }

}
