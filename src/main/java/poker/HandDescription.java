/*
 * Turns a hand ranking, with its ranks, its suit and, for low hands, its cards, into three texts:
 * a localized description returned by toString, a localized short label, and a detailed
 * description built from unlocalized names. All the work happens once in the constructor through
 * describe, which picks a helper for each ranking; the result fields are not changed afterwards. A
 * separate constructor and initNull build a shared instance for HandRank.NULL whose texts stay
 * empty.
 */
package poker;

import app.job.GameType;
import app.messages.LocalizationKey;
import app.messages.MessageFormatter;
import app.util.Preconditions;

import java.util.Iterator;
import java.util.List;

public class HandDescription {

  /**
   * Holds the NULL-ranking instance set by initNull, and stays null until initNull is called.
   */
  public static HandDescription instance;

  private String description = "";
  private String shortDescription = "";
  private String detailedDescription = "";
  private List cards;
  private MessageFormatter messages;
  /**
   * Read only for FLUSH, to choose between wording by suit and wording by rank; the NULL
   * constructor leaves it null.
   */
  private GameType options;

  /**
   * Special constructor for creating the HandRank.NULL instance.
   */
  public HandDescription(HandRank handRank, MessageFormatter messages) {
    // Any ranking other than NULL fails here, so this constructor only builds the empty instance.
    Preconditions.checkEquals(handRank,HandRank.NULL,"Must be handranking null to be created using this constructor");
    this.messages = messages;
  }

  public static void initNull(MessageFormatter messages) {
    instance = new HandDescription(HandRank.NULL,messages);
  }

  public HandDescription(HandRank handRank, CardRank rank, CardRank secondRank, CardSuit suit, List cards, MessageFormatter messages, GameType options) {
    this.options = options;
    Preconditions.checkNotNull(handRank);
    Preconditions.checkNotNull(rank);
    Preconditions.checkNotNull(secondRank);
    Preconditions.checkNotNull(suit);
    this.messages = messages;
    // Cards are required only for LOW_HAND, the one ranking whose text lists the cards; other
    // rankings may pass null.
    if(handRank == HandRank.LOW_HAND) {
      Preconditions.checkNotNull(cards);
    }
    this.cards = cards;
    // Runs last so that messages, options and cards are already set when the helpers read them.
    describe(handRank,rank,secondRank,suit);
  }

  public String getDetailedDescription() {
    return detailedDescription;
  }

  private void describe(HandRank handRank, CardRank rank, CardRank secondRank, CardSuit suit) {
    switch (handRank) {
      case NULL:
        description = "";
        shortDescription = "";
        detailedDescription = "";
        // Returns early so the short description stays empty; falling through would throw, because
        // getShortMessageKey maps no key for NULL.
        return;
      case HIGH_CARD:
        description = messages.format(LocalizationKey.HAND_RANKING_HIGH_CARD,rank.localizeSingular(messages));
        detailedDescription = handRank.getDescription() + " " + rank.getName();
        break;
      case PAIR:
        description = messages.format(LocalizationKey.HAND_RANKING_PAIR,rank.localizePlural(messages));
        detailedDescription = handRank.getDescription() + " " + rank.getName();
        break;
      case THREE_OF_A_KIND:
        description = messages.format(LocalizationKey.HAND_RANKING_THREE_OF_A_KIND,rank.localizePlural(messages));
        detailedDescription = handRank.getDescription() + " " + rank.getName();
        break;
      case FOUR_OF_A_KIND:
        // Four of a kind is the only single-rank case whose message also takes secondRank.
        description = messages.format(LocalizationKey.HAND_RANKING_FOUR_OF_A_KIND,rank.localizePlural(messages),secondRank.localizePlural(messages));
        detailedDescription = handRank.getDescription() + " " + rank.getName();
        break;
      case TWO_PAIR:
        describeDual(handRank, rank, secondRank, LocalizationKey.HAND_RANKING_TWO_PAIR);
        break;
      case FULL_HOUSE:
        describeDual(handRank, rank, secondRank, LocalizationKey.HAND_RANKING_FULL_HOUSE);
        break;
      case STRAIGHT:
        describeSingle(handRank, rank, secondRank, LocalizationKey.HAND_RANKING_STRAIGHT);
        break;
      case STRAIGHT_FLUSH:
        describeSingle(handRank, rank, secondRank, LocalizationKey.HAND_RANKING_STRAIGHT_FLUSH);
        break;
      case FLUSH:
        describeFlush(handRank, rank, secondRank, suit, LocalizationKey.HAND_RANKING_FLUSH);
        break;
      case ROYAL_FLUSH:
        description = messages.format(LocalizationKey.HAND_RANKING_ROYAL_FLUSH);
        detailedDescription = handRank.getDescription() + " " + rank.getName();
        break;
      case LOW_HAND:
        describeLowHand(handRank);
        break;
      // Describe handles the same rankings as getShortMessageKey plus NULL, so any ranking
      // reaching this branch leaves description empty and then throws on the next line.
      default:
        break;
    }
    // Computed from the ranking alone, after every case except NULL.
    shortDescription = messages.format(getShortMessageKey(handRank));
  }

