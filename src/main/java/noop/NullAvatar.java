/*
 * Avatar with no id set: getAvatar always returns null.
 */
package noop;

import chat.Avatar;

class NullAvatar implements Avatar
{
	final NoOpChatConnection owner;

	NullAvatar( NoOpChatConnection owner )
	{
		this.owner = owner;
	}

	@Override
	public Integer getAvatar()
	{
		return null;
	}
}
