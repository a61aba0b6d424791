/*
 * Holds the logged-in player's id, nick name, tournament tickets, timing limit and pending
 * buy-ins, and tells ClientEventListeners when the id, nick name, tickets, timing or cash-table
 * seat change. Buy-ins map a session id to a table id: putBuyIn records one, and findBuyInTable
 * hands back and removes the session for a table, or makes a new application session when none
 * matches. It also owns a DefaultBuyInCache that callers reach through its getter.
 */
package app.table;

import app.bugreport.ReportManager;
import app.events2.ClientEvent2;
import app.events2.ClientEventListener;
import app.events2.ClientEventType;
import app.job.SessionId;
import app.timeout.TimeLimit;
import app.timeout.UnlimitedTimeLimit;
import tickets.Entry;
import poker.messages2.CashTable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PlayerInfo
      implements Labeled, HasAmountSource {

   public PlayerInfo(ReportManager theReportManager) {
      logger = theReportManager;
      // Starts empty, so hasTicket answers false before setTournamentTickets runs.
      tournamentTickets = new ArrayList();
   }

   public int getPlayerId() {
      return playerId;
   }

   public void setPlayerId(int playerId) {
      this.playerId = playerId;
      fireEvent(ClientEventType.PLAYER_ID);
   }

   @Override
   public String getLabel() {
      return nickName;
   }

   public void setNickName(String nickName) {
      this.nickName = nickName;
      fireEvent(ClientEventType.NICK_NAME);
   }

   public void addListener(ClientEventListener listener) {
      // Kept in a LinkedList, so a listener added twice is notified twice.
      listeners.add(listener);
   }

   public void removeListener(ClientEventListener listener) {
      listeners.remove(listener);
   }

   public void fireEvent(ClientEventType eventType, Object... args) {
      final Iterator i = listeners.iterator();
      // Listeners run in the order they were added; one that throws is reported with the event
      // type and the listener, and the rest are still called.
      while (i.hasNext()) {
         final ClientEventListener listener =
               (ClientEventListener) i.next();
         try {
            final ClientEvent2 clientEvent =
                  new ClientEvent2(eventType, args);
            listener.onClientEvent(clientEvent);
         } catch (final Exception ex) {
            logger.reportException(
               "eventType="+eventType
                  +", listener="+listener,
                  ex);
         }
      }
   }

   public boolean matchesPlayer(Player player) {
      return (player.getId()==playerId);
   }

   public List getTournamentTickets() {
      return tournamentTickets;
   }

   public void setTournamentTickets(List theTickets) {
      assert(theTickets!=null);
      tournamentTickets = theTickets;
      fireEvent(ClientEventType.TOURNAMENT_TICKETS_CHANGED);
   }

   public boolean hasTicket(int ticketId) {
      // A linear scan over the tickets; an empty list gives false.
      boolean ticketIsValid = false;
      final Iterator tickets = tournamentTickets.iterator();
      while (tickets.hasNext()) {
         final Entry ticket = (Entry)tickets.next();
         if (ticket.getId()==ticketId) {
            ticketIsValid = true;
            break;
         }
      }
      return ticketIsValid;
   }

   public DefaultBuyInCache getDefaultBuyInCache() {
      return defaultBuyInCache;
   }

   public void putBuyIn(SessionId sessionId, Long tableId) {
      buyIns.put(sessionId, tableId);
   }

   public void removeBuyIn(SessionId sessionId) {
      buyIns.remove(sessionId);
   }

   // Returns and forgets the session registered for the table, or a new one if none is.
   public SessionId findBuyInTable(Long tableId) {
      final Set keys = buyIns.keySet();
      SessionId sessionKey = null;
      final Iterator sessions = keys.iterator();
      while (sessions.hasNext()) {
         final SessionId entry = (SessionId) sessions.next();
         final Long value = (Long) buyIns.get(entry);
         // Compares the long values, since equal Long objects need not be the same instance.
         if (value.longValue()==tableId.longValue()) {
            sessionKey = entry;
            // The break right after the removal keeps the iterator from being used after the map
            // changes.
            removeBuyIn(entry);
            break;
         }
      }
      if (sessionKey==null) {
         // With no match, the result is a new session that is never stored.
         sessionKey = SessionId.forApplication();
      }
      return sessionKey;
   }

   public void fireSeatChanged(long oldTableId, CashTable newTable) {
      fireEvent(ClientEventType.SEAT_AT_CLIENT_CASHGAMES_TABLE_CHANGED, Long
            .valueOf(oldTableId), newTable);
   }

   public void setStats(TimeLimit stats) {
      this.stats = stats;
      fireEvent(ClientEventType.ROUND_TRIP);
   }

   @Override
   public TimeLimit getAmountSource() {
      return stats;
   }

   public void setStatusMessage(String statusMessage) {
      this.statusMessage = statusMessage;
   }

   public String getStatusMessage() {
      return statusMessage;
   }

   private int playerId;
   private String nickName;
   private long timeStamp = 0;
   private String statusMessage = "";
   private List tournamentTickets;
   private Map buyIns = new HashMap();
   private ReportManager logger;
   private DefaultBuyInCache defaultBuyInCache =
         new DefaultBuyInCache();
   /**
    * Starts unlimited, so getAmountSource has a value before setStats runs.
    */
   private TimeLimit stats = new UnlimitedTimeLimit();
   private List listeners = new LinkedList();
}
