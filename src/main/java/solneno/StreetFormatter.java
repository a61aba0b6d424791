/*
 * Writes deal-round headings, card lists and board lines for the history. Stud games name each
 * round by street through streetName, and every other game labels every round as pocket cards.
 * Community boards are named by how many cards they hold. All card output goes through writeCards,
 * which prints the short card forms in brackets.
 */
package solneno;

import java.util.List;

import app.job.GameType;

import poker.Card;
import poker.CardList;
import poker.HandDescription;

public class StreetFormatter {
  static String pocketCardsText = "pocket cards";
  static String dealingToText = "Dealing to ";

  /**
   * dealRound is the 1-based deal round from SolneNo.writeActions, shifted by the cards
   * already dealt for the game. In seven card stud, round 1 gives 1+2=3, "3rd street", and round 5
   * gives 7, "river". In Telesina, round 1 gives 2, "pocket cards".
   */
  static String streetName(int dealRound, GameType gameType) {
    // Only indexes from 1 to 7 get a fixed name; the default branch covers the rest. Seven card
    // stud round 6 gives index 8, and since the round is at least 5 it falls through to "river".
    int offset = cardsDealtFor(gameType);
    int streetIdx = dealRound + offset;
    String streetName = "";
    switch (streetIdx) {
      case 1:
      case 2:
        streetName = pocketCardsText;
        break;
      case 3:
        // Only index 3 reaches this case, giving "3rd street".
        streetName = streetIdx + "rd street";
        break;
      case 4:
      case 5:
      case 6:
        streetName = streetIdx + "th street";
        break;
      case 7:
        streetName = "river";
        break;
      default:
        streetName = (dealRound < 5) ? streetIdx + "th street" : "river";
        // Round 1 always reads as pocket cards, whatever its shifted index.
        if (dealRound == 1) {
          streetName = pocketCardsText;
        }
        break;
    }
    return streetName;

  }

  private static int cardsDealtFor(GameType gameType) {
    // Cards already dealt before round 1: 2 for both stud variants, 1 for Telesina and 0 for any
    // other type.
    switch (gameType) {
      case SEVEN_CARD_STUD:
      case SEVEN_CARD_STUD_HI_LO:
        return 2;
      case TELESINA:
        return 1;
    }
    return 0;
  }

  static void writeDealt(StringBuffer sb, int dealRound, GameType gameType) {
    // A null or non-stud game type prints "Dealing pocket cards" in every round.
    String dealStreet = pocketCardsText;
    if (gameType != null &&
        gameType.isStudFamily()) {
      dealStreet = streetName(dealRound, gameType);
    }
    LineWriter.writeLine(sb, "Dealing " + dealStreet);
  }

  static void writeCards(StringBuffer sb, List cardList, int firstIdx, int cardsCount) {
    sb.append("[");
    for (int i = 0; i < cardsCount; i++) {
      // cardList must hold at least firstIdx + cardsCount cards; a count of 0 prints "[]".
      Card card = (Card) cardList.get(firstIdx + i);
      sb.append(card.toShortString());
      if (i + 1 < cardsCount) {
        sb.append(", ");
      }
    }
    sb.append("]");
  }

  static void writeHoleCards(StringBuffer sb, String nickname, List cardList) {
    sb.append(dealingToText).append(nickname).append(": ");
    writeCards(sb, cardList, 0, cardList.size());
    LineWriter.newline(sb);
  }

  static void appendHandDescription(StringBuffer sb, HandDescription desc) {
    if (desc != null) {
      sb.append(" (").append(desc.getDetailedDescription()).append(")");
    }
  }

  static void writeBoard(StringBuffer sb, CardList communityCards, HandDescription desc) {
    // Nothing is written for a null or fully hidden board, and the hand description is printed
    // only together with the cards.
    if (communityCards != null &&
        !communityCards.isAllHidden()) {
      List cardList = communityCards.toList();
      sb.append(", ");
      writeCards(sb, cardList, 0, cardList.size());

      appendHandDescription(sb, desc);
    }
  }

  static void writeDealtBoard(StringBuffer sb, CardList cardList, GameType gameType) {
    sb.append(SolneNo.separatorText).append(" ");
    int size = cardList.size();
    List htList = cardList.toList();

    // Only sizes 1, 3, 4 and 5 get a label. A 4-card board prints only its fourth card, for
    // example "--- Dealing turn [card]", and a 5-card board prints only its fifth. Any other size
    // leaves just the separator and the newline.
    if (size == 1) {
      String streetName = dealtLabel(gameType);
      sb.append("Dealing ").append(streetName);
      writeCards(sb, htList, 0, 1);
    } else {
      if (size == 3) {
        sb.append("Dealing flop ");
        writeCards(sb, htList, 0, 3);
      } else if (size == 4) {
        sb.append("Dealing turn ");
        writeCards(sb, htList, 3, 1);
      } else if (size == 5) {
        sb.append("Dealing river ");
        writeCards(sb, htList, 4, 1);
      }
    }
    LineWriter.newline(sb);
  }

  private static String dealtLabel(GameType gameType) {
    String streetName;
    // The label ends with a space so the bracketed card follows "Dealing vela ".
    if (gameType == GameType.TELESINA) {
      streetName = "vela ";
    } else {
      streetName = "river ";
    }
    return streetName;
  }

}
