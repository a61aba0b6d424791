/*
 * Names the client's messages by dotted resource paths, one enum constant per path. Each constant
 * hands its path string to the constructor, which stores it in the key field. getKey, declared by
 * MessageKey, and toString both return that stored string, so printing or concatenating a constant
 * yields its path rather than its Java name. Paths fall under areas such as Entries.Common,
 * Entries.Table, Entries.Lobby, Entries.JPCSpecifics, Entries.Strobe and the Entries.T_ type
 * lists. Nothing here loads or checks the resources: a constant only names an entry, and a few
 * pairs of constants name the same one.
 */
package app.messages;

public enum LocalizationKey implements MessageKey {

  /**
   * These three live under Entries.Common.DisconnectedDialog, the same subtree as
   * DISCONNECTED_MESSAGE, TABLE_CLOSED_MESSAGE and DISCONNECTED_LOADING further down. The path
   * alone decides grouping; where a constant is declared has no effect on which entry it names.
   */
  KICKED_BY_SYSTEM("Entries.Common.DisconnectedDialog.KICKED_BY_SYSTEM"),
  DISCONNECTED_DIALOG_SESSION_HIJACK("Entries.Common.DisconnectedDialog.SESSION_HIJACK"),
  /**
   * The additional text is a separate entry from the hijack message above it, so the two strings
   * can be worded and translated independently.
   */
  DISCONNECTED_DIALOG_SESSION_HIJACK_ADDITIONAL(
      "Entries.Common.DisconnectedDialog.SESSION_HIJACK_ADDITIONAL"),

  /**
   * RAKE shares the Entries.Table.Pots subtree with the POTNAME_ constants declared later. The
   * constant name and the path leaf match here, which is not the case for every constant in this
   * enum.
   */
  RAKE("Entries.Table.Pots.RAKE"),
  /**
   * The leaf here is PERIOD_STARTED, not HAND_BY_HAND_STARTED, so searching resource files for the
   * constant name will not find the entry. Search by the path string instead.
   */
  HAND_BY_HAND_STARTED("Entries.Table.HandByHand.PERIOD_STARTED"),
  WAITING_FOR_HAND("Entries.Table.HandByHand.WAITING_FOR_HAND"),

  /**
   * The idle-timeout title and info message sit under Entries.JPCSpecifics.IdleTimeout, and so
   * does IDLE_TIMEOUT_RELOAD near the end of the list. All three address the same group despite
   * being declared far apart.
   */
  IDLE_TIMEOUT_DIALOG_TITLE("Entries.JPCSpecifics.IdleTimeout.IDLE_TIMEOUT_DIALOG_TITLE"),
  IDLE_TIMEOUT_INFO_MESSAGE("Entries.JPCSpecifics.IdleTimeout.IDLE_TIMEOUT_INFO_MESSAGE"),

  /**
   * Four separate certificate entries exist under JPCSpecifics.Login: a plain title and message
   * pair, and a SECURITY_ERROR_ prefixed pair. Each path repeats its constant name as the leaf, so
   * the two pairs never resolve to the same entry.
   */
  CERTIFICATE_NOT_ACCEPTED_TITLE("Entries.JPCSpecifics.Login.CERTIFICATE_NOT_ACCEPTED_TITLE"),
  CERTIFICATE_NOT_ACCEPTED_MESSAGE("Entries.JPCSpecifics.Login.CERTIFICATE_NOT_ACCEPTED_MESSAGE"),

  SECURITY_ERROR_CERTIFICATE_NOT_ACCEPTED_TITLE(
      "Entries.JPCSpecifics.Login.SECURITY_ERROR_CERTIFICATE_NOT_ACCEPTED_TITLE"),
  SECURITY_ERROR_CERTIFICATE_NOT_ACCEPTED_MESSAGE(
      "Entries.JPCSpecifics.Login.SECURITY_ERROR_CERTIFICATE_NOT_ACCEPTED_MESSAGE"),

  /**
   * A title and message pair under the same JPCSpecifics.Login group. As with the certificate
   * pairs, the leaf equals the constant name.
   */
  SECURITY_ERROR_VISTA_PROCESS_NOT_ALLOWED_TITLE(
      "Entries.JPCSpecifics.Login.SECURITY_ERROR_VISTA_PROCESS_NOT_ALLOWED_TITLE"),

  SECURITY_ERROR_VISTA_PROCESS_NOT_ALLOWED_MESSAGE(
      "Entries.JPCSpecifics.Login.SECURITY_ERROR_VISTA_PROCESS_NOT_ALLOWED_MESSAGE"),

  /**
   * RETRY and ATTEMPTS_LEFT sit directly under Entries.Common, one level shallower than most
   * paths, and use mixed-case leaves. Paths vary in depth and letter case throughout this enum,
   * and the shown code keeps each string exactly as written.
   */
  RETRY("Entries.Common.Retry"),
  ATTEMPTS_LEFT("Entries.Common.AttemptsLeft"),

  /**
   * CANCEL names the shared button caption under Common.ButtonCaptions.
   * TABLE_DIALOGS_REBUY_ADDON_CANCEL names a different entry under Table.AddonRebuyDialog, so
   * changing one text leaves the other as it is.
   */
  CANCEL("Entries.Common.ButtonCaptions.CANCEL"),
  /**
   * The leaf is lowercase "title" under Lobby.SystemMessageDialog, unlike the upper-case leaves
   * around it. The stored path keeps that case exactly.
   */
  LOBBY_DIALOG_ADMIN_MESSAGE_TITLE("Entries.Lobby.SystemMessageDialog.title"),
  /**
   * These generic dialog captions resolve under Entries.Table.OtherActions. Any other constant or
   * caller naming the same paths shows the same text, so rewording OK or YES there affects every
   * place that uses those entries.
   */
  DIALOG_OK_CAPTION("Entries.Table.OtherActions.OK"),
  DIALOG_WAIT_FOR_BLIND_CAPTION("Entries.Table.OtherActions.WAIT_FOR_BIG_BLIND"),
  DIALOG_YES_CAPTION("Entries.Table.OtherActions.YES"),

  /**
   * This and the eight constants that follow, through ERROR_UNKNOWN, resolve under
   * Entries.Lobby.LoginDialog. The self-exclusion constant is named ERROR_SELF_EXCLUDED but its
   * leaf is ERROR_SELF_EXCLUSION.
   */
  LOBBY_DIALOG_LOGIN_PLEASE_ENTER_USERNAME(
      "Entries.Lobby.LoginDialog.PLEASE_ENTER_USERNAME"),
  LOBBY_DIALOG_LOGIN_PLEASE_ENTER_PASSWORD(
      "Entries.Lobby.LoginDialog.PLEASE_ENTER_PASSWORD"),
  LOBBY_DIALOG_LOGIN_ERROR_ACCOUNT_BLOCKED(
      "Entries.Lobby.LoginDialog.ERROR_ACCOUNT_BLOCKED"),
  LOBBY_DIALOG_LOGIN_ERROR_SELF_EXCLUDED(
      "Entries.Lobby.LoginDialog.ERROR_SELF_EXCLUSION"),
  LOBBY_DIALOG_LOGIN_ERROR_AUTHENTICATION_FAILED(
      "Entries.Lobby.LoginDialog.ERROR_AUTHENTICATION_FAILED"),
  LOBBY_DIALOG_LOGIN_ERROR_CONNECT_FAILED(
      "Entries.Lobby.LoginDialog.ERROR_CONNECT_FAILED"),
  LOBBY_DIALOG_LOGIN_ERROR_MAINTENANCE(
      "Entries.Lobby.LoginDialog.ERROR_MAINTENANCE"),
  /**
   * This login-dialog hijack error is a different entry from DISCONNECTED_DIALOG_SESSION_HIJACK.
   * One lives under Lobby.LoginDialog, the other under Common.DisconnectedDialog.
   */
  LOBBY_DIALOG_LOGIN_ERROR_SESSION_HIJACK(
      "Entries.Lobby.LoginDialog.ERROR_SESSION_HIJACK"),
  LOBBY_DIALOG_LOGIN_ERROR_UNKNOWN(
      "Entries.Lobby.LoginDialog.ERROR_UNKNOWN"),

  /**
   * These four keep the LOBBY_DIALOG_LOGIN_ prefix in their names but resolve under
   * Entries.JPCSpecifics.Login, not Lobby.LoginDialog. The two token paths repeat the full
   * constant name as the leaf, while the two credential paths drop the LOBBY_DIALOG_LOGIN_ part.
   */
  LOBBY_DIALOG_LOGIN_TOKEN_FAILED_TITLE("Entries.JPCSpecifics.Login.LOBBY_DIALOG_LOGIN_TOKEN_FAILED_TITLE"),
  LOBBY_DIALOG_LOGIN_TOKEN_FAILED_MESSAGE("Entries.JPCSpecifics.Login.LOBBY_DIALOG_LOGIN_TOKEN_FAILED_MESSAGE"),
  LOBBY_DIALOG_LOGIN_CREDENTIALS_NO_LONGER_VALID_TITLE("Entries.JPCSpecifics.Login.CREDENTIALS_NO_LONGER_VALID_TITLE"),
  LOBBY_DIALOG_LOGIN_CREDENTIALS_NO_LONGER_VALID_MESSAGE("Entries.JPCSpecifics.Login.CREDENTIALS_NO_LONGER_VALID_MESSAGE"),

  /**
   * The logout title and the session-terminated info both resolve under
   * Lobby.LogoutNotificationDialog, as a title and body pair.
   */
  LOBBY_DIALOG_LOGOUT_TITLE("Entries.Lobby.LogoutNotificationDialog.TITLE"),
  LOBBY_DIALOG_LOGOUT_SESSION_TERMINATED_INFO(
      "Entries.Lobby.LogoutNotificationDialog.SESSION_TERMINATED_INFO"),

  /**
   * Both entries sit under Entries.Lobby.Common, a lobby-wide group separate from Entries.Common.
   */
  LOBBY_COMMON_GAMBLING_PROBLEM_INFO(
      "Entries.Lobby.Common.GAMBLING_PROBLEM_INFO"),
  LOBBY_COMMON_LOCATION_SMART_DISCLAIMER(
      "Entries.Lobby.Common.LOCATION_SMART_DISCLAIMER"),
  /**
   * The two register captions are sibling leaves under Common.ButtonCaptions. The ticket variant
   * has the leaf REGISTER_TICKET, which is shorter than its constant name.
   */
  REGISTER_BUTTON_CAPTION("Entries.Common.ButtonCaptions.REGISTER"),
  REGISTER_WITH_TICKET_BUTTON_CAPTION(
      "Entries.Common.ButtonCaptions.REGISTER_TICKET"),

  /**
   * Despite the button-caption name, this resolves under Lobby.SpecificZenleTor.TourTables with
   * the leaf OPEN, not under Common.ButtonCaptions.
   */
  OPEN_SELECTED_TABLE_BUTTON_CAPTION("Entries.Lobby.SpecificZenleTor.TourTables.OPEN"),

  /**
   * The four tab titles of the tour info pane share Lobby.TourInfoPane, with leaves INFO_TAB,
   * LEVELS_TAB, PRIZES_TAB and PLAYERS_TAB.
   */
  LOBBY_TOUR_DETAILS_INFO_TAB("Entries.Lobby.TourInfoPane.INFO_TAB"),
  LOBBY_TOUR_DETAILS_LEVELS_TAB("Entries.Lobby.TourInfoPane.LEVELS_TAB"),
  LOBBY_TOUR_DETAILS_PRIZES_TAB("Entries.Lobby.TourInfoPane.PRIZES_TAB"),
  LOBBY_TOUR_DETAILS_PLAYERS_TAB("Entries.Lobby.TourInfoPane.PLAYERS_TAB"),

  /**
   * Some leaves here differ from the constant names: TOP_PAID_CAPTION maps to POSITIONS_PAID,
   * STARTING_CHIPS_CAPTION to CHIPS, and BUY_IN_CAPTION to BUYIN. Edit the resources by path, not
   * by a guess from the name.
   */
  LOBBY_TOUR_DETAILS_PRIZE_STRUCTURE("Entries.Lobby.TourInfoPane.PRIZE_STRUCTURE"),
  LOBBY_TOUR_DETAILS_BUY_IN_CAPTION("Entries.Lobby.TourInfoPane.BUYIN"),
  LOBBY_TOUR_DETAILS_START_DATE_HEADLINE("Entries.Lobby.TourInfoPane.START_DATE"),
  LOBBY_TOUR_DETAILS_START_DATE_SNG_CONTENT("Entries.Lobby.TourInfoPane.START_DATE_SNG"),
  LOBBY_TOUR_DETAILS_STARTING_STACK_CAPTION("Entries.Lobby.TourInfoPane.STARTING_STACK"),
  LOBBY_TOUR_DETAILS_STARTING_CHIPS_CAPTION("Entries.Lobby.TourInfoPane.CHIPS"),
  LOBBY_TOUR_DETAILS_PRIZE_POOL_CAPTION("Entries.Lobby.TourInfoPane.PRIZE_POOL"),
  LOBBY_TOUR_DETAILS_TOP_PAID_CAPTION("Entries.Lobby.TourInfoPane.POSITIONS_PAID"),
  LOBBY_TOUR_DETAILS_GAME_TYPE_CAPTION("Entries.Lobby.TourInfoPane.GAME_TYPE"),
  LOBBY_TOUR_DETAILS_LEVEL_INCREASE_CAPTION("Entries.Lobby.TourInfoPane.LEVEL_INCREASE"),

  /**
   * The five rebuy entries cover the caption, fee-and-stack text, unlimited period, limited period
   * and no-rebuy cases. Which one applies to a tournament is not decided in this enum.
   */
  LOBBY_TOUR_DETAILS_REBUY_CAPTION("Entries.Lobby.TourInfoPane.REBUY"),
  LOBBY_TOUR_DETAILS_REBUY_FEE_AND_STACK("Entries.Lobby.TourInfoPane.REBUY_FEEANDSTACK"),
  LOBBY_TOUR_DETAILS_REBUY_PERIOD_UNLIMITED("Entries.Lobby.TourInfoPane.REBUY_PERIOD_UNLIMITED"),
  LOBBY_TOUR_DETAILS_REBUY_PERIOD_LIMITED("Entries.Lobby.TourInfoPane.REBUY_PERIOD_LIMITED"),
  LOBBY_TOUR_DETAILS_REBUY_NONE("Entries.Lobby.TourInfoPane.REBUY_NONE"),

  /**
   * The add-on group mirrors the rebuy group above but has four entries: there is one ADDON_PERIOD
   * leaf instead of separate limited and unlimited period texts.
   */
  LOBBY_TOUR_DETAILS_ADDON_CAPTION("Entries.Lobby.TourInfoPane.ADDON"),
  LOBBY_TOUR_DETAILS_ADDON_FEE_AND_STACK("Entries.Lobby.TourInfoPane.ADDON_FEEANDSTACK"),
  LOBBY_TOUR_DETAILS_ADDON_PERIOD("Entries.Lobby.TourInfoPane.ADDON_PERIOD"),
  LOBBY_TOUR_DETAILS_ADDON_NO_ADDON("Entries.Lobby.TourInfoPane.ADDON_NONE"),

  /**
   * These prize-pool captions live under TourInfoPane. The LOBBY_TOUR_ESSENTIALS_ pair just below
   * names different entries under SpecificZenleTor.EssentialsPanel.OpenPanel, with the leaves
   * ADDED and GUARANTEED.
   */
  LOBBY_TOUR_DETAILS_OPEN_PANEL_PRIZE_POOL_ADDED_CAPTION("Entries.Lobby.TourInfoPane.PRIZE_POOL_ADDED"),
  LOBBY_TOUR_DETAILS_OPEN_PANEL_PRIZE_POOL_GUARANTEED("Entries.Lobby.TourInfoPane.PRIZE_POOL_GUARANTEED"),

