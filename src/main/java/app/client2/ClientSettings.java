/*
 * Holds the client's options as mutable fields behind getters and setters, filled from a GUI or
 * config file and read by the rest of the client, partly through the CountSource, EventData,
 * ReportConfig and HistorySettings views it implements. The constructor delegates to
 * resetDefaults, which assigns most fields, while a handful keep only their field initializers.
 * The chat suffix, supervisor name and the two strategy options sit in NamedValue holders that
 * setters override and getters read through getName. Two private parsers map short text names to a
 * lobby choice or a trial game type, and resolveUrl builds the config and language URLs from
 * serverRoot and pathPrefix. No method synchronizes, so concurrent writers need outside
 * coordination.
 */
package app.client2;

import app.bugreport.ReportConfig;
import errors.ErrorPolicy;
import app.solneno.HistorySettings;
import app.lobby4.GameMode;
import app.lobby4.GameType;
import app.logging.Log;
import app.table.SolteTra;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Locale;

/**
 * Client settings configured by GUI or config file
 *
 */
public class ClientSettings implements CountSource, EventData, ReportConfig, HistorySettings {

	/**
	 * Size of the initial window bounds, which resetDefaults places at the origin (0, 0).
	 */
	private static final Dimension DEFAULT_SIZE = new Dimension(1018, 564);
	/**
	 * Feeds only the minimum screen width and height defaults, 800 by 600.
	 */
	private static final Dimension FALLBACK_SIZE = new Dimension(800, 600);
	private boolean lobbyDebugDialog;
	private boolean useProxy;
	/**
	 * Set false here and never touched by resetDefaults, so a reset keeps whatever
	 * setHttpErrorReporting chose.
	 */
	private boolean httpErrorReporting = false;
	private Locale locale;
	private String host;
	private int port;
	private String mode;
	private String loginUser;
    private String loginToken;
	private int operatorId;
	private String clientCode;
	private String solneNoUrl;
	private String exceptionReportUrl;
	/**
	 * Starts true from this initializer; resetDefaults leaves it alone, so only setCertAccepted
	 * changes it.
	 */
	private boolean certAccepted = true;
	private boolean serverCertValidationDisabled;
	private boolean httpsCertValidationDisabled;
	private boolean verifyThreads;
	private GameType defaultTrialGame;
	private boolean startPageButtonEnabled;
	private boolean payoutImmediately;
	private boolean secure;
	private int chatHistorySize;
	private boolean floodingEnabled;
	private boolean useAcceleratedImage;
	private long inactiveTimeoutMs;
	private boolean playMoneyOnly;
	private long pollIntervalMs;
	/**
	 * Read through getName and changed through setOverride; resetDefaults swaps in a fresh holder
	 * built from an empty string.
	 */
	private NamedValue globalLobbyChatSuffix;
	private boolean globalLobbyChatEnabled;
	private long subscriptionCacheExpiryMs;
	private int talroTixCacheSize;
	private int quickSeatCacheSize;
	private int ixdeBexCacheSize;
	private int tournamentCacheSize;
	private String iconName;
	/**
	 * subPath and basePath get no default anywhere; getBasePath substitutes "./" for a null
	 * basePath.
	 */
	private String subPath;
	private String basePath;
	private boolean supervisorServiceEnabled;
	private boolean supervisorTestMode = false;
	private NamedValue supervisorName;
	private String cashSessionPath;
	private String tournamentSessionPath;
	private String cashSessionInfoKey;
	private String tournamentSessionInfoKey;
	private boolean tableRotationEnabled;
	private int maxBytes;
	private int maxItems;
	private boolean tokenEnabled;
	private String tokenServiceUrl;
	private boolean saveUserEnabled;
	private boolean saveUserPasswordEnabled;
	private SolteTra initialLobby;
	private boolean handshakeEnabled;
	private boolean keepCredentialsInMemory;
	private boolean tcpNoDelay;
	private boolean serverSidePlayerNotesEnabled;
	/**
	 * Kept as text and parsed by getPlayerNotesMaxChars on every call.
	 */
	private String playerNotesMaxCharsText;
	private int welcomeDialogDelay;
	private boolean historyFileSuffix;
	/**
	 * getWindowBounds hands out copies of this, while setWindowBounds stores the caller's object
	 * itself.
	 */
	private Rectangle windowBounds;
	private ErrorPolicy errorPolicy;
	private boolean exceptionsDialog;
	private NamedValue tableSelectionStrategy;
	private NamedValue queryFilterStrategy;
	private boolean ringLobbyEnabled;
	private boolean strobeLobbyEnabled;
	/**
	 * Only this initializer sets the default, so resetDefaults does not restore it after a change.
	 */
	private boolean showNumberOfPlayers = true;
	private boolean randomSeatingEnabled;
	private boolean heartbeatEnabled;
	private int heartbeatSeconds;
	/**
	 * Like showNumberOfPlayers, its default comes only from this initializer.
	 */
	private boolean shufflingCardsTextShown = false;
	private long tableAntispamBlockThreshold;
	private long tableAntispamChatCost;
	private long tableAntispamMaxPoliteness;
	private boolean tableAntispamEnabled;
	private long lobbyAntispamMaxPoliteness;
	private long lobbyAntispamBlockThreshold;
	private long lobbyAntispamChatCost;
	private boolean lobbyAntispamEnabled;
	private int roundTripIntervalMs;
	private boolean urlEncodingLinkServer;
	private boolean lockClientEnabled;
	private boolean autoBuyInEnabled;
	private boolean additionalContentAlwaysVisible;
	private long minHardDiskSpaceMb;
	private int minScreenWidth;
	private int minScreenHeight;
	private int lockClientMaxAttempts;
	private String geoEngineExecutableName;
	private boolean trialMode;
	private boolean geoLogToFile;
	private int geoMaxRetries;
	/**
	 * Kept as a plain string rather than a Locale, and resetDefaults does not restore it.
	 */
	private String formatLocale = "en_GB";
	private boolean sngReplayEnabled;
	/**
	 * While serverRoot is empty, resolveUrl returns an empty string for every resource, so
	 * getConfigUrl and getLangResourceUrl give "".
	 */
	private String serverRoot = "";
	private String pathPrefix = "";
	private boolean runAppletLocally;
	private boolean useLocalFile;
	private boolean avatarsEnabled;
    /**
     * Boxed, so setTalmeTorTimeoutMs accepts null and the getter passes it through; resetDefaults
     * replaces the initial 0.
     */
    private Long talmeTorTimeoutMs = 0L;
    private String handshakeServiceUrl;
    /**
     * Only resetDefaults assigns this, and getRequestTimeout is its one accessor.
     */
    private int requestTimeout;
    private boolean autoMuckEnabled;

