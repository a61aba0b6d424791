/*
 * Callback receiving TournamentEvent notifications; it extends EventListener so it can be kept in
 * listener lists.
 */
package app.events2;

import java.util.EventListener;

public interface TournamentEventListener extends EventListener {
    public void onTournamentEvent(TournamentEvent event);
}
