/*
 * Keeps both table layers at one scale across a table change. It adds itself to the table
 * context's listeners when constructed and removes itself when the table is removed; the table
 * layer's scale is saved in the before hook and handed to both layers in the after hook.
 */
package tablewindow;

import app.layout2.ContainerLayout;
import app.layout2.ScalableLayer;
import table.TableContext;
import table.TableListener;

/**
 * Restores the scale of both layers after the table changes.
 */
public class TableLifecycleListener implements TableListener {

    private final ScalableLayer table;
    private final ContainerLayout seatSettings;
    private final TableContext window;

    /**
     * Holds a scale, not a time; it is 0.0 if the after hook runs before any before hook.
     */
    private double lastTime;

    public TableLifecycleListener(ContainerLayout seatSettings, ScalableLayer table, TableContext window) {
        this.seatSettings = seatSettings;
        this.table = table;
        this.window = window;
        window.addListener(this);
    }

    @Override
    public void onBeforeTableChange() {
        lastTime = table.getScale();
    }

    @Override
    public void onAfterTableChange() {
        table.onFractionChanged(lastTime);
        seatSettings.onFractionChanged(lastTime);
    }

    @Override
	public void onTableRemoved() {
        window.removeListener(this);
    }
}
