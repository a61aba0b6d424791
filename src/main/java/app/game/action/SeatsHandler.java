/*
 * Records eliminated players for a tournament. The removed player ids are copied into an int array
 * and stored with setEliminations, and a general change is announced.
 */
package app.game.action;

import app.table.Tournament;
import app.table.TableRegistry;
import net.soltetix.EntrantsRemoved;

import java.util.List;

public class SeatsHandler extends TableActionHandler
{
   private EntrantsRemoved seats;

   public SeatsHandler(EntrantsRemoved seats, TableRegistry table)
   {
      super(table);
      this.seats = seats;
   }

   @Override
   public void execute()
   {
      Tournament t = getTournament(seats);
      List<Integer> playerIds = seats.getPlayerIds();
      // A null id list leaves the eliminations untouched and sends no change notice; an empty list
      // still stores an empty array and notifies.
      if (playerIds != null)
      {
         int[] eliminations = new int[playerIds.size()];
         for(int i = 0; i < playerIds.size(); i++)
         {
            eliminations[i] = playerIds.get(i);
         }

         t.setEliminations(eliminations);
         t.notifyGeneralChange();
      }
   }
}
