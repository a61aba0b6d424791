/*
 * Keeps the betting panel's state: the rules taken from the current betting options, the selected
 * action, the entered bet amount and the slider presets. Client status events and visibility
 * changes reach applyTableState. That method either rebuilds everything through updateFromTable or
 * only recomputes the lock flag. BettingPresenter reads these values to draw the panel and writes
 * back the chosen action and amount. Each amount sent is passed through clampBetAmount, which may
 * top it up to all-in.
 */
package app.betting;

import app.buyin.BuyInListener;
import app.events2.ClientEvent;
import app.events2.ClientStatusListener;
import app.events2.ClientStatusType;
import app.messages.LocalizationKey;
import seating.SeatId;
import app.table.ClientInfo;
import app.table.Player;
import app.table.Table;
import app.util.Preconditions;
import app.view.PanelController;
import betting.BetAmountCalculator;
import betting.BettingOptions;
import betting.TypedBet;
import credits.Credits;
import credits.CreditsFactory;
import credits.CreditsFormatter;
import poker.action.ActionType;
import poker.action.PlayerActionSet;
import table.TableContext;

import java.util.ArrayList;
import java.util.List;

public class BettingModel extends PanelController implements ClientStatusListener {
    private PlayerActionSet rules;
    /**
     * Stays INVALID until the presenter calls setAction, and is reset whenever new options arrive,
     * so a choice from an earlier turn is not reused.
     */
    private ActionType selectedAction = ActionType.INVALID;
    private Credits betAmount;
    private BetSizeOptions sliderKeys;
    /**
     * Set by the presenter after slider, input or preset use; while true, the presenter places the
     * slider at the current amount instead of resetting it to the first option.
     */
    private boolean pendingUpdate = false;
    private TableContext context;
    /**
     * True when the seated player is present, not sitting out and allowed to bet; the presenter
     * clears it after moving focus to the input, so focus is taken once per update.
     */
    private boolean actionLocked = false;

    private BuyInListener timeoutAdapter;

    public BettingModel(TableContext context) {
        super(context.getMessageFormatter());
        betAmount = Credits.ZERO;
        rules = PlayerActionSet.EMPTY;
        this.context = context;
    }

    @Override
    public void onVisibilityChanged() {
        applyTableState();
    }

    /**
     * Decides whether the presenter shows the slider and the range texts.
     */
    public boolean isBettingOpen() {
        return rules.hasVariableRange();
    }

    /**
     * Amount fixed by the rules for the given type, formatted truncated; used for call and limit
     * hints.
     */
    public String getActionAmount(ActionType type) {
        return rules.getAction(type).getAmount().formatWith(CreditsFormatter.TRUNCATED);
    }

    public Credits getBetAmount() {
        return betAmount;
    }

    public String formatBetAmount() {
        return betAmount.formatWith(CreditsFormatter.TRUNCATED);
    }

    /**
     * Replaces rules and presets together and clears the selected action. With a range, the amount
     * starts at the call amount; otherwise it starts at zero from the variant's factory.
     */
    void applyBettingState(BettingOptions options, BetSizeOptions sizes) {
        rules = options.getActions();
        this.sliderKeys = sizes;
        selectedAction = ActionType.INVALID;
        if (rules.hasRange()) {
            setBetAmount(options.getCallAmount());
        } else {
            setBetAmount(getCreditsFactory().create(0L));
        }
        dismiss();
    }

    /**
     * Checks the raw betAmount against the rules, not the clamped amount that createActionRequest
     * sends.
     */
    public boolean isActionValid() {
        return rules.isValid(selectedAction, betAmount);
    }

    public void setAction(ActionType action) {
        selectedAction = action;
    }

    /**
     * The amount comes from getCurrentBetAmount, so it is clamped and may be raised to all-in.
     */
    public TypedBet createActionRequest() {
        Credits amount = getCurrentBetAmount();
        return new TypedBet(selectedAction, amount);
    }

    /**
     * The local player's stack plus bet; zero while the local client has no valid seat.
     */
    Credits getAllInAmount() {
        Table table = context.getTable();
        SeatId seat = table.getHandContext().getSeatIndex();
        if (!seat.isValid()) {
            return Credits.ZERO;
        }
        Player player = table.getSeat(seat).getPlayer();
        return player.getStack().add(player.getBetPile());
    }

