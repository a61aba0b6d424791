package app.game.action;

import app.table.ActivityDecisionTime;
import app.table.Player;
import app.table.Table;
import app.table.TableRegistry;
import betting.BettingOptions;
import clock.Clock;
import poker.messages.PlayerTurnIndication;

/**
 * It is this client's turn: stores its decision time and the betting options the server offers,
 * and tells the game.
 */
public class NewHandHandler extends TableAction {
    private final PlayerTurnIndication indication;
    private final Clock clock;

    public NewHandHandler(PlayerTurnIndication indication, TableRegistry registry, Clock clock) {
        super(registry);
        this.indication = indication;
        this.clock = clock;
    }

    @Override
    void execute() {
        Table table = getTable().getTable(indication.getContext());
        Player player = table.getClientPlayer();
        // Missing times count as none: no time limit and no time bank.
        long time = indication.getTimeAllowed() == null ? -1 : indication.getTimeAllowed().longValue();
        long timeBank = indication.getAvailableTimeBank() == null ? 0 : indication.getAvailableTimeBank().longValue();
        ActivityDecisionTime decisionTime = new ActivityDecisionTime(time, time, timeBank, clock);
        player.setActivityDecisionTime(decisionTime);
        // buildPotState hands its amounts on to BetAmountCalculator in the order min bet, max bet,
        // min raise, max raise, call (its parameter names say otherwise); the turn's range is the
        // bet's or the raise's, whichever is offered.
        BettingOptions options = new PotStateBuilder(currencyFactoryOf(table)).buildPotState(table,
                indication.getMinBetOrRaise(), indication.getMaxBetOrRaise(), indication.getMinBetOrRaise(),
                indication.getMaxBetOrRaise(), indication.getCallAmount(), indication.getOptions(), player.getStack());
        table.getGame().onStateChanged(decisionTime, options);
    }
}
