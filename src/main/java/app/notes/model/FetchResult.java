package app.notes.model;

import java.util.List;

/**
 * The players that have notes (AliasKeys), with the hash of the note set.
 */
public class FetchResult {
    private final ResultStatus status;
    private final String hash;
    private final List notes;

    public FetchResult(ResultStatus status, String hash, List notes) {
        this.status = status;
        this.hash = hash;
        this.notes = notes;
    }

    public ResultStatus getStatus() {
        return status;
    }

    public String getHash() {
        return hash;
    }

    public List getNotes() {
        return notes;
    }

    public boolean hasNotes() {
        return status.isSuccess() && notes != null && !notes.isEmpty();
    }
}
