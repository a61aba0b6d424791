/*
 * Mutes onViewModeChanged sounds around connection changes while letting playNow through. A
 * CONNECTED status sets suppression and starts a one-shot 3000 ms Swing timer whose
 * TimerResetListener clears it; DISCONNECTED sets suppression and stops the timer, so a pending
 * reset never fires. It registers with ClientInfo in the constructor and unregisters in dispose.
 */
package sound;

import app.events2.ClientEvent;
import app.events2.ClientStatusListener;
import app.events2.ClientStatusType;
import app.session2.Disposable;
import app.table.ClientInfo;

import javax.swing.Timer;

public class SoundGate implements Disposable, ClientStatusListener, SoundSink {
    private final SoundSink target;
    private final Timer resetTimer;
    private final ClientInfo connections;
    /**
     * Starts true, so nothing passes onViewModeChanged until a CONNECTED event and the timer delay
     * after it.
     */
    boolean suppressed = true;

    public SoundGate(SoundSink target, ClientInfo connections) {
        this.target = target;

        TimerResetListener listener = new TimerResetListener(this);
        this.resetTimer = new Timer(3000, listener);
        resetTimer.setRepeats(false);

        this.connections = connections;
        register(this.connections);
    }

    private void register(ClientInfo clientInfo) {
        clientInfo.addListener(this);
    }

    @Override
    public void dispose() {
        this.connections.removeListener(this);
    }

    @Override
    public void onViewModeChanged(SoundEffect effect) {
        if (!suppressed) {
            this.target.onViewModeChanged(effect);
        }
    }

    @Override
    public void playNow(SoundEffect effect) {
        this.target.playNow(effect);
    }

    @Override
    public void onClientStatus(ClientEvent event) {
        if (event.getType() == ClientStatusType.CONNECTED) {
            suppressed = true;
            resetTimer.start();
        } else if (event.getType() == ClientStatusType.DISCONNECTED) {
            suppressed = true;
            resetTimer.stop();
        }
    }
}
