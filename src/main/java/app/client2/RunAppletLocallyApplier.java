package app.client2;

import app.logging.Log;

class RunAppletLocallyApplier implements SettingApplier {
    final SettingsRegistry owner;

    RunAppletLocallyApplier(SettingsRegistry owner) {
        this.owner = owner;
    }

    /**
     * The resolved value switches the applet's remote resource download off, but the log shows
     * the raw text.
     */
    @Override
    public void apply(ClientSettings settings, String value) {
        settings.setRunAppletLocally(Boolean.valueOf(SettingsRegistry.resolveValue(owner, value)));
        Log.getInstance().debug(this, "debug.runAppletLocally is set to " + value); //$NON-NLS-1$
    }
}
