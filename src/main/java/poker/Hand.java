/*
 * Wraps a copy of a card list as a hand, exposes it as an array, and compares hands by that list
 * through getComponents, with the hash code cached on first use.
 */
package poker;

import util.ChipCollection;
import util.Equality;
import util.HashCodes;

import java.util.ArrayList;
import java.util.List;

public class Hand implements ChipCollection {
  private CardList cards = new CardList();
  /**
   * Minus one marks an uncomputed hash, so a hash that really is minus one is recomputed on every
   * call.
   */
  private int hashCache = -1;

  public Hand() {
  }

  public Hand(CardList hand) {
    this();
    cards = new CardList(hand);
  }

  public Card[] getCards() {
    Card[] cardArray = new Card[cards.size()];
    for (int i = 0; i < cards.size(); i++) {
      cardArray[i] = cards.getCard(i);
    }
    return cardArray;
  }

  @Override
  public List getComponents() {
    List list = new ArrayList();
    list.add(cards);
    return list;
  }

  @Override
  public boolean equals(Object object) {
    return Equality.componentsEqual(this, object);
  }

  private void computeHashCode() {
    hashCache = HashCodes.compute(this);
  }

  @Override
  public int hashCode() {
    if (hashCache == -1) {
      computeHashCode();
    }
    return hashCache;
  }
}
