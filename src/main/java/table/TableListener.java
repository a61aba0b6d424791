/*
 * Callbacks a TableContext fires around table swaps and on removal.
 */
package table;

public interface TableListener {

    void onBeforeTableChange();

    void onAfterTableChange();

    void onTableRemoved();

}
