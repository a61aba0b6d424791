package app.game.rules;

/**
 * A game and its betting limit as one lobby filter names them: the variant option first, the
 * game type option second. Equal options give equal keys.
 */
public class GameKey {
    private final GameOption variant;
    private final GameOption gameType;

    public GameKey(GameOption variant, GameOption gameType) {
        this.variant = variant;
        this.gameType = gameType;
    }

    /** The first option (BlindFactorsQuery passes the game here). */
    public GameOption getGameType() {
        return variant;
    }

    /** The second option (BlindFactorsQuery passes the betting limit here). */
    public GameOption getBettingType() {
        return gameType;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof GameKey)) {
            return false;
        }
        GameKey other = (GameKey) obj;
        return variant == other.variant && gameType == other.gameType;
    }

    @Override
    public int hashCode() {
        return 31 * (variant == null ? 0 : variant.hashCode()) + (gameType == null ? 0 : gameType.hashCode());
    }
}
