/*
 * Drives the stand/discard button panel. It receives strings from ActionButtonPanel, looks them up
 * in a command map and runs the match: button clicks reach the action sender, and F4 to F8 select
 * one of five cards through the QuickSelectKey panel. dismiss relabels the button by the current
 * swap-card count and switches its action command between ACTION_STAND and ACTION_DISCARD. A
 * decision time shows the buttons and adds a timed focus interest. A cards change or a finished
 * command hides the controller and drops that interest through handleResult.
 */
package app.actionpanel;

import table.TableContext;
import app.focus.FocusHandler;
import poker.game.GameTableListener;
import app.messages.LocalizationKey;
import app.layout2.KeyCode;
import dialog.cards.CardsPanel;
import app.logging.Log;
import app.job.SessionId;
import app.view.PanelLayer;
import app.view.StringListener;

import java.util.HashMap;
import java.util.Map;

public class ActionPanelPresenter extends PanelLayer implements StringListener {
	final TableContext gameContext;
    final QuickSelectKey panel;
    final FocusHandler resultSink;
    private TableUpdateListener updateListener;
    private ActionResultListener resultListener;
	GameTableListener actionSender;
	/**
	 * Raw map from command string (the two fixed strings or the F4 to F8 key names) to
	 * ActionCommand; accept casts each value back.
	 */
	private Map actions = new HashMap();

	public ActionPanelPresenter(CardsPanel cardsPanel, GameTableListener actionSender,
                                TableContext tableContext, QuickSelectKey panel, FocusHandler focusHandler) {
        super(tableContext.getMessageFormatter());
		this.actionSender = actionSender;
		this.gameContext = tableContext;
        this.panel = panel;
        this.resultSink = focusHandler;
        updateListener = new TableUpdateListener(this);
        resultListener = new ActionResultListener(this);

		setController(new BasicActionPanel(this, tableContext));
		// The button panel gets this presenter as its listener, so its strings arrive in accept.
		// initLayout must run here, before dismiss touches the button and label.
		setLayer(new ActionButtonPanel(this, tableContext.getComponentFactory()));
		((ActionButtonPanel)getLayer()).initLayout(cardsPanel);

		registerActions();
		registerListeners();
	}

	/**
	 * Removes the controller's hand and seat listeners and this presenter's two table listeners.
	 */
	@Override
	public void dispose() {
		((BasicActionPanel)getController()).unregister();
		unregisterListeners();
	}

	/**
	 * Example: with 2 swap cards, the button shows the discard text formatted with "2" and sends
	 * ACTION_DISCARD; with 0 it shows the stand text and sends ACTION_STAND. Both branches set the
	 * same info text.
	 */
	@Override
	public void dismiss() {
        int cards = this.gameContext.getTable().getHandContext().getSwapCards().size();
        String infoText = getMessages().format(LocalizationKey.TABLE_DIALOGS_ACTIONPANEL_DISCARD_INFO);
        if (cards == 0) {
            ((ActionButtonPanel)getLayer()).setStandText( getMessages().format(LocalizationKey.TABLE_DIALOGS_ACTIONPANEL_STAND) );
            ((ActionButtonPanel)getLayer()).setActionCommand("ACTION_STAND");
            ((ActionButtonPanel)getLayer()).setInfoText(infoText);
        } else {
            String standText =  formatMessage(LocalizationKey.TABLE_DIALOGS_ACTIONPANEL_DISCARD, Integer.toString(cards));
            ((ActionButtonPanel)getLayer()).setStandText(standText);
            ((ActionButtonPanel)getLayer()).setActionCommand("ACTION_DISCARD");
            ((ActionButtonPanel)getLayer()).setInfoText(infoText);
        }
	}

    /**
     * An unknown key is only logged at debug level and runs nothing.
     */
    @Override
    public void accept(String key) {
        ActionCommand actionCommand = (ActionCommand)actions.get(key);
        if (actionCommand != null) {
            actionCommand.execute();
        }
        else {
            Log.getInstance().debug(this, String.format("Got an action that we could not recognize: %s", key));
        }
    }

    /**
     * Each activation refreshes the button text and command from the current swap count.
     */
    @Override
    public void setActive(boolean active) {
        super.setActive(active);
        if (active) {
            dismiss();
        }
    }

    private void registerActions() {
        this.actions.put("ACTION_STAND", new ActionTypeCommand(this, ActionType.STAND));
        this.actions.put("ACTION_DISCARD", new ActionTypeCommand(this, ActionType.DISCARD));
        // F4 to F8 map to card indexes 0 to 4; FunctionKeyCommand rejects any other index when it
        // is built.
        this.actions.put(KeyCode.F4.getName(), new FunctionKeyCommand(this, 0));
        this.actions.put(KeyCode.F5.getName(), new FunctionKeyCommand(this, 1));
        this.actions.put(KeyCode.F6.getName(), new FunctionKeyCommand(this, 2));
        this.actions.put(KeyCode.F7.getName(), new FunctionKeyCommand(this, 3));
        this.actions.put(KeyCode.F8.getName(), new FunctionKeyCommand(this, 4));
    }

    private void registerListeners() {
        this.gameContext.getTable().addGameListener(updateListener);
        this.gameContext.getTable().addGameListener(resultListener);
    }

    private void unregisterListeners() {
        this.gameContext.getTable().removeGameListener(updateListener);
        this.gameContext.getTable().removeGameListener(resultListener);
    }

    /**
     * Shared end step for a sent command and for a cards change: hides the controller and removes
     * the focus interest for the given session.
     */
    void handleResult(SessionId sessionId) {
        ((BasicActionPanel)getController()).setVisible(false);
        resultSink.removeInterest(sessionId);
    }

}
