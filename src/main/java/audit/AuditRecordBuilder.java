/*
 * Collects key-value pairs for one audit type and turns them into plain or timed records; each
 * build copies the map, so one builder can produce several records.
 */
package audit;

import clock.Clock;

import java.util.HashMap;
import java.util.Map;

public class AuditRecordBuilder {
    private AuditType type;
    private Map values;
    private final Clock clock;

    public AuditRecordBuilder(AuditType type, Clock clock) {
        this.type = type;
        values = new HashMap();
        this.clock = clock;
    }

    public void putValue(AuditKey key, Object value) {
        values.put(key, value);
    }

    public AuditRecord build() {
        return new AuditRecord(type, values);
    }

    public TimedAuditRecord buildTimed(long timestamp) {
        TimedAuditRecord retVal = null;
        // Only the DEALT_COMMUNITY_CARDS type yields a HandAuditRecord, which can gather further
        // records; every other type gets a plain TimedAuditRecord.
        if (AuditType.DEALT_COMMUNITY_CARDS.equals(type)) {
            retVal = new HandAuditRecord(type, values);
        } else {
            retVal = new TimedAuditRecord(type, values);
        }
        // The sequence comes from the clock's current instant in milliseconds, while the time is
        // the timestamp the caller passes in.
        retVal.setSequence(clock.instant().getMillis());
        retVal.setTime(timestamp);
        return retVal;
    }
}
