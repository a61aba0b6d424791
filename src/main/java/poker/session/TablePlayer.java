/*
 * Mutable per-player record keyed by its final name. It holds chips built from the Credits given
 * at construction, an optional buy-in, a SessionState and optional supervisor info, which starts
 * null.
 */
package poker.session;

import app.session5.SessionSupervisorInfo;
import credits.Credits;

public class TablePlayer {
    private final String name;
    private Credits buyInChips;
    private Long buyIn;
    private SessionState state;
    private SessionSupervisorInfo info;

    public TablePlayer(String name, Credits chips, SessionState state) {
        // Leaves buyIn null.
        this(name, chips, state, null);
    }

    public TablePlayer(String name, Credits chips, SessionState state, Long buyIn) {
        this.name = name;
        this.buyInChips = new Credits(chips);
        this.buyIn = buyIn;
        this.state = state;
    }

    public String getName() {
        return name;
    }

    public Long getBuyIn() {
        return buyIn;
    }

    public void setBuyIn(Long buyIn) {
        this.buyIn = buyIn;
    }

    public Credits getChips() {
        return buyInChips;
    }

    public void setState(SessionState state) {
        this.state = state;
    }

    public SessionState getState() {
        return state;
    }

    public void setInfo(SessionSupervisorInfo info) {
        this.info = info;
    }

    public SessionSupervisorInfo getInfo() {
        return info;
    }
}
