package app.busted;

import message2.AltProtocolVersionMessage;
import messaging.MessageSink;

import javax.swing.Timer;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Asks the server for the player's tickets: now, or again one poll interval after a failure.
 */
public class TicketPoller {

    private final long pollIntervalMs;

    private final MessageSink sink;

    private Timer retryTimer;

    public TicketPoller(long pollIntervalMs, MessageSink sink) {
        this.pollIntervalMs = pollIntervalMs;
        this.sink = sink;
    }

    /**
     * Posts the tickets request; the answer arrives as an EntriesMessage.
     */
    public void requestTickets() {
        sink.post(new AltProtocolVersionMessage());
    }

    public void scheduleNow() {
        requestTickets();
    }

    /**
     * Requests the tickets one poll interval after the given time, replacing a retry already
     * pending.
     */
    public void scheduleRetry(long failedAtMillis) {
        if (retryTimer != null) {
            retryTimer.stop();
        }
        long delay = Math.max(0, failedAtMillis + pollIntervalMs - System.currentTimeMillis());
        retryTimer = new Timer((int) Math.min(delay, Integer.MAX_VALUE), new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                requestTickets();
            }
        });
        retryTimer.setRepeats(false);
        retryTimer.start();
    }
}
