/*
 * Sends tournament commands and waiting-list or text registrations, and applies a command to a
 * tournament.
 */
package app.session4;

import tournament.TournamentInfo;
import waitinglist.WaitingListId;

public interface Messenger
{
	public void sendCommand(TournamentInfo info, String command);
	public void sendWaitingList(WaitingListId next);
	public void sendTextMessage(String next);
	public void applyCommand(TournamentInfo info);
}