  LOBBY_TOUR_ESSENTIALS_OPEN_PANEL_PRIZE_POOL_ADDED_CAPTION("Entries.Lobby.SpecificZenleTor.EssentialsPanel.OpenPanel.ADDED"),
  LOBBY_TOUR_ESSENTIALS_OPEN_PANEL_PRIZE_POOL_GUARANTEED_CAPTION("Entries.Lobby.SpecificZenleTor.EssentialsPanel.OpenPanel.GUARANTEED"),

  /**
   * CAPTION_ANTE_DETAILS breaks the LOBBY_TOUR_DETAILS_ naming pattern but still resolves under
   * EssentialsPanel.RunningPanel. The client-position caption sits one level higher, directly
   * under EssentialsPanel.
   */
  LOBBY_TOUR_DETAILS_RUNNING_PANEL_LEVEL_CAPTION("Entries.Lobby.SpecificZenleTor.EssentialsPanel.RunningPanel.LEVEL"),
  CAPTION_ANTE_DETAILS("Entries.Lobby.SpecificZenleTor.EssentialsPanel.RunningPanel.ANTE"),
  LOBBY_TOUR_DETAILS_RUNNING_PANEL_CLIENT_POSITION_CAPTION("Entries.Lobby.SpecificZenleTor.EssentialsPanel.POSITION"),

  /**
   * The three finished-panel captions share EssentialsPanel.FinishedPanel. The leaves PLAYER_WON
   * and PLAYER_OUT_NO_WIN separate the two finishing outcomes.
   */
  LOBBY_TOUR_DETAILS_FINISHED_PANEL_PRIZE_CAPTION("Entries.Lobby.SpecificZenleTor.EssentialsPanel.FinishedPanel.PRIZE"),
  LOBBY_TOUR_DETAILS_FINISHED_PANEL_PLAYER_WON_CAPTION("Entries.Lobby.SpecificZenleTor.EssentialsPanel.FinishedPanel.PLAYER_WON"),
  LOBBY_TOUR_DETAILS_FINISHED_PANEL_PLAYER_OUT_NO_WIN_CAPTION("Entries.Lobby.SpecificZenleTor.EssentialsPanel.FinishedPanel.PLAYER_OUT_NO_WIN"),

  /**
   * The tournament-state captions hang directly off EssentialsPanel with TOUR_ leaves.
   * MAX_PLAYERS_CAPTION is the exception: it maps to OpenPanel.REGISTERED_PLAYERS.
   */
  LOBBY_TOUR_DETAILS_CANCELLED_CAPTION("Entries.Lobby.SpecificZenleTor.EssentialsPanel.TOUR_CANCELLED"),
  /**
   * The path reads TOUR_FINSHED, not TOUR_FINISHED. A search of the resources using the constant
   * name's spelling will miss this entry.
   */
  LOBBY_TOUR_DETAILS_FINISHED_CAPTION("Entries.Lobby.SpecificZenleTor.EssentialsPanel.TOUR_FINSHED"),
  LOBBY_TOUR_DETAILS_FROZEN_CAPTION("Entries.Lobby.SpecificZenleTor.EssentialsPanel.TOUR_FROZEN"),
  LOBBY_TOUR_DETAILS_RUNNING_CAPTION("Entries.Lobby.SpecificZenleTor.EssentialsPanel.TOUR_RUNNING"),
  LOBBY_TOUR_DETAILS_MAX_PLAYERS_CAPTION("Entries.Lobby.SpecificZenleTor.EssentialsPanel.OpenPanel.REGISTERED_PLAYERS"),
  LOBBY_TOUR_DETAILS_STARTS_IN_CAPTION("Entries.Lobby.SpecificZenleTor.EssentialsPanel.OpenPanel.TOURNAMENT_STARTS_IN"),
  /**
   * Both registration timers drop the _IN suffix in their leaves. REGISTRATION_STARTS_IN_CAPTION
   * maps to REGISTRATION_START and REGISTRATION_ENDS_IN_CAPTION to REGISTRATION_END.
   */
  LOBBY_TOUR_DETAILS_REGISTRATION_STARTS_IN_CAPTION("Entries.Lobby.SpecificZenleTor.EssentialsPanel.OpenPanel.REGISTRATION_START"),
  LOBBY_TOUR_DETAILS_REGISTRATION_CLOSED_CAPTION("Entries.Lobby.SpecificZenleTor.EssentialsPanel.OpenPanel.REGISTRATION_CLOSED"),
  LOBBY_TOUR_DETAILS_REGISTRATION_ENDS_IN_CAPTION("Entries.Lobby.SpecificZenleTor.EssentialsPanel.OpenPanel.REGISTRATION_END"),
  /**
   * STARTED is the only caption in this run that sits under RunningPanel; its neighbours use
   * OpenPanel or EssentialsPanel.
   */
  LOBBY_TOUR_DETAILS_STARTED_CAPTION("Entries.Lobby.SpecificZenleTor.EssentialsPanel.RunningPanel.STARTED"),

  /**
   * The STATIC and DYNAMIC suffixes do not appear in the paths. STATIC maps to
   * MainTabs.SHOW_ACCOUNT and DYNAMIC to MainTabs.REAL_PLAY.
   */
  LOBBY_SHOW_ACCOUNT_BALANCE_STATIC("Entries.Lobby.MainTabs.SHOW_ACCOUNT"),
  LOBBY_SHOW_ACCOUNT_BALANCE_DYNAMIC("Entries.Lobby.MainTabs.REAL_PLAY"),

  /**
   * The play and real balance labels are sibling leaves under Lobby.MainTabs, named
   * ACCOUNT_BALANCE_PLAY and ACCOUNT_BALANCE_REAL.
   */
  LOBBY_SHOW_ACCOUNT_BALANCE_PLAY("Entries.Lobby.MainTabs.ACCOUNT_BALANCE_PLAY"),
  LOBBY_SHOW_ACCOUNT_BALANCE_REAL("Entries.Lobby.MainTabs.ACCOUNT_BALANCE_REAL"),
  /**
   * The two balance error constants point at different subtrees. The first uses
   * MainTabs.ERROR_TRY_AGAIN, the second Common.BalanceRequest, so each text is maintained
   * separately.
   */
  LOBBY_SHOW_ACCOUNT_BALANCE_ERROR("Entries.Lobby.MainTabs.ERROR_TRY_AGAIN"),
  LOBBY_SHOW_ACCOUNT_BALANCE_ERROR_2("Entries.Common.BalanceRequest.FAILED_TO_RECEIVE_YOUR_BALANCE_ACCOUNT"),

  /**
   * The menu loading text lives under Common.MenuContent, separate from the DisconnectedDialog
   * LOADING leaf used by DISCONNECTED_LOADING.
   */
  LOBBY_MENU_CONTENT_LOADING("Entries.Common.MenuContent.LOADING"),
  /**
   * The balance error is declared with its message before its title. That order only affects
   * ordinals; each constant still names its own path.
   */
  TABLE_ERRORS_BALANCE_ERROR_MESSAGE("Entries.Table.Errors.Balance.BALANCE_ERROR_MESSAGE"),
  TABLE_ERRORS_BALANCE_ERROR_TITLE("Entries.Table.Errors.Balance.BALANCE_ERROR_TITLE"),

  /**
   * Both monetary-type paths end in the same two letters as the constant suffix, under the
   * Entries.T_MonetaryType list.
   */
  MONETARY_TYPE_RM("Entries.T_MonetaryType.RM"),
  MONETARY_TYPE_PM("Entries.T_MonetaryType.PM"),

  /**
   * Three sibling leaves under Common.DateAndTime. The leaf of DATEANDTIME_S is the single letter
   * S, as written.
   */
  DATEANDTIME_SECONDS("Entries.Common.DateAndTime.SECONDS"),
  DATEANDTIME_MINUTES("Entries.Common.DateAndTime.MINUTES"),
  DATEANDTIME_S("Entries.Common.DateAndTime.S"),

  /**
   * This and the eleven constants after it, through FUNDS_AVAILABLE, resolve under
   * Lobby.RegistrationDialog. COST_CONTENTS_CAPTION maps to COST_INCLUDING_FEE, and the
   * ticket-missing title and message map to NO_TICKET and DONT_HAVE_TICKET.
   */
  LOBBY_DIALOG_BUY_IN_COST_CAPTION("Entries.Lobby.RegistrationDialog.COST"),
  LOBBY_DIALOG_BUY_IN_COST_CONTENTS_CAPTION("Entries.Lobby.RegistrationDialog.COST_INCLUDING_FEE"),
  LOBBY_DIALOG_BUY_IN_YOU_HAVE_TICKET("Entries.Lobby.RegistrationDialog.YOU_HAVE_GOT_TICKET"),
  LOBBY_DIALOG_BUY_IN_TICKET_WILL_BE_USED("Entries.Lobby.RegistrationDialog.YOUR_TICKET_WILL_BE_USED"),
  LOBBY_DIALOG_CLIENT_HAS_NOT_TICKET_TITLE("Entries.Lobby.RegistrationDialog.NO_TICKET"),
  LOBBY_DIALOG_CLIENT_HAS_NOT_TICKET_MESSAGE("Entries.Lobby.RegistrationDialog.DONT_HAVE_TICKET"),
  LOBBY_DIALOG_BUY_IN_TERMS_AND_CONDITIONS("Entries.Lobby.RegistrationDialog.TERMS_AND_CONDITIONS"),
  LOBBY_DIALOG_BUY_IN_DEPOSIT_TEXT("Entries.Lobby.RegistrationDialog.PLEASE_DEPOSIT"),
  /**
   * The leaf is spelled DONT_HAVE_ENOUGHT_MONEY in the path. Any edit to the resources must match
   * this spelling for the constant to keep naming the same entry.
   */
  LOBBY_DIALOG_NOT_ENOUGH_MONEY_TEXT("Entries.Lobby.RegistrationDialog.DONT_HAVE_ENOUGHT_MONEY"),
  LOBBY_DIALOG_DEPOSIT("Entries.Lobby.RegistrationDialog.DEPOSIT"),
  LOBBY_DIALOG_WAITING_FOR_ACCOUNT("Entries.Lobby.RegistrationDialog.WAITING_FOR_ACCOUNT"),
  LOBBY_DIALOG_FUNDS_AVAILABLE("Entries.Lobby.RegistrationDialog.AVAILABLE"),

  /**
   * The title and text for the language-change restart notice share Lobby.ClientRestartInfoDialog,
   * with leaves TITLE and LANGUAGE_RESTART_TEXT.
   */
  LOBBY_DIALOG_LANGUAGE_RESTART_INFO_TITLE("Entries.Lobby.ClientRestartInfoDialog.TITLE"),
  LOBBY_DIALOG_LANGUAGE_RESTART_INFO_TEXT("Entries.Lobby.ClientRestartInfoDialog.LANGUAGE_RESTART_TEXT"),

  /**
   * Five constants share Lobby.RegistrationConfirmationDialog. The title's leaf is CONFIRMATION,
   * and registration and unregistration info are separate entries.
   */
  LOBBY_DIALOG_REGISTRATION_CONFIRMATION_TITLE("Entries.Lobby.RegistrationConfirmationDialog.CONFIRMATION"),
  LOBBY_DIALOG_REGISTRATION_TABLE_INFO("Entries.Lobby.RegistrationConfirmationDialog.TABLE_INFO"),

  /**
   * The generic table info is its own entry next to TABLE_INFO, so the two texts can differ.
   */
  LOBBY_DIALOG_REGISTRATION_TABLE_INFO_GENERIC("Entries.Lobby.RegistrationConfirmationDialog.TABLE_INFO_GENERIC"),

  LOBBY_DIALOG_REGISTRATION_REGISTRATION_INFO("Entries.Lobby.RegistrationConfirmationDialog.REGISTRATION_INFO"),
  LOBBY_DIALOG_REGISTRATION_UNREGISTRATION_INFO("Entries.Lobby.RegistrationConfirmationDialog.UNREGISTRATION_INFO"),

  /**
   * FILTER_RULES_ANY resolves to SchedulePane.ANY, a different entry from GAME_TYPE_ANY, which
   * resolves to T_GameType.ANY.
   */
  FILTER_RULES_ANY("Entries.Lobby.SchedulePane.ANY"),
  LOBBY_TOUR_BUYIN_TICKET_ONLY_CAPTION("Entries.Lobby.SchedulePane.TICKET_ONLY"),
  /**
   * The freeroll caption's leaf is FREEROLL_TEXT_IN_LIST, and the ticket-only caption's leaf is
   * TICKET_ONLY; both sit under SchedulePane.
   */
  LOBBY_TOUR_BUYIN_FREEROLL_CAPTION("Entries.Lobby.SchedulePane.FREEROLL_TEXT_IN_LIST"),
  /**
   * The schedule list headers use TABLELISTHEADER_ leaves under SchedulePane. START_TIME maps to
   * TABLELISTHEADER_DATE and TOUR_ENROLLED to TABLELISTHEADER_ENTRANTS.
   */
  LOBBY_TABLE_LIST_HEADER_TOUR_NAME("Entries.Lobby.SchedulePane.TABLELISTHEADER_NAME"),
  LOBBY_TABLE_LIST_HEADER_TOUR_STATUS("Entries.Lobby.SchedulePane.TABLELISTHEADER_STATUS"),
  LOBBY_TABLE_LIST_HEADER_TOUR_BUY_IN("Entries.Lobby.SchedulePane.TABLELISTHEADER_BUYIN"),
  LOBBY_TABLE_LIST_HEADER_START_TIME("Entries.Lobby.SchedulePane.TABLELISTHEADER_DATE"),
  LOBBY_TABLE_LIST_HEADER_TOUR_ENROLLED("Entries.Lobby.SchedulePane.TABLELISTHEADER_ENTRANTS"),
  /**
   * Among the schedule headers, this one alone resolves under Lobby.IxdeBexPane, with the leaf
   * TABLELIST_REG_SEATS.
   */
  LOBBY_TABLE_LIST_HEADER_REG_SEATS("Entries.Lobby.IxdeBexPane.TABLELIST_REG_SEATS"),

  /**
   * Ring-pane headers use the HEADERS plural in their names. GAME_LIMIT_INFO maps to
   * TABLELISTHEADER_GAMETYPE, and FORTH_STREET_PERCENTAGE maps to the leaf spelled
   * FOURTHSTREETPERCENTAGE.
   */
  LOBBY_TABLE_LIST_HEADERS_GAME_LIMIT_INFO("Entries.Lobby.RingPane.TABLELISTHEADER_GAMETYPE"),
  LOBBY_TABLE_LIST_HEADERS_AVERAGE_POT("Entries.Lobby.RingPane.TABLELISTHEADER_AVGPOT"),
  LOBBY_TABLE_LIST_HEADERS_FLOP_PERCENTAGE("Entries.Lobby.RingPane.TABLELISTHEADER_FLOPPERCENTAGE"),
  LOBBY_TABLE_LIST_HEADERS_HANDS_PER_HOUR("Entries.Lobby.RingPane.TABLELISTHEADER_HANDSPERHOUR"),
  LOBBY_TABLE_LIST_HEADERS_TABLE_NAME("Entries.Lobby.RingPane.TABLELISTHEADER_TABLE"),
  LOBBY_TABLE_LIST_HEADERS_NUM_OCCUPIED_SEATS("Entries.Lobby.RingPane.TABLELISTHEADER_SEATS"),
  LOBBY_TABLE_LIST_HEADERS_FORTH_STREET_PERCENTAGE("Entries.Lobby.RingPane.TABLELISTHEADER_FOURTHSTREETPERCENTAGE"),
  /**
   * These two headers and the pool-info pair below live under Lobby.StrobePane. The PoolInfo pair
   * sits one level deeper, with TABLE_HEADER_ leaves.
   */
  LOBBY_TABLE_LIST_HEADER_MAX_SEATS("Entries.Lobby.StrobePane.TABLELISTHEADER_MAX_SEATS"),
  LOBBY_TABLE_LIST_HEADER_STROBE_PLAYERS("Entries.Lobby.StrobePane.TABLELISTHEADER_PLAYERS"),

