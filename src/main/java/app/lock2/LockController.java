/*
 * Connects the client lock state to the lock panel. A LOCKED state registers a focus block and
 * shows the panel, and UNLOCKED removes the block and hides it. The string "DO_UNLOCK" passed to
 * accept starts reauthentication with the typed password, and the outcome comes back through a
 * LockControllerListener. The constructor subscribes to the lock state, its no-more-tries notice
 * and the nickname source; detach drops those subscriptions and takes the panel off its layer.
 */
package app.lock2;

import app.clientlock.ClientLock;
import app.clientlock.LockState;
import app.clientlock.LockStateListener;
import app.clientlock.NoMoreTriesListener;
import app.events2.ClientEvent2;
import app.events2.ClientEventListener;
import app.events2.ClientEventType;
import app.focus.BlockListener;
import app.focus.BlockReason;
import app.messages.MessageFormatter;
import app.table.PlayerInfo;
import app.ui.ActivityListener;
import app.view.PanelController;
import app.view.PanelLayer;
import app.view.StringListener;

public class LockController extends PanelLayer implements NoMoreTriesListener, LockStateListener, ClientEventListener, StringListener
{
    /**
     * Source of lock state changes and the target of reauthentication requests.
     */
    private final ClientLock lockState;

    
    private final PlayerInfo nickNameSource;
    
    private final BlockListener lockLog;
    
    /**
     * Package-visible so LockControllerListener can report a successful reauthentication as user
     * activity.
     */
    ActivityListener unlocker;

    public LockController(final LockPanel panel, 
            final ClientLock lockState, 
            final MessageFormatter messageFormatter,
 
            final PlayerInfo nickNameSource, 
            final BlockListener lockLog, 
            final ActivityListener unlocker)
    {
        super(true, ZORDER_350, messageFormatter);
        
        this.lockState = lockState;
   
        this.nickNameSource = nickNameSource;
        
        this.lockLog = lockLog;
                
        this.unlocker = unlocker;
        
        setController(new PanelController());

        setLayer(panel);

        lockState.addStateListener((LockStateListener) this);

        lockState.addNoMoreTriesListener((NoMoreTriesListener) this);

        ((LockPanel) getLayer()).setStatus(nickNameSource.getLabel());

        // Registers for later nickname updates; the status label was already filled from the
        // current value on the line above.
        nickNameSource.addListener(this);
    }
    
    /**
     * Only "DO_UNLOCK" has an effect; any other string is ignored. Each attempt gets a new
     * LockControllerListener, which receives success, failure or error for that attempt.
     */
    public void accept(final String value)
    {
        if("DO_UNLOCK".equals(value))
        {
            lockState.reauthenticate(((LockPanel) getLayer()).getPassword(), new LockControllerListener(this));
        }
    }

    /**
     * Undoes the three subscriptions made in the constructor, then removes the panel from its
     * layer and releases its focus locks.
     */
    public void detach()
    {
        lockState.removeStateListener((LockStateListener) this);
        
        lockState.removeNoMoreTriesListener((NoMoreTriesListener) this);
        
        nickNameSource.removeListener(this);
        ((LockPanel) getLayer()).onUnlocked();
    }

    /**
     * LOCKED registers the CLIENT_LOCK block before the panel is shown, and UNLOCKED removes it
     * before the panel is hidden. Any other value throws, so a new LockState constant needs its
     * own case here.
     */
    public void onStateChanged(final LockState state)
    {
        switch(state)
        {
        case LOCKED:
            lockLog.addBlock(BlockReason.CLIENT_LOCK);
            ((LockPanel) getLayer()).showLock(); break;
        case UNLOCKED:
            lockLog.removeBlock(BlockReason.CLIENT_LOCK);
            ((LockPanel) getLayer()).hideLock();
            break;
        default:
            throw new IllegalStateException("Unknown state " + state);
        }
    }

    /**
     * Hides the panel only; the CLIENT_LOCK block is removed solely by an UNLOCKED state change.
     */
    public void onNoMoreTries()
    {
        ((LockPanel) getLayer()).hideLock();
    }

    /**
     * Only NICK_NAME events matter, and the label is read again from the nickname source, not from
     * the event.
     */
    public void onClientEvent(final ClientEvent2 event)
    {
        if(ClientEventType.NICK_NAME.equals(event.getType()))
        {
            ((LockPanel) getLayer()).setStatus(nickNameSource.getLabel());
        }
    }
}
