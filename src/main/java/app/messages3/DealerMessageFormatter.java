/*
 * Turns an audit record that holds pocket cards into a game-info card message. Its text depends on
 * the dealing flag and the street number. format checks the record, formatDealer reads the cards,
 * flag, street and game type, and dealerMessage picks the localized line.
 */
package app.messages3;

import app.messages.LocalizationKey;

import audit.AuditKey;
import audit.AuditRecord;

import chat.display.ChatMessage;
import chat.display.MessageStyle;

import app.util.Preconditions;

import app.job.GameType;

import poker.CardList;

class DealerMessageFormatter implements MessageFormatter {
	private app.messages.MessageFormatter text;

	DealerMessageFormatter(  app.messages.MessageFormatter formatter) {
		this.text = formatter;
	}

	@Override
	public ChatMessage format( AuditRecord record) {
		// Rejects records with no POCKET_CARDS entry or an empty list. formatDealer casts that
		// list and shows it.
		Preconditions.require( hasPocketCards( record), "Must have pocket cards to format them" );
		return formatDealer( record);
	}

	ChatMessage formatDealer( AuditRecord record) {

		CardList cardList = (CardList) record.getValue( AuditKey.POCKET_CARDS);
		// IS_DEALING must hold a Boolean and STREET an Integer, since both are cast and unboxed.
		String msg = dealerMessage( 
				((Boolean) record.getValue( AuditKey.IS_DEALING )).booleanValue(),
				((Integer) record.getValue( AuditKey.STREET)).intValue(),
				(GameType) record.getValue( AuditKey.GAME_TYPE));

		return new CardListMessage( msg, MessageStyle.GAMEINFO_MESSAGE_STYLE, cardList, null);  
	}

	/**
	 * Example: dealing on street 3 in a game other than telesina gives the pocket-and-door line,
	 * the same as streets 0 to 2.
	 */
	String dealerMessage( boolean isDealing, int street, GameType gametype) {
		if ( isDealing) {
			// Streets outside 0 to 7 fall through to the your-cards line. Any call with isDealing
			// false gets that line too.
			switch( street) {							
				case 0:
				case 1:
				case 2:
					return this.text.format( LocalizationKey.TABLE_DEALER_MESSAGES_DEALING_POCKET_AND_DOOR);
									
				case 3: // Only in a game of telesina
					// Telesina is the only game type that gets the third-street line.
					if (gametype == GameType.TELESINA)
						return this.text.format( LocalizationKey.TABLE_DEALER_MESSAGES_DEALING_THIRD_STREET);
					else
						return this.text.format( LocalizationKey.TABLE_DEALER_MESSAGES_DEALING_POCKET_AND_DOOR);

				case 4:
					return this.text.format( LocalizationKey.TABLE_DEALER_MESSAGES_DEALING_FOURTH_STREET);

				case 5:
					return this.text.format( LocalizationKey.TABLE_DEALER_MESSAGES_DEALING_FIFTH_STREET);

				case 6:
					return this.text.format( LocalizationKey.TABLE_DEALER_MESSAGES_DEALING_SIXTH_STREET);

				case 7:
					return this.text.format( LocalizationKey.TABLE_DEALER_MESSAGES_DEALING_RIVER);

			}
		}
		return this.text.format( LocalizationKey.TABLE_DEALER_MESSAGES_YOUR_CARDS);
	}

	boolean hasPocketCards( AuditRecord record) {		
		if ( ! record.hasKey( AuditKey.POCKET_CARDS) )  return false;
		return ! ((CardList) record.getValue( AuditKey.POCKET_CARDS)).isEmpty();
	}
}
