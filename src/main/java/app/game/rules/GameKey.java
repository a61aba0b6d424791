package app.game.rules;

/**
 * A game and its betting limit as one lobby filter names them: the game option first, the
 * betting limit option second. Equal options give equal keys.
 */
public class GameKey {
    private final GameOption gameType;
    private final GameOption bettingType;

    public GameKey(GameOption gameType, GameOption bettingType) {
        this.gameType = gameType;
        this.bettingType = bettingType;
    }

    /** The first option (BlindFactorsQuery passes the game here). */
    public GameOption getGameType() {
        return gameType;
    }

    /** The second option (BlindFactorsQuery passes the betting limit here). */
    public GameOption getBettingType() {
        return bettingType;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof GameKey)) {
            return false;
        }
        GameKey other = (GameKey) obj;
        return gameType == other.gameType && bettingType == other.bettingType;
    }

    @Override
    public int hashCode() {
        return 31 * (gameType == null ? 0 : gameType.hashCode()) + (bettingType == null ? 0 : bettingType.hashCode());
    }
}
