/*
 * Receive state used while connected: it passes each incoming byte array to the proxy's message
 * receiver for decoding.
 */
package app.session;

class ConnectedState2 implements DataReceiver {

    final GameProxy gameProxy;

    ConnectedState2(GameProxy gameProxy) {
        this.gameProxy = gameProxy;
    }

    @Override
    public void receive(byte[] dataToSend) {
        gameProxy.messageReceiver.receive(dataToSend);
    }

}
