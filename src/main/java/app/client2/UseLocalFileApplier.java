package app.client2;

import app.logging.Log;

class UseLocalFileApplier implements SettingApplier {
    final SettingsRegistry owner;

    UseLocalFileApplier(SettingsRegistry owner) {
        this.owner = owner;
    }

    /**
     * The resolved value sets file mode, but the log shows the raw text.
     */
    @Override
    public void apply(ClientSettings settings, String value) {
        settings.setUseLocalFile(Boolean.valueOf(SettingsRegistry.resolveValue(owner, value)));
        Log.getInstance().debug(this, "config.uselocalfile is set to " + value); //$NON-NLS-1$
    }
}
