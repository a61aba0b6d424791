package app.client2;

import app.logging.Log;

class RunAppletLocallyApplier implements SettingApplier {
    final SettingsRegistry owner;

    RunAppletLocallyApplier(SettingsRegistry owner) {
        this.owner = owner;
    }

    /**
     * The resolved value goes to parseGameFormat, but the log shows the raw text.
     */
    @Override
    public void apply(ClientSettings settings, String value) {
        settings.parseGameFormat(SettingsRegistry.resolveValue(owner, value));
        Log.getInstance().debug(this, "debug.runAppletLocally is set to " + value); //$NON-NLS-1$
    }
}
