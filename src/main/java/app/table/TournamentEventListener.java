package app.table;

import credits.Credits;
import credits.MonetaryType;

/**
 * Declares callbacks for a player update with type and amount, a level change, and tournament end.
 */
public interface TournamentEventListener {

   void onPlayerUpdated( MonetaryType newLevel, Credits amount );


   void onLevelChanged( long hours, String newBlindLevel );


   void onTournamentEnded();
}
