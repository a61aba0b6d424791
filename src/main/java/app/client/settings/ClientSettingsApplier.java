/*
 * Event listener that copies client options from the property map into a ClientSettings object:
 * lobby, login, chat antispam, heartbeat, player notes and similar. Boolean options go through
 * Boolean.valueOf, so a missing or misspelled value becomes false. Numeric options go through
 * Long.valueOf or Integer.valueOf and throw NumberFormatException on a missing or malformed value,
 * which aborts the remaining assignments. The window bounds come from the injected PanelLayout
 * rather than from a single property.
 */
package app.client.settings;

import app.client2.ClientSettings;
import app.client2.EventData;
import app.client2.EventListener2;

import config.PropertyKey;

import skin.parse.PropertyMap;

import java.awt.Point;
import java.awt.Rectangle;

public class ClientSettingsApplier implements EventListener2 {
  /**
   * String-valued property source, read afresh on every applyClientConfig call.
   */
  private PropertyMap config;
  /**
   * Supplies the window size. ApplicationPanelLayout takes the width from a property, while
   * FixedWidthPanelLayout uses its constructor width.
   */
  private PanelLayout layout;

  public ClientSettingsApplier(PropertyMap config, PanelLayout layout) {
    this.config = config;
    this.layout = layout;
  }

