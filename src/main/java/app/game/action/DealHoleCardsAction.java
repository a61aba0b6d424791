package app.game.action;

import app.table.Player;
import app.table.Seat;
import app.table.Table;
import app.table.TableRegistry;
import poker.messages.ParticipantInfoUpdateBroadcast;
import poker.messages2.ParticipantInfo;
import poker.messages2.Hand;
import poker.messages2.BettingState;
import poker.translate.PlayerLookup;
import seating.SeatState;
import seating.SeatId;

/**
 *
 * {@link DealHoleCardsAction} applies a participant info update to the player and seat it names.
 *
 */
public class DealHoleCardsAction extends TableAction {

    private final ParticipantInfoUpdateBroadcast broadcast;
    private final BetCalculator handUpdater;

    public DealHoleCardsAction(ParticipantInfoUpdateBroadcast broadcast, TableRegistry registry, BetCalculator handUpdater) {
        super(registry);
        this.broadcast = broadcast;
        this.handUpdater = handUpdater;
    }

    @Override
    public void execute() {
        Table table = getTable().getTable(broadcast.getContext());
        ParticipantInfo info = broadcast.getPlayerInfo();
        long playerId = info.getUserId().getId();
        // An unknown player id is added to the variant under the broadcast nickname.
        Player player = table.getVariant().getPlayer(playerId);
        if(player == null){
            player = table.getVariant().createPlayer(playerId, info.getNickname());
            table.getVariant().addPlayer(player);
        }
        // The stack is reset first and set again from the broadcast in updatePlayer.
        player.resetBet();
        updatePlayer(table, info, playerId, player);
    }

    void updatePlayer(Table table, ParticipantInfo info, long playerId, Player player) {
        SeatId seatId = SeatId.fromValue(info.getIndex());
        table.getSeat(seatId).setPlayer(player);
        // The seat index comes from the broadcast's index, the seat the player was placed in.
        player.setSeatIndex(info.getIndex());
        player.setNickname(info.getNickname());
        player.setLastSeenTime(info.getSeatedTime());
        // The local player records its seat; any other player triggers a seated notification.
        boolean localPlayer = getTable().getPlayerInfo().matchesPlayer(player);
        if (localPlayer) {
            table.getHandContext().setSeatIndex(seatId);
        } else {
            table.getGame().onPlayerJoins(player.getNickname());
        }
        PlayerLookup lookup = new PlayerLookup(currencyFactoryOf(table.getVariant()));
        player.setBet(lookup.convert(info.getBet()));
        player.setStack(lookup.convert(info.getStack()));

        Hand hand = info.getHand();

        // A null hand becomes an empty Hand so the reset check can read it; the updater is not
        // called for it.
        if (hand != null) {
            handUpdater.applyHand(table, seatId, hand);
        } else {
            hand = new Hand();
        }

        // Read from the broadcast, not the info parameter; when called from execute() they are the
        // same object.
        BettingState stateType = broadcast.getPlayerInfo().getPlayerState().getBettingState();

        // Clear cards left over from a previous hand.
        if (hand.highCards == null || Boolean.TRUE.equals(hand.getMucked()) ||
            (stateType != null &&
             (stateType.getValue() == 3 ||
              stateType.getValue() == 4))) {
            player.resetHand();
        }

        // Activity runs last: the seat state follows the sitting-out and all-in flags.
        updateSittingOut(table, player, localPlayer);
        updateAllIn(table, player, localPlayer);
        updateActivity(table, seatId, localPlayer);
    }

    private void updateSittingOut(Table table, Player player, boolean localPlayer) {
        // A status code of 0 marks the player sitting out; any other code clears it.
        player.setSittingOut(broadcast.getPlayerInfo().getPlayerState().playingHistoryState.getCode() == 0);
        if (localPlayer) {
            table.getHandContext().setSittingOut(player.isSittingOut());
        }
    }

    private void updateAllIn(Table table, Player player, boolean localPlayer){
        // Only action type value 4 counts as all-in.
        BettingState stateType = broadcast.getPlayerInfo().getPlayerState().getBettingState();
        player.setAllIn(stateType != null && stateType.getValue() == 4);
        if(localPlayer){
            table.getHandContext().setLocalAllIn(player.isAllIn());
        }
    }

    private void updateActivity(Table table, SeatId seatId, boolean localPlayer) {
        Seat seat = table.getSeat(seatId);
        // The seat state follows the sitting-out and all-in flags set just before.
        SeatState action = seat.getPlayer().isSittingOut() ? SeatState.SITTING_OUT
                : seat.getPlayer().isAllIn() ? SeatState.ALL_IN : SeatState.PLAYING;
        // A player sitting out keeps the seat: its later actions, and the local player's sit in,
        // need the seat's player.
        seat.setState(action);
    }
}
