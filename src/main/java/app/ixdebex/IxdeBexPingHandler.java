package app.ixdebex;

import app.gamecontainer.ContainerInfoCallback;

import app.lobby4.TournamentKind;

import app.text.TableMessage;

import messaging.MessageSender;

public class IxdeBexPingHandler implements ContainerInfoCallback {

    private final MessageSender sender;

    public IxdeBexPingHandler(MessageSender sender) {
        this.sender = sender;
    }

    @Override
    public void onInfo(long id, byte[] bytes) {

    }

    /**
     * A joined container is reported as a TableMessage tagged SIT_AND_GO, not as an IdMessage.
     */
    @Override
    public void onContainerJoined(long id) {
        sender.send(new TableMessage(id, TournamentKind.SIT_AND_GO));
    }
}
