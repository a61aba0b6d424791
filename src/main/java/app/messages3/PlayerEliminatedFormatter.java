/*
 * Builds a player's elimination line: the finishing position as an ordinal phrase, followed by the
 * winnings when the standing has a prize or entries. format reads the name, position and standing.
 * formatPosition and formatWinnings each build one part.
 */
package app.messages3;

import app.messages.LocalizationKey;
import app.tablecolumns.RowFormatter;

import audit.AuditKey;
import audit.AuditRecord;

import chat.display.ChatMessage;
import chat.display.MessageStyle;

import app.util.Preconditions;

import app.table.SeatConfig;

public class PlayerEliminatedFormatter implements MessageFormatter {

	public PlayerEliminatedFormatter( app.messages.MessageFormatter formatter) {
		this.text = formatter;
	}
	
	@Override
	public ChatMessage format( AuditRecord record) {

		String owner = (String) record.getValue( AuditKey.PLAYER_NAME );
		// FINISH_POSITION must hold an Integer, since it is unboxed.
		int position = ( (Integer) record.getValue( AuditKey.FINISH_POSITION ) ).intValue();
		SeatConfig playercfg = (SeatConfig) record.getValue( AuditKey.PLAYER_STANDING );
		// Only the player name is checked. The position and standing are read without a check.
		Preconditions.require( owner != null, "No Player Name" );

		String elimsomsg = formatPosition( position);
		String standString = "";
		// Winnings are appended only when the standing has a prize or entries. A null standing
		// throws here.
		if ( playercfg.hasPrizeOrEntries() ) {
			standString = formatWinnings(playercfg);
		}

		return new ChatMessage( owner, elimsomsg + standString,
				MessageStyle.PLAYER_ELIMINATED_STYLE );
	}

	private String formatPosition(int position) {
		StringBuffer sb = new StringBuffer();

		// Example: position 3 gives the FINISHED_AT text, a space, the ordinal for 3 from
		// OrdinalFormatter, a space, and then the POSITION text.
		sb.append(  this.text.format( LocalizationKey.FINISHED_AT) );
		sb.append(  " " );
		sb.append( new OrdinalFormatter( this.text ).format( position ) );
		sb.append(  " " );
		sb.append(  this.text.format( LocalizationKey.POSITION) );

		return sb.toString();
	}

	private String formatWinnings(SeatConfig cfg) {
		// Callers must check hasPrizeOrEntries first, as format does.
		Preconditions.require( cfg.hasPrizeOrEntries(), "Should have winnings" );
		StringBuffer sb = new StringBuffer();
		// The leading space lets this part join directly after the position text.
		sb.append(  " " );
		sb.append(  this.text.format( LocalizationKey.AND_WON) );
		sb.append(  " " );
		sb.append(  RowFormatter.formatStanding(cfg) );
		return sb.toString();
	}
	
	private app.messages.MessageFormatter text;
}