	/**
	 * Constructs class with default settings
	 *
	 */
	public ClientSettings() {
		// Running resetDefaults here gives a new instance the same defaults a reset gives, for
		// every field that method assigns.
		resetDefaults();
	}

	/**
	 * Sets all members to default values
	 *
	 */
	public void resetDefaults() {
		// Only the fields assigned here are restored. Others, such as serverRoot, pathPrefix,
		// useLocalFile, certAccepted, formatLocale, basePath and subPath, keep the value they had
		// before the call.
		setLocale(Locale.ENGLISH);
		// isDialogMode compares against this, so with the default "token" it answers false.
		setMode("token");
		setLoginUser("");
		setLoginToken("");
		setLobbyDebugDialog(false);
		setOperatorId(0);
		setClientCode("JPC5");

		setVerifyThreads(false);
		setSecure(true);
		setChatHistorySize(300);
		setHistoryFileSuffix(false);

		// A new Rectangle on each reset, so bounds handed to setWindowBounds earlier are no longer
		// held.
		setWindowBounds(new Rectangle(new Point(0, 0), DEFAULT_SIZE));

		setExceptionReportUrl("http://lobby.example/api/gameclientoob/");
		setUseAcceleratedImage(true);

		// 86400000 ms is 24 hours; a direct assignment that stores what setInactiveTimeoutMs
		// would.
		inactiveTimeoutMs = 86400000L;
		// 600000 ms is ten minutes.
		setPollIntervalMs(600000);
		setServerCertValidationDisabled(false);
		setWelcomeDialogDelay(5000);
		setErrorPolicy(ErrorPolicy.THROW_EXCEPTION);

		floodingEnabled = false;
		playMoneyOnly = false;
		// Each reset builds new NamedValue objects for the globalLobbyChatSuffix, supervisorName and the two table
		// keys, so overrides set before the reset are dropped.
		globalLobbyChatSuffix = new NamedValue("");

		// The lobby config stays at the NULL pair until setInitialLobby or setInitialLobbyByName
		// supplies another one.
		initialLobby = new SolteTra(GameMode.NULL, GameType.NULL);
		// The same type parseDefaultTrialGame returns for "texas".
		defaultTrialGame = GameType.CASH_PLAY_TEXAS;
		payoutImmediately = true;
		startPageButtonEnabled = true;
		globalLobbyChatEnabled = true;

		supervisorServiceEnabled = false;
		supervisorName = new NamedValue("Supervisor");
		tokenEnabled = false;
		handshakeEnabled = false;
		keepCredentialsInMemory = true;
		saveUserEnabled = false;
		tokenServiceUrl = "";

		// This later assignment is the one that sticks, so saveUserEnabled defaults to true.
		saveUserEnabled  = true;
		saveUserPasswordEnabled  = true;
		// 3 * 60 * 1000 is 180000 ms, three minutes, computed as int and widened to long.
		subscriptionCacheExpiryMs = 3 * 60 * 1000;

		talroTixCacheSize  = 19;
		quickSeatCacheSize  = 19;
		ixdeBexCacheSize = 29;
		tournamentCacheSize  = 19;

		iconName = "p5.png";

		cashSessionInfoKey = "supervisor-talrotix-session-info";
		cashSessionPath = "/supervisor/session-info";

		tournamentSessionInfoKey = "supervisor-tournament-session-info";
		tournamentSessionPath = "/supervisor/session-info";

		maxBytes = 4000000;
		maxItems = 100;

		tableRotationEnabled = true;

		setRingLobbyEnabled(true);
		setStrobeLobbyEnabled(true);

		setServerSidePlayerNotesEnabled(false);
		tcpNoDelay = false;
		// getPlayerNotesMaxChars turns this text into 100000.
		playerNotesMaxCharsText = "100000";
		queryFilterStrategy = new NamedValue("NETWORK_ONLY");
		tableSelectionStrategy = new NamedValue("FILL_TABLES");

		randomSeatingEnabled = false;
		heartbeatEnabled = false;
		// 5 * 60 gives 300 seconds, five minutes.
		heartbeatSeconds = 5 * 60;

		exceptionsDialog = false;
		tableAntispamEnabled = true;

		// Table and lobby share the 10000 block threshold; the lobby has the higher chat cost,
		// 3000 against 1000, and the higher maximum politeness, 13000 against 12000.
		tableAntispamBlockThreshold = 10000;
		tableAntispamChatCost = 1000;
		tableAntispamMaxPoliteness = 12000;
		lobbyAntispamEnabled = true;
		lobbyAntispamBlockThreshold = 10000;
		lobbyAntispamChatCost = 3000;
		lobbyAntispamMaxPoliteness = 13000;
		// Zero keeps hasRoundTripInterval false until a positive interval is set.
		roundTripIntervalMs = 0;
		httpsCertValidationDisabled = false;
		urlEncodingLinkServer = false;
		autoBuyInEnabled = false;
		additionalContentAlwaysVisible = false;
		minHardDiskSpaceMb = 10;
		// From FALLBACK_SIZE, so getMinScreenSize reports 800 by 600 until the setters change it.
		minScreenWidth = FALLBACK_SIZE.width;
		minScreenHeight = FALLBACK_SIZE.height;
		lockClientEnabled = false;
		trialMode = false;
		geoLogToFile = false;
		// Starts at -1, the same value getUnsetValue reports.
		geoMaxRetries = -1;

		talmeTorTimeoutMs = 12L * 60 * 60 * 1000; // 12 hours
		handshakeServiceUrl = "";
		// 30 seconds for an HTTP side-service request to connect and to answer.
		requestTimeout = 30000;
	}

