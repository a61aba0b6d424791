package handlers;

import app.lobby2.PropertySet;
import app.lobby4.LobbyId;
import rows.ValueSink;

/**
 * Reads one property of a lobby node and writes the value it stands for into the row's fields.
 */
public interface PropertyHandler {
	void handle(LobbyId lobby, PropertySet node, ValueSink writer);
}
