package chat;

/**
 * Basic info about a chat user.
 */
public interface Avatar
{
	/**
	 * Get the avatar id.
	 *
	 * @return The avatar id, or null if not set.
	 */
	Integer getAvatar();
}
