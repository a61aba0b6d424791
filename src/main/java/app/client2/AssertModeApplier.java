/*
 * Turns the text value into an ErrorPolicy on the client settings, accepting only the exact
 * strings "ignore" and "throwException".
 */
package app.client2;

import app.logging.Log;
import errors.ErrorPolicy;

class AssertModeApplier implements SettingApplier {
    final SettingsRegistry owner;

    AssertModeApplier(SettingsRegistry owner) {
        this.owner = owner;
    }

    @Override
    public void apply(ClientSettings settings, String value) {
        if (value.equals("ignore")) {
            settings.setErrorPolicy(ErrorPolicy.IGNORE);
        } else if (value.equals("throwException")) {
            settings.setErrorPolicy(ErrorPolicy.THROW_EXCEPTION);
        } else {
            // Any other text, including a different letter case, is logged and leaves the current
            // policy unchanged.
            Log.getInstance().error(this,
                    "unsupported debug.assertMode: " + value);
        }
    }
}
