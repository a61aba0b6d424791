package poker.model;

/**
 * Why a session was sat out.
 */
public enum SessionSitOutReason {
    REQUESTED, BUSTED
}
