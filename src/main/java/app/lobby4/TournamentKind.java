/*
 * Enumerates tournament kinds: NULL, SCHEDULED and SIT_AND_GO, in that order.
 */
package app.lobby4;

public enum TournamentKind {
	NULL,
	SCHEDULED,
	SIT_AND_GO
}
