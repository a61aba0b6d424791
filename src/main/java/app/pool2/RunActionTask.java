package app.pool2;

import app.table.panel.TablePanel;

/**
 * Show a table panel.
 */
class RunActionTask implements Runnable {
    
    /** The panel to show. */
    final TablePanel action;
    
    /** The animation source model. */
    final TransitionFactory factory;
    
    RunActionTask( TransitionFactory factory, TablePanel table ) {
        this.factory = factory;
        this.action = table;
    }
    
    /**
     * Show the table.
     */
    @Override
    public void run() {
        // Runs after runAfterDelay's 5000 ms pause and only calls show on the panel.
        action.show();
    }
    
}