	public boolean getLockClientEnabled() {
		return lockClientEnabled;
	}

	public void setLockClientEnabled(boolean lockClientEnabled) {
		this.lockClientEnabled = lockClientEnabled;
	}

	public String getGlobalLobbyChatSuffix() {
		// Reads through whichever holder resetDefaults created last.
		return globalLobbyChatSuffix.getName();
	}

	public void setGlobalLobbyChatSuffix(String globalLobbyChatSuffix) {
		// Changes the current holder in place rather than replacing it.
		this.globalLobbyChatSuffix.setOverride(globalLobbyChatSuffix);
	}

	public void setChatHistorySize(int chatHistorySize) {
		this.chatHistorySize = chatHistorySize;
	}

	public int getChatHistorySize() {
		return chatHistorySize;
	}

	public void setSecure(boolean secure) {
		this.secure = secure;
	}

	public boolean getSecure() {
		return secure;
	}

	public void setLobbyDebugDialog(boolean lobbyDebugDialog) {
		this.lobbyDebugDialog = lobbyDebugDialog;
	}

	public boolean getLobbyDebugDialog() {
		return lobbyDebugDialog;
	}

	public void setUseProxy(boolean useProxy) {
		this.useProxy = useProxy;
	}

	public boolean getUseProxy() {
		return useProxy;
	}

	public void setHttpErrorReporting(boolean httpErrorReporting) {
		this.httpErrorReporting = httpErrorReporting;
	}

	public boolean getHttpErrorReporting() {
		return httpErrorReporting;
	}

	public void setLocale(Locale locale) {
		// A locale that LocaleSupport rejects is only logged, so the previous locale stays; on a
		// new instance that previous value is null.
		if (LocaleSupport.isIso3Supported(locale)) {
			this.locale = locale;
		} else {
			Log.getInstance().error(this, "Trying to set an incorrect language:" + locale);
		}
	}

	public Locale getLocale() {
		return locale;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public String getHost() {
		return host;
	}

	public void setPort(int port) {
		this.port = port;
	}

	public int getPort() {
		return port;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}

	public String getMode() {
		return mode;
	}

	public boolean isDialogMode() {
		// Needs a non-null mode: after setMode(null) this throws NullPointerException.
		return mode.equals("dialog");
	}

	public void setLoginUser(String loginUser) {
		this.loginUser = loginUser;
	}

	public String getLoginUser() {
		return loginUser;
	}

    public String getLoginToken() {
        return loginToken;
    }

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }

    public void setOperatorId(int operatorId) {
		this.operatorId = operatorId;
	}

	@Override
	public int getOperatorId() {
		// CountSource reads the configured operatorId through this method.
		return operatorId;
	}

	public void setClientCode(String _clientCode) {
		this.clientCode = _clientCode;
	}

	public String getClientCode() {
		return clientCode;
	}

	public void setSolneNoUrl(String _solneNoUrl) {
		this.solneNoUrl = _solneNoUrl;
	}

	public String getSolneNoUrl() {
		return solneNoUrl;
	}

	public void setExceptionReportUrl(String _exceptionReportUrl) {
		this.exceptionReportUrl = _exceptionReportUrl;
	}

	public String getExceptionReportUrl() {
		return exceptionReportUrl;
	}

	public boolean getServerCertValidationDisabled() {
		return serverCertValidationDisabled;
	}

	public void setServerCertValidationDisabled(boolean serverCertValidationDisabled) {
		this.serverCertValidationDisabled = serverCertValidationDisabled;
	}

	public boolean getHttpsCertValidationDisabled() {
		return httpsCertValidationDisabled;
	}

