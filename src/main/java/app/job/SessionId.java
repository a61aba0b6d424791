/*
 * Identifies a session by a string key built by the static factories, sometimes with a numeric id
 * attached. Equality and hashing use only the key, so the numeric id is extra data. Group ids are
 * a bare suffix such as "-table", and per-item ids prefix the number, such as "42-table".
 */
package app.job;

/**
 * Id for a session
 */
public class SessionId {
    /**
     * -1 marks "not yet computed". A key whose hash really is -1 is recomputed on every call, with
     * the same result.
     */
    private int cachedHash = -1;
    private String key;
    /**
     * This holds -1 when the one-argument constructor is used.
     */
    private long numericId ;

    public SessionId(String key) {
        this(key, -1L);
    }

    SessionId(String key, long numericId) {
        this.key = key;
        this.numericId = numericId;
    }

    public static SessionId forApplication() {
        return new SessionId("application");
    }

    public static SessionId forPartitions() {
        return new SessionId("-partition");
    }

    public static SessionId forTables() {
        return new SessionId("-table");
    }

    public static SessionId forTable(long tableId) {
        String key = tableId + "-table";
        return new SessionId(key, tableId);
    }

    public static SessionId forSessionSupervisor() {
        return new SessionId("session-supervisor");
    }

    public static SessionId forPartition(long partitionId) {
        String key = partitionId + "-partition";
        return new SessionId(key, partitionId);
    }

    public static SessionId forSngWaitingList(long waitingListId) {
        String key = waitingListId + "-sng-waiting-list";
        return new SessionId(key, waitingListId);
    }

    public static SessionId forStrobePool(long poolId) {
        String key = poolId + "-strobepool";
        return new SessionId(key, poolId);
    }

    /**
     * The numeric id is not kept here, so getNumericId returns -1 for these sessions.
     */
    public static SessionId forStrobeGameSession(long strobeGameSessionId, String gameVariant) {
        String key = strobeGameSessionId + "-" + gameVariant + "-strobe-game-session";
        return new SessionId(key);
    }

    public static SessionId forStrobePools() {
        return new SessionId("-strobepool");
    }

    public static SessionId forSngWaitingLists() {
        return new SessionId("-sng-waiting-list");
    }

    public static SessionId forSngRegistration() {
        return new SessionId("-sng-registration");
    }

    /**
     * This is a substring test, so the group id "-table" also counts as a game session, as do all
     * forTable ids.
     */
    public boolean isGameSession() {
        return key.contains("-table") || key.contains("-strobe-game-session");
    }

    public long getNumericId() {
        return numericId;
    }

    public String getKey() {
        return key;
    }

    /**
     * Only keys are compared: forTable(42) equals new SessionId("42-table") even though their
     * numeric ids are 42 and -1.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof SessionId) {
            return key.equals(((SessionId) obj).getKey());
        }
        return false;
    }

    @Override
    public int hashCode() {
        if (cachedHash == -1) {
            cachedHash = key.hashCode();
        }
        return cachedHash;
    }

    @Override
    public String toString() {
        return "SessionId[" + key + "]";
    }
}
