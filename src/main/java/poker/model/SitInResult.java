package poker.model;

/**
 * Result of sitting in.
 */
public enum SitInResult {
    SUCCESS, FAILURE
}