	public void setHttpsCertValidationDisabled(boolean httpsCertValidationDisabled) {
		this.httpsCertValidationDisabled = httpsCertValidationDisabled;
	}

	public boolean getCertAccepted() {
		return certAccepted;
	}

	public void setCertAccepted(boolean _certAccepted) {
		// Logs at debug level before the value changes.
		Log.getInstance().debug(this, "Setting client has accepted the certificate to " + _certAccepted);
		this.certAccepted = _certAccepted;
	}

	public void setVerifyThreads(boolean verifyThreads) {
		this.verifyThreads = verifyThreads;
	}

	public boolean getVerifyThreads() {
		return verifyThreads;
	}

	/**
	 * Always -1, whatever the settings hold.
	 */
	public int getUnsetValue() {
		return -1;
	}

	/**
	 * The Boolean is unboxed into a primitive field, so passing null throws NullPointerException;
	 * the same holds for the other setters here that take a Boolean.
	 */
	public void setFloodingEnabled(Boolean floodingEnabled) {
		this.floodingEnabled = floodingEnabled;
	}

	public Boolean getFloodingEnabled() {
		return floodingEnabled;
	}

	public boolean getUseAcceleratedImage() {
		return useAcceleratedImage;
	}

	public void setUseAcceleratedImage(boolean _useAcceleratedImage) {
		this.useAcceleratedImage = _useAcceleratedImage;
	}

	public long getInactiveTimeoutMs() {
		return inactiveTimeoutMs;
	}

	public void setInactiveTimeoutMs(long lifetime) {
		this.inactiveTimeoutMs = lifetime;
	}

	public long getPollIntervalMs() {
		return pollIntervalMs;
	}

	public void setPollIntervalMs(long pollIntervalMs) {
		this.pollIntervalMs = pollIntervalMs;
	}

	public void setPlayMoneyOnly(boolean pm) {
		playMoneyOnly = pm;
		// Enabling play mode overrides the globalLobbyChatSuffix with "-play". Disabling it leaves that override
		// in place, so the globalLobbyChatSuffix changes again only through setGlobalLobbyChatSuffix or resetDefaults.
		if (pm) {
			setGlobalLobbyChatSuffix("-play");
		}
	}

	public boolean getPlayMoneyOnly() {
		return playMoneyOnly;
	}

	public Boolean getStartPageButtonEnabled() {
		return startPageButtonEnabled;
	}

	public void setStartPageButtonEnabled(Boolean startPageButtonEnabled) {
		this.startPageButtonEnabled = startPageButtonEnabled;
	}

	public Boolean getPayoutImmediately() {
		return payoutImmediately;
	}

	public Boolean getPayoutDeferred() {
		// Always the inverse of getPayoutImmediately, so the two never agree.
		return !getPayoutImmediately();
	}

	public void setPayoutImmediately(Boolean payoutImmediately) {
		this.payoutImmediately = payoutImmediately;
	}

	public GameType getDefaultTrialGame() {
		return defaultTrialGame;
	}

	public void setDefaultTrialGameByName(String value) {
		// An unknown name throws IllegalArgumentException inside parseDefaultTrialGame before
		// setDefaultTrialGame runs, so the old game type stays.
		setDefaultTrialGame(parseDefaultTrialGame(value));
	}

	public void setDefaultTrialGame(GameType value) {
		defaultTrialGame = value;
	}

	public SolteTra getInitialLobby() {
		return initialLobby;
	}

	public void setInitialLobbyByName(String value) {
		// An unrecognised name throws inside parseInitialLobby before setInitialLobby runs,
		// leaving the current lobby in place.
		setInitialLobby(parseInitialLobby(value));
	}

	public void setInitialLobby(SolteTra value) {
		// Stores any SolteTra given, including null, with no check.
		initialLobby = value;
	}

	public Boolean getGlobalLobbyChatEnabled() {
		return globalLobbyChatEnabled;
	}

	public void setGlobalLobbyChatEnabled(Boolean visible) {
		globalLobbyChatEnabled = visible;
	}

	/**
	 * Exact, case-sensitive match on six short names, e.g. "sng" yields SIT_AND_GO with
	 * SNG_WAITING_REAL_TEXAS. Each test calls equals on the literal, so a null name matches none
	 * and reaches the throw.
	 */
	private SolteTra parseInitialLobby(String name) {
		if ("qs".equals(name)) {
			return new SolteTra(GameMode.QUICK_SEAT, GameType.QUICK_SEAT);
		} else if ("cashgames".equals(name)) {
			return new SolteTra(GameMode.CASH, GameType.CASH_REAL_TEXAS);
		} else if ("sng".equals(name)) {
			return new SolteTra(GameMode.SIT_AND_GO, GameType.SNG_WAITING_REAL_TEXAS);
		} else if ("tour".equals(name)) {
			return new SolteTra(GameMode.SCHEDULED, GameType.SCHEDULED_REAL);
		} else if ("trialgames".equals(name)) {
			// The trial lobby pairs with the play-money Texas type, the same type resetDefaults
			// picks as the default trial game.
			return new SolteTra(GameMode.TRIAL, GameType.CASH_PLAY_TEXAS);
		} else if ("strobe".equals(name)) {
			return new SolteTra(GameMode.STROBE, GameType.STROBE);
		}
		throw new IllegalArgumentException("Unknown initial lobby setting " + name);
	}

