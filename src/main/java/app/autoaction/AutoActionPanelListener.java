/*
 * Reacts to table events for the auto-action panel. showActions reveals the panel with the given
 * boxes and selection, while a reset or a hand result hides it. A betting action or an action
 * request hides it only for the client's own player. selectAction mirrors the table's selection
 * onto the checkboxes without sending it back.
 */
package app.autoaction;

import app.table.Player;
import betting.BettingAction;
import credits.Credits;
import app.tournament.TournamentActionAdapter;
import poker.HandDescription;
import poker.action.AutoActionType;

import java.util.Collection;

class AutoActionPanelListener extends TournamentActionAdapter {

	final AutoActionPanel panel;

	AutoActionPanelListener(AutoActionPanel panel) {
		this.panel = panel;
	}

	public void selectAction(AutoActionType actionConstraint) {	
		((AutoActionCheckboxPanel)panel.getLayer()).setCheckboxSelected(actionConstraint);
	}

	/**
	 * The panel is shown unconditionally; a selected value of INVALID leaves no box selected.
	 */
	public void showActions(Collection availableActions, AutoActionType selected) {

		((AutoActionCheckboxPanel)panel.getLayer()).setVisible(true);
		panel.updateCheckboxes(availableActions);	
		((AutoActionCheckboxPanel)panel.getLayer()).setCheckboxSelected(selected);
	}

	public void onReset() {
		((AutoActionCheckboxPanel)panel.getLayer()).setVisible(false);
	}

	public void onPlayerAction(Player player, BettingAction action) {
		hideOnTableEvent(player);
	}

	public void requestAction(Player player) {
		hideOnTableEvent(player);
	}

	public void onHandResult(String potName, Credits amount, int numberOfWinners, boolean showCards, boolean hiddenPot, HandDescription handDescriptionHigh, HandDescription handDescriptionLow) {
		((AutoActionCheckboxPanel)panel.getLayer()).setVisible(false);
	}

	private void hideOnTableEvent(Player player) {
		// Hidden only when the player is the client's own (isClientPlayer).
		if (panel.tableContext.getTable().isClientPlayer(player)) {
			((AutoActionCheckboxPanel)panel.getLayer()).setVisible(false);
		}
	}
}
