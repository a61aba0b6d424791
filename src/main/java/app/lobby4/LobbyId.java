/*
 * Lists the lobbies, each tied to a fixed descriptor string, and converts between the two.
 * getDescriptor gives the string, and fromDescriptor finds the constant by scanning values in
 * declaration order.
 */
package app.lobby4;

public enum LobbyId {
    CASH_GAMES("poker5-lobby"),
    QUICK_SEAT("ring5-quick-seat"),
    WAITING_LISTS("sng-lobby"),
    SCHEDULED_TOURNAMENTS("tour-lobby"),
    STROBE("strobe-lobby");

    private String descriptor;

    private LobbyId(String descriptor) {
        this.descriptor = descriptor;
    }

    public boolean isCashGames() {
        return CASH_GAMES.equals(this);
    }

    public boolean isTorraTro() {
        return QUICK_SEAT.equals(this);
    }

    public boolean isWaitingLists() {
        return WAITING_LISTS.equals(this);
    }

    public boolean isStrobe() {
        return STROBE.equals(this);
    }

    /**
     * True for CASH_GAMES and QUICK_SEAT only.
     */
    public boolean isCashOrTorraTro() {
        return this.isCashGames() || this.isTorraTro();
    }

    public String getDescriptor() {
        return this.descriptor;
    }

    @Override
    public String toString() {
        // Example: QUICK_SEAT prints as LobbyId[ring5-quick-seat], so this text is neither the
        // constant name nor the descriptor and cannot be fed to valueOf or fromDescriptor.
        return getClass().getSimpleName() + "[" + this.descriptor + "]";
    }

    /**
     * Exact, case-sensitive match; a string matching no descriptor, null included, throws
     * IllegalArgumentException rather than returning null.
     */
    public static LobbyId fromDescriptor(String descriptor) {
        LobbyId[] lobbyIds = values();
        for (LobbyId lobbyId : lobbyIds) {
            if (lobbyId.getDescriptor().equals(descriptor)) {
                return lobbyId;
            }
        }
        throw new IllegalArgumentException("Unknown lobby descriptor: " + descriptor);
    }
}
