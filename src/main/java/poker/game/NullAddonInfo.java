/*
 * Placeholder addon that always reports itself as not activated; it backs AddonInfo.NONE.
 */
package poker.game;

import app.bugreport.ReportManager;

final class NullAddonInfo extends AddonInfo {

    NullAddonInfo(ReportManager l) {
        super(l);
    }

    @Override
    public boolean isActivated() {
        return false;
    }

}
