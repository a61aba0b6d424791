package poker;

import util.ChipCollection;
import util.Equality;
import util.HashCodes;

import java.util.ArrayList;
import java.util.List;

/**
 * Defines a <tt>Card</tt> by a {@link CardRank} and a {@link CardSuit}.
 * <p>
 * Defines the special reference card <tt>HIDDEN</tt>; hidden and joker cards can also be created by factory methods.
 * </p>
 * <p>
 * Object is immutable. Use <tt>Card.of</tt> method as factory.
 * </p>
 * 
 */
public class Card implements ChipCollection {
  /** Defines a hidden card.
   * 
   * This card can be used if only a simple value object is needed without revealing the real card.
   */
  public static final Card HIDDEN = createHidden();
  private CardRank rank = CardRank.UNDEFINED;
  private CardSuit suit = CardSuit.UNDEFINED;
  private boolean joker = false;
  private boolean visible = false;
  /**
   * -1 means not yet computed. The fields do not change once a factory method returns, so the
   * cached value stays valid.
   */
  private int hashCache = -1;

  private Card(CardRank rank, CardSuit suit) {
    visible = true;
    joker = false;
    this.suit = suit;
    this.rank = rank;
  }

  private Card() {
  }

  /**
   * @return Rank of this Card. Returns <tt>CardRank.UNDEFINED</tt> if this class is a reference card.
   * @see #isJoker()
   */
  public CardRank getRank() {
    return rank;
  }

  /**
   * @return Suit of this Card. Returns <tt>CardSuit.UNDEFINED</tt> if this class is a reference card.
   * @see #isJoker()
   */
  public CardSuit getSuit() {
    return suit;
  }

  /**
   * @return <tt>true</tt> if this card is a joker card.
   * @see #jokerCard()
   */
  public boolean isJoker() {
    return joker;
  }

  /**
   * @return <tt>false</tt> if this card is a hidden card.
   * @see #HIDDEN
   */
  public boolean isVisible() {
    return visible;
  }

  /**
   * Equality uses all four fields, so every hidden card equals HIDDEN and all jokers equal each
   * other.
   */
  @Override
  public List getComponents() {
    List list = new ArrayList();
    list.add(rank);
    list.add(suit);
    list.add(Boolean.valueOf(visible));
    list.add(Boolean.valueOf(joker));
    return list;
  }

  public static Card of(CardRank rank, CardSuit suit) {
    return new Card(rank, suit);
  }

  /**
   * Creates a "hidden" card.
   * <p>
   * <code>hidden</code> differs from <code>HIDDEN</code> only in that it creates a new object.
   * </p>
   */
  public static Card hidden() {
    Card card = new Card();
    card.visible = false;
    card.joker = false;
    card.rank = CardRank.UNDEFINED;
    card.suit = CardSuit.UNDEFINED;

    return card;
  }

  /**
   * A joker is visible and has UNDEFINED rank and suit, so CardList rejects a second joker as a
   * duplicate.
   */
  public static Card jokerCard() {
    Card card = new Card();
    card.visible = true;
    card.joker = true;
    card.rank = CardRank.UNDEFINED;
    card.suit = CardSuit.UNDEFINED;
    return card;
  }

  /**
   * Builds the same state as hidden(); it is used so that HIDDEN is set during class
   * initialization.
   */
  private static Card createHidden() {
    Card card = new Card();
    card.visible = false;
    card.joker = false;
    card.rank = CardRank.UNDEFINED;
    card.suit = CardSuit.UNDEFINED;
    return card;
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

  public String toShortString() {
    // Visibility is tested first; jokers are visible, so they reach the joker check.
    if (!isVisible()) {
      return "-";
    }
    if (isJoker()) {
      return "?";
    }
    return rank.getSymbol() + suit.getSymbol();
  }

  @Override
  public String toString() {
    if (!isVisible()) {
      return "HIDDEN_CARD";
    }
    if (isJoker()) {
      return "JOKER_CARD";
    }
    return suit + "," + rank;
  }

}