    /**
     * With a range, the user's amount is used. Otherwise the selected action's fixed amount is
     * used, or zero when nothing is selected. Every branch goes through clampBetAmount.
     */
    public Credits getCurrentBetAmount() {
        Credits current;
        if (rules.hasRange()) {
            current = betAmount;
        } else if (selectedAction == ActionType.INVALID) {
            current = getCreditsFactory().create(0L);
        } else {
            current = rules.getAction(selectedAction).getAmount();
        }
        return clampBetAmount(current);
    }

    /**
     * Null becomes zero. Tournament chips and amounts under the truncation limit pass unchanged;
     * only other amounts can be topped up to the all-in amount.
     */
    private Credits clampBetAmount(Credits amount) {
        if (amount == null) {
            return Credits.ZERO;
        }
        if (amount.isTournamentChips()) {
            return amount;
        }
        if (CreditsFormatter.isUnderTruncationLimit(amount)) {
            return amount;
        }
        // A leftover below 100 units is added to the bet instead of staying behind.
        Credits remainder = getAllInAmount().subtract(amount);
        // With an all-in amount of 1,250 and an amount of 1,180 the leftover is 70, so 1,250 is
        // returned; a leftover of 100 keeps 1,180. A negative leftover is also under 100, so the
        // result becomes the all-in amount.
        if (remainder.isLessThan(new Credits(100L, remainder.getType()))) {
            amount = amount.add(remainder);
        }
        return amount;
    }

    public String getMinMaxText() {
        // Only callable when the rules have a range, otherwise the precondition fails. The
        // raise-info message gets the minimum first, then the maximum, both truncated.
        Preconditions.checkState(rules.hasRange(), "No min-max string if no interval");
        Credits maxAmount = rules.getMaxAmount();
        Credits minAmount = rules.getMinAmount();
        return getMessages().format(LocalizationKey.TABLE_DIALOGS_ACTIONPANEL_RAISE_INFO,
                minAmount.formatWith(CreditsFormatter.TRUNCATED), maxAmount.formatWith(CreditsFormatter.TRUNCATED));
    }

    public String getRaiseMinText() {
        Preconditions.checkState(rules.hasRange(), "No min-max string if no interval");
        // Returns just the currency sign of the minimum amount, which the presenter shows as the
        // input label.
        return rules.getMinAmount().getCurrencySign();
    }

    /**
     * Zero until the first options have built presets.
     */
    public int getOptionCount() {
        if (sliderKeys == null) {
            return 0;
        }
        return sliderKeys.getFixedAmounts().size();
    }

    public long getOptionValue(int i) {
        if (sliderKeys == null) {
            return 0;
        }
        // Presets hold their fixed amounts as Long values; an index outside the list fails.
        return ((Long) sliderKeys.getFixedAmounts().get(i)).longValue();
    }

    /**
     * Returns the first preset index whose value is at least the amount. With presets 100, 200,
     * 400, an amount of 150 gives 1 and 500 gives 3, one past the last. Unlike the other option
     * methods, this one needs presets to exist.
     */
    public int findOptionIndex(Credits amount) {
        long value = amount.getAmount();
        int i = 0;
        List list = sliderKeys.getFixedAmounts();
        for (; i < list.size(); i++) {
            if (value <= ((Long) list.get(i)).longValue()) {
                break;
            }
        }
        return i;
    }

    /**
     * Keys and labels are paired by index in the presenter; both are empty before presets exist.
     */
    public List getOptionKeys() {
        if (sliderKeys == null) {
            return new ArrayList();
        }
        return sliderKeys.getAmounts();
    }

    public List getOptionLabels() {
        if (sliderKeys == null) {
            return new ArrayList();
        }
        return sliderKeys.getLabels();
    }

    public boolean canCheck() {
        return isActionAvailable(ActionType.CHECK);
    }

    public boolean isActionAvailable(ActionType type) {
        return rules.hasAction(type);
    }

    public boolean isPendingUpdate() {
        return pendingUpdate;
    }

    void setPendingUpdate(boolean pendingUpdate) {
        this.pendingUpdate = pendingUpdate;
    }

    /**
     * Stored as given; rounding to the rules happens only through roundToStep.
     */
    public void setBetAmount(Credits amount) {
        betAmount = amount;
    }

    /**
     * Looked up from the table's variant on every call, so it follows the current table.
     */
    public CreditsFactory getCreditsFactory() {
        return context.getTable().getVariant().getCreditsFactory();
    }

    public boolean isActionLocked() {
        return actionLocked;
    }

