/*
 * Runs the entry check for one table. If a ticket is required but missing, an alert shows the
 * table name, a blank line and the localized message; otherwise the tournament is started with a
 * no-op callback and the returned info opens the buy-in dialog.
 */
package app.poker.lobby;

import app.game.model.GameStrategy;

import app.messages.LocalizationKey;

import concurrent.noop.NoOpRunnable;

import tournament.TournamentInfo;

class TicketCheckTask implements Runnable {
	final GameStrategy table;
	final TableStateListener owner;

	TicketCheckTask(TableStateListener owner, GameStrategy table) {
		this.owner = owner;
		this.table = table;
	}

	@Override public void run() {
		boolean hasTicket = table.hasTicket();
		boolean ticketRequired = table.isTicketRequired();
		String tableName = table.getName();
		if (ticketRequired && !hasTicket) {
			String title = owner.textSource.format(LocalizationKey.LOBBY_DIALOG_CLIENT_HAS_NOT_TICKET_TITLE);
			String content = owner.textSource.format(LocalizationKey.LOBBY_DIALOG_CLIENT_HAS_NOT_TICKET_MESSAGE);
			owner.dialogs.showAlert(title,tableName + "\n\n" + content);
		} else {
			TournamentInfo info = owner.tableFactory.start(table, NoOpRunnable.INSTANCE);
			owner.dialogs.showTournamentBuyIn(info);
		}
	}
}