	private GameType parseDefaultTrialGame(String name) {
		// An unknown or null name throws before the game format is changed, following the same
		// exact-match rule as parseInitialLobby.
		if ("texas".equals(name)) {
			return GameType.CASH_PLAY_TEXAS;
		} else if ("omaha".equals(name)) {
			return GameType.CASH_PLAY_OMAHA;
		} else if ("7cs".equals(name)) {
			return GameType.CASH_PLAY_7CS;
		} else if ("5cd".equals(name)) {
			return GameType.CASH_PLAY_5CD;
		} else if ("sng".equals(name)) {
			// "sng" and "tour" are accepted by both parsers, but here they map to play types and
			// in parseInitialLobby to real ones.
			return GameType.SNG_WAITING_PLAY;
		} else if ("tour".equals(name)) {
			return GameType.SCHEDULED_PLAY;
		}
		throw new IllegalArgumentException("Unknown default trial game format " + name);
	}

	public int getTournamentCacheSize() {
		return tournamentCacheSize;
	}

	public int getIxdeBexCacheSize() {
		return ixdeBexCacheSize;
	}

	public int getQuickSeatCacheSize() {
		return quickSeatCacheSize;
	}

	public int getTalroTixCacheSize() {
		return talroTixCacheSize;
	}

	public long getSubscriptionCacheExpiryMs() {
		return subscriptionCacheExpiryMs;
	}

	public void setSubscriptionCacheExpiryMs(long subscriptionCacheExpiryMs) {
		this.subscriptionCacheExpiryMs = subscriptionCacheExpiryMs;
	}

	public void setTalroTixCacheSize(int _talroTixCacheSize) {
		this.talroTixCacheSize = _talroTixCacheSize;
	}

	public void setQuickSeatCacheSize(int _quickSeatCacheSize) {
		this.quickSeatCacheSize = _quickSeatCacheSize;
	}

	public void setIxdeBexCacheSize(int _ixdeBexCacheSize) {
		this.ixdeBexCacheSize = _ixdeBexCacheSize;
	}

	public void setTournamentCacheSize(int _tournamentCacheSize) {
		this.tournamentCacheSize = _tournamentCacheSize;
	}

	public void setIconName(String _iconName) {
		this.iconName = _iconName;
	}

	public String getIconName() {
		return iconName;
	}

	public String getFullPath() {
		// With a null basePath and subPath "x/" this gives "./x/"; subPath has no default, and a
		// null one is appended as the text null.
		return getBasePath() + getSubPath();
	}

	public String getSubPath() {
		return subPath;
	}

	public void setSubPath(String subPath) {
		this.subPath = subPath;
	}

	public String getBasePath() {
		return basePath == null ? "./" : basePath;
	}

	public void setBasePath(String basePath) {
		this.basePath = basePath;
	}

	public void setSupervisorServiceEnabled(Boolean supervisorServiceEnabled) {
		this.supervisorServiceEnabled = supervisorServiceEnabled;
	}

	public boolean getSupervisorServiceEnabled() {
		return supervisorServiceEnabled;
	}

	public String getCashSessionInfoKey() {
		return cashSessionInfoKey;
	}

	public void setCashSessionInfoKey(String cashSessionInfoKey) {
		this.cashSessionInfoKey = cashSessionInfoKey;
	}

	public String getTournamentSessionInfoKey() {
		return tournamentSessionInfoKey;
	}

	public void setTournamentSessionInfoKey(String tournamentSessionInfoKey) {
		this.tournamentSessionInfoKey = tournamentSessionInfoKey;
	}

	public String getTournamentSessionPath() {
		return tournamentSessionPath;
	}

	public void setTournamentSessionPath(String tournamentSessionPath) {
		this.tournamentSessionPath = tournamentSessionPath;
	}

	public String getCashSessionPath() {
		return cashSessionPath;
	}

	public void setCashSessionPath(String cashSessionPath) {
		this.cashSessionPath = cashSessionPath;
	}

	public String getSupervisorName() {
		return supervisorName.getName();
	}

	public void setSupervisorName(String value) {
		supervisorName.setOverride(value);
	}

	public boolean getTableRotationEnabled() {
		return tableRotationEnabled;
	}

	public void setTableRotationEnabled(boolean tableRotationEnabled) {
		this.tableRotationEnabled = tableRotationEnabled;
	}

	public void setMaxBytes(int maxBytes) {
		this.maxBytes = maxBytes;
	}

	public void setMaxItems(int maxItems) {
		this.maxItems = maxItems;
	}

	public int getMaxBytes() {
		return maxBytes;
	}

	public int getMaxItems() {
		return maxItems;
	}

	public void setSaveUserEnabled(Boolean newValue) {
		saveUserEnabled = newValue;
	}

	public boolean getSaveUserEnabled() {
		return saveUserEnabled;
	}

	public void setSaveUserPasswordEnabled(Boolean newValue) {
		saveUserPasswordEnabled = newValue;
	}

	public boolean getSaveUserPasswordEnabled() {
		return saveUserPasswordEnabled;
	}

	public void setTokenEnabled(boolean newValue) {
		tokenEnabled = newValue;
	}

	public boolean getTokenEnabled() {
		return tokenEnabled;
	}

	public void setTokenServiceUrl(String newValue) {
		tokenServiceUrl = newValue;
	}

	public String getTokenServiceUrl() {
		return tokenServiceUrl;
	}

