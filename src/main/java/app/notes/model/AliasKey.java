package app.notes.model;

/**
 * A player (alias) that has a note.
 */
public class AliasKey {
    private final String alias;

    public AliasKey(String alias) {
        this.alias = alias;
    }

    public String getAlias() {
        return alias;
    }
}
