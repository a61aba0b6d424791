package lobby.monetary;

import credits.MonetaryType;
import handlers.PropertyHandler;
import app.lobby4.LobbyId;
import app.lobby2.InvalidPropertyException;
import app.lobby2.PropertyId;
import app.lobby2.PropertySet;
import tabledata.TournamentField;
import rows.ValueSink;

/**
 * Retrieves a MonetaryType from a property node by matching its integer property value to a fixed MonetaryType constant.
 * The resulting MonetaryType is written into the target field of the row.
 */
public class MonetaryTypeReader implements PropertyHandler {
	private TournamentField target;
	private PropertyId propertyId;

	public MonetaryTypeReader(PropertyId propertyId, TournamentField nextTarget) {
		this.propertyId = propertyId;
		this.target = nextTarget;
	}

	@Override
	public void handle(LobbyId key, PropertySet node, ValueSink writer) {
		// An unknown or missing value throws here, so the target field is never written with a
		// null type.
		MonetaryType baseValue = readMonetaryType(node);
		writer.put(target, baseValue);
	}

	/**
	 * Calls {@link MonetaryTypeReader#toMonetaryType(int)}.
	 * Throws a runtime exception if the property is missing or its value is not matched to one of the defined MonetaryType constants.
	 * 
	 * @param node The PropertySet to retrieve the integer monetary type value from.
	 * @return A MonetaryType.
	 */
	public MonetaryType readMonetaryType(PropertySet node) {
		try {
			// A missing property surfaces as InvalidPropertyException and is rethrown unchecked,
			// with the property id and lobby node added for context.
			return toMonetaryType(node.getProperty(propertyId).getLength());
		} catch (InvalidPropertyException e) {
			throw new RuntimeException("Missing monetary type property (PropertyId=" + propertyId + ") on lobby node " + node.getLobby(), e);
		}
	}

    /**
     * Matches an int value to a defined MonetaryType constant.
     * 
     * @param moneyType The property value (0 or 1).
     * @return Real money or play money MonetaryType equivalent of the property int. 
     */
    private MonetaryType toMonetaryType(int moneyType) {
        // Only 0 and 1 are accepted: 0 maps to real money and 1 to play money. Any other value
        // throws.
        switch (moneyType) {
        case 0:
            return MonetaryType.REAL_MONEY;
        case 1:
            return MonetaryType.PLAY_MONEY;
        default:
            throw new RuntimeException("Unable to extract MonetaryType for a strobe lobby row. " + "The value was " + moneyType);
        }
    }
}
