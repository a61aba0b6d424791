/*
 * Reacts to table updates either by forwarding them to the tournament listener or by scheduling a
 * ticket check. While the composite panel shows its running view, every non-null update goes out
 * as a removal event. Otherwise only enabled, active tables trigger a TicketCheckTask, which is
 * handed to the ExecutionBlocker together with the table's monetary type.
 */
package app.poker.lobby;

import app.block.ExecutionBlocker;

import app.game.model.GameStrategy;

import app.job.SessionId;

import app.lobby7.LobbyController;

import app.lobby7.TournamentStarter;

import app.messages.MessageFormatter;

import app.sng.views.SngCompositePanel;

import app.tournament3.TournamentListener;

import credits.MonetaryType;

import listener2.TableUpdateListener;

public class TableStateListener implements TableUpdateListener {
	private final SngCompositePanel session;
	/**
	 * These fields are package-private so TicketCheckTask can format texts, show dialogs and start
	 * the tournament through its owner.
	 */
	MessageFormatter textSource;
	LobbyController dialogs;
	TournamentStarter tableFactory;
	private TournamentListener eventSink;
	private final ExecutionBlocker taskRunner;

	public TableStateListener(SngCompositePanel session, MessageFormatter textSource, LobbyController dialogs,
							  TournamentStarter tableFactory, TournamentListener eventSink, ExecutionBlocker taskRunner) {
		this.session = session;
		this.textSource = textSource;
		this.dialogs = dialogs;
		this.tableFactory = tableFactory;
		this.eventSink = eventSink;
		this.taskRunner = taskRunner;
	}

	@Override public void onUpdate(GameStrategy table) {
		if (table == null) return;

		if (session.isRunningVisible()) {
			forwardEvent(table);
		} else if (!table.isDisabled() && table.isActive()) {
			scheduleCheck(table);
		}
	}

	private void forwardEvent(GameStrategy table) {
		SessionId structure = SessionId.forPartition(table.getPartitionId());
		String tableId = table.getName();
		String tableLabel = table.getLabel();
		// Label is passed before name, as the listener takes them.
		this.eventSink.onTournamentRemoved(structure, tableLabel, tableId);
	}

	private void scheduleCheck(GameStrategy table) {
		MonetaryType monetaryType = table.getMonetaryType();
		taskRunner.tryExecute(new TicketCheckTask(this, table), monetaryType);
	}
}
