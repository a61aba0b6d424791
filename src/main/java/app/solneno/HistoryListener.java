package app.solneno;

import solneno.SolneNo;

/**
 * Handles completed hand histories.
 */
public interface HistoryListener
{

    /**
     * Handles new hand history record after hand is finished.
     * 
     * @param theRecord
     */
    void handleRecord( SolneNo theRecord );
}
