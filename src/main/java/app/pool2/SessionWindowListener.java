package app.pool2;

import app.messages.LocalizationKey;
import app.session6.SeatFinder;
import app.ui.disconnect.MessagePanel;
import app.visitor.ReserveEventListener;
import poker.model.SessionMessage;
import poker.model.TableConfigMessage;

/**
 * Shows session state messages on the window's message panel.
 */
class SessionWindowListener extends ReserveEventListener {

    /** The parent window. */
    final SessionWindow window;
    
    /** Create a new window listener. */
    SessionWindowListener( SessionWindow window ) {
        // Every handler casts the window's layer to MessagePanel, so the window must be built with
        // one.
        this.window = window;
    }

    /** Show a message that the connection was lost. */
    @Override
    public void onReset() {
        ((MessagePanel) window.getLayer()).setMessage( window.getMessages().format( LocalizationKey.DISCONNECTED_MESSAGE ) );
        ((MessagePanel) window.getLayer()).setVisible( true );
    }

    /**
     * Show the table closed message if no seat is found for the session.
     */
    @Override
    public void visit( TableConfigMessage message ) {
        // A config with no seat for this session is treated like the table closing; a config that
        // still has the seat changes nothing.
        if ( SeatFinder.findSeat( message, window.session ) == null ) {
            showTableClosed();
        }
    }
    
    /**
     * Show the table closed message.
     */
    @Override
    public void visit( SessionMessage message ) {
        // Any session message, whatever its content, shows the table-closed text.
        showTableClosed();
    }

    /**
     * Show the table closed message.
     */
    @Override
    public void onClose() {
        // Closing, a seatless config and a session message all end on the same message.
        showTableClosed();
    }

    /**
     * Hide the message panel.
     */
    @Override
    public void onStart() {
        ((MessagePanel) window.getLayer()).setVisible( false );
    }
    
    /**
     * Show the table closed message on the message panel.
     */
    private void showTableClosed() {
        ((MessagePanel) window.getLayer()).setMessage( window.getMessages().format( LocalizationKey.TABLE_CLOSED_MESSAGE ) );
        ((MessagePanel) window.getLayer()).setVisible( true );
    }
    
}
