/*
 * Holds an audit type and a map from AuditKey to value, queried by key.
 */
package audit;

import java.util.HashMap;
import java.util.Map;

public class AuditRecord {
    private AuditType type;
    private Map values;

    public AuditRecord(AuditType type, Map values) {
        this.type = type;
        // Copying the map means later puts on the caller's map, such as a reused builder's, do not
        // change this record.
        this.values = new HashMap(values);
    }

    public AuditType getType() {
        return type;
    }

    public Object getValue(AuditKey key) {
        return values.get(key);
    }

    /**
     * getValue returns null both for a missing key and for a key stored with null; this method
     * tells those cases apart.
     */
    public boolean hasKey(AuditKey key) {
        return values.containsKey(key);
    }
}
