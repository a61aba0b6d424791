/*
 * Holds a raw List of session rows as given; element types are unchecked, so readers must cast
 * each entry.
 */
package poker.model;

import java.util.List;

/**
 * The pool rows, as BuddyRecords.
 */
public final class SessionList {
    private final List sessions;

    public SessionList(List sessions) {
        this.sessions = sessions;
    }

    public List getSessions() {
        return sessions;
    }
}
