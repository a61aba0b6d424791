package chat;

public interface ChatConnection
{
	/**
	 * Provide authentication details to establish an authenticated chat connection.
	 *
	 * @param playerId The local player id
	 * @param facebookId The local facebook ID
	 * @param token The authentication token
	 * @param nickname Chat identity for this player
	 */
	void login( int playerId, int facebookId, String token, String nickname );

	/**
	 * Register for the result of connecting and authenticating to the chat server.
	 *
	 * @param callback Subscribe to success and failure callbacks.
	 */
	void connect( LoginCallback callback );

	/**
	 * Return a ChatChannel instance for speaking or listening to a particular channel.
	 *
	 * @param request Identifies the channel
	 * @return A handle to the channel
	 */
	ChatChannel getChannel( ChannelRequest request );

	ChatChannelWatcher watchChannel( ChannelRequest request );

	/**
	 * Lookup user info.
	 *
	 * @param user Identifies the user to lookup
	 * @param callback Called with the result of the lookup
	 */
	void lookupUser( String user, UserInfoCallback callback );

	/**
	 * Save user info
	 *
	 * @param info The data to save
	 */
	void saveAvatar( Avatar info ) throws ChatException;

	/**
	 * Logout of all chat channels and disconnect.
	 */
	void logout();
}
