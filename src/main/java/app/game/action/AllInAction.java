/*
 * Applies an all-in probability broadcast to the table it names, and does nothing when the table
 * has no pots. A first pass copies each listed winner's win value into its seat player's decision
 * index and its tie value into the action index. countActivePlayers counts hand seats whose action
 * index is above zero, so it has to run after that pass. A second pass folds each listed player's
 * pair into one value with rankValue, stores it as the round index, marks the player all-in and
 * reports the value to the game.
 */
package app.game.action;

import activity.ActivityType;
import app.table.Player;
import app.table.Table;
import app.table.TableRegistry;
import poker.messages.AllInProbabilityBroadcast;
import poker.messages2.PotWinner;
import seating.SeatId;
import java.util.List;

public class AllInAction extends TableAction {

    private AllInProbabilityBroadcast broadcast;

    public AllInAction(AllInProbabilityBroadcast all, TableRegistry tr) {
        super(tr);
        broadcast = all;

    }

    @Override
    public void execute() {

        Table table = getTable().getTable(broadcast.getContext());
        if (table.getPots().size() == 0) {
            return;
        }

        for (PotWinner pw : (List<PotWinner>) broadcast.getAllInProbabilityInfo()) {
            Player player = table.getSeat(SeatId.of(pw.getParticipantIndex().getIndex().byteValue())).getPlayer();
            player.setDecisionIndex(pw.getWin().intValue());
            player.setActionIndex(pw.getTie().intValue());
        }

        int playerCount = countActivePlayers(table);
        for (PotWinner pw : (List<PotWinner>) broadcast.getAllInProbabilityInfo()) {
            Player player = table.getSeat(SeatId.of(pw.getParticipantIndex().getIndex().byteValue())).getPlayer();

            // committedAmount is the decision index plus a fraction of the action index
            int committedAmount = rankValue(player, playerCount);

            player.setRoundIndex(committedAmount);
            player.setActivity(ActivityType.ALL_IN_ACTIVITY);
            table.getGame().percentageChanged(player, committedAmount);
        }

    }

    /**
     * Returns -1 when the decision index is -1, and the bare decision index when count is zero or
     * less. Otherwise it adds the action index divided by count and truncated, with an action
     * index of -1 treated as 0. Example: decision 40, action 30 and count 3 give 40 + 10 = 50.
     */
    int rankValue(Player p, int count) {
        int decision = p.getDecisionIndex();
        if (decision == -1)
            return -1;

        if (count <= 0)
            return decision;

        int action = p.getActionIndex();
        if (action == -1)
            action = 0;
        double factor = 1.0D/(double)count;
        return decision + ((int)(factor * action));
    }

    int countActivePlayers(Table table) {
        int count = 0;
        for (SeatId seat : (List<SeatId>) table.getSeatsInHand()) {
            Player player = table.getSeat(seat).getPlayer();
            if (player.getActionIndex() > 0) {
                count++;
            }
        }
        return count;
    }
}
