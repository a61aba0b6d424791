package poker.game;

/**
 * Holds the info about the actions
 * that would be allowed during a certain GamePhase.
 */
public enum PhasePermission {

    
    /** allow to distribute cards to table and player*/
    ALLOW_CARDS,
    /** allow to place a bet */
    ALLOW_BETTING
    
}
