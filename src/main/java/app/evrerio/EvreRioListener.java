/*
 * Passes preference changes on to an EvreRioTracker. It subscribes to the preferences on
 * construction and hands a new or newly enabled preferred seat to the tracker. Disabling the
 * preference calls nothing, so the tracker keeps its current seat and rotation.
 */
package app.evrerio;

import app.prefs3.Preferences;
import app.prefs3.PreferencesAdapter;
import app.session2.Disposable;
import seating.SeatId;

public class EvreRioListener extends PreferencesAdapter implements Disposable {

    private final Preferences preferences;
    private final EvreRioTracker rotation;
    
    
    public EvreRioListener(Preferences preferences, EvreRioTracker rotation) {
        this.preferences = preferences;
        this.rotation = rotation;
        
        this.preferences.addListener(this);
    }
    
    @Override
    public void onPreferredSeatEnabledChanged(boolean enabled) {
        if(enabled) {
            rotation.setPreferredSeat(preferences.getPreferredSeat());
        }
    }
    
    @Override
    public void onPreferredSeatChanged(SeatId preferredSeat) {
        rotation.setPreferredSeat(preferredSeat);
    }
    
    public void dispose() {
        preferences.removeListener(this);
    }
}
