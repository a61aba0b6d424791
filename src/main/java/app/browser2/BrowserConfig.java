package app.browser2;

import app.client.settings.DisplaySettings;
import app.client2.ClientSettings;
import app.login2.CrmType;

/**
 * A value object with web browser settings. Can be built from the display and client settings.
 */
public class BrowserConfig {

    /**
     * All flags false and crm mode NO_CRM, so requiresNativeBrowser is false.
     */
    public static final BrowserConfig DEFAULT = new BrowserConfig();

    private final boolean scriptsEnabled;

    private final boolean pluginsEnabled;

    private final boolean cookiesEnabled;

    private final boolean imagesEnabled;

    private final boolean popupsEnabled;

    private final boolean mediaEnabled;

    private final boolean flashEnabled;

    private final CrmType crmMode;

    /**
     * Flags are stored by position: showBanner into scriptsEnabled, showTimer into pluginsEnabled,
     * and so on through showChips into flashEnabled.
     */
    public BrowserConfig(boolean showBanner, boolean showTimer, boolean showHeader,
                     boolean showTitle, boolean showLastLogin, boolean splashEnabled, boolean showChips,
                     CrmType crmMode) {
        scriptsEnabled = showBanner;
        pluginsEnabled = showTimer;
        cookiesEnabled = showHeader;
        imagesEnabled = showTitle;
        popupsEnabled = showLastLogin;
        mediaEnabled = splashEnabled;
        flashEnabled = showChips;
        this.crmMode = crmMode;
    }

    public BrowserConfig(final DisplaySettings displaySettings, final ClientSettings clientSettings) {
        // Getters map by the same position, so getHandshakeEnabled supplies mediaEnabled and
        // getImageMode supplies crmMode.
        this(
                displaySettings.getStartPaneCrmEnabled(),
                displaySettings.getAdditionalContentCrmEnabled(),
                displaySettings.getStartPaneHtmlEnabled(),
                displaySettings.getAdditionalContentHtmlEnabled(),
                displaySettings.getTableHtmlEnabled(),
                clientSettings.getHandshakeEnabled(),
                displaySettings.getRewardsViewEnabled(),
                displaySettings.getCrmMode());
    }

    /**
     * Package-private; DEFAULT is built from it.
     */
    BrowserConfig() {
        this(false,false,false,false,false,false,false, CrmType.NO_CRM);
    }

    public boolean isCookiesEnabled() {
        return cookiesEnabled;
    }

    public boolean isImagesEnabled() {
        return imagesEnabled;
    }

    public boolean isScriptsEnabled() {
        return scriptsEnabled;
    }

    public boolean isPluginsEnabled() {
        return pluginsEnabled;
    }

    public boolean isMediaEnabled() {
        return mediaEnabled;
    }

    public boolean isPopupsEnabled() {
        return popupsEnabled;
    }

    /**
     * Can't use swing browsers if it requires more than plain HTML.
     */
    public boolean requiresNativeBrowser() {
        // pluginsEnabled and scriptsEnabled do not count here; scripts count only through an HTML
        // crm mode.
        return cookiesEnabled || imagesEnabled || mediaEnabled || popupsEnabled || flashEnabled || requiresScripts();
    }

    public CrmType getCrmMode() {
        return crmMode;
    }

    private boolean requiresScripts() {
        // Comparing from the constant side makes a null crmMode give false.
        return CrmType.HTML.equals(crmMode);
    }
}
