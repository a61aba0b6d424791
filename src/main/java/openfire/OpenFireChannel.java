/*
 * Combines the channel and watcher roles, so one object can serve both getChannel and
 * watchChannel.
 */
package openfire;

import chat.ChatChannel;
import chat.ChatChannelWatcher;

interface OpenFireChannel extends ChatChannel, ChatChannelWatcher
{
}