  LOBBY_STROBE_POOL_INFO_LIST_HEADER_NAME("Entries.Lobby.StrobePane.PoolInfo.TABLE_HEADER_NAME"),
  LOBBY_STROBE_POOL_INFO_LIST_HEADER_ENTRIES("Entries.Lobby.StrobePane.PoolInfo.TABLE_HEADER_ENTRIES"),

  /**
   * Eleven tour-type constants map by number: ALL to FILTER_TYPE_LABEL0, and LOBBY_TOUR_TYPE_n to
   * FILTER_TYPE_LABELn. For example, LOBBY_TOUR_TYPE_7 resolves to
   * Entries.Lobby.SchedulePane.FILTER_TYPE_LABEL7.
   */
  LOBBY_TOUR_TYPE_ALL("Entries.Lobby.SchedulePane.FILTER_TYPE_LABEL0"),
  LOBBY_TOUR_TYPE_1("Entries.Lobby.SchedulePane.FILTER_TYPE_LABEL1"),
  LOBBY_TOUR_TYPE_2("Entries.Lobby.SchedulePane.FILTER_TYPE_LABEL2"),
  LOBBY_TOUR_TYPE_3("Entries.Lobby.SchedulePane.FILTER_TYPE_LABEL3"),
  LOBBY_TOUR_TYPE_4("Entries.Lobby.SchedulePane.FILTER_TYPE_LABEL4"),
  LOBBY_TOUR_TYPE_5("Entries.Lobby.SchedulePane.FILTER_TYPE_LABEL5"),
  LOBBY_TOUR_TYPE_6("Entries.Lobby.SchedulePane.FILTER_TYPE_LABEL6"),
  LOBBY_TOUR_TYPE_7("Entries.Lobby.SchedulePane.FILTER_TYPE_LABEL7"),
  LOBBY_TOUR_TYPE_8("Entries.Lobby.SchedulePane.FILTER_TYPE_LABEL8"),
  LOBBY_TOUR_TYPE_9("Entries.Lobby.SchedulePane.FILTER_TYPE_LABEL9"),
  LOBBY_TOUR_TYPE_10("Entries.Lobby.SchedulePane.FILTER_TYPE_LABEL10"),
  /**
   * The system check title and message sit under Lobby.SystemCheckDialog, separate from the
   * schedule filter labels above.
   */
  LOBBY_SYSTEM_CHECK_TITLE("Entries.Lobby.SystemCheckDialog.TITLE"),
  LOBBY_SYSTEM_CHECK_MESSAGE("Entries.Lobby.SystemCheckDialog.MESSAGE"),

  /**
   * These use the SPECIFICLOBBY_ prefix and resolve under Lobby.SpecificZenleTor, split between
   * TourPlayers and TourTables. YOUR_TABLE_IS maps to TourTables.YOU_ARE_SEATED_AT.
   */
  SPECIFICLOBBY_YOUR_POSITION_IS("Entries.Lobby.SpecificZenleTor.TourPlayers.YOUR_POSITION_IS"),
  SPECIFICLOBBY_YOUR_TABLE_IS("Entries.Lobby.SpecificZenleTor.TourTables.YOU_ARE_SEATED_AT"),
  SPECIFICLOBBY_TABLENAME("Entries.Lobby.SpecificZenleTor.TourTables.TABLENAME"),
  SPECIFICLOBBY_TOURNAMENT_STATUS_HEADER("Entries.Lobby.SpecificZenleTor.STATUS_TOURNAMENT"),
  SPECIFICLOBBY_PLAYERSLIST_HEADER("Entries.Lobby.SpecificZenleTor.TourPlayers.PLAYERS"),
  SPECIFICLOBBY_PLAYERSLIST_HEADER_STACK("Entries.Lobby.SpecificZenleTor.TourPlayers.PLAYERLISTHEADER_STACK"),
  /**
   * This path is identical to that of LOBBY_SPECIFICTOURLOBBY_TOURPLAYERS_PLAYERLISTHEADER_NAME.
   * Both constants return the same string from getKey, so rewording that resource entry changes
   * the text for both.
   */
  SPECIFICLOBBY_PLAYERSLIST_HEADER_NAME("Entries.Lobby.SpecificZenleTor.TourPlayers.PLAYERLISTHEADER_NAME"),
  SPECIFICLOBBY_PLAYERSLIST_HEADER_RANK("Entries.Lobby.SpecificZenleTor.TourPlayers.PLAYERLISTHEADER_RANK"),
  SPECIFICLOBBY_PLAYERSLIST_TABLE_LINK("Entries.Lobby.SpecificZenleTor.TourPlayers.PLAYERLIST_TABLELINK"),
  SPECIFICLOBBY_TABLESLIST_HEADER("Entries.Lobby.SpecificZenleTor.TourTables.TABLES"),
  SPECIFICLOBBY_TABLESLIST_HEADER_LARGESTACK("Entries.Lobby.SpecificZenleTor.TourTables.TABLELISTHEADER_LARGESTACK"),
  SPECIFICLOBBY_TABLESLIST_HEADER_PLAYERS("Entries.Lobby.SpecificZenleTor.TourTables.TABLELISTHEADER_PLAYERS"),
  SPECIFICLOBBY_TABLESLIST_HEADER_SMALLSTACK("Entries.Lobby.SpecificZenleTor.TourTables.TABLELISTHEADER_SMALLSTACK"),
  SPECIFICLOBBY_PLAYERS_AT_TABLESLIST_TAB("Entries.Lobby.SpecificZenleTor.TourTables.PLAYER_LIST_TAB"),
  /**
   * The level and stakes headers borrow paths from TourInfoPane and RingPane rather than a
   * SpecificZenleTor path. Editing those entries also affects the panes that own them.
   */
  SPECIFICLOBBY_LEVELSLIST_HEADER_LEVEL("Entries.Lobby.TourInfoPane.LEVEL"),
  /**
   * This constant is distinct from SPECIFICLOBBY_PLAYERSLIST_HEADER_NAME even though both hold the
   * same path. == and equals tell them apart, and an EnumMap or switch treats them as separate
   * keys or cases, but they resolve to one entry.
   */
  LOBBY_SPECIFICTOURLOBBY_TOURPLAYERS_PLAYERLISTHEADER_NAME("Entries.Lobby.SpecificZenleTor.TourPlayers.PLAYERLISTHEADER_NAME"),
  SPECIFICLOBBY_LEVELSLIST_HEADER_STAKES("Entries.Lobby.RingPane.FILTER_STAKES"),

  FILTERS_TABLESIZE_LABEL1("Entries.Lobby.RingPane.FILTER_TABLESIZE_LABEL1"),
  FILTERS_TABLESIZE_LABEL2("Entries.Lobby.RingPane.FILTER_TABLESIZE_LABEL2"),
  FILTERS_TABLESIZE_LABEL3("Entries.Lobby.RingPane.FILTER_TABLESIZE_LABEL3"),
  FILTERS_TABLESIZE_LABEL4("Entries.Lobby.RingPane.FILTER_TABLESIZE_LABEL4"),
  /**
   * From here the table-size labels switch to the IxdeBexPane subtree, and the numbers no longer
   * line up. FILTERS_TABLESIZE_LABEL5 resolves to FILTER_PLAYERS_LABEL2, LABEL6 to LABEL3 and
   * LABEL7 to LABEL4, an offset of three. Labels 1 to 4 above stay under RingPane with matching
   * numbers.
   */
  FILTERS_TABLESIZE_LABEL5("Entries.Lobby.IxdeBexPane.FILTER_PLAYERS_LABEL2"),
  FILTERS_TABLESIZE_LABEL6("Entries.Lobby.IxdeBexPane.FILTER_PLAYERS_LABEL3"),
  FILTERS_TABLESIZE_LABEL7("Entries.Lobby.IxdeBexPane.FILTER_PLAYERS_LABEL4"),

  /**
   * The five stakes labels map by number to RingPane.FILTER_STAKES_LABEL1 through LABEL5.
   */
  FILTERS_STAKES_LABEL1("Entries.Lobby.RingPane.FILTER_STAKES_LABEL1"),
  FILTERS_STAKES_LABEL2("Entries.Lobby.RingPane.FILTER_STAKES_LABEL2"),
  FILTERS_STAKES_LABEL3("Entries.Lobby.RingPane.FILTER_STAKES_LABEL3"),
  FILTERS_STAKES_LABEL4("Entries.Lobby.RingPane.FILTER_STAKES_LABEL4"),
  FILTERS_STAKES_LABEL5("Entries.Lobby.RingPane.FILTER_STAKES_LABEL5"),

  /**
   * The buy-in filter names do not match the leaves one for one. ANY maps to
   * FILTER_BUYIN_LABEL_FIRST, MIDDLE to LABEL_MIDDLE, and LAST to LABEL_LAST, all under
   * Lobby.Common.
   */
  FILTERS_BUYIN_ANY("Entries.Lobby.Common.FILTER_BUYIN_LABEL_FIRST"),
  FILTERS_BUYIN_MIDDLE("Entries.Lobby.Common.FILTER_BUYIN_LABEL_MIDDLE"),
  FILTERS_BUYIN_LAST("Entries.Lobby.Common.FILTER_BUYIN_LABEL_LAST"),

  /**
   * These four SPECIFICLOBBY_ constants also draw on TourInfoPane paths (TOUR_REFERENCE, TIME,
   * POSITION, PRIZE). Editing those entries changes the info pane's text as well.
   */
  SPECIFICLOBBY_TOUR_REFERENCE_TITLE("Entries.Lobby.TourInfoPane.TOUR_REFERENCE"),
  SPECIFICLOBBY_LEVELSLIST_HEADER_TIME("Entries.Lobby.TourInfoPane.TIME"),
  SPECIFICLOBBY_PRIZESLIST_HEADER_POSITION("Entries.Lobby.TourInfoPane.POSITION"),
  SPECIFICLOBBY_PRIZESLIST_HEADER_PRIZE("Entries.Lobby.TourInfoPane.PRIZE"),

  /**
   * The four supervisor constants share SpecificZenleTor.TourPlayers and cover the button, the
   * error text, the session id and the ticket id.
   */
  SPECIFIC_LOBBY_DIALOG_SHOW_SUPERVISOR_INFO_BUTTON("Entries.Lobby.SpecificZenleTor.TourPlayers.GET_SUPERVISOR_INFO"),
  SPECIFIC_LOBBY_DIALOG_SHOW_SUPERVISOR_ERROR_TEXT("Entries.Lobby.SpecificZenleTor.TourPlayers.SUPERVISOR_ERROR"),
  SPECIFIC_LOBBY_DIALOG_SHOW_SUPERVISOR_SESSION_ID("Entries.Lobby.SpecificZenleTor.TourPlayers.SUPERVISOR_SESSION_ID"),
  SPECIFIC_LOBBY_DIALOG_SHOW_SUPERVISOR_TICKET_ID("Entries.Lobby.SpecificZenleTor.TourPlayers.SUPERVISOR_TICKET_ID"),

  /**
   * TABLE_ERRORS_ERROR sits directly under Table.Errors, whereas the balance, cashier and
   * seat-reservation errors sit one level deeper.
   */
  TABLE_ERRORS_ERROR("Entries.Table.Errors.ERROR"),

  /**
   * The three window titles use short leaves under Common.WindowTitle. SCHEDULED_TOURS maps to
   * TOURTABLE, SIT_AND_GOS to SNGTABLE, and RING_GAME to RINGTABLE.
   */
  TABLE_TITLE_SCHEDULED_TOURS("Entries.Common.WindowTitle.TOURTABLE"),
  TABLE_TITLE_SIT_AND_GOS("Entries.Common.WindowTitle.SNGTABLE"),
  TABLE_TITLE_RING_GAME("Entries.Common.WindowTitle.RINGTABLE"),

  /**
   * Dealer messages from here to DEALING_VELA resolve under Common.AdditionalContent.GamePlayInfo.
   * A few later TABLE_DEALER_MESSAGES_ constants use Table.ActionPanel instead, so the prefix
   * alone does not tell the subtree.
   */
  TABLE_DEALER_MESSAGES_DEALING_FLOP("Entries.Common.AdditionalContent.GamePlayInfo.DEALING_FLOP"),
  TABLE_DEALER_MESSAGES_DEALING_TURN("Entries.Common.AdditionalContent.GamePlayInfo.DEALING_TURN"),
  TABLE_DEALER_MESSAGES_DEALING_RIVER("Entries.Common.AdditionalContent.GamePlayInfo.DEALING_RIVER"),
  TABLE_DEALER_MESSAGES_STARTING_HAND("Entries.Common.AdditionalContent.GamePlayInfo.STARTING_HAND"),
  TABLE_DEALER_MESSAGES_SHUFFLING_CARDS("Entries.Common.AdditionalContent.GamePlayInfo.SHUFFLING_CARDS"),
  /**
   * YOUR_CARDS maps to DEALING_POCKET_CARDS, not to a YOUR_CARDS leaf.
   */
  TABLE_DEALER_MESSAGES_YOUR_CARDS("Entries.Common.AdditionalContent.GamePlayInfo.DEALING_POCKET_CARDS"),
  TABLE_DEALER_MESSAGES_DEALING_POCKET_AND_DOOR("Entries.Common.AdditionalContent.GamePlayInfo.DEALING_POCKET_AND_DOOR_CARDS"),
  TABLE_DEALER_MESSAGES_DEALING_FOURTH_STREET("Entries.Common.AdditionalContent.GamePlayInfo.DEALING_FOURTH_STREET"),
  TABLE_DEALER_MESSAGES_DEALING_FIFTH_STREET("Entries.Common.AdditionalContent.GamePlayInfo.DEALING_FIFTH_STREET"),
  TABLE_DEALER_MESSAGES_DEALING_SIXTH_STREET("Entries.Common.AdditionalContent.GamePlayInfo.DEALING_SIXTH_STREET"),
  TABLE_DEALER_MESSAGES_DEALING_THIRD_STREET("Entries.Common.AdditionalContent.GamePlayInfo.DEALING_THIRD_STREET"),
  /**
   * The leaf DEALING_VELA is kept as written, alongside the street-by-street dealing messages.
   */
  TABLE_DEALER_MESSAGES_DEALING_VELA("Entries.Common.AdditionalContent.GamePlayInfo.DEALING_VELA"),

  /**
   * TOUR_LEVEL_UP and AUDIT_DEAD_BLIND also resolve under GamePlayInfo, despite their different
   * name prefixes.
   */
  TOUR_LEVEL_UP("Entries.Common.AdditionalContent.GamePlayInfo.TOUR_LEVEL_UP"),
  AUDIT_DEAD_BLIND("Entries.Common.AdditionalContent.GamePlayInfo.DEAD_BLIND"),

