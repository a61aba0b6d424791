/*
 * Interface through which other parts reach tables by session id, create cash tables, tournaments,
 * players and ranked participants, and read the logged-in player's info and the seated cash
 * tables.
 */
package app.table;

import app.job.SessionId;
import app.lobby4.TournamentKind;
import credits.Credits;

import java.util.Collection;

/**
 * Gives other subsystems narrowed access to the internal table and 
 * player data.
 */
public interface TableRegistry {

   public void addTable(SessionId invokeId, AbstractTable theTable);

   public void removeTable(SessionId invokeId);

   public AbstractTable getAbstractTable(SessionId invokeId);

   public TournamentSettings createCashTable(long tableId);

   public Tournament createTournament(SessionId invokeId, TournamentKind tourneyKind);

   public Table getTable(SessionId invokeId);
   
   public boolean hasTable(SessionId invokeId);

   public Tournament getTournamentOf(SessionId invokeId);

   public AbstractTable getTableContext(SessionId invokeId);

   public PlayerInfo getPlayerInfo();

   public void setPlayerName(int playerId, String nickName);

   public TalmeTorRepository getTalmeTorRepository();

   public Collection getAllTables();

   public boolean isTableOpened(SessionId invokeId);

   public Player createPlayer(long otherPlayerId, String otherPlayerNickName);

   /**
    * Like createPlayer, with the new buy-in amount supplied as well.
    */
   public Player createPlayerWithBuyIn(long otherPlayerId, String otherPlayerNickName, Credits newBuyIn);

   public RankedParticipant createRankedParticipant(long otherPlayerId, String otherPlayerNickName);

   public boolean isClientSeated(SessionId invokeId);
   
   public Collection getSeatedCashTables();
}
