/*
 * Declares the lobby query operations: listing query values by game options or by stakes, mapping
 * a subscription to its game type, and registering item listeners.
 */
package app.game.rules;

import app.events2.ItemCollection;
import app.lobby4.GameType;
import lobby3.LobbySubscription;

import java.util.List;

public interface LobbySubscriptions
{
  List listByGameTypes(GameOption ... gameTypes);
  GameType originOf(LobbySubscription subscription);
  List listForStakes(boolean realMoney, GameOption gameType, GameOption stakes);
  List listRangePairs(boolean realMoney);
  List listForStakesAndType(boolean realMoney, GameOption stakes, GameOption gameType, GameOption playersPredicate);
  void addListener(ItemCollection listener);
  void removeListener(ItemCollection listener);
}
