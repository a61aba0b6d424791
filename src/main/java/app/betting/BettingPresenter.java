/*
 * Connects the betting panel view with BettingModel. On construction it becomes the listener of
 * both, and it hooks two table listeners and the model into the table and its hand context;
 * dispose removes the same objects. View commands (input edits, slider moves, preset and action
 * buttons) change the model's amount, set pendingUpdate and redraw through updateView. An accepted
 * action is sent through the GameTableListener as the model's TypedBet. The model is held as the
 * controller and the view as the layer, so both are cast back on each use.
 */
package app.betting;

import app.events2.ClientStatusListener;
import app.focus.FocusHandler;
import app.logging.Log;
import app.table.Table;
import app.table5.TableView;
import app.view.FormattedListener;
import app.view.PanelLayer;
import betting.TypedBet;
import credits.Credits;
import credits.CreditsFormatter;
import poker.action.ActionType;
import poker.game.GameTableListener;
import table.TableContext;

import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.util.List;

public class BettingPresenter extends PanelLayer implements FormattedListener, MouseWheelListener {
    private final TableView tableView;
    private final GameTableListener actionSender;
    final TableContext context;
    final FocusHandler focusHandler;
    /**
     * Both listeners only keep this reference and reach the model, view and focus handler through
     * it when table events arrive.
     */
    private final StateChangeListener stateListener = new StateChangeListener(this);
    private final ActionRequestListener requestListener = new ActionRequestListener(this);

    public BettingPresenter(GameTableListener actionSender, TableContext context, TableView tableView, FocusHandler focusHandler, BetPanel view, BettingModel model) {
        super(context.getMessageFormatter());
        this.focusHandler = focusHandler;
        this.context = context;
        this.actionSender = actionSender;
        this.tableView = tableView;
        setController(model);
        model.setListener(this);
        setLayer(view);
        view.addListener(this);
        // Registered last, because table callbacks use the controller and layer set above.
        registerListeners();
    }

    @Override
    public void dispose() {
        unregisterListeners();
    }

    @Override
    public void dismiss() {
        // A full redraw that also rewrites the input text from the model.
        updateView(true);
    }

    /**
     * Passing false keeps the user's own typing when the redraw comes from the input field. A
     * pending lock is consumed here: it is cleared and the input gets focus, so focus moves once
     * per model update.
     */
    void updateView(boolean updateText) {
        updateRangeText();
        updateSlider();
        if (updateText) {
            updateBetText();
        }
        ((BetPanel) getLayer()).setPresets(buildButtonStates());
        if (((BettingModel) getController()).isActionLocked()) {
            ((BettingModel) getController()).setActionLocked(false);
            ((BetPanel) getLayer()).focusInput();
        }
        ((BetPanel) getLayer()).getContainer().repaint();
    }

    void updateBetText() {
        // Written with the PLAIN formatter, while hints and range texts use TRUNCATED.
        String text = ((BettingModel) getController()).getBetAmount().formatWith(CreditsFormatter.PLAIN);
        ((BetPanel) getLayer()).setInputText(text, true);
    }

    ActionButtonState[] buildButtonStates() {
        return buildAllButtonStates();
    }

    void updateRangeText() {
        // The min-max and currency texts are only requested while betting is open; otherwise both
        // are blanked.
        boolean open = ((BettingModel) getController()).isBettingOpen();
        ((BetPanel) getLayer()).setControlsVisible(open);
        if (open) {
            String minMaxText = ((BettingModel) getController()).getMinMaxText();
            ((BetPanel) getLayer()).setPotText(minMaxText);
            String raiseMinText = ((BettingModel) getController()).getRaiseMinText();
            ((BetPanel) getLayer()).setLabelText(raiseMinText);
        } else {
            ((BetPanel) getLayer()).setPotText("");
            ((BetPanel) getLayer()).setLabelText("");
        }
    }

    void updateSlider() {
        // Without a pending update, the slider returns to index 0; otherwise it goes to the preset
        // matching the current clamped amount. The range is 0 to count-1, so with no presets it
        // becomes 0 to -1.
        if (!((BettingModel) getController()).isPendingUpdate()) {
            ((BetPanel) getLayer()).setSliderValue(0);
        } else {
            ((BetPanel) getLayer()).setSliderValue(((BettingModel) getController()).findOptionIndex(((BettingModel) getController()).getCurrentBetAmount()));
        }
        ((BetPanel) getLayer()).setSliderRange(0, ((BettingModel) getController()).getOptionCount() - 1, 1);
        List keys = ((BettingModel) getController()).getOptionKeys();
        int index = 0;
        // Labels and keys are paired by index, and keys must be Integers. For a plain key, the key
        // itself is the amount shown as the hint.
        for (String label : (List<String>) ((BettingModel) getController()).getOptionLabels()) {
            Integer key = (Integer) keys.get(index);
            boolean enabled = true;
            String hint = "";
            // MIN_VALUE disables the preset, MAX_VALUE stands for the last slider option.
            if (key.intValue() == Integer.MIN_VALUE) {
                enabled = false;
            } else if (key.intValue() == Integer.MAX_VALUE) {
                enabled = true;
                // For the MAX_VALUE key, the hint is the last fixed preset amount.
                hint = ((BettingModel) getController()).getCreditsFactory().create(((BettingModel) getController()).getOptionValue(((BettingModel) getController()).getOptionCount() - 1)).format();
            } else {
                hint = ((BettingModel) getController()).getCreditsFactory().create(key.intValue()).format();
            }
            ((BetPanel) getLayer()).setPresetButton(index, label, enabled, hint, hint);
            index++;
        }
    }

