/*
 * Holds an ordered list of cards that refuses a second copy of any visible card, and builds new
 * lists from existing ones by copying, concatenating, union, intersection, difference and removal.
 * The backing list is created lazily by ensureCards, so each method that touches it directly calls
 * that first. The set operations read the other list only through size, getCard and containsCard,
 * and they keep this list's order. Equality and hashing go through getComponents, which wraps the
 * backing list itself.
 */
package poker;

import util.ChipCollection;
import util.Equality;
import util.HashCodes;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Class represents list of cards. This class is intended to be a value object.  
 */
public class CardList implements ChipCollection {
  /**
   * Stays null until ensureCards runs, so read it only after that call.
   */
  private List cards;

  /** Convenience constructor for a copy of CardList */
  public CardList(CardList cardList) {
    // Re-adding each card through addCard keeps the duplicate check on copies.
    for (int index = 0; index < cardList.size(); index++) {
      addCard(cardList.getCard(index));
    }
  }

  /**
   * Cards of list1 come first, then those of list2; unlike union, a visible card present in both
   * lists makes addCard throw.
   */
  public CardList(CardList list1, CardList list2) {
    for (int index = 0; index < list1.size(); index++) {
      addCard(list1.getCard(index));
    }
    for (int index = 0; index < list2.size(); index++) {
      addCard(list2.getCard(index));
    }
  }

  public CardList(Card... cards) {
    for (Card card : cards) {
      addCard(card);
    }
  }

  public CardList(List cards) {
    for (Iterator iter = cards.iterator(); iter.hasNext();) {
      Card card = (Card) iter.next();
      addCard(card);
    }
  }

  /**
   * Concatenate cards1 and cards2 to a new <code>CardList</code> object,
   * skipping cards of cards2 that are already contained.
   */
  public static CardList union(CardList cards1, CardList cards2) {
    // Starting from a copy of cards1 leaves both arguments unchanged, and entries of cards2
    // already present are skipped, so the union of [A,B] and [B,C] gives [A,B,C].
    CardList result = new CardList(cards1);
    for (int index = 0; index < cards2.size(); index++) {
      Card card = cards2.getCard(index);
      if (!result.containsCard(card)) {
        result.addCard(card);
      }
    }
    return result;
  }

  public CardList() {
  }

  public void addCard(Card card) {
    ensureCards();
    // Only visible cards are checked, so several hidden cards may sit in one list.
    if (card.isVisible()) {
      if (containsCard(card)) {
        throw new IllegalArgumentException("CardLists should never contain duplicates. List = " + this + ", card = " + card);
      }
    }
    cards.add(card);
  }

  /**
   * Get a copy of <code>this</code> without the cards of <code>otherCards</code>.
   */
  public CardList plus(CardList otherCards) {
    // Works on a copy, and each card of otherCards is removed from it, so the result is this list
    // minus those cards rather than a sum.
    CardList newList = new CardList(this);
    for (int index = 0; index < otherCards.size(); index++) {
      newList.removeCard(otherCards.getCard(index));
    }
    return newList;
  }

  public CardList lastCards(int nbcards) {
    // The loop starts at size minus nbcards, so lastCards(2) of a five-card list copies indices 3
    // and 4; an nbcards of zero gives an empty list.
    assert (nbcards >= 0 && nbcards <= size());
    CardList newCardList = new CardList();
    for (int j = size() - nbcards; j < size(); j++) {
      newCardList.addCard(getCard(j));
    }
    return newCardList;
  }

  public void removeCard(Card card) {
    ensureCards();

    // Every equal card is removed, not just the first, which matters for repeated hidden cards; a
    // card that is not present leaves the list unchanged.
    for (Iterator iterator = cards.iterator(); iterator.hasNext();) {
      Card currentCard = (Card) iterator.next();
      if (currentCard.equals(card)) {
        iterator.remove();
      }
    }
  }

  public Card getCard(int index) {
    ensureCards();
    return (Card) cards.get(index);
  }

  public int size() {
    ensureCards();
    return cards.size();
  }

  @Override
  public boolean equals(Object object) {
    return Equality.componentsEqual(this, object);
  }

  @Override
  public int hashCode() {
    // Not cached, unlike Card and Hand, because this list can still change through addCard and
    // removeCard.
    return HashCodes.compute(this);
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("[");
    for (int index = 0; index < size(); index++) {
      if (index > 0) {
        builder.append("|");
      }
      builder.append(getCard(index));
    }
    builder.append("]");
    return builder.toString();
  }

  public boolean containsCard(Card card) {
    ensureCards();
    return cards.contains(card);
  }

  public Card[] toArray() {
    Card[] cards = new Card[size()];
    for (int index = 0; index < size(); index++) {
      cards[index] = getCard(index);
    }
    return cards;
  }

  /**
   * Get intersection of <code>this</code> and <code>otherCards</code>.
   */
  public CardList intersection(CardList otherCards) {
    CardList result = new CardList();
    ensureCards();
    for (Iterator iter = cards.iterator(); iter.hasNext();) {
      Card card = (Card) iter.next();
      if (otherCards.containsCard(card)) {
        result.addCard(card);
      }
    }
    return result;
  }

  /**
   * The cards of <code>this</code> that <code>otherCards</code> does not hold.
   */
  public CardList difference(CardList otherCards) {
    CardList result = new CardList();
    ensureCards();
    for (Iterator iter = cards.iterator(); iter.hasNext();) {
      Card card = (Card) iter.next();
      if (!otherCards.containsCard(card)) {
        result.addCard(card);
      }
    }
    return result;
  }

  public boolean isEmpty() {
    ensureCards();
    return cards.isEmpty();
  }

  public boolean isAllHidden() {
    ensureCards();
    for (Iterator iter = cards.iterator(); iter.hasNext();) {
      Card card = (Card) iter.next();
      if (card.isVisible()) {
        return false;
      }
    }
    return true;
  }

  public boolean hasNoHiddenCards() {
    ensureCards();
    // Card.hidden gives a new card with UNDEFINED rank and suit, visible false and joker false, so
    // this relies on equals treating it like any hidden card already in the list.
    return !containsCard(Card.hidden());
  }

  @Override
  public List getComponents() {
    ensureCards();
    List list = new ArrayList();
    // Adds the backing list itself, not a copy, so later changes to this list also change its
    // components.
    list.add(cards);
    return list;
  }

  private void ensureCards() {
    if (cards == null) {
      cards = new ArrayList();
    }
  }

  /**
   * Returns a copy, so callers can change it without touching this list.
   */
  public List toList() {
    ensureCards();
    return new ArrayList(cards);
  }

}
