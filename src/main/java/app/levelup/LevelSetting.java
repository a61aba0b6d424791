package app.levelup;

/**
 * One blind level of a tournament's structure: its ante and its small bet, from which the blinds
 * are worked out. A value the server left out counts as 0.
 */
public class LevelSetting {
    private final long ante;
    private final long blindLevel;

    public LevelSetting(Long ante, Long smallBet) {
        this.ante = ante == null ? 0 : ante.longValue();
        this.blindLevel = smallBet == null ? 0 : smallBet.longValue();
    }

    public long getAnte() {
        return ante;
    }

    public long getBlindLevel() {
        return blindLevel;
    }
}
