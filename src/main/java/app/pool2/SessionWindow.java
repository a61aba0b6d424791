package app.pool2;

import app.game2.GameSessionKey;
import app.messages.MessageFormatter;
import app.session6.TableFilteredListener;
import app.ui.disconnect.MessagePanel;
import app.view.PanelLayer;
import app.visitor.PoolListener;
import app.visitor.PoolView;

/**
 * A layer that shows a message panel while listening to the events of one pool session.
 */
public class SessionWindow extends PanelLayer {

    private PoolListener sessionManager;
    
    /** The pool session. */
    GameSessionKey session;
    
    /** The listener to remove on disposal. */
    private PoolView listener;
    
    
    /**
     * Create a new window to listen for session events.
     * */
    public SessionWindow( MessagePanel messagePanel, MessageFormatter formatter, PoolListener sessionManager, GameSessionKey session ) {
        super ( false, PanelLayer.ZORDER_10, formatter );
        setLayer( messagePanel );
        this.sessionManager = sessionManager;
        this.session = session;
        // Only events for this session's name get through; the same instance is kept so that
        // dispose removes exactly what was added here.
        listener = new TableFilteredListener( new SessionWindowListener( this ), session.getName() );
        // Registration happens in the constructor, so the manager holds this window until dispose
        // is called.
        this.sessionManager.onViewAdded( this.session.getId(), listener );
    }

    /**
     * Remove the session listener.
     */
    @Override
    public void dispose() {
        // The parent is disposed first, then the listener is removed with the same id and instance
        // used at registration.
        super.dispose();
        sessionManager.onViewRemoved( session.getId(), listener );
    }
    
}
