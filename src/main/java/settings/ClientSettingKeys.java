/*
 * Holds constant parameter names as public strings. The private constructor blocks instances, so
 * callers only read the constants.
 */
package settings;

/**
 * Names of the client parameters that LinkUrlBuilder appends to every link URL.
 */
public final class ClientSettingKeys {
	/**
	 * Each value is the literal parameter name, so changing it changes that parameter in every URL
	 * built from it.
	 */
	public static final String LANGUAGE_KEY = "language";
	public static final String COUNTRY = "country";
	public static final String CLIENTCODE_KEY = "clientCode";
	public static final String OPERATOR_ID_KEY = "operatorId";
	public static final String SUPPORTS_EMBEDDED_BROWSER_KEY = "supportsEmbeddedBrowser";
	public static final String CASINO_AVAILABLE = "casino";
	public static final String TOKEN_KEY = "token";
	public static final String USER_KEY = "user";
	public static final String PLAYER_ID = "playerId";
	public static final String PASSWORD_KEY = "password";
	public static final String NICKNAME = "nickname";

	private ClientSettingKeys() {
	}
}
