/*
 * Maps each setting to the dotted string key that names it, read through getKey; the enum is
 * package-private, so only code in app.client.settings can use it.
 */
package app.client.settings;

enum SettingKey {
    FEATURE_START_PANE_CRM_ENABLED("feature.startpane.crm.enabled"),
    FEATURE_START_PANE_HTML_ENABLED("feature.startpane.html.enabled"),
    FEATURE_ADDITIONAL_CONTENT_CRM_ENABLED("feature.additionalcontent.crm.enabled"),
    FEATURE_ADDITIONAL_CONTENT_HTML_ENABLED("feature.additionalcontent.html.enabled"),
    FEATURE_TABLE_INCLUDE_RAKE_IN_POTS("feature.include.rake.in.pots"),
    FEATURE_TABLE_YOUR_BET_ENABLED("feature.your.bet.enabled"),
    FEATURE_IMPROVED_ALERTS_LAST_CHANCE_TIMEOUT_MS("feature.improved.alerts.last.chance.timeout.ms"),
    FEATURE_TABLE_HTML_ENABLED("feature.table.html.enabled"),
    CLOCK_SHOW_LOGGED_IN_TIME("clock.show.logged.in.time"),
    CLOCK_USE_SERVER_TIMEZONE("clock.use.server.timezone"),
    STROBE_CRM_CONFIGURATION("strobe.lobby.crm.configuration"),
    /**
     * Most keys are lowercase dot-separated words, but this one has a debug prefix and a camelCase
     * part, as does the play-money key below; callers must use each string exactly as written.
     */
    USER_IDLE_NOTIFICATION_TIMEOUT("debug.userIdleNotificationTimeout"),
    FEATURE_DISPLAY_PLAY_TIME("feature.table.play.time.enabled"),
    SESSION_TERMINATED_MESSAGE_ENABLED("session.terminated.message.enabled"),
    GAMBLING_PROBLEM_MESSAGE_ENABLED("gambling.problem.message.enabled"),
    FEATURE_INSTANT_REWARDS_VIEW_ENABLED("feature.instant.rewards.view.enabled"),
    FEATURE_SHOW_LAST_LOGIN("feature.show.last.login"),
    FEATURE_GEOLOCATION_CELLULAR_TRIANGULATION("feature.geolocation.cellular.triangulation"),
    FEATURE_CASINO_IN_CLIENT("feature.casino.in.client"),
    CURRENCY_SIGN("currency.sign"),
    PLAY_MONEY_BALANCE_ENABLED("feature.playMoneyBalance.enabled");

    /**
     * Set once by the constructor and never reassigned; getKey returns it.
     */
    private String key;

    private SettingKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return this.key;
    }
}
