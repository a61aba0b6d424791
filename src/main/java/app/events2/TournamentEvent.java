/*
 * Tournament event carrying a type, the Tournament it concerns and optional arguments. The
 * two-argument constructor leaves args null, so getArgs returns null for events built without
 * arguments.
 */
package app.events2;

import app.table.Tournament;

public class TournamentEvent {

    private final Tournament context;
    private TournamentEventType type;
    private Object[] args;
    
    public TournamentEvent(TournamentEventType type, Tournament context) {
        this.type = type;
        this.context = context;
    }

    /**
     * Java picks the two-argument constructor when no extra arguments are given, so this one runs
     * only when arguments or an explicit array are passed.
     */
    public TournamentEvent(TournamentEventType type, Tournament context, Object... args) {
        this.type = type;
        this.args = args;
        this.context = context;
    }

    public TournamentEventType getType() {
        return type;
    }

    public Object[] getArgs() {
        return args;
    }

    public Tournament getContext() {
        return context;
    }
    
}
