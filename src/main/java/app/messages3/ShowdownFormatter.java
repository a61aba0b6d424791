/*
 * Builds a card message for a player's shown cards. The heading comes from describeShowdown, with
 * the hand description appended when there is one. Without a showdown, the pocket and hidden card
 * lists are sent as they are. With a showdown, each card in both lists gets a Boolean flag saying
 * whether the community cards also contain it, and the flag lists are sent with the cards.
 */
package app.messages3;

import app.messages.LocalizationKey;

import audit.AuditKey;
import audit.AuditRecord;

import chat.display.ChatMessage;
import chat.display.MessageStyle;

import app.job.GameType;

import poker.CardList;
import poker.HandDescription;

import java.util.ArrayList;
import java.util.List;

public class ShowdownFormatter implements MessageFormatter {

	public ShowdownFormatter( app.messages.MessageFormatter formatter) {
		this.text = formatter;
	}
	
	@Override
	public ChatMessage format( AuditRecord record) {
		String holdCardOwner = (String) record.getValue( AuditKey.PLAYER_NAME );
		CardList popupCardList = (CardList) record.getValue( AuditKey.POCKET_CARDS);
		CardList hiddenCardList = (CardList) record.getValue( AuditKey.HIDDEN_CARDS);
		CardList communityCards = (CardList) record.getValue( AuditKey.COMMUNITY_CARDS);
		HandDescription description = (HandDescription) record.getValue( AuditKey.HAND_DESCRIPTION);
		boolean showdownHappened = ( (Boolean) record.getValue( AuditKey.SHOWDOWN_HAPPENED)).booleanValue();
		GameType gameType = (GameType) record.getValue( AuditKey.GAME_TYPE);
		boolean isHigh = ( (Boolean) record.getValue( AuditKey.IS_HIGH_HAND) ).booleanValue();

		// Both intersections are computed once, so the loops below only test membership.
		CardList popupHiddenIntersection = communityCards.intersection(popupCardList);
		CardList hiddenCommunityIntersection = communityCards.intersection(hiddenCardList);
		
		List popupHoleCardsVisible = new ArrayList();
		List hiddenCardsVisible = new ArrayList();
		
		String msg = describeShowdown( showdownHappened, gameType, isHigh);
		// A null description leaves only the heading.
		if (description != null) msg += " " + description.toString();
		
		// Without a showdown no per-card visibility flags are sent
		if (!showdownHappened)
			return new CardListMessage( holdCardOwner, msg, MessageStyle.GAMEINFO_MESSAGE_STYLE,
					popupCardList, hiddenCardList);
		
		// Each flag list matches its card list index for index. Example: pocket cards A and B,
		// with B among the community cards, give the flags FALSE, TRUE.
		for (int i = 0; i < popupCardList.size(); i++) {
			if( popupHiddenIntersection.containsCard(popupCardList.getCard(i)))
				popupHoleCardsVisible.add(Boolean.TRUE );
			else popupHoleCardsVisible.add(Boolean.FALSE );
		}
		for (int i = 0; i < hiddenCardList.size(); i++) {
			if( hiddenCommunityIntersection.containsCard( hiddenCardList.getCard(i)))
				hiddenCardsVisible.add(Boolean.TRUE );
			else hiddenCardsVisible.add(Boolean.FALSE );
		}
		return new CardListMessage( holdCardOwner, msg, MessageStyle.GAMEINFO_MESSAGE_STYLE,
				popupCardList, popupHoleCardsVisible, hiddenCardList, hiddenCardsVisible);
		
	}
	
	/**
	 * With a showdown, Omaha hi-lo and seven-card stud hi-lo pick the high or low line by isHigh,
	 * and other games get the plain shows-cards line. Without a showdown, the pocket-cards line is
	 * used.
	 */
	private String describeShowdown( boolean showdownHappened, GameType type, boolean isHigh) {
		if ( showdownHappened) {
			if( type.equals(  GameType.OMAHA_HI_LO) ||
				type.equals( GameType.SEVEN_CARD_STUD_HI_LO))  {
				if( isHigh ) 
					return this.text.format( LocalizationKey.PLAYER_SHOWS_HIGH_HAND);
				else return this.text.format( LocalizationKey.PLAYER_SHOWS_LOW_HAND);
			}
			return this.text.format( LocalizationKey.PLAYER_SHOWS_CARDS);			
		}
		return this.text.format( LocalizationKey.PLAYER_SHOWS_POCKET_CARDS);		
	}
	

	private app.messages.MessageFormatter text;
}
