/*
 * Declares every table and tournament event a listener can receive, each as a default method with
 * an empty body, so an implementer overrides only the events it handles and ignores the rest.
 * Events carry players either as Player objects or as name strings depending on the method, and
 * amounts as Credits. Several names are overloaded by parameter list, so the overload an
 * implementer overrides must match the one the caller uses.
 */
package app.tournament;

import app.events.Holder;
import app.reserve.ReserveMoneyOptions;
import app.table.ActionResult;
import app.table.ActivityDecisionTime;
import app.table.Player;
import app.table.RankedParticipant;
import app.table.SeatConfig;
import betting.BettingAction;
import betting.BettingOptions;
import credits.Credits;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import poker.CardList;
import poker.HandDescription;
import poker.action.AutoActionType;
import poker.game.AddonResult;
import poker.game.RebuyResult;
import poker.game.GamePhase;
import results.CreditsResult;
import results.ReserveResult;
import results.SeatResult;
import seating.SeatId;

/**
 * Hears what happens at a table and in its tournament: the actions of the players, the cards,
 * the pots, and the breaks, rebuys and add-ons. Table broadcasts each call to every listener
 * added with addGameListener; each listener takes the calls it needs.
 */
public interface TournamentActionListener {

    /**
     * Any method added to this interface needs a default body too, or each existing implementer
     * stops compiling.
     */
    default void showIdleTimeout() {
    }

    default void onActionResult(ActionResult result) {
    }

    /**
     * onUpdate takes a RebuyResult, while the add-on result goes to onSeatChange below; the names
     * do not follow the payloads.
     */
    default void onUpdate(RebuyResult result) {
    }

    default void onRebuyChipsAdded() {
    }

    default void onSeatChange(AddonResult result) {
    }

    /**
     * players is a raw List and credits a plain array, so no element type is checked at compile
     * time; implementers cast what they read.
     */
    default void onRoundStart(List players, Credits[] credits, Credits buttonPos) {
    }

    default void actionResultChanged(ActionResult result) {
    }

    default void anteDenied(Player player) {
    }

    default void betPosted(Player player, Credits bet) {
    }

    /**
     * blindPosted and onBlinds both carry two booleans after the amount, named differently (big,
     * partial versus allIn, forSmall), so match them by name, not position.
     */
    default void blindPosted(Player player, Credits bet, boolean big, boolean partial) {
    }

    default void blindsDenied(Player player) {
    }

    default void bringInPosted(Player player, Credits bet, boolean missed, boolean partial) {
    }

    default void cardsDrawn(Player player, int numCards) {
    }

    default void handShown(Player player, CardList hand) {
    }

    default void handleClientPlayerBusted() {
    }

    default void handleUpdate(Holder arg0) {
    }

    default void moveChips(Credits arg0, Credits arg1) {
    }

    default void mucked(Player player) {
    }

    default void notifyEndOfHand() {
    }

    default void onAction(Player player, BettingAction action) {
    }

    default void onAddon(String nickname) {
    }

    default void onAddonPeriodComingUp() {
    }

    default void onAddonPeriodEnded() {
    }

    default void onAddonPeriodStarts() {
    }

    default void onAnte(Player player, Credits amount) {
    }

    default void onAutoAction() {
    }

    default void selectAction(AutoActionType arg0) {
    }

    default void showActions(Collection<AutoActionType> arg0, AutoActionType arg1) {
    }

    /**
     * onBet and onBetOrRaise share a parameter list; each is overridden separately.
     */
    default void onBet(Player player, Credits amount, boolean raise, boolean predefined) {
    }

    default void onBetOrRaise(Player player, Credits amount, boolean raise, boolean predefined) {
    }

    default void onBlinds(Player player, Credits amount, boolean allIn, boolean forSmall) {
    }

    default void onBlockedFromPlaying() {
    }

    default void onBreakComingUp() {
    }

    default void onBreakEnd() {
    }

    default void onBreakStart(long duration) {
    }

    default void onBringIn(Player player, Credits amount, boolean forSmall, boolean allIn) {
    }

    default void onCardsChanged(Player player, CardList cards, CardList newCards) {
    }

    default void onCardsDealt(Player player, int cardsDealt) {
    }

    default void onCardsShown(Player player, CardList bestHand) {
    }

    default void onCardsSwapped(Player player, CardList handCards, CardList newCards) {
    }

    /**
     * Two onChipsPosted overloads exist; a call with a Player and one Credits reaches only this
     * one, never the four-argument form below.
     */
    default void onChipsPosted(Player playerThis, Credits playerDiff) {
    }

    /**
     * Takes the same four parameter types as onHandUpdated, yet the two are separate methods, and
     * overriding one leaves the other a no-op.
     */
    default void onChipsPosted(Player playerPrev, Credits potDiff, boolean sittingOut, boolean raiseOption) {
    }

    default void onClientChangeTable(int oldTable, int newTable) {
    }

    default void onClockUpdated() {
    }

