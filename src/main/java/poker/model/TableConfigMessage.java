package poker.model;

import app.wrap.ServerMessageVisitor;
import java.util.List;
import poker.visitor.Message2;

/**
 * The snapshot of a pool table: its configuration and its player sessions (SessionSnapshots).
 */
public final class TableConfigMessage implements Message2 {
    private final TableConfig config;
    private final List players;

    public TableConfigMessage(TableConfig config, List players) {
        this.config = config;
        this.players = players;
    }

    public TableConfig getConfig() {
        return config;
    }

    public List getPlayers() {
        return players;
    }

    public void accept(ServerMessageVisitor visitor) {
        visitor.visit(this);
    }
}
