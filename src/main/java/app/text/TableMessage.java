/*
 * Message2 pairing a long id with a TournamentKind; both values are fixed at construction and read
 * back through getters.
 */
package app.text;

import app.lobby4.TournamentKind;
import messaging.Message2;

public class TableMessage extends Message2 {
	private long id;
	private TournamentKind tournamentKind;

	public TableMessage(long id, TournamentKind tournamentKind) {
		this.id = id;
		this.tournamentKind = tournamentKind;
	}

	public long getId() {
		return id;
	}

	public TournamentKind getTournamentKind() {
		return tournamentKind;
	}
}
