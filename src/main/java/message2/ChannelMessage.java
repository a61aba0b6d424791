/*
 * Carries a TournamentKey built from a name, a Credentials object and an active flag; the flag has
 * no setter, so it keeps its constructor value.
 */
package message2;

import app.events.Credentials;
import messaging.Message2;
import tournament.TournamentKey;

public class ChannelMessage extends Message2
{
	private final TournamentKey tournamentKey;
	private final Credentials credentials;
	private boolean active;

	public ChannelMessage(String name, Credentials credentials, boolean active)
	{
		this.tournamentKey = new TournamentKey(name);
		this.credentials = credentials;
		this.active = active;
	}

	public TournamentKey getTournamentKey()
	{
		return tournamentKey;
	}

	public boolean isActive()
	{
		return active;
	}

	/**
	 * Delegates to the Credentials on each call; a null Credentials only fails here.
	 */
	public String getCredentialKey()
	{
		return credentials.getKey();
	}

	public String getCredentialSecret()
	{
		return credentials.getSecret();
	}
}