	public boolean hasTokenServiceUrl() {
		// Needs a non-null tokenServiceUrl or this throws NullPointerException; the reset value ""
		// gives false.
		return !getTokenServiceUrl().equals("");
	}

	public void setHandshakeEnabled(Boolean newValue) {
		handshakeEnabled = newValue;
	}

	public boolean getHandshakeEnabled() {
		return handshakeEnabled;
	}

	public void setKeepCredentialsInMemory(Boolean newValue) {
		keepCredentialsInMemory = newValue;
	}

	public boolean getKeepCredentialsInMemory() {
		return keepCredentialsInMemory;
	}


	public int getWelcomeDialogDelay() {
		return welcomeDialogDelay;
	}

	public void setWelcomeDialogDelay(int newValue) {
		this.welcomeDialogDelay = newValue;
	}

	@Override
	public boolean includesSuffix() {
		// Exposes the historyFileSuffix flag that setHistoryFileSuffix sets.
		return historyFileSuffix;
	}

	public void setHistoryFileSuffix(boolean newValue) {
		this.historyFileSuffix = newValue;
	}

	public Rectangle getWindowBounds() {
		// Callers get a copy and cannot change the stored bounds through it; a null field makes
		// the Rectangle copy constructor throw NullPointerException.
		return new Rectangle(windowBounds);
	}

	public void setWindowBounds(Rectangle newValue) {
		// Keeps the caller's Rectangle itself, so later changes the caller makes to it show up in
		// getWindowBounds.
		this.windowBounds = newValue;
	}

	public void setErrorPolicy(ErrorPolicy errorPolicy) {
		this.errorPolicy = errorPolicy;
	}

	public ErrorPolicy getErrorPolicy() {
		return errorPolicy;
	}

	public void setTableSelectionStrategy(String name) {
		tableSelectionStrategy.setOverride(name);
	}

	public String getTableSelectionStrategy() {
		return tableSelectionStrategy.getName();
	}

	public String getQueryFilterStrategy() {
		return queryFilterStrategy.getName();
	}

	public void setQueryFilterStrategy(String name) {
		queryFilterStrategy.setOverride(name);
	}

	public void setRingLobbyEnabled(boolean newValue) {
		ringLobbyEnabled = newValue;
	}

	public boolean getRingLobbyEnabled() {
		return ringLobbyEnabled;
	}

	public void setStrobeLobbyEnabled(boolean newValue) {
		strobeLobbyEnabled = newValue;
	}

	public boolean getStrobeLobbyEnabled() {
		return strobeLobbyEnabled;
	}

	public double getScaleFactor() {
		return 5.71;
	}

	public void setServerSidePlayerNotesEnabled(Boolean newValue) {
		serverSidePlayerNotesEnabled = newValue;
	}

	public boolean getServerSidePlayerNotesEnabled() {
		return serverSidePlayerNotesEnabled;
	}

	public void setTcpNoDelay(boolean tcpNoDelay) {
		this.tcpNoDelay = tcpNoDelay;
	}

	public boolean getTcpNoDelay() {
		return tcpNoDelay;
	}

	public void setPlayerNotesMaxCharsText(String playerNotesMaxCharsText) {
		this.playerNotesMaxCharsText = playerNotesMaxCharsText;
	}

	public int getPlayerNotesMaxChars() {
		// Parses on every call, so text that is null, non-numeric or outside the int range throws
		// NumberFormatException here rather than in the setter.
		return Integer.parseInt(playerNotesMaxCharsText);
	}

	public void setShowNumberOfPlayers(boolean showNumberOfPlayers) {
		this.showNumberOfPlayers = showNumberOfPlayers;
	}

	public boolean getShowNumberOfPlayers() {
		return showNumberOfPlayers;
	}

	public void setAutoMuckEnabled(boolean autoMuckEnabled) {
		this.autoMuckEnabled = autoMuckEnabled;
	}

	/**
	 * Whether the table windows offer the auto-muck button.
	 */
	public boolean isAutoMuckEnabled() {
		return autoMuckEnabled;
	}

	public void setRandomSeatingEnabled(Boolean value) {
		randomSeatingEnabled = value;
	}

	public boolean getRandomSeatingEnabled() {
		return randomSeatingEnabled;
	}

	public void setHeartbeatEnabled(Boolean value) {
		heartbeatEnabled = value;
	}

	public boolean getHeartbeatEnabled() {
		return heartbeatEnabled;
	}

	public int getHeartbeatSeconds() {
		return heartbeatSeconds;
	}

	public void setHeartbeatSeconds(int heartbeatSeconds) {
		this.heartbeatSeconds = heartbeatSeconds;
	}

	public Boolean getShufflingCardsTextShown() {
		return shufflingCardsTextShown;
	}

	public void setShufflingCardsTextShown(Boolean value) {
		this.shufflingCardsTextShown = value;
	}

	/**
	 * Sets: the table chat antispam block threshold
	 *
	 * @param tableAntispamBlockThreshold
	 */
	public void setTableAntispamBlockThreshold(long tableAntispamBlockThreshold) {
		this.tableAntispamBlockThreshold = tableAntispamBlockThreshold;
	}

	/**
	 * Sets: the table chat antispam chat cost
	 *
	 * @param tableAntispamChatCost
	 */
	public void setTableAntispamChatCost(long tableAntispamChatCost) {
		this.tableAntispamChatCost = tableAntispamChatCost;
	}

