package app.fields.types;

import app.lobby2.PropertyDefinition;
import app.lobby2.PropertyId;
import app.table.SeatedPlayer;
import seating.SeatId;
import tabledata.TournamentField;

import java.util.Iterator;

/**
 * The player on one seat of a cash table: a composite of player id, nickname, chips in
 * hundredths and the frozen flag, in that order.
 */
public class SeatField extends PropertyField {
    private final SeatId seat;

    public SeatField(PropertyId id, TournamentField key, SeatId seat) {
        super(id, key);
        this.seat = seat;
    }

    @Override
    protected Object read(PropertyDefinition property) {
        Iterator values = property.getValues().iterator();
        int playerId = ((PropertyDefinition) values.next()).getLength();
        String nickName = ((PropertyDefinition) values.next()).getStringValue();
        long amount = ((PropertyDefinition) values.next()).getLongValue();
        boolean frozen = ((PropertyDefinition) values.next()).getBooleanValue();
        return new SeatedPlayer(playerId, nickName, seat, amount, frozen);
    }
}