  /**
   * Sets fields in a fixed order. If a numeric parse fails partway, fields assigned before it keep
   * their new values and later ones keep their old values.
   */
  public void applyClientConfig(ClientSettings settings) {
    settings.setFloodingEnabled(Boolean.valueOf(config.get(PropertyKey.FLOODING_ENABLED)));
    // The two quick-seat strategies are passed on as raw strings, with no validation here.
    settings.setTableSelectionStrategy(config.get(PropertyKey.FEATURES_TORRATRO_QUICK_SEAT_TABLE_SELECTION_STRATEGY));
    settings.setQueryFilterStrategy(config.get(PropertyKey.FEATURES_TORRATRO_QUICK_SEAT_QUERY_FILTERING_STRATEGY));
    settings.setRingLobbyEnabled(Boolean.valueOf(config.get(PropertyKey.FEATURES_RINGLOBBY_ENABLED)));
    settings.setStrobeLobbyEnabled(Boolean.valueOf(config.get(PropertyKey.FEATURES_STROBELOBBY_ENABLED)));
    settings.setPlayMoneyOnly(Boolean.valueOf(config.get(PropertyKey.PLAY_MONEY_ONLY)));
    settings.setInitialLobbyByName(config.get(PropertyKey.LOBBY_PREFERENCES_INITIAL_LOBBY));
    settings.setDefaultTrialGameByName(config.get(PropertyKey.LOBBY_PREFERENCES_DEFAULT_TRIAL_GAME));
    settings.setStartPageButtonEnabled(Boolean.valueOf(config.get(PropertyKey.LOBBY_PREFERENCES_LOGOBUTTON_ENABLED)));
    settings.setPayoutImmediately(Boolean.valueOf(config.get(PropertyKey.DEFAULT_PAYOUT_IMMEDIATELY)));
    settings.setGlobalLobbyChatSuffix(config.get(PropertyKey.LOBBY_PREFERENCES_GLOBAL_LOBBY_CHAT_SUFFIX));
    settings.setGlobalLobbyChatEnabled(Boolean.valueOf(config.get(PropertyKey.ADDITIONALCONTENT_CHAT_SHOW_IN_LOBBY)));
    settings.setSupervisorServiceEnabled(Boolean.valueOf(config.get(PropertyKey.FEATURES_SUPERVISOR_INFO_SERVICE_ENABLED)));
    settings.setSupervisorName(config.get(PropertyKey.FEATURES_SUPERVISOR_ALIAS));
    settings.setTableRotationEnabled(Boolean.valueOf(config.get(PropertyKey.FEATURES_TABLE_ROTATION_ENABLED)));
    settings.setTokenEnabled(Boolean.valueOf(config.get(PropertyKey.TOKEN_LOGIN_ENABLED)));
    settings.setSaveUserEnabled(Boolean.valueOf(config.get(PropertyKey.LOGIN_SAVE_USERNAME_ENABLED)));
    settings.setSaveUserPasswordEnabled(Boolean.valueOf(config.get(PropertyKey.LOGIN_SAVE_USERNAME_AND_PASSWORD_ENABLED)));
    settings.setHandshakeEnabled(Boolean.valueOf(config.get(PropertyKey.USE_LOGIN_HANDSHAKE)));
    settings.setKeepCredentialsInMemory(Boolean.valueOf(config.get(PropertyKey.LOGIN_KEEP_CREDENTIALS_IN_MEMORY)));
    // The window origin is always (0, 0) and only the size depends on the layout. For example,
    // FixedWidthPanelLayout(800) gives an 800x564 rectangle at the origin.
    settings.setWindowBounds(new Rectangle(new Point(0, 0), layout.getPanelSize(config)));
    settings.setServerSidePlayerNotesEnabled(Boolean.valueOf(config.get(PropertyKey.FEATURES_PLAYERNOTES_SERVERSIDE_ENABLED)));
    // The maximum note length is kept as text, unlike the numeric options parsed below.
    settings.setPlayerNotesMaxCharsText(config.get(PropertyKey.FEATURES_PLAYERNOTES_MAX_CHARS));
    settings.setShowNumberOfPlayers(Boolean.valueOf(config.get(PropertyKey.FEATURES_TORRATRO_SHOW_NUMBER_OF_PLAYERS)));
    settings.setRandomSeatingEnabled(Boolean.valueOf(config.get(PropertyKey.FEATURES_RANDOM_SEATING_ENABLED)));
    settings.setShufflingCardsTextShown(Boolean.valueOf(config.get(PropertyKey.FEATURES_DISPLAY_SHUFFLING_CARDS_TEXT)));
    // The timeout is parsed as a long count of milliseconds, so "300000" becomes 300000L. Decimal
    // or blank text throws.
    settings.setInactiveTimeoutMs(Long.valueOf(config.get(PropertyKey.LOBBY_LOBBY_INACTIVE_TIMEOUT)));
    settings.setHeartbeatEnabled(Boolean.valueOf(config.get(PropertyKey.FEATURES_HEARTBEAT_ENABLED)));
    // The heartbeat interval must be a whole number of seconds; a value such as "30.5" throws
    // NumberFormatException.
    settings.setHeartbeatSeconds(Integer.valueOf(config.get(PropertyKey.FEATURES_HEARTBEAT_INTERVALL)));
    // The table and lobby antispam groups mirror each other. Each has an enabled flag plus three
    // long limits (max politeness, block threshold, chat cost), each read from its own property.
    settings.setTableAntispamEnabled(Boolean.valueOf(config.get(PropertyKey.ADDITIONALCONTENT_CHAT_ANTISPAM_TABLE_ENABLED)));
    settings.setTableAntispamMaxPoliteness(Long.valueOf(config.get(PropertyKey.ADDITIONALCONTENT_CHAT_ANTISPAM_TABLE_MAXPOLITENESS)));
    settings.setTableAntispamBlockThreshold(Long.valueOf(config.get(PropertyKey.ADDITIONALCONTENT_CHAT_ANTISPAM_TABLE_SPAM_THRESHOLD)));
    settings.setTableAntispamChatCost(Long.valueOf(config.get(PropertyKey.ADDITIONALCONTENT_CHAT_ANTISPAM_TABLE_CHAT_COST)));
    settings.setLobbyAntispamEnabled(Boolean.valueOf(config.get(PropertyKey.ADDITIONALCONTENT_CHAT_ANTISPAM_LOBBY_ENABLED)));
    settings.setLobbyAntispamMaxPoliteness(Long.valueOf(config.get(PropertyKey.ADDITIONALCONTENT_CHAT_ANTISPAM_LOBBY_MAXPOLITENESS)));
    settings.setLobbyAntispamBlockThreshold(Long.valueOf(config.get(PropertyKey.ADDITIONALCONTENT_CHAT_ANTISPAM_LOBBY_SPAM_THRESHOLD)));
    settings.setLobbyAntispamChatCost(Long.valueOf(config.get(PropertyKey.ADDITIONALCONTENT_CHAT_ANTISPAM_LOBBY_CHAT_COST)));
    // The round-trip interval is an int, so a value above Integer.MAX_VALUE fails to parse rather
    // than wrapping.
    settings.setRoundTripIntervalMs(Integer.valueOf(config.get(PropertyKey.FEATURES_CONNECTIONSTATUS_ROUND_TRIP_INTERVAL_TIME_MS)));
    // Read like the other flags: only a case-insensitive "true" turns it on.
    settings.setHttpsCertValidationDisabled(Boolean.valueOf(config.get(PropertyKey.FEATURES_DISABLE_HTTPS_CERT_VALIDATION)));
    settings.setUrlEncodingLinkServer(Boolean.valueOf(config.get(PropertyKey.USE_URL_ENCODING_LINKSERVER)));
    settings.setAutoBuyInEnabled(Boolean.valueOf(config.get(PropertyKey.LOBBY_PREFERENCES_AUTO_BUY_IN_ENABLED)));
    settings.setAdditionalContentAlwaysVisible(Boolean.valueOf(config.get(PropertyKey.FEATURES_ADDITIONAL_CONTENT_ALWAYS_VISIBLE_AT_RESTART_ENABLED)));
    settings.setLockClientEnabled(Boolean.valueOf(config.get(PropertyKey.FEATURES_LOCKCLIENT_LOCK_CLIENT_ENABLED)));
    // Integer.valueOf throws on a missing value, so this property must be present.
    settings.setLockClientMaxAttempts(Integer.valueOf(config.get(PropertyKey.FEATURES_LOCKCLIENT_LOCK_CLIENT_MAX_ATTEMPTS)));
    // The format locale string is passed through unparsed.
    settings.setFormatLocale(config.get(PropertyKey.FORMAT_LOCALE));
    settings.setSngReplayEnabled(Boolean.valueOf(config.get(PropertyKey.REPLAY_SIT_AND_GO_ENABLED)));
    settings.setGeoMaxRetries(Integer.valueOf(config.get(PropertyKey.GEOLOCATION_MAX_RETRIES)));
    settings.setAvatarsEnabled(Boolean.valueOf(config.get(PropertyKey.LOBBY_PREFERENCES_AVATAR_FEATURE_ENABLED)));
  }

  @Override
  public void onEvent(EventData data) {
    // Casts the payload, so non-ClientSettings event data throws ClassCastException.
    applyClientConfig((ClientSettings) data);
  }
}
