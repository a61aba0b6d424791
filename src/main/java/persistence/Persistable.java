package persistence;

/**
 * Told by the PersistableStore after each stored change, so it can save the values.
 */
public interface Persistable {
    void persist();
}