  // Table
  TABLE_DEALER_MESSAGES_FORCED_BRING_IN("Entries.Table.ActionPanel.BRINGIN_ACTION"),
  /**
   * This dead-blind entry is Table.ActionPanel.DEAD_BLIND_ACTION, a different entry from
   * AUDIT_DEAD_BLIND, which is GamePlayInfo.DEAD_BLIND.
   */
  TABLE_DEALER_MESSAGES_DEAD_BLIND("Entries.Table.ActionPanel.DEAD_BLIND_ACTION"),
  /**
   * ANTE_DECISION maps to ActionPanel.ANTE_ACTION and is not the same entry as
   * TABLE_DEALER_MESSAGES_ANTE, which maps to GamePlayInfo.PLAYER_ANTES.
   */
  TABLE_DEALER_MESSAGES_ANTE_DECISION("Entries.Table.ActionPanel.ANTE_ACTION"),
  TABLE_ACTION_PANEL_IDLE("Entries.Table.ActionPanel.IDLE"),
  /**
   * The three action-panel notices use the TABLE_DIALOGS_ACTIONPANEL_ prefix and share
   * Table.ActionPanel with the idle text above.
   */
  TABLE_DIALOGS_ACTIONPANEL_FREE_CHECK_WARNING(
      "Entries.Table.ActionPanel.FREE_TO_CHECK"),
  TABLE_DIALOGS_ACTIONPANEL_WANT_TO_PLAY_ASAP(
      "Entries.Table.ActionPanel.WANT_TO_PLAY_ASAP"),
  TABLE_DIALOGS_ACTIONPANEL_WAITING_FOR_BIG_BLIND(
      "Entries.Table.ActionPanel.WAITING_FOR_BIG_BLIND"),
  /**
   * These three TABLE_DEALER_MESSAGES_ constants switch back to GamePlayInfo, with PLAYER_ leaves
   * for antes and for the small and big bring-ins.
   */
  TABLE_DEALER_MESSAGES_ANTE("Entries.Common.AdditionalContent.GamePlayInfo.PLAYER_ANTES"),
  TABLE_DEALER_MESSAGES_BRING_IN_SMALL("Entries.Common.AdditionalContent.GamePlayInfo.PLAYER_SMALLBRINGIN"),
  TABLE_DEALER_MESSAGES_BRING_IN_BIG("Entries.Common.AdditionalContent.GamePlayInfo.PLAYER_BIGBRINGIN"),
  /**
   * GAMEPLAYINFO_ here and GAME_PLAY_INFO_ further down are two spellings of one prefix. Both
   * resolve under Common.AdditionalContent.GamePlayInfo.
   */
  GAMEPLAYINFO_REBUY_PERFORMED("Entries.Common.AdditionalContent.GamePlayInfo.PLAYER_REBUYS"),
  GAMEPLAYINFO_ADDON_PERFORMED("Entries.Common.AdditionalContent.GamePlayInfo.PLAYER_ADDONS"),
  GAMEPLAYINFO_ADDON_PERIOD_IS_COMING_UP("Entries.Common.AdditionalContent.GamePlayInfo.ADDON_COMING_UP"),
  /**
   * ADDON_PERIOD_STARTS maps to the leaf ADDON_PAUSE; its neighbours use COMING_UP and ENDED
   * leaves.
   */
  GAMEPLAYINFO_ADDON_PERIOD_STARTS("Entries.Common.AdditionalContent.GamePlayInfo.ADDON_PAUSE"),
  GAMEPLAYINFO_ADDON_PERIOD_ENDED("Entries.Common.AdditionalContent.GamePlayInfo.ADDON_ENDED"),
  GAMEPLAYINFO_BREAK_IS_COMING_UP("Entries.Common.AdditionalContent.GamePlayInfo.BREAK_COMING_UP"),

  /**
   * GAME_TYPE_ANY resolves under the Entries.T_GameType list, as do all the game-type constants
   * that follow.
   */
  GAME_TYPE_ANY("Entries.T_GameType.ANY"),
  /**
   * Game types come in pairs. The _FULL constant names the full leaf and the unsuffixed one names
   * the _ABBREVIATION leaf; for example, GAME_TYPE_RAZZ_FULL resolves to T_GameType.RAZZ and
   * GAME_TYPE_RAZZ to T_GameType.RAZZ_ABBREVIATION.
   */
  GAME_TYPE_TEXAS_HOLDEM_FULL("Entries.T_GameType.TEXAS_HOLDEM"),
  GAME_TYPE_TEXAS_HOLDEM("Entries.T_GameType.TEXAS_HOLDEM_ABBREVIATION"),
  GAME_TYPE_FIVE_CARD_DRAW_FULL("Entries.T_GameType.FIVE_CARD_DRAW"),
  GAME_TYPE_FIVE_CARD_DRAW("Entries.T_GameType.FIVE_CARD_DRAW_ABBREVIATION"),
  GAME_TYPE_OMAHA_HI_LO_FULL("Entries.T_GameType.OMAHA_HI_LO"),
  /**
   * GAME_TYPE_OMAHA_HI_LO_ACTUAL holds the same path as GAME_TYPE_OMAHA_HI_LO_FULL. They are
   * separate constants for equality and switch purposes but share one resource entry.
   */
  GAME_TYPE_OMAHA_HI_LO_ACTUAL("Entries.T_GameType.OMAHA_HI_LO"),
  GAME_TYPE_OMAHA_HI_LO("Entries.T_GameType.OMAHA_HI_LO_ABBREVIATION"),
  GAME_TYPE_OMAHA_HI_FULL("Entries.T_GameType.OMAHA_HI"),
  GAME_TYPE_OMAHA_HI("Entries.T_GameType.OMAHA_HI_ABBREVIATION"),
  GAME_TYPE_SEVEN_CARD_STUD_FULL("Entries.T_GameType.SEVEN_CARD_STUD"),
  GAME_TYPE_SEVEN_CARD_STUD("Entries.T_GameType.SEVEN_CARD_STUD_ABBREVIATION"),
  /**
   * The constant names say SEVEN_CARDS, but the paths use SEVEN_CARD, like the plain stud pair
   * above.
   */
  GAME_TYPE_SEVEN_CARDS_STUD_HI_LO_FULL("Entries.T_GameType.SEVEN_CARD_STUD_HI_LO"),
  GAME_TYPE_SEVEN_CARDS_STUD_HI_LO("Entries.T_GameType.SEVEN_CARD_STUD_HI_LO_ABBREVIATION"),
  GAME_TYPE_RAZZ_FULL("Entries.T_GameType.RAZZ"),
  GAME_TYPE_RAZZ("Entries.T_GameType.RAZZ_ABBREVIATION"),
  GAME_TYPE_TELESINA_FULL("Entries.T_GameType.TELESINA"),
  GAME_TYPE_TELESINA("Entries.T_GameType.TELESINA_ABBREVIATION"),

  /**
   * Betting types reverse the usual naming. Unsuffixed constants map to _ABBREVIATION leaves and
   * _FULL ones to full leaves, except BETTING_TYPE_ALL, whose only form is ALL_LIMITS.
   */
  BETTING_TYPE_ALL("Entries.T_BettingType.ALL_LIMITS"),
  BETTING_TYPE_LIMIT("Entries.T_BettingType.LIMIT_ABBREVIATION"),
  BETTING_TYPE_POT_LIMIT("Entries.T_BettingType.POT_LIMIT_ABBREVIATION"),
  BETTING_TYPE_NO_LIMIT("Entries.T_BettingType.NO_LIMIT_ABBREVIATION"),
  BETTING_TYPE_LIMIT_FULL("Entries.T_BettingType.LIMIT"),
  BETTING_TYPE_POT_LIMIT_FULL("Entries.T_BettingType.POT_LIMIT"),
  BETTING_TYPE_NO_LIMIT_FULL("Entries.T_BettingType.NO_LIMIT"),

  /**
   * The four level-up rule texts live under Lobby.TourInfoPane, next to the LEVEL_INCREASE
   * caption, with HANDS, TIME, SINGLE and NONE suffixes.
   */
  LEVEL_UP_RULE_TYPE_HAND_BASED("Entries.Lobby.TourInfoPane.LEVEL_INCREASE_HANDS"),
  LEVEL_UP_RULE_TYPE_TIME_BASED("Entries.Lobby.TourInfoPane.LEVEL_INCREASE_TIME"),

  LEVEL_UP_RULE_TYPE_SINGLE("Entries.Lobby.TourInfoPane.LEVEL_INCREASE_SINGLE"),
  LEVEL_UP_RULE_TYPE_NONE("Entries.Lobby.TourInfoPane.LEVEL_INCREASE_NONE"),

  //AutoPanel
  TABLE_DIALOGS_AUTOPANEL_BET_CHECKBOX_CAPTION("Entries.Table.InTurnActions.BET"),
  /**
   * The nine auto-panel checkbox captions resolve under Table.InTurnActions. BET_RAISE_ANY maps to
   * the leaf BET_OR_RAISE_ANY, and the others reuse their action word.
   */
  TABLE_DIALOGS_AUTOPANEL_BET_RAISE_ANY_CHECKBOX_CAPTION("Entries.Table.InTurnActions.BET_OR_RAISE_ANY"),
  TABLE_DIALOGS_AUTOPANEL_CALL_CHECKBOX_CAPTION("Entries.Table.InTurnActions.CALL"),
  TABLE_DIALOGS_AUTOPANEL_CALL_ANY_CHECKBOX_CAPTION("Entries.Table.InTurnActions.CALL_ANY"),
  TABLE_DIALOGS_AUTOPANEL_CHECK_CHECKBOX_CAPTION("Entries.Table.InTurnActions.CHECK"),
  TABLE_DIALOGS_AUTOPANEL_CHECK_FOLD_CHECKBOX_CAPTION("Entries.Table.InTurnActions.CHECK_FOLD"),
  TABLE_DIALOGS_AUTOPANEL_COMPLETE_CHECKBOX_CAPTION("Entries.Table.InTurnActions.COMPLETE"),
  TABLE_DIALOGS_AUTOPANEL_FOLD_CHECKBOX_CAPTION("Entries.Table.InTurnActions.FOLD"),
  TABLE_DIALOGS_AUTOPANEL_RAISE_CHECKBOX_CAPTION("Entries.Table.InTurnActions.RAISE"),

  // TourStatus
  TOUR_STATUS_ANNOUNCED("Entries.T_TourStatus.ANNOUNCED"),
  /**
   * Together with TOUR_STATUS_ANNOUNCED, ten status constants map to T_TourStatus leaves that
   * equal their suffixes; for example, TOUR_STATUS_LATEREG resolves to
   * Entries.T_TourStatus.LATEREG.
   */
  TOUR_STATUS_OPEN("Entries.T_TourStatus.OPEN"),
  TOUR_STATUS_RUNNING("Entries.T_TourStatus.RUNNING"),
  TOUR_STATUS_FINISHED("Entries.T_TourStatus.FINISHED"),
  TOUR_STATUS_CANCELLED("Entries.T_TourStatus.CANCELLED"),
  TOUR_STATUS_FROZEN("Entries.T_TourStatus.FROZEN"),
  TOUR_STATUS_INACTIVE("Entries.T_TourStatus.INACTIVE"),
  TOUR_STATUS_INACTIVATING("Entries.T_TourStatus.INACTIVATING"),
  TOUR_STATUS_UNAVAILABLE("Entries.T_TourStatus.UNAVAILABLE"),
  TOUR_STATUS_LATEREG("Entries.T_TourStatus.LATEREG"),
  /**
   * The blinds title bar is under Table.ActionPanel. The small, big and penalty labels come from
   * the separate Entries.T_BlindsType list.
   */
  TABLE_DIALOGS_BLINDS_TITLEBAR("Entries.Table.ActionPanel.BLINDS_ACTION"),
  TABLE_DIALOGS_BLINDS_SMALL("Entries.T_BlindsType.SMALL"),
  TABLE_DIALOGS_BLINDS_BIG("Entries.T_BlindsType.BIG"),
  TABLE_DIALOGS_BLINDS_PENALTY("Entries.T_BlindsType.PENALTY"),
  /**
   * The muck dialog's show and muck captions come from Table.OtherActions, with leaves SHOWS and
   * MUCK.
   */
  TABLE_DIALOG_MUCK_SHOWS_CAPTION("Entries.Table.OtherActions.SHOWS"),
  TABLE_DIALOG_MUCK_MUCK_CAPTION("Entries.Table.OtherActions.MUCK"),

  /**
   * This path is the same as that of AUDIT_STAND_CARDS, so both constants show
   * GamePlayInfo.PLAYER_STANDS.
   */
  TABLE_DIALOG_STANDS_CAPTION("Entries.Common.AdditionalContent.GamePlayInfo.PLAYER_STANDS"),

  /**
   * Antes, blinds and bring-in captions come from OtherActions. The two DENIES_ constants come
   * from GamePlayInfo with PLAYER_DENIES_ leaves.
   */
  TABLE_DIALOG_ANTES("Entries.Table.OtherActions.ANTES"),
  TABLE_DIALOG_BLINDS("Entries.Table.OtherActions.BLINDS"),
  TABLE_DIALOG_BRINGS_IN("Entries.Table.OtherActions.BRINGSIN"),
  TABLE_DIALOG_DENIES_BLINDS("Entries.Common.AdditionalContent.GamePlayInfo.PLAYER_DENIES_BLINDS"),
  TABLE_DIALOG_DENIES_ANTE("Entries.Common.AdditionalContent.GamePlayInfo.PLAYER_DENIES_ANTE"),
  /**
   * This ALL_IN caption is OtherActions.ALL_IN, separate from PLAYER_ACTION_ALL_IN, which is
   * GamePlayInfo.PLAYER_IS_ALL_IN.
   */
  TABLE_DIALOG_ALL_IN("Entries.Table.OtherActions.ALL_IN"),

  /**
   * Seven cashier-dialog constants share Table.CashierDialog. BUY_IN_CAPTION maps to MIN_MAX and
   * CAN_ONLY_BUY to SINGLE_AMOUNT.
   */
  TABLE_DIALOGS_RESERVE_CHIPS_CAPTION("Entries.Table.CashierDialog.TITLE"),
  TABLE_DIALOGS_RESERVE_CHIPS_BUY_IN_CAPTION("Entries.Table.CashierDialog.MIN_MAX"),
  TABLE_DIALOGS_RESERVE_CHIPS_CAN_ONLY_BUY("Entries.Table.CashierDialog.SINGLE_AMOUNT"),
  TABLE_DIALOGS_RESERVE_CHIPS_BUY_CHIPS_BUTTON_CAPTION("Entries.Table.CashierDialog.BUY"),
  TABLE_DIALOGS_RESERVE_CHIPS_DEPOSIT_TITLE("Entries.Table.CashierDialog.DEPOSIT"),
  /**
   * The not-enough-funds constant maps to the leaf HELP_TEXT_TEMPORARY_ALPHA, which shares no
   * words with its name. Find it by path.
   */
  TABLE_DIALOGS_RESERVE_CHIPS_BUY_NOT_ENOUGH_FUNDS("Entries.Table.CashierDialog.HELP_TEXT_TEMPORARY_ALPHA"),
  /**
   * This cashier timeout maps to CashierDialog.TIMEOUTERROR. It is a different entry from
   * TABLE_DIALOGS_RESERVE_CHIPS_RESPONSE_TIMEOUT under ChipReservationFailure.
   */
  TABLE_DIALOGS_RESERVE_CHIPS_TIMOUT("Entries.Table.CashierDialog.TIMEOUTERROR"),

  /**
   * Twelve constants, through AMOUNT_OUTSIDE_LIMITS, resolve under Table.ChipReservationFailure.
   * GENERIC_SIT_DOWN_FAILED is among them even though its name drops the CHIPS part.
   */
  TABLE_DIALOGS_RESERVE_CHIPS_WITHDRAW_LIMIT_EXCEEDED("Entries.Table.ChipReservationFailure.WITHDRAW_LIMIT_EXCEEDED"),
  TABLE_DIALOGS_RESERVE_CHIPS_GENERIC_RESERVATION_FAILED("Entries.Table.ChipReservationFailure.GENERIC_RESERVATION_FAILED"),
  TABLE_DIALOGS_RESERVE_CHIPS_SUPERVISOR_SESSION_CAP_REACHED("Entries.Table.ChipReservationFailure.SUPERVISOR_SESSION_CAP_REACHED"),
  TABLE_DIALOGS_RESERVE_CHIPS_EXCEEDS_MAX("Entries.Table.ChipReservationFailure.EXCEEDS_MAX"),
  TABLE_DIALOGS_RESERVE_CHIPS_SUPERVISOR_DENIED("Entries.Table.ChipReservationFailure.SUPERVISOR_DENIED"),
  TABLE_DIALOGS_RESERVE_CHIPS_HAS_PENDING_REQUEST("Entries.Table.ChipReservationFailure.HAS_PENDING_REQUEST"),
  TABLE_DIALOGS_RESERVE_CHIPS_RESPONSE_TIMEOUT("Entries.Table.ChipReservationFailure.RESPONSE_TIMEOUT"),
  TABLE_DIALOGS_RESERVE_GENERIC_SIT_DOWN_FAILED("Entries.Table.ChipReservationFailure.GENERIC_SIT_DOWN_FAILED"),

