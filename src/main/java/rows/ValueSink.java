package rows;

import tabledata.TournamentField;

/**
 * Takes the values read from a lobby node, one per row field.
 */
public interface ValueSink {
    void put(TournamentField field, Object value);
}
