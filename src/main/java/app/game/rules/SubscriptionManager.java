/*
 * Answers lobby queries from five QueryNode trees, one per lobby, each starting empty and replaced
 * through its setter. listByGameTypes routes the option array by its first element to one tree's
 * findValues. The three stakes methods walk torraTroLobby level by level (money branch, stakes,
 * then game type or players predicate) and return the data of the children they reach. originOf
 * maps a subscription's lobby type to a GameType, and for cash, waiting-list and scheduled lobbies
 * it searches that tree's money branch and game children for the query id. One ItemCollection
 * listener is held at a time, and replacing torraTroLobby clears its items.
 */
package app.game.rules;

import app.events2.ItemCollection;
import app.lobby4.GameType;
import app.lobby4.LobbyId;
import lobby3.LobbySubscription;
import app.util.Preconditions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class SubscriptionManager implements LobbySubscriptions
{
  /**
   * listByGameTypes picks one of these trees by gameTypes[0]; torraTroLobby also backs
   * listForStakes, listRangePairs and listForStakesAndType.
   */
  private QueryNode strobeLobby;
  private QueryNode torraTroLobby;
  private QueryNode ringLobby;
  private QueryNode sngLobby;
  private QueryNode scheduledTournamentLobby;

  /**
   * The single registered listener; addListener overwrites it and removeListener sets it to null.
   */
  private ItemCollection listener;

  public SubscriptionManager()
  {
    // Every tree starts as QueryNode.EMPTY_NODE rather than null, so query methods can be called
    // before any setter runs.
    ringLobby = QueryNode.EMPTY_NODE;
    sngLobby = QueryNode.EMPTY_NODE;
    scheduledTournamentLobby = QueryNode.EMPTY_NODE;
    torraTroLobby = QueryNode.EMPTY_NODE;
    strobeLobby = QueryNode.EMPTY_NODE;
  }

  public void setRingLobby(QueryNode ringLobby)
  {
    this.ringLobby = ringLobby;
  }

  public void setSngLobby(QueryNode sngLobby)
  {
    this.sngLobby = sngLobby;
  }

  public void setScheduledTournamentLobby(QueryNode scheduledTournamentLobby)
  {
    this.scheduledTournamentLobby = scheduledTournamentLobby;
  }

  public void notifyListeners(Collection items)
  {
    // With no listener registered, the items are dropped.
    if(listener != null)
    {
      listener.setItems(items);
    }
  }

  public void setTorraTroLobby(QueryNode torraTroLobby)
  {
    this.torraTroLobby = torraTroLobby;
    // Unlike the other setters, swapping this tree also clears the listener's items, so it does
    // not keep results drawn from the old tree.
    if(listener != null)
    {
      listener.clear();
    }
  }

  public void setStrobeLobby(QueryNode strobeLobby)
  {
    this.strobeLobby = strobeLobby;
  }

  /**
   * Collects the matching values from the lobby selected by the leading game options.
   *
   * @return list of matching queries
   */
  public List listByGameTypes(GameOption ... gameTypes)
  {
    List list = new ArrayList();
    // Fewer than two options returns an empty list; this guard is also what makes reading
    // gameTypes[1] in the sit-and-go branches safe.
    if(gameTypes == null || gameTypes.length <= 1)  return list;

    //RingLobby
    if(gameTypes[0].equals(GameOption.RING))
    {
      // The whole option array, first element included, is handed to findValues.
      list.addAll(ringLobby.findValues(gameTypes));
    }

    if(gameTypes[0].equals(GameOption.SCHEDULED_TOURNAMENT))
    {
      list.addAll(scheduledTournamentLobby.findValues(gameTypes));
    }

    //SNG
    if(gameTypes[0].equals(GameOption.SNG_TOURNAMENT) && gameTypes[1].equals(GameOption.SNG_WAITING_LIST))
    {
      // For sit-and-gos the second option decides: waiting lists read sngLobby, running or
      // finished ones read scheduledTournamentLobby, and any other second option adds nothing.
      list.addAll(sngLobby.findValues(gameTypes));
    }

    //SNG RUNNING
    if(gameTypes[0].equals(GameOption.SNG_TOURNAMENT) && gameTypes[1].equals(GameOption.SNG_RUNNING_FINISHED))
    {
      list.addAll(scheduledTournamentLobby.findValues(gameTypes));
    }

    //Quick seat
    if(gameTypes[0].equals(GameOption.QUICK_SEAT))
    {
      list.addAll(torraTroLobby.findValues(gameTypes));
    }

    //strobe
    if(gameTypes[0].equals(GameOption.STROBE))
    {
      list.addAll(strobeLobby.findValues(gameTypes));
    }

    // Each branch needs a different first option, and the two sit-and-go branches need different
    // second options, so at most one tree contributes. For example, {SNG_TOURNAMENT,
    // SNG_RUNNING_FINISHED} reads only scheduledTournamentLobby.
    return list;
  }

  /**
   * Lobby types are tested in a fixed order and the first match wins. Quick seat and strobe map
   * straight to a GameType, while the other three are resolved by looking up the query id in their
   * tree.
   */
  public GameType originOf(LobbySubscription subscription)
  {
    if(subscription.matchesLobbyType(LobbyId.CASH_GAMES))
    {
      return cashOrigin(subscription.getQueryId());
    }
    else if(subscription.matchesLobbyType(LobbyId.WAITING_LISTS))
    {
      return waitingOrigin(subscription.getQueryId());
    }
    else if(subscription.matchesLobbyType(LobbyId.SCHEDULED_TOURNAMENTS))
    {
      return runningOrigin(subscription.getQueryId());
    }
    else if(subscription.matchesLobbyType(LobbyId.QUICK_SEAT))
    {
      return GameType.QUICK_SEAT;
    }
    else if(subscription.matchesLobbyType(LobbyId.STROBE))
    {
      return GameType.STROBE;
    }
    else
    {
      // A subscription of any other lobby type is rejected rather than given a default.
      throw new IllegalArgumentException("Unknown lobby origin for lobby subscription:" + subscription);
    }
  }

  /**
   * Walks torraTroLobby from the money branch to stakes and then to game type, and returns the
   * data of every child of the game-type node in child order. A missing node at any level yields a
   * new empty list.
   */
  @Override
  public List listForStakes(boolean realMoney, GameOption gameType, GameOption stakes)
  {
    QueryNode torraTroGameNode;
    if(realMoney)
    {
      // The realMoney flag only chooses between the REAL_MONEY and PLAY_MONEY children; nothing
      // below this level depends on it.
      torraTroGameNode = torraTroLobby.getChildByData(GameOption.REAL_MONEY);
    }
    else
    {
      torraTroGameNode = torraTroLobby.getChildByData(GameOption.PLAY_MONEY);
    }

    if(torraTroGameNode == null) return new ArrayList();

    QueryNode stakesNode = torraTroGameNode.getChildByData(stakes);

    if(stakesNode == null) return new ArrayList();

    QueryNode matchingNode = stakesNode.getChildByData(gameType);

    if(matchingNode == null) return new ArrayList();

    List rangeNodes = matchingNode.getChildren();

    List ranges = new ArrayList();

    for (Iterator iterator = rangeNodes.iterator(); iterator.hasNext();)
    {
      QueryNode queryNode = (QueryNode) iterator.next();
      ranges.add(queryNode.getData());
    }

    return ranges;
  }

  /**
   * Pairs each child of the money branch with each of that child's own children. For a stakes node
   * A with children X and Y, the result is [GameKey(A, X), GameKey(A, Y)]. A missing money branch
   * gives an empty list.
   */
  @Override
  public List listRangePairs(boolean realMoney)
  {
    QueryNode torraTroGameNode;
    if(realMoney)
    {
      torraTroGameNode = torraTroLobby.getChildByData(GameOption.REAL_MONEY);
    }
    else
    {
      torraTroGameNode = torraTroLobby.getChildByData(GameOption.PLAY_MONEY);
    }

    if(torraTroGameNode == null) return new ArrayList();

    List rangePairs = new ArrayList();

    for (Iterator gameIter = torraTroGameNode.getChildren().iterator(); gameIter.hasNext();)
    {
      QueryNode stakesNode = (QueryNode)gameIter.next();
      for (Iterator stakesIter = stakesNode.getChildren().iterator(); stakesIter.hasNext();)
      {
        QueryNode predicateNode = (QueryNode)stakesIter.next();
        // A stakes node with no children adds no pairs.
        rangePairs.add(new GameKey(stakesNode.getData(), predicateNode.getData()));
      }
    }

    return rangePairs;
  }

  /**
   * Uses the same descent as listForStakes, but the players-predicate level comes before game
   * type: money, then stakes, then playersPredicate, then gameType. It returns the data of the
   * last node's children, or an empty list if any level is missing.
   */
  @Override
  public List listForStakesAndType(boolean realMoney, GameOption stakes, GameOption gameType, GameOption playersPredicate)
  {
    QueryNode torraTroGameNode;
    if(realMoney)
    {
      torraTroGameNode = torraTroLobby.getChildByData(GameOption.REAL_MONEY);
    }
    else
    {
      torraTroGameNode = torraTroLobby.getChildByData(GameOption.PLAY_MONEY);
    }

    if(torraTroGameNode == null) return new ArrayList();

    QueryNode stakesNode = torraTroGameNode.getChildByData(stakes);

    if(stakesNode == null) return new ArrayList();

    QueryNode playersNode = stakesNode.getChildByData(playersPredicate);

    if(playersNode == null) return new ArrayList();

    // The argument order differs from listForStakes: here stakes comes before gameType, and
    // gameType is looked up one level deeper.
    QueryNode seatsNode = playersNode.getChildByData(gameType);

    List list = new ArrayList();

    if(seatsNode == null) return list;

    List queryIds = seatsNode.getChildren();
    for(Iterator iter = queryIds.iterator(); iter.hasNext();)
    {
      QueryNode next = (QueryNode) iter.next();
      list.add( next.getData() );
    }

    return list;
  }

  /**
   * Only one listener is kept; a second call replaces the first without notice.
   */
  public void addListener(ItemCollection li)
  {
    listener = li;
  }

  public void removeListener(ItemCollection li)
  {
    // The argument is ignored, so this clears whichever listener is currently held.
    listener = null;
  }

  /**
   * Both money branches of scheduledTournamentLobby go through Preconditions.check. Play money wins when an id is
   * under both; an id under neither is treated as real.
   */
  private GameType runningOrigin(int queryId)
  {
    QueryNode play = scheduledTournamentLobby.getChildByData(GameOption.PLAY_MONEY);
    QueryNode real = scheduledTournamentLobby.getChildByData(GameOption.REAL_MONEY);
    Preconditions.check(play);
    Preconditions.check(real);

    QueryNode realOrPlay = real;

    if(play.collectValues().contains(queryId))
    {
      realOrPlay = play;
    }
    else if(real.collectValues().contains(queryId))
    {
      realOrPlay = real;
    }

    // The chosen money branch splits into SNG_TOURNAMENT and SCHEDULED_TOURNAMENT subtrees, and
    // the sit-and-go subtree is searched first.
    QueryNode sngRunning = realOrPlay.getChildByData(GameOption.SNG_TOURNAMENT);
    QueryNode scheduledRunning = realOrPlay.getChildByData(GameOption.SCHEDULED_TOURNAMENT);

    if(sngRunning.collectValues().contains(queryId))
    {
      // All play-money running sit-and-gos share one type; only real money is refined by the game
      // node below.
      if(realOrPlay == play)
      {
        return GameType.SNG_RUNNING_PLAY;
      }
      else
      {
        // Finds the game child holding the id. Hi and hi-lo variants collapse into one type, so
        // OMAHA_HI_LO gives SNG_RUNNING_REAL_OMAHA.
        for (Iterator iterator = sngRunning.getChildren().iterator(); iterator.hasNext();)
        {
          QueryNode next = (QueryNode) iterator.next();
          if(next.collectValues().contains(queryId))
          {
            if(next.getData().equals(GameOption.TEXAS_HOLDEM))
            {
              return GameType.SNG_RUNNING_REAL_TEXAS;
            }
            else if(next.getData().equals(GameOption.OMAHA_HI) || next.getData().equals(GameOption.OMAHA_HI_LO))
            {
              return GameType.SNG_RUNNING_REAL_OMAHA;
            }
            else if(next.getData().equals(GameOption.SEVEN_CARD_STUD) || next.getData().equals(GameOption.SEVEN_CARD_STUD_HI_LO))
            {
              return GameType.SNG_RUNNING_REAL_7CS;
            }
            else if(next.getData().equals(GameOption.FIVE_CARD_DRAW))
            {
              return GameType.SNG_RUNNING_REAL_5CD;
            }
            else
            {
              // A game child outside the four listed families fails here instead of falling
              // through to the default.
              throw new RuntimeException("Unsupported type of running sit and go. QueryId = " + queryId);
            }
          }
        }
      }
    }
    else if(scheduledRunning.collectValues().contains(queryId))
    {
      return realOrPlay == play ? GameType.SCHEDULED_PLAY : GameType.SCHEDULED_REAL;
    }

    // Reached when the id is in neither subtree, or when it is in the real sit-and-go subtree but
    // under no game child; both cases give SCHEDULED_REAL.
    return GameType.SCHEDULED_REAL;
  }

  /**
   * Resolves a waiting-list id against sngLobby. It picks the money branch the way runningOrigin
   * does (play first, otherwise real), then uses the game child that contains the id.
   */
  private GameType waitingOrigin(int queryId)
  {
    QueryNode play = sngLobby.getChildByData(GameOption.PLAY_MONEY);
    QueryNode real = sngLobby.getChildByData(GameOption.REAL_MONEY);

    Preconditions.check(play);
    Preconditions.check(real);

    QueryNode realOrPlay = real;

    // Play money is tested first, so an id present under both branches resolves as play. An id
    // found in neither keeps the initial real branch.
    if(play.collectValues().contains(queryId))
    {
      realOrPlay = play;
    }
    else if(real.collectValues().contains(queryId))
    {
      realOrPlay = real;
    }

    for (Iterator iterator = realOrPlay.getChildren().iterator(); iterator.hasNext();)
    {
      QueryNode next = (QueryNode) iterator.next();
      if(next.collectValues().contains(queryId))
      {
        // Every play-money game maps to SNG_WAITING_PLAY. For real money, hi and hi-lo variants
        // share a type; for example, SEVEN_CARD_STUD_HI_LO gives SNG_WAITING_REAL_7CS.
        if(next.getData().equals(GameOption.TEXAS_HOLDEM) && realOrPlay == play)
        {
          return GameType.SNG_WAITING_PLAY;
        }
        else if(next.getData().equals(GameOption.TEXAS_HOLDEM) && realOrPlay == real)
        {
          return GameType.SNG_WAITING_REAL_TEXAS;
        }


        else if(next.getData().equals(GameOption.OMAHA_HI) && realOrPlay == play)
        {
          return GameType.SNG_WAITING_PLAY;
        }
        else if(next.getData().equals(GameOption.OMAHA_HI) && realOrPlay == real)
        {
          return GameType.SNG_WAITING_REAL_OMAHA;
        }


        else if(next.getData().equals(GameOption.OMAHA_HI_LO) && realOrPlay == play)
        {
          return GameType.SNG_WAITING_PLAY;
        }
        else if(next.getData().equals(GameOption.OMAHA_HI_LO) && realOrPlay == real)
        {
          return GameType.SNG_WAITING_REAL_OMAHA;
        }


        else if(next.getData().equals(GameOption.SEVEN_CARD_STUD) && realOrPlay == play)
        {
          return GameType.SNG_WAITING_PLAY;
        }
        else if(next.getData().equals(GameOption.SEVEN_CARD_STUD) && realOrPlay == real)
        {
          return GameType.SNG_WAITING_REAL_7CS;
        }


        else if(next.getData().equals(GameOption.SEVEN_CARD_STUD_HI_LO) && realOrPlay == play)
        {
          return GameType.SNG_WAITING_PLAY;
        }
        else if(next.getData().equals(GameOption.SEVEN_CARD_STUD_HI_LO) && realOrPlay == real)
        {
          return GameType.SNG_WAITING_REAL_7CS;
        }

        else if(next.getData().equals(GameOption.FIVE_CARD_DRAW) && realOrPlay == play)
        {
          return GameType.SNG_WAITING_PLAY;
        }
        else if(next.getData().equals(GameOption.FIVE_CARD_DRAW) && realOrPlay == real)
        {
          return GameType.SNG_WAITING_REAL_5CD;
        }
      }
    }

    // An id under no game child, or only under games not listed above, falls back to
    // SNG_WAITING_REAL_TEXAS. Such unlisted children are skipped and the loop moves on.
    return GameType.SNG_WAITING_REAL_TEXAS;
  }

  /**
   * Resolves a cash-game id against ringLobby. It uses the same money choice (play first,
   * otherwise real), then the containing game child selects a play or real type for each family.
   * Hi and hi-lo variants share a type, so real OMAHA_HI_LO gives CASH_REAL_OMAHA.
   */
  private GameType cashOrigin(int queryId)
  {
    QueryNode play = ringLobby.getChildByData(GameOption.PLAY_MONEY);
    QueryNode real = ringLobby.getChildByData(GameOption.REAL_MONEY);
    Preconditions.check(play);
    Preconditions.check(real);

    QueryNode realOrPlay = real;

    if(play.collectValues().contains(queryId))
    {
      realOrPlay = play;
    }
    else if(real.collectValues().contains(queryId))
    {
      realOrPlay = real;
    }

    for (Iterator iterator = realOrPlay.getChildren().iterator(); iterator.hasNext();)
    {
      QueryNode next = (QueryNode) iterator.next();
      if(next.collectValues().contains(queryId))
      {
        if(next.getData().equals(GameOption.TEXAS_HOLDEM) && realOrPlay == play)
        {
          return GameType.CASH_PLAY_TEXAS;
        }
        else if(next.getData().equals(GameOption.TEXAS_HOLDEM) && realOrPlay == real)
        {
          return GameType.CASH_REAL_TEXAS;
        }


        else if(next.getData().equals(GameOption.OMAHA_HI) && realOrPlay == play)
        {
          return GameType.CASH_PLAY_OMAHA;
        }
        else if(next.getData().equals(GameOption.OMAHA_HI) && realOrPlay == real)
        {
          return GameType.CASH_REAL_OMAHA;
        }


        else if(next.getData().equals(GameOption.OMAHA_HI_LO) && realOrPlay == play)
        {
          return GameType.CASH_PLAY_OMAHA;
        }
        else if(next.getData().equals(GameOption.OMAHA_HI_LO) && realOrPlay == real)
        {
          return GameType.CASH_REAL_OMAHA;
        }


        else if(next.getData().equals(GameOption.SEVEN_CARD_STUD) && realOrPlay == play)
        {
          return GameType.CASH_PLAY_7CS;
        }
        else if(next.getData().equals(GameOption.SEVEN_CARD_STUD) && realOrPlay == real)
        {
          return GameType.CASH_REAL_7CS;
        }


        else if(next.getData().equals(GameOption.SEVEN_CARD_STUD_HI_LO) && realOrPlay == play)
        {
          return GameType.CASH_PLAY_7CS;
        }
        else if(next.getData().equals(GameOption.SEVEN_CARD_STUD_HI_LO) && realOrPlay == real)
        {
          return GameType.CASH_REAL_7CS;
        }
        else if(next.getData().equals(GameOption.TELESINA) && realOrPlay == real)
        {
          return GameType.CASH_REAL_TELESINA;
        }
        else if(next.getData().equals(GameOption.TELESINA) && realOrPlay == play)
        {
          return GameType.CASH_PLAY_TELESINA;
        }
        else if(next.getData().equals(GameOption.FIVE_CARD_DRAW) && realOrPlay == play)
        {
          return GameType.CASH_PLAY_5CD;
        }
        else if(next.getData().equals(GameOption.FIVE_CARD_DRAW) && realOrPlay == real)
        {
          return GameType.CASH_REAL_5CD;
        }
      }
    }

    // Unlike the other two resolvers, an id under no listed game throws here instead of returning
    // a default type.
    throw new RuntimeException("Unsupported type of cash game");
  }
}