  /**
   * The failure title and the last three failure reasons are a second run in the same
   * ChipReservationFailure group.
   */
  TABLE_DIALOGS_RESERVE_CHIPS_FAILED_TITLE("Entries.Table.ChipReservationFailure.RESERVE_CHIPS_FAILED_TITLE"),
  TABLE_DIALOGS_RESERVE_CHIPS_NOT_ENOUGH_CREDITS("Entries.Table.ChipReservationFailure.NOT_ENOUGH_CREDITS"),
  TABLE_DIALOGS_RESERVE_CHIPS_INVALID_INPUT("Entries.Table.ChipReservationFailure.INVALID_INPUT"),
  TABLE_DIALOGS_RESERVE_CHIPS_AMOUNT_OUTSIDE_LIMITS("Entries.Table.ChipReservationFailure.AMOUNT_OUTSIDE_LIMITS"),

  /**
   * Three cashier help texts come from Table.HelpMessages with CASHIER_ leaves.
   */
  TABLE_DIALOGS_RESERVE_CHIPS_AMOUNT_ADDED_AFTER_HAND("Entries.Table.HelpMessages.CASHIER_AMOUNT_ADDED_AFTER_HAND"),
  TABLE_DIALOGS_RESERVE_CHIPS_LIMITED("Entries.Table.HelpMessages.CASHIER_BUY_CHIPS_LIMITED"),
  TABLE_DIALOGS_RESERVE_CHIPS_NONE("Entries.Table.HelpMessages.CASHIER_BUY_CHIPS_NONE"),
  /**
   * The amount limit errors come from Table.Errors.Cashier with leaves MAXIMUM and MINUMUM, in
   * that spelling.
   */
  TABLE_DIALOGS_RESERVE_CHIPS_AMOUNT_EXCEEDS_MAX_ERROR("Entries.Table.Errors.Cashier.MAXIMUM"),
  TABLE_DIALOGS_RESERVE_CHIPS_AMOUNT_BELOW_MIN_ERROR("Entries.Table.Errors.Cashier.MINUMUM"),

  /**
   * Seat-reservation errors come in title and message pairs under
   * Table.Errors.SeatReservationErrors. The IP-validation and validation pairs are declared
   * message first.
   */
  TABLE_DIALOGS_ERRORS_SEAT_RESERVATION_ERRORS_NOT_RM_ENABLED_TITLE("Entries.Table.Errors.SeatReservationErrors.NOT_RM_ENABLED_TITLE"),
  TABLE_DIALOGS_ERRORS_SEAT_RESERVATION_ERRORS_NOT_RM_ENABLED_MESSAGE("Entries.Table.Errors.SeatReservationErrors.NOT_RM_ENABLED_MESSAGE"),
  TABLE_DIALOGS_ERRORS_SEAT_RESERVATION_ERRORS_IP_VALIDATION_FAILED_MESSAGE("Entries.Table.Errors.SeatReservationErrors.IP_VALIDATION_FAILED_MESSAGE"),
  TABLE_DIALOGS_ERRORS_SEAT_RESERVATION_ERRORS_IP_VALIDATION_FAILED_TITLE("Entries.Table.Errors.SeatReservationErrors.IP_VALIDATION_FAILED_TITLE"),
  TABLE_DIALOGS_ERRORS_SEAT_RESERVATION_ERRORS_VALIDATION_FAILED_MESSAGE("Entries.Table.Errors.SeatReservationErrors.VALIDATION_FAILED_MESSAGE"),
  TABLE_DIALOGS_ERRORS_SEAT_RESERVATION_ERRORS_VALIDATION_FAILED_TITLE("Entries.Table.Errors.SeatReservationErrors.VALIDATION_FAILED_TITLE"),
  /**
   * The tour IP-check message and title sit under Table.Errors.TourPlayerIPCheck. The message
   * constant carries no _MESSAGE suffix.
   */
  TABLE_DIALOGS_ERRORS_TOURPLAYER_IPCHECK_ANOTHERPLAYER("Entries.Table.Errors.TourPlayerIPCheck.ANOTHER_PLAYER_MESSAGE"),
  TABLE_DIALOGS_ERRORS_TOURPLAYER_IPCHECK_ANOTHERPLAYER_TITLE("Entries.Table.Errors.TourPlayerIPCheck.ANOTHER_PLAYER_TITLE"),

  /**
   * The seat actions come from Table.OtherActions. The supervisor-info caption's leaf ends in
   * _NEW, which its constant name lacks.
   */
  TABLE_DIALOG_SIT_IN_CAPTION("Entries.Table.OtherActions.SIT_IN"),
  TABLE_DIALOG_SIT_OUT_CAPTION("Entries.Table.OtherActions.SIT_OUT"),
  TABLE_DIALOG_LEAVE_TABLE_CAPTION("Entries.Table.OtherActions.LEAVE"),
  TABLE_DIALOG_SHOW_SUPERVISOR_INFO_CAPTION("Entries.Table.OtherActions.SHOW_SUPERVISOR_INFO_NEW"),
  TABLE_DIALOG_SIT_HERE_CAPTION("Entries.Table.OtherActions.SIT_HERE"),

  /**
   * Away and sitting-out states come from Table.PlayerStates. The four rebuy captions after them
   * switch to OtherActions.
   */
  TABLE_DIALOGS_PLAYERSTATES_AWAY("Entries.Table.PlayerStates.AWAY"),
  TABLE_DIALOGS_PLAYERSTATES_SITTING_OUT("Entries.Table.PlayerStates.SITTING_OUT"),
  TABLE_DIALOGS_ACTIONPANEL_REBUY_CAPTION("Entries.Table.OtherActions.REBUY"),
  TABLE_DIALOGS_ACTIONPANEL_REBUY_ENDED_CAPTION("Entries.Table.OtherActions.REBUY_ENDED"),
  TABLE_DIALOGS_ACTIONPANEL_REBUY_UNLIMITED_CAPTION(
      "Entries.Table.OtherActions.REBUY_UNLIMITED"),
  TABLE_DIALOGS_ACTIONPANEL_REBUY_NONE_LEFT_CAPTION(
      "Entries.Table.OtherActions.REBUY_NONELEFT"),
  /**
   * Six betting actions come from Table.BetActions. DISCARD, DISCARD_INFO and STAND below them
   * come from Table.ActionPanel despite the shared prefix.
   */
  TABLE_DIALOGS_ACTIONPANEL_FOLD("Entries.Table.BetActions.FOLD"),
  TABLE_DIALOGS_ACTIONPANEL_CHECK("Entries.Table.BetActions.CHECK"),
  TABLE_DIALOGS_ACTIONPANEL_BET("Entries.Table.BetActions.BET"),
  TABLE_DIALOGS_ACTIONPANEL_CALL("Entries.Table.BetActions.CALL"),
  TABLE_DIALOGS_ACTIONPANEL_RAISE("Entries.Table.BetActions.RAISE"),
  TABLE_DIALOGS_ACTIONPANEL_RAISE_TO("Entries.Table.BetActions.RAISE_TO"),
  TABLE_DIALOGS_ACTIONPANEL_DISCARD("Entries.Table.ActionPanel.DISCARD"),
  TABLE_DIALOGS_ACTIONPANEL_DISCARD_INFO("Entries.Table.ActionPanel.DISCARD_INFO"),
  TABLE_DIALOGS_ACTIONPANEL_STAND("Entries.Table.ActionPanel.STAND"),

  /**
   * RAISE_INFO maps to ActionPanel.MIN_MAX. This is a different entry from the cashier's
   * CashierDialog.MIN_MAX, even though the leaf name is the same.
   */
  TABLE_DIALOGS_ACTIONPANEL_RAISE_INFO("Entries.Table.ActionPanel.MIN_MAX"),
  /**
   * Five predefined bet-size buttons map to BETPANEL_PREDEFINEDBUTTON_ leaves: QUARTERPOT,
   * HALFPOT, THREEQUARTERSPOT, POT and ALLIN.
   */
  TABLE_DIALOGS_ACTIONPANEL_BETSLIDER_QUARTERPOT(
      "Entries.Table.ActionPanel.BETPANEL_PREDEFINEDBUTTON_QUARTERPOT"),
  TABLE_DIALOGS_ACTIONPANEL_BETSLIDER_HALFPOT(
      "Entries.Table.ActionPanel.BETPANEL_PREDEFINEDBUTTON_HALFPOT"),
  TABLE_DIALOGS_ACTIONPANEL_BETSLIDER_THREEQUARTERSPOT(
      "Entries.Table.ActionPanel.BETPANEL_PREDEFINEDBUTTON_THREEQUARTERSPOT"),
  TABLE_DIALOGS_ACTIONPANEL_BETSLIDER_POT(
      "Entries.Table.ActionPanel.BETPANEL_PREDEFINEDBUTTON_POT"),
  TABLE_DIALOGS_ACTIONPANEL_BETSLIDER_ALLIN(
      "Entries.Table.ActionPanel.BETPANEL_PREDEFINEDBUTTON_ALLIN"),

  /**
   * Play time comes from Table.PlayTime, and DELAYED_WINNINGS from Common.TourDialogs. These two
   * subtrees have no other constants here.
   */
  TABLE_USER_MENU_PLAY_TIME("Entries.Table.PlayTime.PLAY_TIME_LABEL"),
  DELAYED_WINNINGS("Entries.Common.TourDialogs.DELAYED_WINNINGS"),

  /**
   * The GAME_PLAY_INFO_ constants share GamePlayInfo with the GAMEPLAYINFO_ group above.
   * EXTRA_TIME and the _ACTION suffixed join and leave leaves differ from the constant names.
   */
  GAME_PLAY_INFO_PLAYER_GOT_EXTRA_TIME_TO_ACT("Entries.Common.AdditionalContent.GamePlayInfo.EXTRA_TIME"),
  GAME_PLAY_INFO_PLAYER_JOINS("Entries.Common.AdditionalContent.GamePlayInfo.PLAYER_JOINS_ACTION"),
  GAME_PLAY_INFO_PLAYER_LEAVES("Entries.Common.AdditionalContent.GamePlayInfo.PLAYER_LEAVES_ACTION"),
  GAME_PLAY_INFO_PLAYER_SITS_IN("Entries.Common.AdditionalContent.GamePlayInfo.PLAYER_SITS_IN"),
  GAME_PLAY_INFO_PLAYER_SITS_OUT("Entries.Common.AdditionalContent.GamePlayInfo.PLAYER_SITS_OUT"),
  GAME_PLAY_INFO_OTHER_PLAYER_ADDED_CHIPS("Entries.Common.AdditionalContent.GamePlayInfo.OTHER_PLAYER_ADDED_CHIPS"),
  /**
   * REBUY_PERIOD_ENDED maps to GamePlayInfo.REBUY_ENDED. It is distinct from
   * LOBBY_INFO_PANEL_REBUY_ENDED under the EssentialsPanel running panel.
   */
  GAME_PLAY_INFO_REBUY_PAUSE("Entries.Common.AdditionalContent.GamePlayInfo.REBUY_PAUSE"),
  GAME_PLAY_INFO_REBUY_PERIOD_ENDED("Entries.Common.AdditionalContent.GamePlayInfo.REBUY_ENDED"),

  /**
   * The tournament events come from GamePlayInfo. TOUR_TABLE_MOVE maps to USER_MOVED, which is not
   * the same entry as PLAYER_MOVED_TO_TABLE.
   */
  TOUR_FINISHED("Entries.Common.AdditionalContent.GamePlayInfo.TOURNAMENT_FINISHED"),
  TOUR_TABLE_MOVE("Entries.Common.AdditionalContent.GamePlayInfo.USER_MOVED"),
  TOUR_BREAK_START("Entries.Common.AdditionalContent.GamePlayInfo.TOURNAMENT_BREAK_STARTED"),
  TOUR_BREAK_END("Entries.Common.AdditionalContent.GamePlayInfo.TOURNAMENT_BREAK_ENDED"),
  /**
   * The break header and explanation come from Table.HelpMessages. The explanation's leaf is
   * spelled TOUR_BREAK_TABLE_TEXT_EXPLAINATION.
   */
  TOUR_BREAK_HEADER("Entries.Table.HelpMessages.TOUR_BREAK_TABLE_TEXT"),
  TOUR_BREAK_EXPLANATION("Entries.Table.HelpMessages.TOUR_BREAK_TABLE_TEXT_EXPLAINATION"),
  /**
   * FINISHED_AT, POSITION and AND_WON are separate GamePlayInfo fragments. The eliminated dialog
   * has its own similar pair under TourUserFinishedDialog.
   */
  FINISHED_AT("Entries.Common.AdditionalContent.GamePlayInfo.TOURNAMENT_PLAYER_FINISHED"),
  POSITION("Entries.Common.AdditionalContent.GamePlayInfo.POSITION"),
  AND_WON("Entries.Common.AdditionalContent.GamePlayInfo.TOURNAMENT_PLAYER_WON"),

  /**
   * Four ordinal entries: defaultOrdinal plus o1, o2 and o3. No o4 or higher exists here.
   */
  ORDINAL_DEFAULT("Entries.Common.Ordinals.defaultOrdinal"),
  ORDINAL_1("Entries.Common.Ordinals.o1"),
  ORDINAL_2("Entries.Common.Ordinals.o2"),
  ORDINAL_3("Entries.Common.Ordinals.o3"),


  // Other
  TABLE_CLIENT_ELIMINATED_TITLE("Entries.Table.TourUserFinishedDialog.TITLE"),
  /**
   * Five constants share Table.TourUserFinishedDialog. They are distinct from the GamePlayInfo
   * finishing fragments.
   */
  TABLE_CLIENT_ELIMINATED_AT("Entries.Table.TourUserFinishedDialog.YOU_FINISHED_AT"),
  TABLE_CLIENT_ELIMINATED_AND_WON("Entries.Table.TourUserFinishedDialog.AND_WON"),
  TABLE_CLIENT_ELIMINATED_CLOSE_DIALOG("Entries.Table.TourUserFinishedDialog.CLOSE_DIALOG"),
  TABLE_CLIENT_ELIMINATED_PLAY_AGAIN("Entries.Table.TourUserFinishedDialog.PLAY_AGAIN"),

  /**
   * The tournament-finished title and winner text share Table.TournamentFinishedDialog.
   */
  TABLE_TOURNAMENT_FINISHED_TITLE("Entries.Table.TournamentFinishedDialog.TOURNAMENT_FINISHED"),
  TABLE_TOURNAMENT_FINISHED_THE_WINNER_IS_MESSAGE("Entries.Table.TournamentFinishedDialog.THE_WINNER_IS"),

  /**
   * UNCALLED_BET and REFUNDED are two separate GamePlayInfo entries rather than one combined
   * message.
   */
  UNCALLED_BET("Entries.Common.AdditionalContent.GamePlayInfo.UNCALLED_BET"),
  REFUNDED("Entries.Common.AdditionalContent.GamePlayInfo.REFUNDED"),
  /**
   * Moves to and from this table map to PLAYER_MOVED_TO_THIS_TABLE and
   * PLAYER_MOVED_FROM_THIS_TABLE.
   */
  PLAYER_MOVED_TO_TABLE("Entries.Common.AdditionalContent.GamePlayInfo.PLAYER_MOVED_TO_THIS_TABLE"),
  PLAYER_MOVES_FROM_TABLE("Entries.Common.AdditionalContent.GamePlayInfo.PLAYER_MOVED_FROM_THIS_TABLE"),
  /**
   * PLAYER_WINS, the three WITH variants and FROM_POT are separate GamePlayInfo fragments, each
   * translated on its own.
   */
  PLAYER_WINS("Entries.Common.AdditionalContent.GamePlayInfo.PLAYER_WINS"),
  WITH("Entries.Common.AdditionalContent.GamePlayInfo.WITH"),
  WITH_HIGH("Entries.Common.AdditionalContent.GamePlayInfo.WITH_HIGH"),
  WITH_LOW("Entries.Common.AdditionalContent.GamePlayInfo.WITH_LOW"),
  FROM_POT("Entries.Common.AdditionalContent.GamePlayInfo.FROM_POT"),

