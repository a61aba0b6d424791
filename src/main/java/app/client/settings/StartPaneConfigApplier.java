/*
 * Event listener that fills display settings from the property map: CRM and HTML content flags,
 * table and clock options, session messages, currency sign and panel width. It sets the same
 * fields that SettingsFromStringApplier can override from string keys, plus the width from the
 * injected PanelLayout. Boolean flags fall back to false on missing values. The numeric and enum
 * lookups throw instead, stopping the remaining assignments.
 */
package app.client.settings;

import app.client2.EventData;
import app.client2.EventListener2;

import app.login2.CrmType;

import config.PropertyKey;

import skin.parse.PropertyMap;

public class StartPaneConfigApplier implements EventListener2 {
  private PropertyMap config;
  private PanelLayout layout;

  public StartPaneConfigApplier(PropertyMap config, PanelLayout layout) {
    this.config = config;
    this.layout = layout;
  }

  public void applyStartPaneConfig(DisplaySettings settings) {
    settings.setStartPaneCrmEnabled(Boolean.valueOf(config.get(PropertyKey.LOBBY_STARTPANE_SHOW_CRM)));
    settings.setAdditionalContentCrmEnabled(Boolean.valueOf(config.get(PropertyKey.ADDITIONALCONTENT_CRM_SHOW)));
    settings.setStartPaneHtmlEnabled(Boolean.valueOf(config.get(PropertyKey.FEATURES_CRM_START_PANE_HTML_ENABLED)));
    settings.setAdditionalContentHtmlEnabled(Boolean.valueOf(config.get(PropertyKey.FEATURES_CRM_ADDITIONAL_CONTENT_HTML_ENABLED)));
    // The width comes from the layout: the applet-panel or application-panel width property,
    // depending on which PanelLayout was injected.
    settings.setWidth(layout.getPanelWidth(config));
    settings.setIncludeRakeInPots(Boolean.valueOf(config.get(PropertyKey.FEATURES_TABLE_INCLUDE_RAKE_IN_POTS)));
    settings.setFullscreen(Boolean.valueOf(config.get(PropertyKey.FEATURES_TABLE_YOUR_BET_ENABLED)));
    // Integer.valueOf throws on bad input here, whereas the string-key path maps the same setting
    // to 0.
    settings.setLastChanceTimeoutMs(Integer.valueOf(config.get(PropertyKey.FEATURES_IMPROVED_ALERTS_LAST_CHANCE_TIMEOUT_MS)));
    settings.setTableHtmlEnabled(Boolean.valueOf(config.get(PropertyKey.TABLEHTML_TABLE_HTML_ENABLED)));
    settings.setShowLoggedInTime(Boolean.valueOf(config.get(PropertyKey.CLOCK_SHOW_CLIENT_LOGGED_IN_TIME)));
    settings.setUseServerTimeZone(Boolean.valueOf(config.get(PropertyKey.CLOCK_USE_SERVER_TIMEZONE)));
    // Must exactly match a CrmType constant name, or valueOf throws.
    settings.setCrmMode(CrmType.valueOf(config.get(PropertyKey.LOBBY_STROBEPANE_CRM_CONFIGURATION)));
    // The idle notification timeout reads the inactive-indication property with Long.valueOf. Hex
    // forms that Long.decode accepts on the string-key path fail here.
    settings.setIdleNotificationTimeout(Long.valueOf(config.get(PropertyKey.LOBBY_LOBBY_INACTIVE_INDICATION)));
    settings.setPlayTimeEnabled(Boolean.valueOf(config.get(PropertyKey.FEATURES_PLAYTIME_PLAY_TIME_ENABLED)));
    settings.setSessionTerminatedMessageEnabled(Boolean.valueOf(config.get(PropertyKey.SHOW_SESSION_TERMINATED)));
    settings.setGamblingProblemMessageEnabled(Boolean.valueOf(config.get(PropertyKey.SHOW_GAMBLING_PROBLEM)));
    settings.setRewardsViewEnabled(Boolean.valueOf(config.get(PropertyKey.FEATURES_USERINFO_REWARDS_VIEW_ENABLED)));
    settings.setShowLastLogin(Boolean.valueOf(config.get(PropertyKey.FEATURES_CONFIGURE_SHOW_LAST_LOGIN)));
    settings.setCellularTriangulation(Boolean.valueOf(config.get(PropertyKey.FEATURES_CONFIGURE_GEOLOCATION_CELLULAR_TRIANGULATION)));
    // The currency sign is copied without conversion.
    settings.setCurrencySign(config.get(PropertyKey.CURRENCY_SIGN));
    settings.setCasinoInClient(Boolean.valueOf(config.get(PropertyKey.FEATURES_CASINO_IN_CLIENT)));
    settings.setPlayMoneyBalanceEnabled(Boolean.valueOf(config.get(PropertyKey.PLAY_MONEY_BALANCE_ENABLED)));
  }

  @Override
  public void onEvent(EventData data) {
    applyStartPaneConfig((DisplaySettings) data);
  }
}
