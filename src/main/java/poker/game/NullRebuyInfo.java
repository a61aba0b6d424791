/*
 * Placeholder rebuy whose hasPerformed always returns false, whatever the count; it backs
 * RebuyInfo.NONE.
 */
package poker.game;

import app.bugreport.ReportManager;

final class NullRebuyInfo extends RebuyInfo {
    
    NullRebuyInfo(ReportManager reportManager) {
        super(reportManager);
    }
    
    @Override
    public boolean hasPerformed() {
        return false;
    }
}
