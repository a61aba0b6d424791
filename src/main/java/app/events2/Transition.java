/*
 * Records one tournament's registration status change from one RegistrationStatus to another,
 * keyed by a TournamentKey. from and to are final, and the key is set only in the constructor.
 */
package app.events2;

import app.table.RegistrationStatus;

import tournament.TournamentKey;

public class Transition {

    private TournamentKey table;
    private final RegistrationStatus from;
    private final RegistrationStatus to;

    public Transition(TournamentKey table, RegistrationStatus from, RegistrationStatus to) {
        this.table = table;
        this.from = from;
        this.to = to;
    }

    public TournamentKey getTable() {
        return table;
    }

    public RegistrationStatus getFrom() {
        return from;
    }

    public RegistrationStatus getTo() {
        return to;
    }

}
