/*
 * Adds a sequence and a time to an audit record; both stay zero until set, as
 * AuditRecordBuilder.buildTimed does right after construction.
 */
package audit;

import java.util.Map;

public class TimedAuditRecord extends AuditRecord {
    private long sequence;
    private long time;

    public TimedAuditRecord(AuditType type, Map values) {
        super(type, values);
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setSequence(long sequence) {
        this.sequence = sequence;
    }
}
