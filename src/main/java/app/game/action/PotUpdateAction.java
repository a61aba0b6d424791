/*
 * Handles a blinds decision indication. The blind type and amount are first written into the hand
 * context and then read back to start the observers' timer with the allowed time. That order
 * ensures the timer gets this broadcast's blind values and not older ones.
 */
package app.game.action;

import app.table.ActivityDecisionTime;
import app.table.ClientInfo;
import app.table.Table;
import app.table.TableRegistry;
import clock.Clock;
import poker.messages.BlindsDecisionIndication;

/**
 * Setting the Timer.
 */
public class PotUpdateAction extends TableAction {

    private BlindsDecisionIndication broadcast;
    private final Clock clock;

    public PotUpdateAction(BlindsDecisionIndication blindsDecisionIndicationBroadcast, TableRegistry tr, Clock clock) {
        super(tr);
        broadcast = blindsDecisionIndicationBroadcast;
        this.clock = clock;
    }

    @Override
    public void execute() {

        Table table = getTable().getTable(broadcast.getContext());
        ClientInfo clientInfo = table.getHandContext();
        BlindHelper.applyBlinds(clientInfo, broadcast.getInfo(), currencyFactoryOf(table.getVariant()));
        table.getObservers().startTimer(new ActivityDecisionTime(broadcast.getTimeAllowed(),clock), clientInfo.getBlindType(), clientInfo.getBlindAmount());

    }
}
