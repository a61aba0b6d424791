package app.fields.types;

import app.lobby2.PropertyDefinition;
import app.lobby2.PropertyId;
import app.lobby2.PropertySet;
import app.lobby4.LobbyId;
import handlers.PropertyHandler;
import rows.ValueSink;
import tabledata.TournamentField;

/**
 * Reads one property of a lobby node and writes its value into one field of the row.
 */
public abstract class PropertyField implements PropertyHandler {
    private final PropertyId id;
    private final TournamentField key;

    protected PropertyField(PropertyId id, TournamentField key) {
        this.id = id;
        this.key = key;
    }

    protected abstract Object read(PropertyDefinition property);

    @Override
    public void handle(LobbyId lobby, PropertySet node, ValueSink writer) {
        writer.put(key, read(node.getProperty(id)));
    }
}
