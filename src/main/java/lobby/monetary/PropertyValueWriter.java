package lobby.monetary;

import handlers.PropertyHandler;
import app.job.GameType;
import app.lobby4.LobbyId;
import app.lobby2.PropertyId;
import app.lobby2.PropertySet;
import tabledata.TournamentField;
import rows.ValueSink;

/**
 * Reads the game type property of a strobe lobby node and writes it into the target field of the row.
 */
public class PropertyValueWriter implements PropertyHandler {
	private PropertyId propertyId;
	private TournamentField target;

	public PropertyValueWriter(PropertyId propertyId, TournamentField target) {
		this.propertyId = propertyId;
		this.target = target;
	}

	@Override
	public void handle(LobbyId entry, PropertySet properties, ValueSink writer) {
		// Checked only when assertions are enabled; otherwise non-strobe entries are processed as
		// well.
		assert entry.isStrobe();
		// The property's integer is taken as a strobe index and mapped to a GameType before it is
		// written.
		GameType gameType = GameType.fromStrobeIndex(properties.getProperty(propertyId).getLength());
		writer.put(target, gameType);
	}
}
