/*
 * Result of a NoteStore details request: the call's status and the list of entries for the aliases
 * asked for.
 */
package app.notes.model;

import java.util.List;

/**
 * The NoteEntries asked for.
 */
public class BatchResult {
    private final ResultStatus status;
    private final List items;

    public BatchResult(ResultStatus status, List items) {
        this.status = status;
        this.items = items;
    }

    public ResultStatus getStatus() {
        return status;
    }

    public List getItems() {
        return items;
    }
}
