/*
 * Builds the text history of one hand in a StringBuffer and sends it to the debug log when the
 * hand ends. Callers drive it in order. startHand resets all per-hand state and writes the title
 * and table lines. addBlind and addAnte queue lines that the first writeActions prints with the
 * user, button and player list, and each writeActions call opens a new deal round. The action,
 * board, discard and end methods then append in place, and finish uses HandState to decide whether
 * the text is logged or discarded.
 */
package solneno;

import app.logging.Log;
import app.table.Player;
import app.table.Table;
import app.table.Tournament;
import betting.BettingAction;
import credits.Credits;
import credits.CreditsType;
import credits.MonetaryType;
import app.util.Preconditions;
import seating.SeatId;
import app.job.BettingType;
import app.job.GameType;
import poker.CardList;
import poker.HandDescription;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class SolneNo {
  /**
   * Frames both the title line and the end-of-hand line.
   */
  private static String maskText = "*****";
  static String separatorText = "---";
  private String userName = "";
  private StringBuffer history;
  private Table game;
  private Collection players;
  private String handId = "";
  /**
   * Stacks by seat index, captured at startHand before any blinds or bets, so the summary can show
   * each player's net change.
   */
  private ArrayList seatAmounts;
  private Collection blindLines;
  /**
   * Makes sure the header with the user and the player list is written only on the first
   * writeActions of a hand.
   */
  private boolean firstUpdate;
  /**
   * Deal round counter; it is 1 during the first writeActions of a hand.
   */
  private int updateCount = 0;
  private GameType gameType;
  /**
   * The user's own cards, printed in place of whatever the actions map holds for the user's seat.
   */
  private List holeCards = new ArrayList();
  private HandState handState;
  private final boolean verbose;

  public SolneNo(Table table, boolean verbose) {
    this.history = new StringBuffer();
    this.game = table;
    handState = new HandState();
    // Running reset here means every per-hand collection exists before the first startHand.
    reset();
    this.verbose = verbose;
  }


  /**
   * Leaves handId, userName, gameType and holeCards alone: startHand and writeHeader set the first
   * and third again, userName is refreshed on the first writeActions, and holeCards keep their
   * value until setHoleCards is called.
   */
  private void reset() {
    blindLines = new ArrayList();
    firstUpdate = true;
    updateCount = 0;
    players = new ArrayList();
    seatAmounts = emptySeatAmounts();
    history = new StringBuffer();
    handState = new HandState();
  }

  static ArrayList emptySeatAmounts() {
    // Ten slots, one for each seat index from 0 to 9, all starting at zero; a seat index outside
    // that range makes set and get throw.
    return new ArrayList(Arrays.asList(
        Credits.ZERO,
        Credits.ZERO,
        Credits.ZERO,
        Credits.ZERO,
        Credits.ZERO,
        Credits.ZERO,
        Credits.ZERO,
        Credits.ZERO,
        Credits.ZERO,
        Credits.ZERO
    ));
  }

  private void refreshUserName() {
    SeatId seatId = game.getHandContext().getSeatIndex();
    // SeatId.NONE leaves userName empty, so no player matches it and no hole cards are swapped in.
    if (seatId != SeatId.NONE) {
      userName = game.getSeat(seatId).getPlayer().getNickname();
      boolean userInHand = false;
      // The user counts as in the hand only when the nickname matches a collected player, so
      // players must be filled first, as writeActions does.
      for (Object player1 : players) {
        Player player = (Player) player1;
        if (player.getNickname().equals(userName)) {
          userInHand = true;
        }
      }
      if (userInHand) {
        handState.markUserInHand();
      }
    } else {
      userName = "";
    }
  }

  public boolean isTournament() {
    return game.getVariant().isTournament();
  }

  public String getTournamentRef() {
    // Callers must check isTournament first; the variant is cast to Tournament only after this
    // guard passes.
    Preconditions.checkState(isTournament(), "Caller violates contract when calling getTournamentReference.");
    return ((Tournament) game.getVariant()).getTournamentReference();

  }

  /**
   * Sets the gameType field that street and pot formatting read later. It must therefore run
   * before writeActions, writeDealtBoard and writeEnd.
   */
  private void writeHeader() {

    // Writes the title line: mask, hand id, the optional tournament details, then the closing
    // mask.
    history.append(maskText).append(" History for hand ");
    history.append(handId);
    if (isTournament()) {
      String tournamentRef = getTournamentRef();
      String name = getTournamentName();
      Credits buyIn = getBuyIn();
      TableFormatter.writeTournament(history, tournamentRef, name, buyIn);
    }
    LineWriter.writeLine(history, " " + maskText);
    // The start time is the local clock at the moment of writing.
    Date date = new Date();

    LineWriter.writeLine(history, "Start hand: " + date.toString());

    MonetaryType monetaryType = game.getVariant().getCurrency();
    BettingType bettingType = game.getVariant().getBettingType();
    Credits ante = game.getVariant().getAnte();
    gameType = game.getVariant().getGameType();
    String gameVariation = game.getLabel();
    String tableName = game.getTableName();
    Credits sb = game.getVariant().getSmallBlind();
    Credits bb = game.getVariant().getBigBlind();

    TableFormatter.writeTableInfo(history, gameType, monetaryType, bettingType, ante, gameVariation, tableName, sb, bb);
  }

  private Credits getBuyIn() {
    Preconditions.checkState(isTournament(), "Caller violates contract when calling getTournamentReference.");
    return ((Tournament) game.getVariant()).getBuyIn();
  }

  private String getTournamentName() {
    Preconditions.checkState(isTournament(), "Caller violates contract when calling getTournamentReference.");
    return ((Tournament) game.getVariant()).getLabel();
  }

  private void collectSeatAmounts(Collection players) {
    for (Object o : players) {
      Player player = (Player) o;
      // Stored under the seat index at hand start; writePlayers later compares these with the live
      // stacks.
      seatAmounts.set(player.getSeat().getSeatNumber().getIndex(), player.getStack());
    }
  }

  private void collectPlayers(Set seatIdSet) {
    for (Object o : seatIdSet) {
      SeatId seatId = (SeatId) o;
      // Players come from the seats keyed in the first actions map, in that map's iteration order,
      // which then fixes the order of every player listing.
      Player player = game.getSeat(seatId).getPlayer();
      players.add(player);
    }
  }

  private void writeDeal(CardList boardCards) {
    StreetFormatter.writeDealtBoard(history, boardCards, gameType);
  }

  private void writePots(Collection potWinners, Credits potAmounts[]) {
    TreeMap potMap = PotFormatter.groupByPot(PotFormatter.toPotWinners(potWinners, game));
    PotFormatter.writePots(history, gameType, potAmounts, potMap);
  }

  /**
   * The stacks take the pots only after the summary is written, so each player's end stack is
   * the stack plus what the player won in potWinners.
   */
  private void writePlayers(Collection potWinners) {
    // Wins are matched by nickname and all of them are added, so a stack of 50 with wins of 30 and
    // 20 ends at 100; against a start of 80 that prints a net of +20.
    for (Object player1 : players) {
      Player player = (Player) player1;
      int seatIdx = player.getSeat().getSeatNumber().getIndex();
      Credits startChips = (Credits) seatAmounts.get(seatIdx);
      Credits endChips = player.getStack();
      String nickname = player.getNickname();
      for (Object potWinner1 : potWinners) {
        PotWinner potWinner = (PotWinner) potWinner1;
        if (potWinner.getPlayerName().equals(nickname)) {
          endChips = endChips.add(potWinner.getAmount());
        }
      }
      CardList cardList = player.getPocketCardsCopy();
      HandDescription description = player.getHandEvalHighType();
      PlayerFormatter.writePlayer(history, seatIdx, startChips, endChips, nickname, cardList, description);
    }
  }

  public void setHoleCards(CardList hc) {
    this.holeCards = hc.toList();
  }


  public void writeActions(Map actions) {

    // The counter is incremented before use, so the first call writes round 1.
    updateCount++;

    if (firstUpdate) {
      // Only the first call's map decides who is listed in the round and whether the user is in
      // the hand.
      collectPlayers(actions.keySet());
      refreshUserName();
      // The queued blind and ante lines are printed only here, so addBlind and addAnte must run
      // before the first writeActions of the hand.
      PlayerFormatter.writeHeader(history, userName, players, game.getMaxSeatsCount(), blindLines, seatAmounts, game.getDealerButton());

      firstUpdate = false;
    }
    LineWriter.writeLine(history, separatorText);
    StreetFormatter.writeDealt(history, updateCount, gameType);

    for (Object o : actions.keySet()) {
      SeatId seatId = (SeatId) o;
      String nickname = game.getSeat(seatId).getPlayer().getNickname();
      CardList cardList = (CardList) actions.get(seatId);
      // The user's line shows the cards from setHoleCards; any other seat is printed only when not
      // all of its cards are hidden.
      if (nickname.equals(userName)) {
        StreetFormatter.writeHoleCards(history, nickname, holeCards);
      } else if (!cardList.isAllHidden()) {
        StreetFormatter.writeHoleCards(history, nickname, cardList.toList());
      }
    }

  }

  public void startHand(String handId) {
    reset();
    collectSeatAmounts(game.getPlayers());
    this.handId = handId;
    writeHeader();
    // Marked after the header, on the fresh HandState that reset just created.
    handState.markStarted();
  }

  /**
   * The blind line is built in its own buffer and queued, not written, until the header prints it.
   */
  public void addBlind(String nickname, Credits amount, Boolean isSmall, Boolean isAllIn, Boolean isDead) {
    StringBuffer sb = new StringBuffer();
    ActionFormatter.writeBlindKind(sb, nickname, amount, isSmall, isAllIn, isDead);
    blindLines.add(sb.toString());
  }

  /**
   * Unlike addBlind, the bring-in goes straight into the history at its current position.
   */
  public void writeBlind(String nickname, Credits blindAmount, Boolean isSmallBlind, Boolean isAllIn) {
    ActionFormatter.writeBlindBringIn(history, nickname, blindAmount, isSmallBlind, isAllIn);
  }

  public void writeAction(String nickname, BettingAction action) {
    ActionFormatter.writeAction(history, nickname, action);
  }

  public void addAnte(String nickname, Credits anteValue) {
    // The line carries its own separator because the header appends queued lines as they are.
    blindLines.add(nickname + " posts ante " + ChipFormatter.format(anteValue) + LineWriter.lineSeparator);
  }

  public void writeDealtBoard(CardList boardCards) {
    writeDeal(boardCards);
  }

  public void writeSeparator() {
    LineWriter.writeLine(history, separatorText);
  }

  public void writeNewHand(CardList topCards) {
    // userName is empty until the first writeActions has set it.
    history.append("New hand for ").append(userName).append(": ");
    List cards = topCards.toList();
    StreetFormatter.writeCards(history, cards, 0, cards.size());
    LineWriter.newline(history);
  }

  public void writeDiscard(String nickname, int cardsCount) {
    LineWriter.writeLine(history, nickname + " changed " + cardsCount + " cards");
  }

  public void writeEnd(Collection potWinners, Credits[] potAmounts, Credits rake) {
    // The pot winners are converted twice: once grouped for the pot lines, once as a flat list for
    // the per-player lines.
    LineWriter.writeLine(history, separatorText);
    LineWriter.writeLine(history, "Summary:");
    writePots(potWinners, potAmounts);
    writeRake(rake);
    writePlayers(PotFormatter.toPotWinners(potWinners, game));
  }

  private void writeRake(Credits rake) {
    // A tournament hand that reports zero rake shows that zero in the table's currency type
    // instead of the given rake's type.
    if (isTournament() && rake.getAmount() == 0L) {
      rake = new Credits(0L, new CreditsType(game.getVariant().getCurrency()));
    }
    history.append("Rake taken: ").append(ChipFormatter.format(rake));
    LineWriter.newline(history);
  }

  public void finish() {
    // Completion is marked before the check, so isLoggable now depends only on the start, user and
    // connection flags.
    handState.markComplete();
    if (handState.isLoggable()) {
      if (verbose) {
        TableFormatter.writeSupervisor(history, game.getVariant().getRules());
      }
      LineWriter.writeLine(history, maskText + " End of hand " + handId + " " + maskText);
      Log.getInstance().debug(this, "========= Solneno to disc:==========\n");

      Log.getInstance().debug(this, history.toString());
    } else {
      // A history that is not logged is thrown away, so getBuffer returns an empty buffer
      // afterwards.
      history = new StringBuffer();
    }
  }

  /**
   * Returns the live buffer itself, so anything a caller appends becomes part of the history.
   */
  public StringBuffer getBuffer() {
    return history;
  }

  public boolean isLoggable() {
    return handState.isLoggable();
  }

  public void onConnectionLost() {
    Log.getInstance().isError("Connection was lost, skipping solneno for hand: " + handId);
    // Blocks logging of the current hand; only the fresh HandState from the next startHand clears
    // this.
    handState.markConnectionLost();
  }

  @Override
  public String toString() {
    return "Solneno, handid: " + handId + " state: " + handState.toString();
  }
}
