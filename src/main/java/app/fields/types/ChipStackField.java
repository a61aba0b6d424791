/*
 * Fills one row field with a chip amount: the property's long value goes through CreditsFactory's
 * tournament-chips factory rather than into plain Credits as DecimalField does.
 */
package app.fields.types;

import app.lobby2.PropertyDefinition;
import app.lobby2.PropertyId;
import credits.CreditsFactory;
import tabledata.TournamentField;

/**
 * An amount of tournament chips.
 */
public class ChipStackField extends PropertyField {
    public ChipStackField(PropertyId id, TournamentField key) {
        super(id, key);
    }

    @Override
    protected Object read(PropertyDefinition property) {
        return CreditsFactory.forTournamentChips().create(property.getLongValue());
    }
}