    /**
     * Overloaded with onClosed(ReserveMoneyOptions); overriding the no-argument form does not
     * catch calls that pass options.
     */
    default void onClosed() {
    }

    default void onClosed(ReserveMoneyOptions params) {
    }

    default void onCommunityCardsDealt(CardList cards) {
    }

    default void onConnectionLost() {
    }

    default void onDeadBlind(String playerName, Credits amount) {
    }

    default void onDealerMoved(SeatId position) {
    }

    default void onDecisionTime(ActivityDecisionTime ade) {
    }

    /**
     * onEliminated receives a bare int and a SeatConfig, while onPlayerEliminated below receives
     * the RankedParticipant and whether it is the local player.
     */
    default void onEliminated(int i, SeatConfig seatConfig) {
    }

    default void onFold(Player player) {
    }

    default void onGameChanged() {
    }

    default void onHandByHandPlay() {
    }

    default void onHandByHandStarted() {
    }

    /**
     * Hands are described by HandDescription, players by name, and the winning type by a bare int
     * whose values are not defined here.
     */
    default void onHandResult(String winningPlayer, Credits winningAmount, int winningType, boolean side, boolean split, HandDescription winningPocketCards, HandDescription losingPocketCards) {
    }

    default void onHandUpdated(Player playerPrev, Credits potDiff, boolean sittingOut, boolean raiseOption) {
    }

    /**
     * Raw Map: keys and values reach the implementer as Object and must be cast.
     */
    default void onHandsCollected(Map cards) {
    }

    default void onPausesForRebuy(String playerName) {
    }

    default void onPhaseChanged(GamePhase oldValue, GamePhase newValue) {
    }

    default void onPlayerAction(Player player, BettingAction actionRecord) {
    }

    default void onPlayerChangedCards(Player player, int cardsCount) {
    }

    default void onPlayerEliminated(RankedParticipant player, boolean localPlayer, SeatConfig seatConfig) {
    }

    default void onPlayerGotExtraTime(String player) {
    }

    default void onPlayerJoins(String player) {
    }

    default void onPlayerLeaves(String player) {
    }

    default void onPlayerMovedToTable(String player) {
    }

    default void onPlayerMovesFromTable(String player) {
    }

    default void onPlayerMucks(Player player) {
    }

    default void onPlayerRanked(RankedParticipant participant, boolean newBestHand, SeatConfig config) {
    }

    default void onPlayerSitsIn(String player) {
    }

    default void onPlayerSitsOut(String player) {
    }

    /**
     * Overloaded by Player and by String key; a listener tracking players must override both to
     * see every update.
     */
    default void onPlayerUpdated(Player player) {
    }

    default void onPlayerUpdated(String playerKey) {
    }

    default void onPocketCardsDealt(CardList pocketCards, boolean firstRound, int playerPosition) {
    }

    /**
     * onRangeChanged and onRangeUpdated both take ReserveMoneyOptions and remain two distinct
     * no-ops.
     */
    default void onRangeChanged(ReserveMoneyOptions chips) {
    }

    default void onRangeUpdated(ReserveMoneyOptions range) {
    }

    default void onRebuy(String nickname, Credits amount) {
    }

    default void onRebuyPeriodEnded() {
    }

    default void onRefresh() {
    }

    default void onReserveResult(ReserveResult result) {
    }

    default void onReservedChips(String player, Credits amount) {
    }

    default void onReset() {
    }

    default void onSeatUpdated(Player playerPrev) {
    }

    default void onShowCards(String player, CardList pocketCards, CardList cards, CardList highCards, CardList lowCards, HandDescription highDescription, HandDescription lowDescription) {
    }

    /**
     * cards is again a raw Map, passed with a card count and an int timestamp.
     */
    default void onShowHands(Map cards, int numberCards, int timestamp) {
    }

    default void onStartingHand(String id) {
    }

    /**
     * The two onStateChanged forms differ by argument type, decision time with options or a
     * CreditsResult, and the compiler picks one per call.
     */
    default void onStateChanged(ActivityDecisionTime time, BettingOptions options) {
    }

    default void onStateChanged(CreditsResult result) {
    }

    default void onTableStarted() {
    }

    default void onTimeout() {
    }

    default void onTourFinished() {
    }

    default void onTourLevelUp(Credits newBlindLevel, Credits anteLevel) {
    }

    default void onTournamentEnded() {
    }

    default void onUncalledBet(Player player, Credits returnedAmount) {
    }

    default void onWakeUp() {
    }

    default void onWillBeSatOut() {
    }

    default void onWinPot() {
    }

    default void onYourTurn() {
    }

    default void percentageChanged(Player player, int scale) {
    }

    default void playerStateChanged() {
    }

    default void requestAction(Player arg0) {
    }

    default void setSeatResult(SeatResult arg0) {
    }

    default void showdown() {
    }

    /**
     * update takes no arguments and, like every method here, does nothing unless overridden.
     */
    default void update() {
    }
}
