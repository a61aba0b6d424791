/*
 * An empty package-private class with no members.
 */
package app.tournament;

class TournamentMarker {
}