  /**
   * Player actions map to third-person leaves, such as PLAYER_FOLDS. ALL_IN maps to
   * PLAYER_IS_ALL_IN.
   */
  PLAYER_ACTION_FOLD("Entries.Common.AdditionalContent.GamePlayInfo.PLAYER_FOLDS"),
  PLAYER_ACTION_BET("Entries.Common.AdditionalContent.GamePlayInfo.PLAYER_BETS"),
  PLAYER_ACTION_RAISE("Entries.Common.AdditionalContent.GamePlayInfo.PLAYER_RAISES"),
  PLAYER_ACTION_CALL("Entries.Common.AdditionalContent.GamePlayInfo.PLAYER_CALLS"),
  PLAYER_ACTION_ALL_IN("Entries.Common.AdditionalContent.GamePlayInfo.PLAYER_IS_ALL_IN"),
  PLAYER_ACTION_CHECK("Entries.Common.AdditionalContent.GamePlayInfo.PLAYER_CHECKS"),
  /**
   * The blind-posting texts use the PLAYER_SMALLBLIND and PLAYER_BIGBLIND leaves, with no
   * separator before BLIND.
   */
  PLAYER_SMALLBLIND("Entries.Common.AdditionalContent.GamePlayInfo.PLAYER_SMALLBLIND"),
  PLAYER_BIGBLIND("Entries.Common.AdditionalContent.GamePlayInfo.PLAYER_BIGBLIND"),
  PLAYER_MUCKS("Entries.Common.AdditionalContent.GamePlayInfo.PLAYER_MUCKS"),
  /**
   * The three show variants name separate entries: PLAYER_SHOWS for cards in general,
   * PLAYER_SHOWS_POCKET_CARDS, and the HIGH and LOW hand forms.
   */
  PLAYER_SHOWS_CARDS("Entries.Common.AdditionalContent.GamePlayInfo.PLAYER_SHOWS"),
  PLAYER_SHOWS_POCKET_CARDS("Entries.Common.AdditionalContent.GamePlayInfo.PLAYER_SHOWS_POCKET_CARDS"),
  PLAYER_SHOWS_HIGH_HAND("Entries.Common.AdditionalContent.GamePlayInfo.PLAYER_SHOWS_HIGH"),
  PLAYER_SHOWS_LOW_HAND("Entries.Common.AdditionalContent.GamePlayInfo.PLAYER_SHOWS_LOW"),

  /**
   * Pot names come from Table.Pots. There is a total pot, a split pot and nine numbered side pots.
   */
  POTNAME_TOTALPOT("Entries.Table.Pots.TOTAL_POT"),
  POTNAME_SPLITPOT("Entries.Table.Pots.SPLITPOT"),
  /**
   * Side-pot numbers match their leaves. For example, POTNAME_SIDEPOT_4 resolves to
   * Entries.Table.Pots.SIDEPOT_4. No side pot beyond 9 is declared.
   */
  POTNAME_SIDEPOT_1("Entries.Table.Pots.SIDEPOT_1"),
  POTNAME_SIDEPOT_2("Entries.Table.Pots.SIDEPOT_2"),
  POTNAME_SIDEPOT_3("Entries.Table.Pots.SIDEPOT_3"),
  POTNAME_SIDEPOT_4("Entries.Table.Pots.SIDEPOT_4"),
  POTNAME_SIDEPOT_5("Entries.Table.Pots.SIDEPOT_5"),
  POTNAME_SIDEPOT_6("Entries.Table.Pots.SIDEPOT_6"),
  POTNAME_SIDEPOT_7("Entries.Table.Pots.SIDEPOT_7"),
  POTNAME_SIDEPOT_8("Entries.Table.Pots.SIDEPOT_8"),
  POTNAME_SIDEPOT_9("Entries.Table.Pots.SIDEPOT_9"),

  /**
   * The three RegistrationFailedDialog entries cover the reason label, the title and the message.
   * SCHEDULED_REGISTRATION maps to the leaf REGISTRATION_FAILED.
   */
  LOBBY_ERROR_MESSAGE_REASON("Entries.Lobby.RegistrationDialog.RegistrationFailedDialog.REASON"),
  LOBBY_ERROR_MESSAGE_REGISTRATION_REGISTRATION_FAILED_TITLE("Entries.Lobby.RegistrationDialog.RegistrationFailedDialog.REGISTRATION_FAILED_TITLE"),
  LOBBY_ERROR_MESSAGE_SCHEDULED_REGISTRATION("Entries.Lobby.RegistrationDialog.RegistrationFailedDialog.REGISTRATION_FAILED"),

  /**
   * This and the sixteen constants after it, through IP_VALIDATION_FAILURE_SNG, resolve under
   * RegistrationDialog.RegistrationResponses, mostly with leaves equal to the name's tail.
   */
  LOBBY_ERROR_MESSAGE_REGISTRATION_TECHNICAL_ERROR("Entries.Lobby.RegistrationDialog.RegistrationResponses.TECHNICAL_ERROR"),

  LOBBY_ERROR_MESSAGE_REGISTRATION_TOURNAMENT_NOT_OPEN_FOR_REGISTRATION(
      "Entries.Lobby.RegistrationDialog.RegistrationResponses.TOURNAMENT_NOT_OPEN_FOR_REGISTRATION"),
  LOBBY_ERROR_MESSAGE_REGISTRATION_TOURNAMENT_STARTED(
      "Entries.Lobby.RegistrationDialog.RegistrationResponses.TOURNAMENT_STARTED"),

  LOBBY_ERROR_MESSAGE_REGISTRATION_ALREADY_REGISTERED(
      "Entries.Lobby.RegistrationDialog.RegistrationResponses.ALREADY_REGISTERED"),

  LOBBY_ERROR_MESSAGE_REGISTRATION_TOURNAMENT_FULL(
      "Entries.Lobby.RegistrationDialog.RegistrationResponses.TOURNAMENT_FULL"),
  LOBBY_ERROR_MESSAGE_REGISTRATION_TOURNAMENT_CANCELLED(
      "Entries.Lobby.RegistrationDialog.RegistrationResponses.TOURNAMENT_CANCELLED"),
  LOBBY_ERROR_MESSAGE_REGISTRATION_UNKNOWN_TOURNAMENT(
      "Entries.Lobby.RegistrationDialog.RegistrationResponses.UNKNOWN_TOURNAMENT"),

  LOBBY_ERROR_MESSAGE_REGISTRATION_INSUFFICIENT_FUNDS(
      "Entries.Lobby.RegistrationDialog.RegistrationResponses.INSUFFICIENT_FUNDS"),
  LOBBY_ERROR_MESSAGE_REGISTRATION_NO_TICKET(
      "Entries.Lobby.RegistrationDialog.RegistrationResponses.NO_TICKET"),

  LOBBY_ERROR_MESSAGE_REGISTRATION_PLAYER_DISALLOWED_REGISTRATION_BY_SUPERVISOR(
      "Entries.Lobby.RegistrationDialog.RegistrationResponses.PLAYER_DISALLOWED_REGISTRATION_BY_SUPERVISOR"),

  /**
   * The constant says PRIVILIGES, while the path leaf reads NO_REAL_MONEY_PRIVILEGAS. Both
   * spellings must stay as they are for this constant to keep naming the same entry.
   */
  LOBBY_ERROR_MESSAGE_REGISTRATION_NO_REAL_MONEY_PRIVILIGES(
      "Entries.Lobby.RegistrationDialog.RegistrationResponses.NO_REAL_MONEY_PRIVILEGAS"),

  LOBBY_ERROR_MESSAGE_REGISTRATION_INVALID_PASSWORD(
      "Entries.Lobby.RegistrationDialog.RegistrationResponses.INVALID_PASSWORD"),

  /**
   * ACCOMPLICE_ERROR maps to the leaf ACCOMPLICE_VALIDATION_FAILURE.
   */
  LOBBY_ERROR_MESSAGE_REGISTRATION_ACCOMPLICE_ERROR(
      "Entries.Lobby.RegistrationDialog.RegistrationResponses.ACCOMPLICE_VALIDATION_FAILURE"),

  LOBBY_ERROR_MESSAGE_REGISTRATION_WAITING_LIST_NOT_ACTIVE(
      "Entries.Lobby.RegistrationDialog.RegistrationResponses.WAITING_LIST_NOT_ACTIVE"),

  /**
   * WITHDRAW_LIMIT_EXCEEDED leaves appear under RegistrationResponses, ChipReservationFailure and,
   * with ADDON_ and REBUY_ prefixes, AddonRebuyDialog. Each is a separate entry.
   */
  LOBBY_ERROR_MESSAGE_REGISTRATION_WITHDRAW_LIMIT_EXCEEDED(
      "Entries.Lobby.RegistrationDialog.RegistrationResponses.WITHDRAW_LIMIT_EXCEEDED"),

  /**
   * The SCHEDULE constant maps to the leaf IP_VALIDATION_FAILURE_SCHEDULED. The SNG variant
   * matches its name.
   */
  LOBBY_ERROR_MESSAGE_REGISTRATION_IP_VALIDATION_FAILURE_SCHEDULE(
      "Entries.Lobby.RegistrationDialog.RegistrationResponses.IP_VALIDATION_FAILURE_SCHEDULED"),

  LOBBY_ERROR_MESSAGE_REGISTRATION_IP_VALIDATION_FAILURE_SNG(
      "Entries.Lobby.RegistrationDialog.RegistrationResponses.IP_VALIDATION_FAILURE_SNG"),

  /**
   * Eight constants resolve under RegistrationDialog.UnregistrationResponses, including the
   * failure title, which is named TITLE_UNREGISTRATION_FAILED and has the leaf
   * UNREGISTRATION_FAILED.
   */
  LOBBY_ERROR_MESSAGE_TITLE_UNREGISTRATION_FAILED(
      "Entries.Lobby.RegistrationDialog.UnregistrationResponses.UNREGISTRATION_FAILED"),
  LOBBY_ERROR_MESSAGE_UNREGISTRATION_TECHNICAL_ERROR(
      "Entries.Lobby.RegistrationDialog.UnregistrationResponses.TECHNICAL_ERROR"),
  /**
   * Several unregistration leaves repeat registration leaves, such as TOURNAMENT_STARTED. They are
   * still separate entries because their parent is UnregistrationResponses.
   */
  LOBBY_ERROR_MESSAGE_UNREGISTRATION_TOURNAMENT_NOT_OPEN_FOR_REGISTRATION("Entries.Lobby.RegistrationDialog.UnregistrationResponses.TOURNAMENT_NOT_OPEN_FOR_REGISTRATION"),
  LOBBY_ERROR_MESSAGE_UNREGISTRATION_TOURNAMENT_STARTED("Entries.Lobby.RegistrationDialog.UnregistrationResponses.TOURNAMENT_STARTED"),
  LOBBY_ERROR_MESSAGE_UNREGISTRATION_NOT_REGISTERED("Entries.Lobby.RegistrationDialog.UnregistrationResponses.NOT_REGISTERED"),
  LOBBY_ERROR_MESSAGE_UNREGISTRATION_TOURNAMENT_CANCELLED("Entries.Lobby.RegistrationDialog.UnregistrationResponses.TOURNAMENT_CANCELLED"),
  LOBBY_ERROR_MESSAGE_UNREGISTRATION_UNKNOWN_TOURNAMENT("Entries.Lobby.RegistrationDialog.UnregistrationResponses.UNKNOWN_TOURNAMENT"),
  LOBBY_ERROR_MESSAGE_UNREGISTRATION_PLAYER_DISALLOWED_REGISTRATION_BY_SUPERVISOR("Entries.Lobby.RegistrationDialog.UnregistrationResponses.PLAYER_DISALLOWED_REGISTRATION_BY_SUPERVISOR"),

  // hand evaluation
  HAND_RANKING_LABEL("Entries.Table.HandEvaluation.SINGLELABEL"),
  /**
   * The single, high and low hand labels come from Table.HandEvaluation. HIGH_HAND_SHORT_LABEL and
   * LOW_HAND_SHORT_LABEL use different leaves in the same group.
   */
  HAND_RANKING_HI_LABEL("Entries.Table.HandEvaluation.YOUR_HAND_HI"),
  HAND_RANKING_LO_LABEL("Entries.Table.HandEvaluation.YOUR_HAND_LO"),

  /**
   * Long hand names come from HandEvaluation.Evaluations. FOUR_OF_A_KIND is declared after
   * ROYAL_FLUSH, so the ordinal order of these constants does not follow hand strength.
   */
  HAND_RANKING_HIGH_CARD("Entries.Table.HandEvaluation.Evaluations.HIGH_CARD"),
  HAND_RANKING_PAIR("Entries.Table.HandEvaluation.Evaluations.PAIR"),
  HAND_RANKING_TWO_PAIR("Entries.Table.HandEvaluation.Evaluations.TWO_PAIR"),
  HAND_RANKING_THREE_OF_A_KIND(
      "Entries.Table.HandEvaluation.Evaluations.THREE_OF_A_KIND"),
  HAND_RANKING_STRAIGHT("Entries.Table.HandEvaluation.Evaluations.STRAIGHT"),
  HAND_RANKING_FLUSH("Entries.Table.HandEvaluation.Evaluations.FLUSH"),
  HAND_RANKING_FULL_HOUSE("Entries.Table.HandEvaluation.Evaluations.FULL_HOUSE"),
  HAND_RANKING_STRAIGHT_FLUSH(
      "Entries.Table.HandEvaluation.Evaluations.STRAIGHT_FLUSH"),
  HAND_RANKING_ROYAL_FLUSH(
      "Entries.Table.HandEvaluation.Evaluations.ROYAL_FLUSH"),
  HAND_RANKING_FOUR_OF_A_KIND(
      "Entries.Table.HandEvaluation.Evaluations.FOUR_OF_A_KIND"),
  /**
   * The short names come from the Entries.T_HandEvalEnum list. There are eleven of them: LOW_HAND,
   * which has no long counterpart, plus the ten long ones.
   */
  HAND_RANKING_SHORT_LOW_HAND("Entries.T_HandEvalEnum.LOW_HAND"),
  HAND_RANKING_SHORT_HIGH_CARD("Entries.T_HandEvalEnum.HIGH_CARD"),
  HAND_RANKING_SHORT_PAIR("Entries.T_HandEvalEnum.PAIR"),
  HAND_RANKING_SHORT_TWO_PAIR("Entries.T_HandEvalEnum.TWO_PAIR"),
  HAND_RANKING_SHORT_THREE_OF_A_KIND("Entries.T_HandEvalEnum.THREE_OF_A_KIND"),
  HAND_RANKING_SHORT_STRAIGHT("Entries.T_HandEvalEnum.STRAIGHT"),
  HAND_RANKING_SHORT_FLUSH("Entries.T_HandEvalEnum.FLUSH"),
  HAND_RANKING_SHORT_FULL_HOUSE("Entries.T_HandEvalEnum.FULL_HOUSE"),
  HAND_RANKING_SHORT_STRAIGHT_FLUSH("Entries.T_HandEvalEnum.STRAIGHT_FLUSH"),
  HAND_RANKING_SHORT_ROYAL_FLUSH("Entries.T_HandEvalEnum.ROYAL_FLUSH"),
  /**
   * As in the long group, four of a kind comes last in declaration order.
   */
  HAND_RANKING_SHORT_FOUR_OF_A_KIND("Entries.T_HandEvalEnum.FOUR_OF_A_KIND"),

