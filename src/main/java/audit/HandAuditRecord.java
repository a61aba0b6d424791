/*
 * Timed record that also keeps an ordered list of records belonging to it.
 */
package audit;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HandAuditRecord extends TimedAuditRecord {
    private List records = new ArrayList();

    public HandAuditRecord(AuditType type, Map values) {
        super(type, values);
        // The list starts with this record itself, so getRecords is never empty; added records
        // follow in call order, and the live list is returned.
        records.add(this);
    }

    public void addRecord(AuditRecord auditRecord) {
        records.add(auditRecord);
    }

    public List getRecords() {
        return records;
    }
}