	/**
	 * Sets: the table chat antispam maximum politeness
	 *
	 * @param tableAntispamMaxPoliteness
	 */
	public void setTableAntispamMaxPoliteness(long tableAntispamMaxPoliteness) {
		this.tableAntispamMaxPoliteness = tableAntispamMaxPoliteness;
	}

	/**
	 * Sets: the lobby chat antispam maximum politeness
	 *
	 * @param lobbyAntispamMaxPoliteness
	 */
	public void setLobbyAntispamMaxPoliteness(long lobbyAntispamMaxPoliteness) {
		this.lobbyAntispamMaxPoliteness = lobbyAntispamMaxPoliteness;
	}

	/**
	 * Sets: the lobby chat antispam block threshold
	 *
	 * @param lobbyAntispamBlockThreshold
	 */
	public void setLobbyAntispamBlockThreshold(long lobbyAntispamBlockThreshold) {
		this.lobbyAntispamBlockThreshold = lobbyAntispamBlockThreshold;
	}

	/**
	 * Sets: the lobby chat antispam chat cost
	 *
	 * @param lobbyAntispamChatCost
	 */
	public void setLobbyAntispamChatCost(long lobbyAntispamChatCost) {
		this.lobbyAntispamChatCost = lobbyAntispamChatCost;
	}

	/**
	 * Sets: if the table chat antispam is enabled
	 *
	 * @param tableAntispamEnabled
	 */
	public void setTableAntispamEnabled(boolean tableAntispamEnabled) {
		this.tableAntispamEnabled = tableAntispamEnabled;
	}

	/**
	 * Sets: if the lobby chat antispam is enabled
	 *
	 * @param lobbyAntispamEnabled
	 */
	public void setLobbyAntispamEnabled(boolean lobbyAntispamEnabled) {
		this.lobbyAntispamEnabled = lobbyAntispamEnabled;
	}

	/**
	 * Gets: the table chat antispam block threshold
	 *
	 * @return the table chat antispam block threshold
	 */
	public long getTableAntispamBlockThreshold() {
		return tableAntispamBlockThreshold;
	}

	/**
	 * Gets: the table chat antispam chat cost
	 *
	 * @return the table chat antispam chat cost
	 */
	public long getTableAntispamChatCost() {
		return tableAntispamChatCost;
	}

	/**
	 * Gets: the table chat antispam maximum politeness
	 *
	 * @return the table chat antispam maximum politeness
	 */
	public long getTableAntispamMaxPoliteness() {
		return tableAntispamMaxPoliteness;
	}

	/**
	 * Gets: the lobby chat antispam maximum politeness
	 *
	 * @return the lobby chat antispam maximum politeness
	 */
	public long getLobbyAntispamMaxPoliteness() {
		return lobbyAntispamMaxPoliteness;
	}

	/**
	 * Gets: the lobby chat antispam block threshold
	 *
	 * @return the lobby chat antispam block threshold
	 */
	public long getLobbyAntispamBlockThreshold() {
		return lobbyAntispamBlockThreshold;
	}

	/**
	 * Gets: the lobby chat antispam chat cost
	 *
	 * @return the lobby chat antispam chat cost
	 */
	public long getLobbyAntispamChatCost() {
		return lobbyAntispamChatCost;
	}

	/**
	 * Gets: if the table chat antispam is enabled
	 *
	 * @return true if the table chat antispam is enabled, false otherwise
	 */
	public boolean getTableAntispamEnabled() {
		return tableAntispamEnabled;
	}

	/**
	 * Gets: if the lobby chat antispam is enabled
	 *
	 * @return true if the lobby chat antispam is enabled
	 */
	public boolean getLobbyAntispamEnabled() {
		return lobbyAntispamEnabled;
	}

	public void setExceptionsDialog(boolean exceptionsDialog) {
		this.exceptionsDialog = exceptionsDialog;
	}

	@Override
	public boolean isDialogEnabled() {
		// Reports the exceptionsDialog flag that setExceptionsDialog sets.
		return exceptionsDialog;
	}

	public int getRoundTripIntervalMs() {
		return roundTripIntervalMs;
	}

	public boolean hasRoundTripInterval() {
		// Zero, the default, and any negative value both mean no interval.
		return roundTripIntervalMs > 0;
	}

	public void setRoundTripIntervalMs(int roundTripIntervalMs) {
		this.roundTripIntervalMs = roundTripIntervalMs;
	}

	public void setUrlEncodingLinkServer(boolean urlEncodingLinkServer) {
		this.urlEncodingLinkServer = urlEncodingLinkServer;
	}

	public boolean getUrlEncodingLinkServer() {
		return urlEncodingLinkServer;
	}

	public boolean getAutoBuyInEnabled() {
		return autoBuyInEnabled;
	}

	public void setAutoBuyInEnabled(boolean autoBuyInEnabled) {
		this.autoBuyInEnabled = autoBuyInEnabled;
	}

	public void setMinHardDiskSpaceMb(long minHardDiskSpaceMb) {
		this.minHardDiskSpaceMb = minHardDiskSpaceMb;
	}

	public long getMinHardDiskSpaceMb() {
		return minHardDiskSpaceMb;
	}

	public void setMinScreenWidth(int minScreenWidth) {
		this.minScreenWidth = minScreenWidth;
	}

