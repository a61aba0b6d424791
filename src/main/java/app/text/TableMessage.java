package app.text;

import app.lobby4.TournamentKind;
import messaging.Message2;

/**
 * Pairs a long id with a TournamentKind, both fixed at construction.
 */
public class TableMessage extends Message2 {
	private long id;
	private TournamentKind table;

	public TableMessage(long id, TournamentKind table) {
		this.id = id;
		this.table = table;
	}

	public long getId() {
		return id;
	}

	public TournamentKind getTable() {
		return table;
	}
}
