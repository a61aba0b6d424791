/*
 * First handler of each StrobeGameContainer. It dispatches every message and, after the first
 * hand-complete broadcast or attempt-finished indication, replaces itself with the handler that
 * waits for the other one.
 */
package strobe;

import messaging.Message2;
import poker.messages.HandCompleteBroadcast;
import elvania.AttemptFinishedIndication;

class InitialMessageHandler implements MessageHandler {

    final StrobeGameContainer container;

    InitialMessageHandler(StrobeGameContainer container) {
        this.container = container;
    }

    @Override
    public void handle(Message2 message) {
        // Because dispatch comes before the swap, the message that triggers the swap is forwarded
        // exactly once.
        container.dispatch(message);
        if (message instanceof HandCompleteBroadcast) {
            container.messageHandler = new HandCompleteHandler(container);
        } else if(message instanceof AttemptFinishedIndication) {
            container.messageHandler = new AttemptFinishedHandler(container);
        }
    }

}
