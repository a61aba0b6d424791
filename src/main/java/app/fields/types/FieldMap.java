package app.fields.types;

import app.lobby2.PropertyId;
import app.lobby2.PropertySet;
import app.lobby4.LobbyId;
import handlers.PropertyHandler;
import rows.ValueSink;

import java.util.Iterator;
import java.util.Map;

/**
 * The fields of one lobby kind, keyed by the property id each reads. A node fills the row with
 * every field whose property it carries.
 */
public class FieldMap implements PropertyHandler {
    private final Map fields;

    public FieldMap(Map fields) {
        this.fields = fields;
    }

    @Override
    public void handle(LobbyId lobby, PropertySet node, ValueSink writer) {
        for (Iterator i = fields.entrySet().iterator(); i.hasNext();) {
            Map.Entry entry = (Map.Entry) i.next();
            if (node.hasProperty((PropertyId) entry.getKey())) {
                ((PropertyHandler) entry.getValue()).handle(lobby, node, writer);
            }
        }
    }
}
