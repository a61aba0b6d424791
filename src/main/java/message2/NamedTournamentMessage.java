package message2;

import messaging.Message2;

/**
 * Asks to start the game of a scheduled tournament, named by its tournament id, at a table.
 */
public class NamedTournamentMessage extends Message2
{
	private String tournamentId;
	private boolean hidden;
	private String tableName;

	public NamedTournamentMessage(String tournamentId, boolean hidden, String tableName)
	{
		this.tournamentId = tournamentId;
		this.hidden = hidden;
		this.tableName = tableName;
	}

	public String getTournamentId()
	{
		return tournamentId;
	}

	public boolean isHidden()
	{
		return hidden;
	}

	public String getTableName()
	{
		return tableName;
	}
}
