package chat;

/**
 * Callback for a lookup of Avatar info.
 */
public interface UserInfoCallback
{
	/**
	 * Called with the retrieved avatar.
	 *
	 * @param info The avatar data, may be null.
	 */
	void onUserInfo( Avatar info );
}
