package poker.model;

/**
 * Result of leaving the pool.
 */
public enum LeavePoolResult {
    SUCCESS, FAILURE
}
