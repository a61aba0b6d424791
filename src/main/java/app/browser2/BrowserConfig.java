/*
 * Immutable holder for the browser feature flags and the CRM mode. It can be filled value by
 * value, from display and client settings, or with every flag off. Callers read single flags
 * through the getters. requiresNativeBrowser folds five flags and the CRM mode into one answer on
 * whether a plain Swing HTML view is enough.
 */
package app.browser2;

import app.client.settings.DisplaySettings;
import app.client2.ClientSettings;
import app.login2.CrmType;

/**
 * A value object with web browser settings. Can be built from the display and client settings.
 */
public class BrowserConfig {

    /**
     * Built with the package-private no-argument constructor, so all seven flags are false and the
     * mode is NO_CRM; requiresNativeBrowser() therefore returns false for it.
     */
    public static final BrowserConfig DEFAULT = new BrowserConfig();

    private final boolean startPaneCrmEnabled;

    private final boolean additionalContentCrmEnabled;

    private final boolean startPaneHtmlEnabled;

    private final boolean additionalContentHtmlEnabled;

    private final boolean tableHtmlEnabled;

    private final boolean handshakeEnabled;

    private final boolean rewardsViewEnabled;

    /**
     * Read by requiresScripts and returned as is by getCrmMode.
     */
    private final CrmType crmMode;

    /**
     * Each flag is stored in the field of the same name.
     */
    public BrowserConfig(boolean startPaneCrmEnabled, boolean additionalContentCrmEnabled,
                     boolean startPaneHtmlEnabled, boolean additionalContentHtmlEnabled, boolean tableHtmlEnabled,
                     boolean handshakeEnabled, boolean rewardsViewEnabled,
                     CrmType crmMode) {
        this.startPaneCrmEnabled = startPaneCrmEnabled;
        this.additionalContentCrmEnabled = additionalContentCrmEnabled;
        this.startPaneHtmlEnabled = startPaneHtmlEnabled;
        this.additionalContentHtmlEnabled = additionalContentHtmlEnabled;
        this.tableHtmlEnabled = tableHtmlEnabled;
        this.handshakeEnabled = handshakeEnabled;
        this.rewardsViewEnabled = rewardsViewEnabled;
        this.crmMode = crmMode;
    }

    /**
     * Every flag except handshake is read from displaySettings; handshake comes from
     * clientSettings. Handshake is the sixth argument and rewards view the seventh, which matches
     * the parameter order of the main constructor.
     */
    public BrowserConfig(final DisplaySettings displaySettings, final ClientSettings clientSettings) {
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
     * Package-private, so code outside the package reaches the all-off configuration through
     * DEFAULT.
     */
    BrowserConfig() {
        this(false,false,false,false,false,false,false, CrmType.NO_CRM);
    }

    public boolean isStartPaneHtmlEnabled() {
        return startPaneHtmlEnabled;
    }

    public boolean isAdditionalContentHtmlEnabled() {
        return additionalContentHtmlEnabled;
    }

    public boolean isStartPaneCrmEnabled() {
        return startPaneCrmEnabled;
    }

    public boolean isAdditionalContentCrmEnabled() {
        return additionalContentCrmEnabled;
    }

    public boolean isHandshakeEnabled() {
        return handshakeEnabled;
    }

    public boolean isTableHtmlEnabled() {
        return tableHtmlEnabled;
    }

    /**
     * Can't use swing browsers if it requires more than plain HTML.
     */
    public boolean requiresNativeBrowser() {
        // additionalContentCrmEnabled and startPaneCrmEnabled do not count here; scripts count only
        // through an HTML crm mode.
        return startPaneHtmlEnabled || additionalContentHtmlEnabled || handshakeEnabled || tableHtmlEnabled || rewardsViewEnabled || requiresScripts();
    }

    public CrmType getCrmMode() {
        return crmMode;
    }

    /**
     * Calling equals on the constant rather than on crmMode means a null mode gives false instead
     * of a NullPointerException.
     */
    private boolean requiresScripts() {
        return CrmType.HTML.equals(crmMode);
    }
}
