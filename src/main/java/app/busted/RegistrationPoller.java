package app.busted;

import message2.ProtocolV1Message;
import message2.ProtocolVersionMessage;
import messaging.MessageSink;

import javax.swing.Timer;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Asks the server for the player's registrations: in scheduled tournaments, and in sit and go
 * waiting lists. Once attached it asks again every refresh interval for the lists the lobby has
 * asked for, so the lobby's registrations refresh by themselves.
 */
public class RegistrationPoller {

    private final long refreshIntervalMs;

    private MessageSink sink;

    private Timer refreshTimer;

    private boolean tourStatusAsked;

    private boolean registrationStatusAsked;

    public RegistrationPoller(long refreshIntervalMs) {
        this.refreshIntervalMs = refreshIntervalMs;
    }

    /**
     * Sends the requests to the given sink and starts the periodic refresh.
     */
    public void attach(MessageSink sink) {
        this.sink = sink;
        if (refreshTimer == null) {
            refreshTimer = new Timer((int) Math.min(refreshIntervalMs, Integer.MAX_VALUE), new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    refresh();
                }
            });
            refreshTimer.start();
        }
    }

    public void requestTourStatus() {
        tourStatusAsked = true;
        sink.post(new ProtocolVersionMessage());
    }

    public void requestRegistrationStatus() {
        registrationStatusAsked = true;
        sink.post(new ProtocolV1Message());
    }

    /**
     * A sit and go table has started or ended, so the waiting-list registrations may have changed.
     */
    public void poll() {
        requestRegistrationStatus();
    }

    /**
     * Asks again for the lists the lobby has asked for; none before its first request.
     */
    void refresh() {
        if (tourStatusAsked) {
            requestTourStatus();
        }
        if (registrationStatusAsked) {
            requestRegistrationStatus();
        }
    }
}
