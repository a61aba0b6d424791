/*
 * Converts a list of message cards into a CardList with the same order and length, using
 * CardMapper for each card and treating a null list as empty.
 */
package poker.translate;

import poker.CardList;
import poker.messages2.Card;

import java.util.ArrayList;
import java.util.List;

public class CardListMapper {

    public CardList toCards(List cards) {
        if (cards == null) {
            cards = new ArrayList();
        }
        poker.Card[] result = new poker.Card[cards.size()];
        for (int i = 0; i < cards.size(); i++) {
            final Card nextCard = (Card) cards.get(i);
            result[i] = new CardMapper().toCard(nextCard);
        }

        return new CardList(result);
    }
}
