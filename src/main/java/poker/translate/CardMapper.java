/*
 * Decodes an integer card code. -1 is a hidden card, 52 is the joker, and 0 to 51 is a face card
 * whose rank is code / 4 and whose suit is code % 4. checkRange rejects any other code before
 * rankOf and suitOf run.
 */
package poker.translate;

import poker.Card;
import poker.CardRank;
import poker.CardSuit;

/**
 * Converts a single card.
 */
public class CardMapper {

    public Card toCard(poker.messages2.Card messageCard) {
        int i = messageCard.getCard();

        if (i == -1) {
            return Card.hidden();
        } else if (i == 52) {
            return Card.jokerCard();
        } else {
            // For example, code 13 gives rank 13/4 = 3, FOUR, and suit 13%4 = 1, CLUBS. Code 51
            // gives KING of SPADES, and code 0 gives ACE of HEARTS.
            return buildCard(i);
        }
    }

    private Card buildCard(int i) {
        // Must come before rankOf and suitOf, which for out-of-range input fall to their default
        // branch and return UNDEFINED when assertions are off.
        checkRange(i);
        return Card.of(rankOf(i), suitOf(i));
    }

    CardRank rankOf(int i) {
        CardRank cardRank = CardRank.UNDEFINED;

        final int rankValue = i / 4;
        switch (rankValue) {
            case 0:
                cardRank = CardRank.ACE;
                break;
            case 1:
                cardRank = CardRank.TWO;
                break;
            case 2:
                cardRank = CardRank.THREE;
                break;
            case 3:
                cardRank = CardRank.FOUR;
                break;
            case 4:
                cardRank = CardRank.FIVE;
                break;
            case 5:
                cardRank = CardRank.SIX;
                break;
            case 6:
                cardRank = CardRank.SEVEN;
                break;
            case 7:
                cardRank = CardRank.EIGHT;
                break;
            case 8:
                cardRank = CardRank.NINE;
                break;
            case 9:
                cardRank = CardRank.TEN;
                break;
            case 10:
                cardRank = CardRank.JACK;
                break;
            case 11:
                cardRank = CardRank.QUEEN;
                break;
            case 12:
                cardRank = CardRank.KING;
                break;
            default:
                assert false : "invalid rank value " + rankValue;
                break;
        }

        return cardRank;
    }

    CardSuit suitOf(int i) {
        // For a negative i, Java's % gives a negative result; for example, -2 % 4 is -2, which
        // lands in the default branch.
        final int suitValue = i % 4;

        CardSuit cardSuit = CardSuit.UNDEFINED;

        switch (suitValue) {
            case 0:
                cardSuit = CardSuit.HEARTS;
                break;
            case 1:
                cardSuit = CardSuit.CLUBS;
                break;
            case 2:
                cardSuit = CardSuit.DIAMONDS;
                break;
            case 3:
                cardSuit = CardSuit.SPADES;
                break;
            default:
                assert false : "invalid suit value " + suitValue;
                break;
        }
        return cardSuit;
    }

    private void checkRange(int i) {
        // Reached for -2 and below, or 53 and above, since toCard has already handled -1 and 52.
        if (i < 0) {
            throw new IllegalArgumentException("Too low card value: " + i);
        } else if (i >= 52) {
            throw new IllegalArgumentException("Too high card value: " + i);
        }
    }
}
