/*
 * Event listener that overrides display settings with string values looked up by key through a
 * ClientContext. Each SettingKey constant is tried in declaration order. Keys with no value are
 * skipped, so values already on the settings object survive. Each handled key is converted to the
 * setter's type and the loop moves on. A constant with no case falls out of the switch and raises
 * IllegalArgumentException, which ends the pass with later keys unapplied.
 */
package app.client.settings;

import app.client2.EventData;
import app.client2.EventListener2;

import app.login2.CrmType;

import params.ClientContext;

public class SettingsFromStringApplier implements EventListener2 {
  /**
   * Queried once per SettingKey on every apply call.
   */
  private ClientContext resolver;

  public SettingsFromStringApplier(ClientContext resolver) {
    this.resolver = resolver;
  }

  public void applyStrobeSettings(DisplaySettings settings) {
    for (SettingKey settingKey : SettingKey.values()) {
      String value = lookup(settingKey.getKey());
      if (value == null)
        continue;
      // Every case ends with continue, so reaching the throw below means the constant has no case
      // in this switch.
      switch (settingKey) {
        case FEATURE_START_PANE_HTML_ENABLED:
          settings.setStartPaneHtmlEnabled(toBoolean(value));
          continue;
        case FEATURE_ADDITIONAL_CONTENT_HTML_ENABLED:
          settings.setAdditionalContentHtmlEnabled(toBoolean(value));
          continue;
        case FEATURE_START_PANE_CRM_ENABLED:
          settings.setStartPaneCrmEnabled(toBoolean(value));
          continue;
        case FEATURE_ADDITIONAL_CONTENT_CRM_ENABLED:
          settings.setAdditionalContentCrmEnabled(toBoolean(value));
          continue;
        case FEATURE_TABLE_INCLUDE_RAKE_IN_POTS:
          settings.setIncludeRakeInPots(toBoolean(value));
          continue;
        case FEATURE_TABLE_YOUR_BET_ENABLED:
          settings.setFullscreen(toBoolean(value));
          continue;
        case FEATURE_IMPROVED_ALERTS_LAST_CHANCE_TIMEOUT_MS:
          // toInt turns an unparsable value into 0 instead of throwing.
          settings.setLastChanceTimeoutMs(toInt(value));
          continue;
        case FEATURE_TABLE_HTML_ENABLED:
          settings.setTableHtmlEnabled(toBoolean(value));
          continue;
        case CLOCK_SHOW_LOGGED_IN_TIME:
          settings.setShowLoggedInTime(toBoolean(value));
          continue;
        case CLOCK_USE_SERVER_TIMEZONE:
          settings.setUseServerTimeZone(toBoolean(value));
          continue;
        case STROBE_CRM_CONFIGURATION:
          // CrmType.valueOf needs the exact constant name; any other text throws
          // IllegalArgumentException.
          settings.setCrmMode(CrmType.valueOf(value));
          continue;
        case USER_IDLE_NOTIFICATION_TIMEOUT:
          // Long.decode accepts decimal, "0x" or "#" hex, and leading-zero octal, so "0x3E8" gives
          // 1000. Malformed text throws NumberFormatException.
          settings.setIdleNotificationTimeout(Long.decode(value));
          continue;
        case SESSION_TERMINATED_MESSAGE_ENABLED:
          settings.setSessionTerminatedMessageEnabled(toBoolean(value));
          continue;
        case GAMBLING_PROBLEM_MESSAGE_ENABLED:
          settings.setGamblingProblemMessageEnabled(toBoolean(value));
          continue;
        case FEATURE_INSTANT_REWARDS_VIEW_ENABLED:
          settings.setRewardsViewEnabled(toBoolean(value));
          continue;
        case FEATURE_SHOW_LAST_LOGIN:
          settings.setShowLastLogin(toBoolean(value));
          continue;
        case FEATURE_GEOLOCATION_CELLULAR_TRIANGULATION:
          settings.setCellularTriangulation(toBoolean(value));
          continue;
        case FEATURE_DISPLAY_PLAY_TIME:
          settings.setPlayTimeEnabled(toBoolean(value));
          continue;
        case FEATURE_CASINO_IN_CLIENT:
          settings.setCasinoInClient(toBoolean(value));
          continue;
        case CURRENCY_SIGN:
          // The currency sign is stored exactly as given.
          settings.setCurrencySign(value);
          continue;
        case PLAY_MONEY_BALANCE_ENABLED:
          settings.setPlayMoneyBalanceEnabled(toBoolean(value));
          continue;
      }
      throw new IllegalArgumentException("Unknown setting: " + settingKey.getKey() + " value = " + value);
    }
  }

  private String lookup(String key) {
    return resolver.get(key);
  }

  private boolean toBoolean(String value) {
    // A case-insensitive "true" gives true. Anything else, including "1" or "yes", gives false.
    return Boolean.valueOf(value);
  }

  /**
   * Falls back to 0 on NumberFormatException, so "5s" or "" yields 0.
   */
  private int toInt(String value) {
    try {
      return Integer.valueOf(value);
    } catch (NumberFormatException e) {
      return 0;
    }
  }

  @Override
  public void onEvent(EventData data) {
    applyStrobeSettings((DisplaySettings) data);
  }
}