  // Card Ranks
  RANKS_SINGULAR_ACE("Entries.Table.Card.Ranks.ACE"),
  /**
   * Together with ACE, thirteen singular rank names come from Table.Card.Ranks, with word leaves
   * such as TWO.
   */
  RANKS_SINGULAR_TWO("Entries.Table.Card.Ranks.TWO"),
  RANKS_SINGULAR_THREE("Entries.Table.Card.Ranks.THREE"),
  RANKS_SINGULAR_FOUR("Entries.Table.Card.Ranks.FOUR"),
  RANKS_SINGULAR_FIVE("Entries.Table.Card.Ranks.FIVE"),
  RANKS_SINGULAR_SIX("Entries.Table.Card.Ranks.SIX"),
  RANKS_SINGULAR_SEVEN("Entries.Table.Card.Ranks.SEVEN"),
  RANKS_SINGULAR_EIGHT("Entries.Table.Card.Ranks.EIGHT"),
  RANKS_SINGULAR_NINE("Entries.Table.Card.Ranks.NINE"),
  RANKS_SINGULAR_TEN("Entries.Table.Card.Ranks.TEN"),
  RANKS_SINGULAR_JACK("Entries.Table.Card.Ranks.JACK"),
  RANKS_SINGULAR_QUEEN("Entries.Table.Card.Ranks.QUEEN"),
  RANKS_SINGULAR_KING("Entries.Table.Card.Ranks.KING"),

  /**
   * Thirteen plural rank names come from Table.Card.RanksPlural. Their leaves are the same words
   * as the singular group, but the parent differs.
   */
  RANKS_PLURAL_ACE("Entries.Table.Card.RanksPlural.ACE"),
  RANKS_PLURAL_TWO("Entries.Table.Card.RanksPlural.TWO"),
  RANKS_PLURAL_THREE("Entries.Table.Card.RanksPlural.THREE"),
  RANKS_PLURAL_FOUR("Entries.Table.Card.RanksPlural.FOUR"),
  RANKS_PLURAL_FIVE("Entries.Table.Card.RanksPlural.FIVE"),
  RANKS_PLURAL_SIX("Entries.Table.Card.RanksPlural.SIX"),
  RANKS_PLURAL_SEVEN("Entries.Table.Card.RanksPlural.SEVEN"),
  RANKS_PLURAL_EIGHT("Entries.Table.Card.RanksPlural.EIGHT"),
  RANKS_PLURAL_NINE("Entries.Table.Card.RanksPlural.NINE"),
  RANKS_PLURAL_TEN("Entries.Table.Card.RanksPlural.TEN"),
  RANKS_PLURAL_JACK("Entries.Table.Card.RanksPlural.JACK"),
  RANKS_PLURAL_QUEEN("Entries.Table.Card.RanksPlural.QUEEN"),
  RANKS_PLURAL_KING("Entries.Table.Card.RanksPlural.KING"),

  /**
   * Low-hand rank leaves are single symbols, not words: A, digits 2 to 9, then T, J, Q and K. For
   * example, RANKS_LOWRANK_TEN resolves to Entries.Table.HandEvaluation.LowHandRanks.T.
   */
  RANKS_LOWRANK_ACE("Entries.Table.HandEvaluation.LowHandRanks.A"),
  RANKS_LOWRANK_TWO("Entries.Table.HandEvaluation.LowHandRanks.2"),
  RANKS_LOWRANK_THREE("Entries.Table.HandEvaluation.LowHandRanks.3"),
  RANKS_LOWRANK_FOUR("Entries.Table.HandEvaluation.LowHandRanks.4"),
  RANKS_LOWRANK_FIVE("Entries.Table.HandEvaluation.LowHandRanks.5"),
  RANKS_LOWRANK_SIX("Entries.Table.HandEvaluation.LowHandRanks.6"),
  RANKS_LOWRANK_SEVEN("Entries.Table.HandEvaluation.LowHandRanks.7"),
  RANKS_LOWRANK_EIGHT("Entries.Table.HandEvaluation.LowHandRanks.8"),
  RANKS_LOWRANK_NINE("Entries.Table.HandEvaluation.LowHandRanks.9"),
  RANKS_LOWRANK_TEN("Entries.Table.HandEvaluation.LowHandRanks.T"),
  RANKS_LOWRANK_JACK("Entries.Table.HandEvaluation.LowHandRanks.J"),
  RANKS_LOWRANK_QUEEN("Entries.Table.HandEvaluation.LowHandRanks.Q"),
  RANKS_LOWRANK_KING("Entries.Table.HandEvaluation.LowHandRanks.K"),

  HIGH_HAND_SHORT_LABEL("Entries.Table.HandEvaluation.HIGHLABEL"),
  LOW_HAND_SHORT_LABEL("Entries.Table.HandEvaluation.LOWLABEL"),

  /**
   * Four suit names come from Table.Card.Suits.
   */
  SUITS_HEARTS("Entries.Table.Card.Suits.HEARTS"),
  SUITS_CLUBS("Entries.Table.Card.Suits.CLUBS"),
  SUITS_DIAMONDS("Entries.Table.Card.Suits.DIAMONDS"),
  SUITS_SPADES("Entries.Table.Card.Suits.SPADES"),

  /**
   * The away notice comes from Table.ActionPanel, and the matching I_AM_BACK caption from
   * Table.OtherActions.
   */
  TABLE_DIALOGS_ACTIONPANEL_YOU_ARE_AWAY("Entries.Table.ActionPanel.AWAY"),
  TABLE_DIALOGS_ACTIONPANEL_I_AM_BACK("Entries.Table.OtherActions.I_AM_BACK"),

  /**
   * TABLE_CLOSED_MESSAGE is Common.DisconnectedDialog.TABLE_CLOSED. The TABLE_CLOSED_ constants
   * further down belong to Table.TableCloseDialog.
   */
  DISCONNECTED_MESSAGE("Entries.Common.DisconnectedDialog.DISCONNECTED"),
  TABLE_CLOSED_MESSAGE("Entries.Common.DisconnectedDialog.TABLE_CLOSED"),
  DISCONNECTED_LOADING("Entries.Common.DisconnectedDialog.LOADING"),

  /**
   * Chat texts come from Common.AdditionalContent.Chat. CHAT_ACTIVATED_MESSAGE maps to
   * CHAT_FIELD_MESSAGE, and the TALMETOR leaf is kept as written.
   */
  CHAT_NO_SPAM_MESSAGE("Entries.Common.AdditionalContent.Chat.CHAT_NO_SPAM_MESSAGE"),
  CHAT_SYSTEM_NICKNAME("Entries.Common.AdditionalContent.Chat.CHAT_SYSTEM_NICKNAME"),
  CHAT_ACTIVATED_MESSAGE("Entries.Common.AdditionalContent.Chat.CHAT_FIELD_MESSAGE"),
  CHAT_TALMETOR_LOGGED_IN_MESSAGE("Entries.Common.AdditionalContent.Chat.CHAT_TALMETOR_LOGGED_IN"),

  /**
   * The add-on and rebuy dialog texts come from Table.AddonRebuyDialog. The rebuy headline has
   * separate NONE_LEFT and UNLIMITED entries.
   */
  TABLE_DIALOGS_REBUY_ADDON_ADDON_TITLE("Entries.Table.AddonRebuyDialog.TITLE_ADDON"),
  TABLE_DIALOGS_REBUY_ADDON_REBUY_TITLE("Entries.Table.AddonRebuyDialog.TITLE_REBUY"),
  TABLE_DIALOGS_REBUY_ADDON_REBUY_HEADLINE("Entries.Table.AddonRebuyDialog.REBUY"),
  TABLE_DIALOGS_REBUY_ADDON_REBUY_NONE_LEFT_HEADLINE(
      "Entries.Table.AddonRebuyDialog.REBUY_NONELEFT"),
  TABLE_DIALOGS_REBUY_ADDON_REBUY_UNLIMITED_HEADLINE(
      "Entries.Table.AddonRebuyDialog.REBUY_UNLIMITED"),
  TABLE_DIALOGS_REBUY_ADDON_ADDON_HEADLINE("Entries.Table.AddonRebuyDialog.ADDON"),
  TABLE_DIALOGS_REBUY_ADDON_CANCEL("Entries.Table.AddonRebuyDialog.CANCEL"),
  /**
   * DONT_REBUY_AND_LEAVE alone in this dialog group comes from Table.OtherActions.
   */
  TABLE_DIALOGS_REBUY_ADDON_DONT_REBUY_AND_LEAVE("Entries.Table.OtherActions.DONT_REBUY_AND_LEAVE"),
  TABLE_DIALOGS_REBUY_ADDON_BUY("Entries.Table.AddonRebuyDialog.BUY"),
  TABLE_DIALOGS_REBUY_DEPOSITMESSAGE_BUYMODE(
      "Entries.Table.AddonRebuyDialog.DEPOSITMESSAGE_BUYMODE"),
  TABLE_DIALOGS_REBUY_MESSAGE_CHIPSADDEDAFTERHAND(
      "Entries.Table.AddonRebuyDialog.MESSAGE_CHIPSADDEDAFTERHAND"),
  TABLE_DIALOGS_REBUY_MESSAGE_OUTOFCHIPS("Entries.Table.AddonRebuyDialog.MESSAGE_OUTOFCHIPS"),
  /**
   * FEE and the generic ERROR share the ADDON_REBUY prefix. The specific error constants below mix
   * ADDON_REBUY, REBUY and ADDON prefixes over one subtree.
   */
  TABLE_DIALOGS_ADDON_REBUY_FEE("Entries.Table.AddonRebuyDialog.FEE"),
  TABLE_DIALOGS_ADDON_REBUY_ERROR("Entries.Table.AddonRebuyDialog.ERROR"),
  TABLE_DIALOGS_ADDON_REBUY_ERROR_NOT_ENOUGH_FUNDS(
      "Entries.Table.AddonRebuyDialog.ERROR_NOT_ENOUGH_FUNDS"),
  TABLE_DIALOGS_REBUY_ERROR_EXCEEDED_CHIPSTACK(
      "Entries.Table.AddonRebuyDialog.ERROR_EXCEEDED_CHIPSTACK"),
  TABLE_DIALOGS_REBUY_ERROR_EXCEEDED_QUOTA(
      "Entries.Table.AddonRebuyDialog.ERROR_EXCEEDED_QUOTA"),
  TABLE_DIALOGS_REBUY_ERROR_OUTSIDE_PERIOD(
      "Entries.Table.AddonRebuyDialog.ERROR_OUTSIDE_PERIOD"),
  TABLE_DIALOGS_ADDON_ERROR_WITHDRAW_LIMIT_EXCEEDED(
      "Entries.Table.AddonRebuyDialog.ADDON_ERROR_WITHDRAW_LIMIT_EXCEEDED"),
  TABLE_DIALOGS_REBUY_ERROR_WITHDRAW_LIMIT_EXCEEDED(
      "Entries.Table.AddonRebuyDialog.REBUY_ERROR_WITHDRAW_LIMIT_EXCEEDED"),
  TABLE_DIALOGS_ADDON_REBUY_ERROR_SUPERVISOR_DENIED(
      "Entries.Table.AddonRebuyDialog.ERROR_SUPERVISOR_DENIED"),
  /**
   * The constant ends in OUT_OF_SERVICE, but the path leaf is
   * ERROR_SERVICE_TEMPORARILY_UNAVAILABLE.
   */
  TABLE_DIALOGS_ADDON_REBUY_ERROR_SERVICE_TEMPORARILY_OUT_OF_SERVICE("Entries.Table.AddonRebuyDialog.ERROR_SERVICE_TEMPORARILY_UNAVAILABLE"),
  TABLE_DIALOGS_ADDON_REBUY_TITLE_ERROR_TRANSFER_FAILED(
      "Entries.Table.AddonRebuyDialog.TITLE_ERROR_TRANSFER_FAILED"),
  TABLE_DIALOGS_ADDON_REBUY_ERROR_PENDING_CASHIER_RESPONSE(
      "Entries.Table.AddonRebuyDialog.ERROR_PENDING_CASHIER_RESPONSE"),

  /**
   * HURRY_UP maps to the leaf REMAINING_TIME.
   */
  TABLE_DIALOGS_REBUY_HURRY_UP("Entries.Table.AddonRebuyDialog.REMAINING_TIME"),
  /**
   * The prize-pool add-on and rebuy texts come from TourInfoPane. Singular and plural forms, REBUY
   * and REBUYS, ADDON and ADDONS, are separate entries.
   */
  LOBBY_INFO_PANEL_ADDON_AND_REBUY("Entries.Lobby.TourInfoPane.PRIZE_POOL_ADDON_AND_REBUY"),
  LOBBY_INFO_PANEL_ADDON_OR_REBUY("Entries.Lobby.TourInfoPane.PRIZE_POOL_ADDON_OR_REBUY"),
  LOBBY_INFO_PANEL_REBUY("Entries.Lobby.TourInfoPane.PRIZE_POOL_REBUY"),
  LOBBY_INFO_PANEL_REBUYS("Entries.Lobby.TourInfoPane.PRIZE_POOL_REBUYS"),
  LOBBY_INFO_PANEL_ADDON("Entries.Lobby.TourInfoPane.PRIZE_POOL_ADDON"),
  LOBBY_INFO_PANEL_ADDONS("Entries.Lobby.TourInfoPane.PRIZE_POOL_ADDONS"),
  LOBBY_TOURNAMENT_INFO_MESSAGE("Entries.Lobby.TourInfoPane.INFO_MESSAGE_TEXT"),

  /**
   * Running-panel rebuy and add-on timers come from EssentialsPanel.RunningPanel. Rebuy has ENDED
   * and ENDS_IN; add-on also has STARTS_IN.
   */
  LOBBY_INFO_PANEL_REBUY_ENDED("Entries.Lobby.SpecificZenleTor.EssentialsPanel.RunningPanel.REBUY_ENDED"),
  LOBBY_INFO_PANEL_REBUY_ENDS_IN("Entries.Lobby.SpecificZenleTor.EssentialsPanel.RunningPanel.REBUY_ENDS_IN"),
  LOBBY_INFO_PANEL_ADDON_ENDED("Entries.Lobby.SpecificZenleTor.EssentialsPanel.RunningPanel.ADDON_ENDED"),
  LOBBY_INFO_PANEL_ADDON_ENDS_IN("Entries.Lobby.SpecificZenleTor.EssentialsPanel.RunningPanel.ADDON_ENDS_IN"),
  LOBBY_INFO_PANEL_ADDON_STARTS_IN("Entries.Lobby.SpecificZenleTor.EssentialsPanel.RunningPanel.ADDON_STARTS_IN"),

  /**
   * The auto-post notices for blinds and antes come from Table.HelpMessages.
   */
  TABLE_INFO_MESSAGE_AUTO_POST_BLINDS("Entries.Table.HelpMessages.AUTOPOST_BLINDS"),
  TABLE_INFO_MESSAGE_AUTO_POST_ANTES("Entries.Table.HelpMessages.AUTOPOST_ANTES"),

  /**
   * AUDIT_STAND_CARDS holds the same path as TABLE_DIALOG_STANDS_CAPTION.
   * AUDIT_CHANGES_CARDS_SHORT comes from OtherActions rather than GamePlayInfo.
   */
  AUDIT_CHANGES_CARDS("Entries.Common.AdditionalContent.GamePlayInfo.PLAYER_CHANGES_CARDS"),
  AUDIT_STAND_CARDS("Entries.Common.AdditionalContent.GamePlayInfo.PLAYER_STANDS"),
  AUDIT_DEALING_DRAW("Entries.Common.AdditionalContent.GamePlayInfo.DEALING_DRAW"),
  AUDIT_CHANGES_CARDS_SHORT("Entries.Table.OtherActions.AUDIT_CHANGES_SHORT"),