    ActionButtonState[] buildAllButtonStates() {
        // One state per BetPanel.actionTypes entry, in the same order.
        ActionButtonState[] states = new ActionButtonState[BetPanel.actionTypes.length];
        for (int i = 0; i < BetPanel.actionTypes.length; i++) {
            states[i] = buildButtonState(BetPanel.actionTypes[i]);
        }
        return states;
    }

    ActionButtonState buildButtonState(ActionType type) {
        ActionButtonState state = new ActionButtonState();
        state.view = ((BetPanel) getLayer()).getButton(type);
        state.enabled = ((BettingModel) getController()).isActionAvailable(type);
        // Unavailable actions get empty label and hint, so ActionLabels never sees them and cannot
        // throw.
        if (state.enabled) {
            state.label = new ActionLabels(getMessages()).getLabel(type);
            state.hint = ActionLabels.getHint(type, (BettingModel) getController());
        } else {
            state.label = "";
            state.hint = "";
        }
        return state;
    }

    @Override
    public void accept(String command) {
        // An input edit is parsed with the variant's factory. Only a changed amount moves the
        // slider, stores the amount and redraws without rewriting the input. After either branch,
        // every command sets pendingUpdate.
        if ("ACTION_BET_INPUT_FIELD_CHANGED".equals(command)) {
            String input = ((BetPanel) getLayer()).getInputText();
            Credits amount = ((BettingModel) getController()).getCreditsFactory().parse(input);
            if (!amount.equals(((BettingModel) getController()).getBetAmount())) {
                ((BetPanel) getLayer()).setSliderValue(((BettingModel) getController()).findOptionIndex(amount));
                applyBetAmount(amount);
                updateView(false);
            }
        } else if ("ACTION_BET_SLIDER".equals(command)) {
            int index = ((BetPanel) getLayer()).getSliderValue();
            // Negative slider indices are ignored.
            if (index >= 0) {
                long value = ((BettingModel) getController()).getOptionValue(index);
                applyBetAmount(((BettingModel) getController()).getCreditsFactory().create(value));
                ((BettingModel) getController()).setPendingUpdate(true);
                dismiss();
            }
        }
        ((BettingModel) getController()).setPendingUpdate(true);
    }

    @Override
    public void accept(String command, Object... args) {
        // The first argument is the preset index. A MAX_VALUE key maps to the last fixed amount,
        // and any other key is used directly as the amount; the result is then rounded by the
        // rules before it is stored.
        if (command.equals("ACTION_BET_SLIDER_BUTTON")) {
            Integer index = (Integer) args[0];
            Integer key = (Integer) ((BettingModel) getController()).getOptionKeys().get(index);
            Credits amount = key.intValue() == Integer.MAX_VALUE
                    ? ((BettingModel) getController()).getCreditsFactory().create(((BettingModel) getController()).getOptionValue(((BettingModel) getController()).getOptionCount() - 1))
                    : ((BettingModel) getController()).getCreditsFactory().create(key.intValue());
            applyBetAmount(((BettingModel) getController()).roundToStep(amount));
            dismiss();
        } else if (command.equals("ACTION_BUTTON")) {
            onActionSelected((ActionType) args[0]);
        }
        ((BettingModel) getController()).setPendingUpdate(true);
    }

    /**
     * An invalid choice keeps the panel open and puts the rounded amount back into the input.
     * Folding while a check is possible and the fold warning is on only hides the dialog and
     * sends nothing. Otherwise the current amount is sent and the table's focus interest is dropped.
     */
    void onActionSelected(ActionType type) {
        ((BettingModel) getController()).setAction(type);
        if (((BettingModel) getController()).isActionValid()) {
            ((BettingModel) getController()).setVisible(false);
            boolean folding = type.isFold();
            boolean canCheck = ((BettingModel) getController()).canCheck();
            boolean scheduled = context.getPreferences().isShowFoldWarning();
            // The fold warning preference alone decides whether a fold while checking is possible
            // is held back.
            if (folding && canCheck && scheduled) {
                tableView.hideDialog();
            } else {
                TypedBet bet = ((BettingModel) getController()).createActionRequest();
                actionSender.onPlayerAction(context.getTable(), bet);
                // The interest is dropped under the table's session id, the same key
                // StateChangeListener uses when the player acts.
                focusHandler.removeInterest(context.getTable().getSessionId());
            }
        } else {
            Log.getInstance().debug(this, "Model Not Valid");
            String text = ((BettingModel) getController()).getRoundedBetAmount().formatWith(CreditsFormatter.PLAIN);
            ((BetPanel) getLayer()).setInputText(text, false);
        }
    }

    /**
     * Every input path stores the amount in the model and also passes it to the hand context.
     */
    private void applyBetAmount(Credits amount) {
        ((BettingModel) getController()).setBetAmount(amount);
        context.getTable().getHandContext().addBettingAmount(amount);
    }

    /**
     * The exact objects added here are the ones unregisterListeners removes.
     */
    private void registerListeners() {
        Table table = context.getTable();
        table.addGameListener(stateListener);
        table.addGameListener(requestListener);
        table.getHandContext().addListener((ClientStatusListener) getController());
    }

    private void unregisterListeners() {
        Table table = context.getTable();
        table.removeGameListener(stateListener);
        table.removeGameListener(requestListener);
        table.getHandContext().removeListener((ClientStatusListener) getController());
    }

    /**
     * Wheel events are passed straight to the view.
     */
    @Override
    public void mouseWheelMoved(MouseWheelEvent event) {
        ((BetPanel) getLayer()).mouseWheelMoved(event);
    }
}
