/*
 * Promotes a RUNNING tournament to LATEREG when late registration is open; any other status,
 * including null, is returned unchanged.
 */
package app.convert;

import tournament.TournamentStatus;

public class StateResolver {

    public static TournamentStatus resolveState(TournamentStatus tournament_state, boolean late_registration) {
        // Only RUNNING can be promoted to LATEREG.
        return tournament_state == TournamentStatus.RUNNING && late_registration ? TournamentStatus.LATEREG : tournament_state;
    }
}
