/*
 * Keeps the auto-action checkbox panel in step with the client's hand context and sends the
 * player's choices to the game table. It registers itself as the panel's listener and as a
 * hand-context listener, and adds an AutoActionPanelListener for table events; dispose removes
 * both registrations. notifyController recomputes visibility, the visible boxes and the selected
 * box from the hand context. Client status events only re-check a panel that is already shown.
 * Selections go out through the action sender, and a deselection is sent as INVALID.
 */
package app.autoaction;

import app.events2.ClientEvent;
import app.events2.ClientStatusListener;
import app.events2.ClientStatusType;
import app.table.ClientInfo;
import app.table.Table;
import app.view.PanelController;
import app.view.PanelLayer;
import seating.SeatId;
import app.tournament.TournamentActionListener;
import poker.action.AutoActionType;
import poker.game.GameTableListener;
import table.TableContext;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

public class AutoActionPanel extends PanelLayer implements ClientStatusListener, AutoActionListener {

	/**
	 * Every action that updateCheckboxes shows or hides; a box for a type missing here keeps its
	 * visibility.
	 */
	private static final Collection autoActions = Collections.unmodifiableCollection(
			Arrays.asList(new AutoActionType[]{
				AutoActionType.AUTO_FOLD,
				AutoActionType.AUTO_CHECK_FOLD,
				AutoActionType.AUTO_CHECK,
				AutoActionType.AUTO_CALL,
				AutoActionType.AUTO_CALL_ANY,
				AutoActionType.AUTO_BET,
				AutoActionType.AUTO_COMPLETE,
				AutoActionType.AUTO_BET_RAISE_ANY,
				AutoActionType.AUTO_RAISE,
			}));


	private final GameTableListener actionSender;
	final TableContext tableContext;

	private final TournamentActionListener panelListener = new AutoActionPanelListener(this);

	public AutoActionPanel(GameTableListener tableActionSender, TableContext tableDetails, AutoActionCheckboxPanel autoActionPanel) {
		this(tableActionSender, tableDetails ,autoActionPanel, new PanelController());
	}

	public AutoActionPanel(GameTableListener tableActionSender, TableContext tableDetails, AutoActionCheckboxPanel autoActionPanel, PanelController controller) {
		super(tableDetails.getMessageFormatter());
		this.actionSender = tableActionSender;
		this.tableContext = tableDetails;

		autoActionPanel.setListener(this);
		this.setLayer(autoActionPanel);

		setController(controller);

		this.tableContext.getTable().addGameListener(this.panelListener);
		this.tableContext.getTable().getHandContext().addListener(this);
	}

	public void dispose() {
		this.tableContext.getTable().removeGameListener(this.panelListener);
		this.tableContext.getTable().getHandContext().removeListener(this);
	}

	public void notifyController() {
		super.notifyController();

		ClientInfo clientInfo = this.tableContext.getTable().getHandContext();

		// Shown only with a valid seat, not away, not sitting out, and with at least one available
		// auto action.
		boolean visible = clientInfo.getSeatIndex().isValid() && !clientInfo.isPlayerAway() && !clientInfo.isSittingOut() && !clientInfo.getAutoActions().isEmpty();

		((AutoActionCheckboxPanel)getLayer()).setVisible(visible);
		updateCheckboxes(clientInfo.getAutoActions());

		// With no available actions, the selection is cleared instead of selecting the context's
		// action.
		if (!clientInfo.getAutoActions().isEmpty()) { 
			((AutoActionCheckboxPanel)getLayer()).setCheckboxSelected(clientInfo.getAutoAction());
		} else {
			((AutoActionCheckboxPanel)getLayer()).clearSelection();
		}
	}

	public void selectAction(AutoActionType actionConstraint) {	
		actionSender.onPlayerHandRankChanged(tableContext.getTable(), actionConstraint);
	}

	/**
	 * The deselected type is not sent; INVALID tells the table that no auto action is chosen.
	 */
	public void deselectAction(AutoActionType actionConstraint) {
		actionSender.onPlayerHandRankChanged(tableContext.getTable(), AutoActionType.INVALID);
	}

	/**
	 * Both events are handled only while the panel is shown, so they can hide it but never reveal
	 * it.
	 */
	public void onClientStatus(ClientEvent event) {
		if (event.getType() == ClientStatusType.PLAYER_AWAY) {
			if (((AutoActionCheckboxPanel)getLayer()).isVisible()) {
				refreshVisibility();	
			}
		} else if (event.getType() == ClientStatusType.CLIENT_SEAT_INDEX) {
			if (((AutoActionCheckboxPanel)getLayer()).isVisible()) {
				refreshVisibility();	
			}
		} 
	}

	private void refreshVisibility() {
		Table table = tableContext.getTable();

		SeatId mySeatId = table.getHandContext().getSeatIndex();

		// With an invalid seat both flags are false and the panel is hidden. The available
		// action list is not checked here.
		boolean away = (mySeatId.isValid() && table.getSeat(mySeatId).getPlayer().isAway());
		boolean sittingOut = (mySeatId.isValid() && table.getHandContext().isSittingOut());

		boolean visible = mySeatId.isValid() && away == false && sittingOut == false;
		((AutoActionCheckboxPanel)getLayer()).setVisible(visible);
	}

	/**
	 * Shows each listed action's box exactly when the available collection contains that action.
	 */
	void updateCheckboxes(Collection availableActions) {
		for (Iterator iter = autoActions.iterator(); iter.hasNext();) {
			AutoActionType action = (AutoActionType)iter.next();
			((AutoActionCheckboxPanel)getLayer()).setCheckboxVisible(action, availableActions.contains(action));	
		}
	}
}
