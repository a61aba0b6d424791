package app.table.descriptor;

import app.lobby2.PropertyId;
import app.lobby2.PropertySet;
import app.lobby4.LobbyId;
import credits.Credits;
import handlers.PropertyHandler;
import rows.ValueSink;
import tabledata.TournamentField;

/**
 * The stakes of a strobe pool, read when its small bet arrives: the small bet in hundredths, and
 * the blinds as the small bet times their factors, each in percent of it.
 */
public class SmallBetDescriptor implements PropertyHandler {
    private final PropertyId smallBet;
    private final PropertyId smallBlindFactor;
    private final PropertyId bigBlindFactor;

    public SmallBetDescriptor(PropertyId smallBet, PropertyId smallBlindFactor, PropertyId bigBlindFactor) {
        this.smallBet = smallBet;
        this.smallBlindFactor = smallBlindFactor;
        this.bigBlindFactor = bigBlindFactor;
    }

    @Override
    public void handle(LobbyId lobby, PropertySet node, ValueSink writer) {
        long bet = node.getProperty(smallBet).getLongValue();
        writer.put(TournamentField.CASH_GAME_SMALL_BET, new Credits(bet));
        writer.put(TournamentField.CASH_GAME_SMALL_BLIND, new Credits(bet * node.getProperty(smallBlindFactor).getLength() / 100));
        writer.put(TournamentField.CASH_GAME_BIG_BLIND, new Credits(bet * node.getProperty(bigBlindFactor).getLength() / 100));
    }
}
