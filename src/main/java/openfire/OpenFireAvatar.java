/*
 * Avatar holding the id read from a user's vCard, or null when none was found.
 */
package openfire;

import chat.Avatar;

class OpenFireAvatar implements Avatar
{
	final Integer avatar;
	final OpenFireChatConnection owner;

	OpenFireAvatar( OpenFireChatConnection owner, Integer avatar )
	{
		this.owner = owner;
		this.avatar = avatar;
	}

	@Override
	public Integer getAvatar()
	{
		return avatar;
	}
}
