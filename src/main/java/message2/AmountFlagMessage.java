package message2;

import messaging.Message2;
import waitinglist.WaitingListId;

/**
 * carries a WaitingListId, the use-ticket flag and the tournament password; none of them is checked
 */
public class AmountFlagMessage extends Message2
{
	private WaitingListId waitingListId;
	private boolean useTicketRequested;
	private String tournamentPassword;


	public AmountFlagMessage(WaitingListId waitingListId, boolean useTicketRequested, String tournamentPassword)
	{
		this.waitingListId = waitingListId;
		this.useTicketRequested = useTicketRequested;
		this.tournamentPassword = tournamentPassword;
	}

	public WaitingListId getWaitingListId()
	{
		return waitingListId;
	}

	public boolean isUseTicketRequested()
	{
		return useTicketRequested;
	}

	public String getTournamentPassword()
	{
		return tournamentPassword;
	}
}
