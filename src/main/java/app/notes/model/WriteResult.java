package app.notes.model;

/**
 * The outcome of a write, with the new hash of the note set.
 */
public class WriteResult {
    private final ResultStatus status;
    private final String hash;

    public WriteResult(ResultStatus status, String hash) {
        this.status = status;
        this.hash = hash;
    }

    public ResultStatus getStatus() {
        return status;
    }

    public String getHash() {
        return hash;
    }
}
