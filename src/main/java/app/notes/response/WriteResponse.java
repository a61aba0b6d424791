package app.notes.response;

import app.notes.model.NoteEntry;

/**
 * The answer to a write: its code (1 for success, 0 until one is read) and the new hash.
 */
public class WriteResponse implements ResponseHandler {
    private int code;
    private String hash;

    public void setCode(int code) {
        this.code = code;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    /** A write answer lists no notes */
    public void addNote(NoteEntry note) {
    }

    public int getCode() {
        return code;
    }

    public String getHash() {
        return hash;
    }
}
