/*
 * Builds the FieldMap for a cash-game table's settings, mapping each GameConfigKey property name
 * to a field object. Most field objects pair the property with a TournamentField constant; the
 * small bet instead combines its own property with the two blind-factor property names. Keys are
 * the getProperty strings, so lookups must use the same strings.
 */
package app.strobe2;

import java.util.HashMap;
import java.util.Map;

import app.poker.GameConfigKey;
import app.fields.types.BettingTypeField;
import app.fields.types.FieldMap;
import app.fields.types.NumberField;
import app.fields.types.StringField;
import app.table.descriptor.SmallBetDescriptor;
import tabledata.TournamentField;
import lobby.monetary.MonetaryTypeReader;
import lobby.monetary.PropertyValueWriter;

public class GameTableDescriptors {
    public static FieldMap createDescriptorMap() {
        // A raw HashMap keyed by property name; a repeated key would silently replace the earlier
        // entry, so each key added here must be distinct.
        Map descriptors = new HashMap<>();
        descriptors.put(GameConfigKey.name.getProperty(), new StringField(GameConfigKey.name.getProperty(), TournamentField.CASH_GAME_TABLE_NAME));
        descriptors.put(GameConfigKey.monetaryType.getProperty(), new MonetaryTypeReader(GameConfigKey.monetaryType.getProperty(), TournamentField.MONETARY_TYPE));
        // This entry takes no TournamentField; it is given the small-bet property plus both
        // blind-factor property names.
        descriptors.put(GameConfigKey.smallBet.getProperty(), new SmallBetDescriptor(GameConfigKey.smallBet.getProperty(),
                GameConfigKey.smallBlindFactor.getProperty(), GameConfigKey.bigBlindFactor.getProperty()));
        descriptors.put(GameConfigKey.handsPerHour.getProperty(), new NumberField(GameConfigKey.handsPerHour.getProperty(), TournamentField.CASH_GAME_HANDS_PER_HOUR));
        descriptors.put(GameConfigKey.gameType.getProperty(), new PropertyValueWriter(GameConfigKey.gameType.getProperty(), TournamentField.GAME_TYPE));
        descriptors.put(GameConfigKey.bettingType.getProperty(), new BettingTypeField(GameConfigKey.bettingType.getProperty(), TournamentField.BETTING_TYPE));
        // Player count and seat count use separate TournamentField constants, although both are
        // NumberFields.
        descriptors.put(GameConfigKey.numberOfPlayers.getProperty(), new NumberField(GameConfigKey.numberOfPlayers.getProperty(), TournamentField.STROBE_PLAYERS));
        descriptors.put(GameConfigKey.maxPlayers.getProperty(), new NumberField(GameConfigKey.maxPlayers.getProperty(), TournamentField.STROBE_SEATS));

        return new FieldMap(descriptors);
    }
}
