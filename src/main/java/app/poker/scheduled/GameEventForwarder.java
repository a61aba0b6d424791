package app.poker.scheduled;

import app.game.model.GameStrategy;

import app.job.SessionId;

import app.tournament3.TournamentListener;

import listener2.TableUpdateListener;

public class GameEventForwarder implements TableUpdateListener {
	private final TournamentListener sink;

	public GameEventForwarder(TournamentListener sink) {
		this.sink = sink;
	}

	/**
	 * Null updates are ignored. Otherwise the table's partition, label and name go to the sink as
	 * a removal.
	 */
	@Override public void onUpdate(GameStrategy table) {
		if (table != null) {
			SessionId structure = SessionId.forPartition(table.getPartitionId());
			String name = table.getName();
			String tableId = table.getLabel();
			sink.onTournamentRemoved(structure, tableId, name);
		}
	}
}