  private LocalizationKey getShortMessageKey(HandRank handRank) {
    switch(handRank) {
      case HIGH_CARD: return LocalizationKey.HAND_RANKING_SHORT_HIGH_CARD;
      case PAIR: return LocalizationKey.HAND_RANKING_SHORT_PAIR;
      case THREE_OF_A_KIND: return LocalizationKey.HAND_RANKING_SHORT_THREE_OF_A_KIND;
      case FOUR_OF_A_KIND: return LocalizationKey.HAND_RANKING_SHORT_FOUR_OF_A_KIND;
      case TWO_PAIR: return LocalizationKey.HAND_RANKING_SHORT_TWO_PAIR;
      case FULL_HOUSE: return LocalizationKey.HAND_RANKING_SHORT_FULL_HOUSE;
      case STRAIGHT: return LocalizationKey.HAND_RANKING_SHORT_STRAIGHT;
      case STRAIGHT_FLUSH: return LocalizationKey.HAND_RANKING_SHORT_STRAIGHT_FLUSH;
      case FLUSH: return LocalizationKey.HAND_RANKING_SHORT_FLUSH;
      case ROYAL_FLUSH: return LocalizationKey.HAND_RANKING_SHORT_ROYAL_FLUSH;
      case LOW_HAND: return LocalizationKey.HAND_RANKING_SHORT_LOW_HAND;

      default:
        throw new RuntimeException("No MessageKey is mapped for the short text representation of " + handRank);
    }
  }

  private void describeLowHand(HandRank handRank) {
    StringBuilder builder = new StringBuilder();
    // Joins the short localized rank of each card in list order with commas, without spaces and
    // without a trailing comma.
    for (Iterator iterator = cards.iterator();iterator.hasNext();) {
      Card card = (Card)iterator.next();
      builder.append(card.getRank().localizeShort(messages));
      if(iterator.hasNext())  {
        builder.append(",");
      }
    }
    description = builder.toString();

    // The detailed text uses the rank names from joinCards, not the localized short forms.
    detailedDescription = handRank.getDescription() + " " + joinCards(cards);
  }

  private void describeSingle(HandRank handRank, CardRank rank, CardRank secondRank, LocalizationKey handRankingValue) {
    String localizedRank;
    String rankName;
    // A secondRank of UNDEFINED means rank names the hand; otherwise secondRank is used instead,
    // for both the localized and the detailed text.
    if(secondRank == CardRank.UNDEFINED) {
      localizedRank = rank.localizeSingular(messages);
      rankName = rank.getName();
    } else {
       localizedRank = secondRank.localizeSingular(messages); 
       rankName = secondRank.getName();
    }
    setMessage(handRank,localizedRank,rankName,handRankingValue);
  }

  private void describeFlush(HandRank handRank, CardRank rank, CardRank secondRank, CardSuit suit, LocalizationKey handRankingValue) {
    // In split-pot games a flush is described by its suit; otherwise it is worded like a straight,
    // by rank.
    if(options.isSplitPot()) {
      setMessage(handRank, suit.localize(messages),suit.getName(),handRankingValue);
    } else {
      describeSingle(handRank, rank, secondRank, handRankingValue);
    }
  }

  private void setMessage(HandRank handRank, String localizedRank, String rankName, LocalizationKey handRankingValue) {
    description = messages.format(handRankingValue,localizedRank);
    detailedDescription = handRank.getDescription() + " " + rankName;
  }

  private void describeDual(HandRank handRank, CardRank rank, CardRank secondRank, LocalizationKey handRankingValue) {
    String localizedRank1 = rank.localizePlural(messages);
    String localizedRank2 = secondRank.localizePlural(messages);
    description = messages.format(handRankingValue,localizedRank1,localizedRank2);
    // For example, a full house gives the ranking's description, a space, the first rank name, a
    // comma and a space, then the second rank name.
    detailedDescription = handRank.getDescription() + " " + rank.getName() + ", " + secondRank.getName();
  }

  private String joinCards(List cards) {
    // A null or empty list gives an empty string, so the detailed low-hand text then ends with a
    // space.
    if (cards == null || cards.size() == 0) {
      return "";
    }
    StringBuilder cardBuilder = new StringBuilder();
    StringBuilder descriptBuilder = new StringBuilder();

    for (Iterator it = cards.iterator(); it.hasNext();) {
      // Each entry is only the card's rank name, so suits are not shown.
      cardBuilder.append(cardName((Card) it.next()));
      if (it.hasNext()) {
        descriptBuilder.append(",");
        cardBuilder.append(",");
      }
    }
    return cardBuilder.toString();
  }

  String cardName(Card card) {
    return card.getRank().getName();
  }

  @Override
  public String toString() {
    return description;
  }

  /**
   * The no-argument toUpperCase uses the default locale.
   */
  public String getUpperShortDescription() {
    return shortDescription.toUpperCase();
  }

}
