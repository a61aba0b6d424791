package tabledata;

import app.job.BettingType;
import app.job.GameType;
import clock.Instant;
import credits.Credits;
import rows.ValueSink;
import tournament.TournamentStatus;

import java.util.EnumMap;
import java.util.Map;

/**
 * The field values of one lobby row. A missing field reads as an empty string, zero or false;
 * the typed getters expect the value type the field is filled with.
 */
public class TournamentData implements ValueSink {
    private final Map<TournamentField, Object> values = new EnumMap<>(TournamentField.class);

    @Override
    public void put(TournamentField field, Object value) {
        values.put(field, value);
    }

    public boolean contains(TournamentField field) {
        return values.containsKey(field);
    }

    public Object getValue(TournamentField field) {
        return values.get(field);
    }

    public String getString(TournamentField field) {
        Object value = values.get(field);
        return value == null ? "" : value.toString();
    }

    public int getInt(TournamentField field) {
        Object value = values.get(field);
        return value == null ? 0 : ((Number) value).intValue();
    }

    public boolean getBoolean(TournamentField field) {
        return Boolean.TRUE.equals(values.get(field));
    }

    public TournamentStatus getStatus(TournamentField field) {
        return (TournamentStatus) values.get(field);
    }

    public Instant getTime(TournamentField field) {
        return (Instant) values.get(field);
    }

    public Credits getCredits(TournamentField field) {
        Object value = values.get(field);
        return value == null ? Credits.ZERO : (Credits) value;
    }

    /**
     * The game type a row is played in.
     */
    public GameType getGameType(TournamentField field) {
        return (GameType) values.get(field);
    }

    /**
     * The betting structure a row is played with.
     */
    public BettingType getBettingType(TournamentField field) {
        return (BettingType) values.get(field);
    }
}
