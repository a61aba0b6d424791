/*
 * Turns per-player game events from the table into seat Update objects and hands each one to the
 * owning presenter's SeatGroup through dispatchAction. Every handler follows the same path. It
 * maps the Player to a view seat through the presenter's TablePresenter2 controller, builds the
 * caption with the presenter's ActionTextFormatter, wraps both in an update type chosen by the
 * event, then dispatches it. Betting actions pick their update type through the factories map,
 * keyed by activity type, so a new activity type needs an entry there. Instances keep no state
 * besides that map and the owner.
 */
package app.seatview;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.seatupdate.AwayUpdate;
import app.seatupdate.NicknameUpdate;
import app.seatupdate.StackUpdate;
import app.seatupdate.StickyUpdate;
import app.seatupdate.MarkerUpdate;
import app.seatupdate.Update;
import app.seatupdate.ValueUpdate;
import app.table.Player;
import betting.BettingAction;
import betting.ActivityType;
import credits.Credits;
import app.tournament.TournamentActionAdapter;
import seating.SeatId;
import poker.CardList;
import tablemodel.ViewSeatIndex;

class GameEventListener extends TournamentActionAdapter {
    /**
     * Maps ActivityType to the factory that picks the update type; a type with no entry makes
     * onPlayerAction throw NullPointerException.
     */
    private Map factories = new HashMap();
    /**
     * Every handler uses this presenter: its textProvider supplies the captions, and the casts
     * below require its layer to be a SeatGroup and its controller a TablePresenter2.
     */
    final TablePresenter owner;

    GameEventListener(TablePresenter owner) {
        this.owner = owner;
        ActionFactory plain = new PlainActionFactory();
        ActionFactory bet = new BetActionFactory();
        ActionFactory blind = new BlindActionFactory();
        // Antes, calls and checks yield a MarkerUpdate, bets and raises a FlagUpdate, and blinds,
        // bring-ins and folds a ValueUpdate. These eight are the only keys.
        factories.put(ActivityType.ACTIVITY_ANTE, plain);
        factories.put(ActivityType.ACTIVITY_BET, bet);
        factories.put(ActivityType.ACTIVITY_BLIND, blind);
        factories.put(ActivityType.ACTIVITY_BRING_IN, blind);
        factories.put(ActivityType.ACTIVITY_CALL, plain);
        factories.put(ActivityType.ACTIVITY_CHECK, plain);
        factories.put(ActivityType.ACTIVITY_FOLD, blind);
        factories.put(ActivityType.ACTIVITY_RAISE, bet);
    }

    @Override
    public void onPlayerAction(Player player, BettingAction actionRecord) {
        ViewSeatIndex seat = getPlayer(player);
        // All-in takes precedence over the activity type: the factories are skipped and the seat
        // gets a NicknameUpdate carrying the all-in label.
        if (actionRecord.isAllIn()) {
            String action = owner.textProvider.getAllInLabel();
            ((SeatGroup) owner.getLayer()).dispatchAction(new NicknameUpdate(seat, action));
        } else {
            String action = owner.textProvider.formatActivity(actionRecord);
            // For example, for a raise that is not all-in, formatActivity builds the caption, the
            // map returns the BetActionFactory, and the seat receives a FlagUpdate with that
            // caption.
            Update update = ((ActionFactory) factories.get(actionRecord.getActivityType())).createAction(seat, action);
            ((SeatGroup) owner.getLayer()).dispatchAction(update);
        }
    }

    @Override
    public void betPosted(Player player, Credits bet) {
        // Ante, blind and bring-in posts all produce a ValueUpdate; they differ only in which
        // formatter method turns the amount into text.
        String betText = owner.textProvider.getAnteText(bet);
        ValueUpdate update = new ValueUpdate(getPlayer(player), betText);
        ((SeatGroup) owner.getLayer()).dispatchAction(update);
    }

    @Override
    public void anteDenied(Player player) {
        String action = owner.textProvider.getDeniesAnteLabel();
        MarkerUpdate update = new MarkerUpdate(getPlayer(player), action);
        ((SeatGroup) owner.getLayer()).dispatchAction(update);
    }

    @Override
    public void blindPosted(Player player, Credits bet, boolean big, boolean partial) {
        // The big and partial flags are not passed on; only the amount shapes the caption.
        String betText = owner.textProvider.getBlindsText(bet);
        ValueUpdate update = new ValueUpdate(getPlayer(player), betText);
        ((SeatGroup) owner.getLayer()).dispatchAction(update);
    }

    @Override
    public void bringInPosted(Player player, Credits bet, boolean missed, boolean partial) {
        // The missed and partial flags are likewise unused; only the amount reaches
        // getBringInText.
        String betText = owner.textProvider.getBringInText(bet);
        ValueUpdate update = new ValueUpdate(getPlayer(player), betText);
        ((SeatGroup) owner.getLayer()).dispatchAction(update);
    }

    @Override
    public void blindsDenied(Player player) {
        String action = owner.textProvider.getDeniesBlindsLabel();
        MarkerUpdate update = new MarkerUpdate(getPlayer(player), action);
        ((SeatGroup) owner.getLayer()).dispatchAction(update);
    }

    @Override
    public void mucked(Player player) {
        String action = owner.textProvider.getMuckCaption();
        AwayUpdate update = new AwayUpdate(getPlayer(player), action);
        ((SeatGroup) owner.getLayer()).dispatchAction(update);
    }

    @Override
    public void handShown(Player player, CardList hand) {
        // The caption combines the player's high and low hand-evaluation types, and a StickyUpdate
        // carries it so it stays on the seat.
        String desc = owner.textProvider.formatDescription(player.getHandEvalHighType(), player.getHandEvalLowType());
        StickyUpdate update = new StickyUpdate(getPlayer(player), desc);
        ((SeatGroup) owner.getLayer()).dispatchAction(update);
    }

    @Override
    public void percentageChanged(Player player, int scale) {
        String scaleText = formatPercentage(scale);
        ((SeatGroup) owner.getLayer()).dispatchAction(new StackUpdate(getPlayer(player), scaleText));
    }

    @Override
    public void cardsDrawn(Player player, int numCards) {
        String action = owner.textProvider.getCardsLabel(numCards);
        // Drawing no cards counts as standing: 0 replaces the card-count label with the stands
        // caption, while 2 keeps getCardsLabel(2).
        if (numCards == 0) {
            action = owner.textProvider.getStandsCaption();
        }
        MarkerUpdate update = new MarkerUpdate(getPlayer(player), action);
        ((SeatGroup) owner.getLayer()).dispatchAction(update);
    }

    @Override
    public void showdown() {
        // Opens the chat watch if the presenter has none yet and the table has a hand id; while a
        // watch is open this call does nothing.
        owner.startChatWatch();
        Map showdownWinners = new HashMap();
        for (SeatId player : (List<SeatId>) owner.game.getTable().getStacks()) {
            showdownWinners.put(player, owner.game.getTable().getSeatCards(player));
        }
    }

    // an empty string for negative values
    private String formatPercentage(int n) {
        // For example, 42 gives "42%" and 0 gives "0%".
        StringBuilder scale = new StringBuilder();
        if (n >= 0) {
            scale.append(n).append('%');
        }
        return scale.toString();
    }

    private ViewSeatIndex getPlayer(Player player) {
        // Takes the seat number of the player's seat and converts it to a view seat through the
        // presenter's controller, which therefore must be a TablePresenter2.
        return ((TablePresenter2) owner.getController()).convertSeat(player.getSeat().getSeatNumber());
    }
}
