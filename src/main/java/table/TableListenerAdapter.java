/*
 * Empty TableListener, so subclasses override only the callbacks they need.
 */
package table;

public class TableListenerAdapter implements TableListener {

    public void onBeforeTableChange() {
    }

    public void onAfterTableChange() {
    }

    public void onTableRemoved() {
    }
}