  /**
   * The reconnect dialog has one title and two texts, one for the specific lobby and one for the
   * table.
   */
  RECONNECT_DIALOG_TITLE("Entries.Common.ReconnectDialog.TITLE"),
  RECONNECT_DIALOG_TEXT_SPEC_LOBBY("Entries.Common.ReconnectDialog.TEXT_SPECLOBBY"),
  RECONNECT_DIALOG_TEXT_TABLE("Entries.Common.ReconnectDialog.TEXT_TABLE"),

  /**
   * The player-notes outage title and message come from Common.PlayerNotes.
   */
  PLAYER_NOTES_SERVER_UNAVAILABLE_TITLE("Entries.Common.PlayerNotes.SERVER_UNAVAILABLE_TITLE"),
  PLAYER_NOTES_SERVER_UNAVAILABLE_MESSAGE("Entries.Common.PlayerNotes.SERVER_UNAVAILABLE_MESSAGE"),

  /**
   * The QUICKSEATPANE_ constants resolve under Lobby.TorraTroPane, the same subtree as the
   * TORRATRO_ constants that follow.
   */
  QUICKSEATPANE_WELCOME("Entries.Lobby.TorraTroPane.WELCOME"),
  QUICKSEATPANE_NOLIMIT("Entries.Lobby.TorraTroPane.GAME_HELP_NO_LIMIT"),
  QUICKSEATPANE_POTLIMIT("Entries.Lobby.TorraTroPane.GAME_HELP_POT_LIMIT"),
  QUICKSEATPANE_FIXEDLIMIT("Entries.Lobby.TorraTroPane.GAME_HELP_FIXED_LIMIT"),
  QUICKSEATPANE_STAKES_NOLIMIT("Entries.Lobby.TorraTroPane.STAKES_HELP_NO_LIMIT"),
  QUICKSEATPANE_STAKES_POTLIMIT("Entries.Lobby.TorraTroPane.STAKES_HELP_POT_LIMIT"),
  QUICKSEATPANE_STAKES_FIXEDLIMIT("Entries.Lobby.TorraTroPane.STAKES_HELP_FIXED_LIMIT"),

  /**
   * No-table and not-enough-money dialogs sit one level deeper, under
   * TorraTroPane.NoTableFoundDialog and NotEnoughMoneyDialog. The play-money pair uses PLAYMONEY_
   * leaves.
   */
  TORRATRO_NO_TABLE_FOUND_HEADER("Entries.Lobby.TorraTroPane.NoTableFoundDialog.HEADER"),
  TORRATRO_NO_TABLE_FOUND_INFO("Entries.Lobby.TorraTroPane.NoTableFoundDialog.INFO"),
  TORRATRO_PM_PLAYER_HEADER("Entries.Lobby.TorraTroPane.NotEnoughMoneyDialog.PLAYMONEY_HEADER"),
  TORRATRO_PM_PLAYER_INFO("Entries.Lobby.TorraTroPane.NotEnoughMoneyDialog.PLAYMONEY_INFO"),
  TORRATRO_NOT_ENOUGH_MONEY_HEADER("Entries.Lobby.TorraTroPane.NotEnoughMoneyDialog.HEADER"),
  TORRATRO_NOT_ENOUGH_MONEY_INFO("Entries.Lobby.TorraTroPane.NotEnoughMoneyDialog.INFO"),
  TORRATRO_PLAY_MONEY_LABEL("Entries.Lobby.TorraTroPane.STAKES_PLAY_MONEY"),
  TORRATRO_STAKES_BUYIN("Entries.Lobby.TorraTroPane.STAKES_BUY_IN"),
  TORRATRO_FIRST_TO_PLAY("Entries.Lobby.TorraTroPane.FIRST_TO_PLAY"),
  TORRATRO_NUM_PLAYERS_INFO("Entries.Lobby.TorraTroPane.NUM_PLAYERS_INFO"),
  TORRATRO_NUM_PLAYERS_VALUE("Entries.Lobby.TorraTroPane.NUM_PLAYERS_VALUE"),

  /**
   * Six table-close dialog texts share Table.TableCloseDialog, including three button captions.
   */
  TABLE_CLOSED_TITLE("Entries.Table.TableCloseDialog.TITLE"),
  TABLE_CLOSED_HAND_FOLDED_MSG("Entries.Table.TableCloseDialog.HAND_WILL_BE_FOLDED"),
  TABLE_CLOSED_LEAVE_ANYWAY_MSG("Entries.Table.TableCloseDialog.LEAVE_ANYWAY"),
  TABLE_CLOSED_LEAVE_BUTTON_CAPTION("Entries.Table.TableCloseDialog.LEAVE_NOW"),
  TABLE_CLOSED_STAY_BUTTON_CAPTION("Entries.Table.TableCloseDialog.STAY"),
  TABLE_CLOSED_SIT_OUT_NEXT_HAND_BUTTON_CAPTION("Entries.Table.TableCloseDialog.SIT_OUT_NEXT_HAND"),
  /**
   * The player-moved text is stored as a header plus prefix, body and suffix. Each part is a
   * separate entry under Table.PlayerMovedMessages.
   */
  PLAYER_MOVED_TITLE("Entries.Table.PlayerMovedMessages.DIALOG_HEADER"),
  PLAYER_MOVED_PREFIX("Entries.Table.PlayerMovedMessages.DIALOG_TEXT_PREFIX"),
  PLAYER_MOVED_BODY("Entries.Table.PlayerMovedMessages.DIALOG_TEXT_BODY"),
  PLAYER_MOVED_SUFFIX("Entries.Table.PlayerMovedMessages.DIALOG_TEXT_SUFFIX"),

  /**
   * The inactivity message and title use lowercase leaves under Table.Errors.Inactive.
   */
  PLAYER_IDLE_TIMEOUT_MESSAGE("Entries.Table.Errors.Inactive.message"),
  PLAYER_IDLE_TIMEOUT_TITLE("Entries.Table.Errors.Inactive.title"),
  YOU_WILL_BE_SAT_OUT("Entries.Common.AdditionalContent.GamePlayInfo.YOU_WILL_BE_SAT_OUT"),

  /**
   * The three panel titles come from separate AdditionalContent groups: TournamentInfo,
   * GamePlayInfo and Chat.
   */
  TOURNAMENTINFO_TITLE("Entries.Common.AdditionalContent.TournamentInfo.TOURNAMENTINFO_TITLE"),
  GAME_PLAY_INFO_TITLE("Entries.Common.AdditionalContent.GamePlayInfo.GAME_PLAY_INFO_TITLE"),
  CHAT_TITLE("Entries.Common.AdditionalContent.Chat.CHAT_TITLE"),

  /**
   * CONNECTING_TO_TABLE is the only constant here under JPCSpecifics.LoadingResources.
   */
  CONNECTING_TO_TABLE("Entries.JPCSpecifics.LoadingResources.CONNECTING_TO_TABLE"),

  /**
   * The supervisor-unavailable text comes from Table.Errors.Supervisor, separate from the
   * supervisor error in the specific lobby.
   */
  TABLE_SUPERVISOR_SESSION_INFO_ERROR_TEXT("Entries.Table.Errors.Supervisor.INFO_SERVICE_UNAVAILABLE"),

  /**
   * Four tournament announcement texts share Table.TourAnnouncementDialog.
   */
  TABLE_TOURNAMENT_ANNOUNCE_TITLE("Entries.Table.TourAnnouncementDialog.WELCOME_TO_TOURNAMENT"),
  TABLE_TOURNAMENT_ANNOUNCE_TOUR_DESCRIPTION("Entries.Table.TourAnnouncementDialog.TOUR_DESCRIPTION"),
  TABLE_TOURNAMENT_ANNOUNCE_SINCE_START("Entries.Table.TourAnnouncementDialog.SINCE_START"),
  TABLE_TOURNAMENT_ANNOUNCE_STARTS_IN("Entries.Table.TourAnnouncementDialog.STARTS_IN"),

  /**
   * Fourteen self-limit constants, through the yearly period text, resolve under
   * Lobby.PlayerSelfLimitDialogs.
   */
  PLAYER_SELF_LIMIT_SESSION_LOGGED_OUT_TITLE("Entries.Lobby.PlayerSelfLimitDialogs.SESSION_LOGGED_OUT_TITLE"),
  PLAYER_SELF_LIMIT_SESSION_LOGGED_OUT_INFO_TEXT("Entries.Lobby.PlayerSelfLimitDialogs.SESSION_LOGGED_OUT_INFO_TEXT"),
  PLAYER_SELF_LIMIT_SESSION_TITLE("Entries.Lobby.PlayerSelfLimitDialogs.SESSION_TITLE"),
  PLAYER_SELF_LIMIT_SESSION_INFO_TEXT("Entries.Lobby.PlayerSelfLimitDialogs.SESSION_INFO_TEXT"),
  PLAYER_SELF_LIMIT_SESSION_BUTTON_EXTEND("Entries.Lobby.PlayerSelfLimitDialogs.SESSION_BUTTON_EXTEND"),
  PLAYER_SELF_LIMIT_SESSION_BUTTON_QUIT("Entries.Lobby.PlayerSelfLimitDialogs.SESSION_BUTTON_QUIT"),
  PLAYER_SELF_LIMIT_SESSION_BUTTON_CONTINUE("Entries.Lobby.PlayerSelfLimitDialogs.SESSION_BUTTON_CONTINUE"),
  PLAYER_SELF_LIMIT_SESSION_MESSAGE_TIMES_UP("Entries.Lobby.PlayerSelfLimitDialogs.SESSION_MESSAGE_TIMES_UP"),
  PLAYER_SELF_LIMIT_SESSION_MESSAGE_MORE_INFO("Entries.Lobby.PlayerSelfLimitDialogs.SESSION_MESSAGE_MORE_INFO"),
  PLAYER_SELF_LIMIT_PERIOD_TITLE("Entries.Lobby.PlayerSelfLimitDialogs.PERIOD_TITLE"),
  /**
   * One period text exists per span: DAY, WEEK, MONTH and YEAR.
   */
  PLAYER_SELF_LIMIT_PERIOD_INFO_TEXT_DAY("Entries.Lobby.PlayerSelfLimitDialogs.PERIOD_INFO_TEXT_DAY"),
  PLAYER_SELF_LIMIT_PERIOD_INFO_TEXT_WEEK("Entries.Lobby.PlayerSelfLimitDialogs.PERIOD_INFO_TEXT_WEEK"),
  PLAYER_SELF_LIMIT_PERIOD_INFO_TEXT_MONTH("Entries.Lobby.PlayerSelfLimitDialogs.PERIOD_INFO_TEXT_MONTH"),
  PLAYER_SELF_LIMIT_PERIOD_INFO_TEXT_YEAR("Entries.Lobby.PlayerSelfLimitDialogs.PERIOD_INFO_TEXT_YEAR"),

  /**
   * The reauthentication texts come from Common.LockClient, with leaves matching the self-limit
   * logout pair but under another parent.
   */
  REAUTHENTICATION_FAILED_SESSION_LOGGED_OUT_TITLE("Entries.Common.LockClient.SESSION_LOGGED_OUT_TITLE"),
  REAUTHENTICATION_FAILED_SESSION_LOGGED_OUT_INFO_TEXT("Entries.Common.LockClient.SESSION_LOGGED_OUT_INFO_TEXT"),

  /**
   * Strobe messages use a top-level Entries.Strobe area. Buy-in failures sit under BuyInDialog,
   * and the shutdown pair under Table.
   */
  STROBE_BUY_IN_FAILED_TITLE("Entries.Strobe.BuyInDialog.BUY_IN_FAILED_TITLE"),
  STROBE_BUY_IN_FAILED_MESSAGE("Entries.Strobe.BuyInDialog.BUY_IN_FAILED_MESSAGE"),
  STROBE_BUY_IN_FAILED_SESSION_MAX_REACHED("Entries.Strobe.BuyInDialog.BUY_IN_FAILED_SESSION_MAX_REACHED"),
  STROBE_BUY_IN_VALIDATION_FAILED_MESSAGE("Entries.Strobe.BuyInDialog.BUY_IN_VALIDATION_FAILED_MESSAGE"),
  STROBE_GRACEFUL_SHUTDOWN_TITLE("Entries.Strobe.Table.GRACEFUL_SHUTDOWN_TITLE"),
  STROBE_GRACEFUL_SHUTDOWN_MESSAGE("Entries.Strobe.Table.GRACEFUL_SHUTDOWN_MESSAGE"),

  /**
   * The idle notification text comes from JPCSpecifics.IdleNotificationTimeout, not the
   * IdleTimeout group.
   */
  IDLE_NOTIFICATION_TEXT("Entries.JPCSpecifics.IdleNotificationTimeout.IDLE_NOTIFICATION_TEXT"),

  /**
   * Eight geolocation constants share Common.Geolocation, with _INFO leaves for every state after
   * the title.
   */
  GEOLOCATION_TITLE("Entries.Common.Geolocation.TITLE"),
  GEOLOCATION_LOCATING("Entries.Common.Geolocation.LOCATING_INFO"),
  GEOLOCATION_UNKNOWN("Entries.Common.Geolocation.UNKNOWN_INFO"),
  GEOLOCATION_UNSUITABLE("Entries.Common.Geolocation.UNSUITABLE_INFO"),
  GEOLOCATION_NOT_STARTED("Entries.Common.Geolocation.NOT_STARTED_INFO"),
  GEOLOCATION_BLOCKED_SOFTWARE("Entries.Common.Geolocation.BLOCKED_SOFTWARE_INFO"),
  GEOLOCATION_BLOCKED_SERVICE("Entries.Common.Geolocation.BLOCKED_SERVICE_INFO"),

  GEOLOCATION_UNCONFIRM_BOUNDARY("Entries.Common.Geolocation.UNCONFIRM_BOUNDARY_INFO"),

  /**
   * The welcome notifications come from Lobby.Notifications. NO_PREVIOUS_LOGIN maps to the plural
   * leaf WELCOME_NO_PREVIOUS_LOGINS.
   */
  LOBBY_NOTIFICATION_WELCOME_YOUR_LAST_LOGIN("Entries.Lobby.Notifications.WELCOME_YOUR_LAST_LOGIN"),
  LOBBY_NOTIFICATION_WELCOME_NO_PREVIOUS_LOGIN("Entries.Lobby.Notifications.WELCOME_NO_PREVIOUS_LOGINS"),
  LOBBY_NOTIFICATION_WELCOME_FAILED_TO_GET_PREVIOUS_LOGIN("Entries.Lobby.Notifications.WELCOME_FAILED_TO_GET_PREVIOUS_LOGIN"),

  /**
   * IDLE_TIMEOUT_RELOAD joins the two IdleTimeout constants declared near the top.
   */
  IDLE_TIMEOUT_RELOAD("Entries.JPCSpecifics.IdleTimeout.IDLE_TIMEOUT_RELOAD"),

  /**
   * The two applet texts come from Common.Applet with mixed-case leaves.
   */
  APPLET_SANDBOX_ERROR("Entries.Common.Applet.SandboxError"),
  /**
   * The semicolon ends the constant list. A new constant goes before it, and the previous last
   * constant then needs a comma instead.
   */
  APPLET_SANDBOX_SOLVE_SAFARI7("Entries.Common.Applet.SandboxSolveSafari7");



  /**
   * Set only by the constructor and only read afterwards in the shown code. getKey and toString
   * both return it unchanged.
   */
  private String key;

  /**
   * Enum constructors run once per constant when the class initializes, and callers cannot invoke
   * them. The path is stored as given, with no check for null, empty or repeated values.
   */
  private LocalizationKey( String key ) {
    this.key = key;
  }

  /**
   * This fulfils MessageKey by returning the path, such as "Entries.Table.Pots.RAKE" for RAKE. It
   * does not return the constant's Java name.
   */
  @Override
  public String getKey() {
    return key;
  }

  /**
   * Replacing Enum's default toString means string concatenation, String.valueOf and logging print
   * the path, for example "Entries.Common.Retry" for RETRY. Use name() to get "RETRY".
   */
  @Override
  public String toString() {
    return key;
  }

}
