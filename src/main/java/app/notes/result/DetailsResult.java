package app.notes.result;

import messaging.Message;

import java.util.List;

/**
 * DetailsResult returns information about container details (category, and note) for a list of aliases.
 *
 */
public class DetailsResult extends Message {
    private final List details;

    /**
     * Creates a new DetailsResult containing a list of container details.
     *
     * @param details the details of the aliases indicated in the request
     */
    public DetailsResult(java.util.List details) {
        // Keeps the caller's list without copying it.
        this.details = details;
    }

    /**
     * Gets the note details.
     *
     * @return the list of notes
     */
    public List getDetails() {
        // Returns the same list instance that was passed in.
        return details;
    }
}
