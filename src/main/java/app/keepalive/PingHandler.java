package app.keepalive;

import app.gamecontainer.ContainerInfoCallback;

import app.text.IdMessage;

import messaging.MessageSender;

public class PingHandler implements ContainerInfoCallback {

    private final MessageSender session;

    public PingHandler(MessageSender session) {
        this.session = session;
    }

    @Override
    public void onInfo(long id, byte[] bytes) {
    }

    /**
     * A joined container's id is answered by sending that id back as an IdMessage.
     */
    @Override
    public void onContainerJoined(long id) {
        session.send(new IdMessage(id));
    }
}