    void setActionLocked(boolean locked) {
        actionLocked = locked;
    }

    /**
     * Each flag is 1 only when the seat is valid. For example, a seated, present, active player
     * whose options allow betting is locked true, while an unseated client is always false.
     */
    void updateLockState() {
        ClientInfo clientInfo = context.getTable().getHandContext();
        SeatId seat = clientInfo.getSeatIndex();
        int away = seat.isValid() && clientInfo.isPlayerAway() ? 1 : 0;
        int sittingOut = seat.isValid() && clientInfo.isSittingOut() ? 1 : 0;
        int canBet = seat.isValid() && isBettingAllowed(clientInfo.getBettingOptions()) ? 1 : 0;
        setActionLocked(away == 0 && sittingOut == 0 && canBet != 0);
        // An away player's turn is given up: the table's action dialog takes its automatic action.
        if (away != 0 && canBet != 0 && timeoutAdapter != null) {
            timeoutAdapter.onClosed();
        }
    }

    /**
     * Told (onClosed) when the model gives up the player's turn.
     */
    public void setTimeoutAdapter(BuyInListener timeoutAdapter) {
        this.timeoutAdapter = timeoutAdapter;
    }

    private boolean isBettingAllowed(BettingOptions options) {
        // Options that include a small bring-in do not count as betting.
        return options.isPresent() && !options.getActions().hasAction(ActionType.SMALL_BRINGIN);
    }

    /**
     * Fixed amounts come from the small and big blind and the rules' min and max. Amounts and
     * labels come from the total pot, the call amount, the local seat's bet pile and the limit
     * flag. The last argument is true when the table is not in play or a bet or raise has already
     * been made.
     */
    BetSizeOptions createSliderModel(Table table, BettingOptions options) {
        BetSizeOptions sliderModel = new BetSizeOptions(context.getAvatarSource(), context.getMessageFormatter());
        Credits total = table.computeTotalPot(true);
        Credits minBet = table.getVariant().getSmallBlind();
        Credits maxBet = table.getVariant().getBigBlind();
        BetAmountCalculator calculator = table.getHandContext().getRaiseOptions();
        Credits minAmount = options.getActions().getMinAmount();
        Credits maxAmount = options.getActions().getMaxAmount();
        boolean fixedLimit = table.getVariant().getBettingType().isLimit();
        sliderModel.computeFixedAmounts(minBet, maxBet, minAmount, maxAmount);
        // Without a raise calculator, the call amount used for presets is zero.
        Credits callAmount = calculator == null ? Credits.ZERO : calculator.getCallAmount();
        Credits stack = table.getSeat(table.getHandContext().getSeatIndex()).getPlayer().getBetPile();
        int notStarted = !table.isInPlay() ? 1 : 0;
        boolean hasBetOrRaise = table.hasBetOrRaiseAction();
        sliderModel.computeAmountsAndLabels(total, callAmount, stack, minAmount, maxAmount, minBet, maxBet, fixedLimit, notStarted != 0 || hasBetOrRaise);
        return sliderModel;
    }

    @Override
    public void onClientStatus(ClientEvent event) {
        if (ClientStatusType.BETTING_OPTIONS.equals(event.getType())) {
            applyTableState();
        } else if (ClientStatusType.PLAYER_AWAY.equals(event.getType())) {
            updateLockState();
        } else if (ClientStatusType.CLIENT_SEAT_INDEX.equals(event.getType())) {
            updateLockState();
        }
    }

    private void applyTableState() {
        Table table = context.getTable();
        BettingOptions options = table.getHandContext().getBettingOptions();
        // When betting is not allowed, the old rules and presets stay and only the lock is
        // refreshed.
        if (isBettingAllowed(options)) {
            updateFromTable(table, options);
        } else {
            updateLockState();
        }
    }

    void updateFromTable(Table table, BettingOptions options) {
        // Rules and presets are replaced first, so the lock and redraw steps see the new options.
        // Clearing pendingUpdate makes the next redraw put the slider back at the first option.
        applyBettingState(options, createSliderModel(table, options));
        setPendingUpdate(false);
        setActionLocked(true);
        updateLockState();
        dismiss();
    }

    public Credits getRoundedBetAmount() {
        return roundToStep(betAmount);
    }

    public Credits roundToStep(Credits amount) {
        // Rounding is entirely delegated to the rules' constrainAmount.
        return rules.constrainAmount(amount);
    }
}
