package poker.model;

/**
 * Result of sitting out.
 */
public enum SitOutResultCode {
    SUCCESS, FAILURE
}
