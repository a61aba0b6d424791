package app.fields.types;

import app.lobby2.PropertyId;
import app.lobby2.PropertySet;
import app.lobby4.LobbyId;
import credits.Credits;
import handlers.PropertyHandler;
import rows.ValueSink;
import tabledata.TournamentField;

/**
 * The stakes of a cash table, read when its identifying property arrives: the small and the big
 * blind, each an amount in hundredths held in its own property. The big blind is also the small
 * bet that limit games show their stakes by (a stud table's small blind is its bring-in).
 */
public class PairField implements PropertyHandler {
    private final PropertyId smallBlind;
    private final PropertyId bigBlind;

    public PairField(PropertyId id, PropertyId smallBlind, PropertyId bigBlind) {
        this.smallBlind = smallBlind;
        this.bigBlind = bigBlind;
    }

    @Override
    public void handle(LobbyId lobby, PropertySet node, ValueSink writer) {
        writer.put(TournamentField.CASH_GAME_SMALL_BLIND, new Credits(node.getProperty(smallBlind).getLongValue()));
        writer.put(TournamentField.CASH_GAME_BIG_BLIND, new Credits(node.getProperty(bigBlind).getLongValue()));
        writer.put(TournamentField.CASH_GAME_SMALL_BET, new Credits(node.getProperty(bigBlind).getLongValue()));
    }
}
