/*
 * Maps real table seats to displayed seats so the client's own seat appears at a preferred
 * position. The rotation is the offset from the client's real seat to the preferred seat;
 * rotateSeatIndex adds it and unrotateSeatIndex takes it away. Seat and table-name events from the
 * current table, and preference changes through EvreRioListener, call updateRotation, which does
 * nothing until the client is seated. Any change of offset is announced to RotationListeners, and
 * PlayerEventListener moves the table listeners across a table change.
 */
package app.evrerio;

import app.events2.ClientStatusListener;
import app.logging.Log;
import app.prefs3.Preferences;
import app.session2.Disposable;
import app.session2.DisposableRegistry;
import app.table.Table;
import seating.SeatId;
import table.TableContext;
import table.TableListener;
import tablemodel.ViewSeatIndex;

public class EvreRioTracker implements Disposable {

    private final Log logger = Log.getInstance();

    private final SeatListenerList listeners = new SeatListenerList();
    
    private final TableNameListener tableListener = new TableNameListener(this);
    private final ClientStatusListener seatListener = new ClientSeatListener(this);
    private final TableListener playerListener = new PlayerEventListener(this);
    private final TableContext table;
    /**
     * Offset added to real seat indexes; computeRotation keeps it in the range 0 to 9.
     */
    private int rotation = 0;
    
    private SeatId preferredSeat = SeatId.NONE;

    public static EvreRioTracker attach(TableContext table, DisposableRegistry registry) {
        Preferences preferences = table.getPreferences();
        
        // The preferred seat applies only if enabled. Later preference changes reach the tracker
        // through the registered EvreRioListener.
        EvreRioTracker rotation = new EvreRioTracker(table);

        if(preferences.isPreferredSeatEnabled()) {
            rotation.setPreferredSeat(preferences.getPreferredSeat());
        }
        
        registry.register(new EvreRioListener(table.getPreferences(), rotation));
        
        return rotation;
    }
    
    /**
     * Subscribes at once to the context and to the current table; dispose removes the same three
     * listeners.
     */
    public EvreRioTracker(TableContext table) {
        this.table = table;
        table.addListener(playerListener);
        registerListeners();
    }
    
    public void dispose() {
        table.removeListener(playerListener);
        unregisterListeners();
    }
    
    final void registerListeners() {
        getGameTable().addTableListener(tableListener);
        getGameTable().getHandContext().addListener(seatListener);
    }
    
    final void unregisterListeners() {
        getGameTable().removeTableListener(tableListener);
        getGameTable().getHandContext().removeListener(seatListener);
    }
    
    /**
     * Notifies listeners only when the offset really changes, so repeated updates with the same
     * seats send no notification.
     */
    private void setRotation(int rotation) {
        if(rotation != this.rotation) {
            logger.debug(this, "ROTATE: setting rotation to: " + rotation + " real seat is: " + getRealSeat());
            this.rotation = rotation;
            listeners.onRotationChanged();
        }
    }

    public SeatId getRealSeat() {
        return getGameTable().getHandContext().getSeatIndex();
    }

    public SeatId rotateSeat(SeatId seat) {
        return rotateSeatIndex(seat.getIndex());
    }
    
    public SeatId rotateSeatIndex(int i) {
        // For real index 2 with rotation 5 the displayed index is 7; the modulo wraps indexes past
        // the last seat back to the start.
        return SeatId.fromIndex((i + rotation) % SeatId.count());
    }

    public SeatId unrotateSeatIndex(int i) {
        // Inverse of rotation: displayed index 1 with rotation 5 gives -4, which becomes 6 after
        // adding 10.
        int k = i - rotation;
        if(k < 0) {
            k+= 10;
        }
        
        return SeatId.fromIndex(k);
    }
    
    public ViewSeatIndex getSeatPosition() {
        // With no dealer button the position is ViewSeatIndex.ZERO; otherwise the dealer seat is
        // rotated into display terms.
        SeatId dealer = getGameTable().getDealerButton();
        return dealer.isNone() ? ViewSeatIndex.ZERO : new ViewSeatIndex(rotateSeat(dealer));
    }
    
    public SeatId getPreferredSeat() {
        return preferredSeat;
    }
    
    public void setPreferredSeat(SeatId seat) {
        logger.debug(this, "ROTATE: setting preferred seat to: " + seat + " table is: " + getGameTable().getSessionId());
        this.preferredSeat = seat;
        updateRotation();
    }
    
    public void updateRotation() {
        // The preferred seat is stored regardless, but the rotation changes only once
        // isClientSeated returns true.
        if(!isReadyForRotation()) {
            return;
        }
        
        SeatId seat = getPreferredSeat();

        // When nothing is chosen and the variant enables a default seat, index 7 is stored through
        // setPreferredSeat, which re-enters this method and applies the rotation. The final
        // setRotation below then sees an equal value and sends no second notification.
        if(seat == SeatId.NONE && getGameTable().getVariant().isDefaultSeatEnabled()) {
            seat = SeatId.fromIndex(7);
            setPreferredSeat(seat);
        }
        
        if(seat == SeatId.NONE) {
            return; // not set. no good.
        } 

        setRotation(computeRotation(getPreferredSeat()));
    }
    
    private boolean isReadyForRotation() {
        return getGameTable().isClientSeated();
    }

    protected int computeRotation(SeatId seat) {
        // Preferred index 7 with real index 2 gives 5; preferred 1 with real 4 gives -3, which is
        // raised to 7, so the result lies in 0 to 9.
        int negativeRotation = seat.getIndex() - getRealSeat().getIndex();

        if(negativeRotation < 0) {
            negativeRotation += 10;
        } else if(negativeRotation > 9) {
            negativeRotation -= 10;
        }
        
        return negativeRotation;
    }
    
    private Table getGameTable() {
        return table.getTable();
    }
    
    public void addListener(RotationListener listener) {
        listeners.addListener(listener);
    }

    public void removeListener(RotationListener listener) {
        listeners.removeListener(listener);
    }
}