	public void setMinScreenHeight(int minScreenHeight) {
		this.minScreenHeight = minScreenHeight;
	}

	public Dimension getMinScreenSize() {
		// Builds a new Dimension on each call from the two separately set fields.
		return new Dimension(minScreenWidth, minScreenHeight);
	}

	public boolean getAdditionalContentAlwaysVisible() {
		return additionalContentAlwaysVisible;
	}

	public void setAdditionalContentAlwaysVisible(boolean additionalContentAlwaysVisible) {
		this.additionalContentAlwaysVisible = additionalContentAlwaysVisible;
	}

	public boolean getSupervisorTestMode() {
		return supervisorTestMode;
	}

	public void setSupervisorTestMode(boolean supervisorTestMode) {
		this.supervisorTestMode = supervisorTestMode;
	}

	public void setLockClientMaxAttempts(int lockClientMaxAttempts) {
		this.lockClientMaxAttempts = lockClientMaxAttempts;
	}

	public int getLockClientMaxAttempts() {
		return lockClientMaxAttempts;
	}

	public void setGeoEngineExecutableName(String geoEngineExecutableName) {
		this.geoEngineExecutableName = geoEngineExecutableName;
	}

	public String getGeoEngineExecutableName() {
		return geoEngineExecutableName;
	}

	public void setTrialMode(boolean trialMode) {
		this.trialMode = trialMode;
	}

	public boolean getTrialMode() {
		return trialMode;
	}

	public boolean getGeoLogToFile() {
		return geoLogToFile;
	}

	public void setGeoLogToFile(boolean geoLogToFile) {
		this.geoLogToFile = geoLogToFile;
	}

	public int getGeoMaxRetries() {
		return geoMaxRetries;
	}

	public void setGeoMaxRetries(int geoMaxRetries) {
		this.geoMaxRetries = geoMaxRetries;
	}

	public void setFormatLocale(String formatLocale) {
		this.formatLocale = formatLocale;
	}

	public String getFormatLocale() {
		return formatLocale;
	}

	public boolean getSngReplayEnabled() {
		return sngReplayEnabled;
	}

	public void setSngReplayEnabled(boolean sngReplayEnabled) {
		this.sngReplayEnabled = sngReplayEnabled;
	}

	public void setServerRoot(String value) {
		this.serverRoot = value;
	}

	public void setPathPrefix(String value) {
		this.pathPrefix = value;
	}

	public String getLangResourceUrl() {
		// Goes through resolveUrl, so this is "" until serverRoot is set.
		return resolveUrl("common/lang/");
	}

	public String getConfigUrl() {
		return resolveUrl("common/config.properties");
	}

	private String resolveUrl(String relative) {
		// Drops one leading slash so the join below does not double it.
		String cleanPath = relative.startsWith("/") ? relative.substring(1) : relative;
		// With serverRoot "srv/" and pathPrefix "p", the trailing slash is trimmed, the middle
		// becomes "/p/", and "common/lang/" yields "srv/p/common/lang/". An empty pathPrefix makes
		// the middle "//", which collapses to "/". Only one trailing slash is trimmed from
		// serverRoot.
		String path = this.serverRoot.replaceAll("/$", "") + ("/" + this.pathPrefix + "/").replace("//", "/") + cleanPath;
		// The path is built first but dropped when serverRoot is empty, so callers get "" instead
		// of a URL.
		return this.serverRoot.length() == 0 ? "" : toAbsoluteUrl(path);
	}

	private String toAbsoluteUrl(String input) {
		String prefix = "http://";
		String content = input;
		// With useLocalFile the path is resolved against the working directory as a file URL,
		// whose text contains ":/" and so gets no prefix below.
		if (this.getUseLocalFile()) {
			try {
				URL url = new File(input).getAbsoluteFile().toURI().toURL();
				content = url.toExternalForm();
			} catch (MalformedURLException e) {
				// On failure the path is kept as it was and the error is only logged.
				Log.getInstance().error(this, "Couldn't format file to url: " + input);
			}
		}
		// Text already holding ":/" is taken as having a scheme; anything else, such as
		// "srv/p/common/config.properties", gets the http scheme prepended.
		return content.contains(":/") ? content : prefix + content;
	}

	public void setRunAppletLocally(boolean value) {
		runAppletLocally = value;
	}

	public boolean getRunAppletLocally() {
		return runAppletLocally;
	}

	public void setUseLocalFile(boolean value) {
		this.useLocalFile = value;
	}

	public boolean getUseLocalFile() {
		return useLocalFile;
	}

	public void setAvatarsEnabled(boolean value) {
		this.avatarsEnabled = value;
	}

	public boolean getAvatarsEnabled() {
		return avatarsEnabled;
	}

	public Long getTalmeTorTimeoutMs() {
		return talmeTorTimeoutMs;
	}

	public void setTalmeTorTimeoutMs(Long value) {
		this.talmeTorTimeoutMs = value;
	}

	public boolean hasHandshakeServiceUrl() {
		// Treats null and empty alike as having no URL.
		return handshakeServiceUrl != null && !handshakeServiceUrl.isEmpty();
	}

	public String getHandshakeServiceUrl() {
		return handshakeServiceUrl;
	}

	public void setHandshakeServiceUrl(String value) {
		this.handshakeServiceUrl = value;
	}

	public int getRequestTimeout() {
		return requestTimeout;
	}
}
