/*
 * Extends a named tab entry with a session id. Two entries are equal only when both their names
 * and their session ids match.
 */
package ui.table4;

import app.job.SessionId;
import app.tabs2.CloseableTab;

import javax.swing.JComponent;

public class KeyedPanel extends NamedComponent {
    private SessionId tableInfo;
    
    public KeyedPanel(SessionId id, String name, int gameId, JComponent panel, CloseableTab l) {
        super(name, gameId, panel, l);
        this.tableInfo = id;
    }
    
    public SessionId getTableInfo() {
        return tableInfo;
    }
    
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        KeyedPanel other = (KeyedPanel) o;
        // tableInfo must be non-null here and in hashCode, or the call throws
        // NullPointerException.
        if (!tableInfo.equals(other.tableInfo)) {
            return false;
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Combines the id's hash with the name's hash using the factor 31. This matches equals, so
        // equal entries get the same hash.
        result = 31 * result + tableInfo.hashCode();
        return result;
    }
}
