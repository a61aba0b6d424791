/*
 * Handles a bring-in decision prompt for the client. The two amounts are converted to Credits with
 * the table's currency factory, and a decision timer is built from the reported decision time and
 * the injected clock. The observers are then asked for the decision.
 */
package app.game.action;

import app.table.ActivityDecisionTime;
import app.table.Table;
import app.table.TableRegistry;
import clock.Clock;
import credits.Credits;
import poker.messages.ForcedBringInDecisionIndication;
import poker.translate.PlayerLookup;

public class PotAwardHandler extends TableAction
{
    private ForcedBringInDecisionIndication potAward;
    private final Clock clock;

    public PotAwardHandler(ForcedBringInDecisionIndication potAward, TableRegistry table, Clock clock)
    {
        super(table);
        this.potAward =  potAward;
        this.clock = clock;
    }

    @Override
    public void execute()
    {
        Table table = getTable().getTable(potAward.getContext());
        // The lookup is built on each call from the variant's factory, so the converted amounts
        // follow the table's current monetary type.
        PlayerLookup lookup = new PlayerLookup(currencyFactoryOf(table.getVariant()));
        Credits bigBet = lookup.convert(potAward.getSmallAmount());
        Credits smallBet = lookup.convert(potAward.getBigAmount());
        // The timer is set on the client's player, and the same instance is handed to the observers.
        ActivityDecisionTime timer = new ActivityDecisionTime(potAward.getDecisionTime().intValue(), clock);
        table.getClientPlayer().setActivityDecisionTime(timer);
        table.getObservers().onBringInDecision(timer, bigBet, smallBet);
    }

}
