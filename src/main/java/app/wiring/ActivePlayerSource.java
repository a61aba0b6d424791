/*
 * Implements TalmeTorSource from the GameComponent's table registry. It reads the registry afresh
 * on every call, so results follow the registry's current contents.
 */
package app.wiring;

import app.components.GameComponent;
import app.table.AbstractTable;
import app.table.Table;
import talmetor.TalmeTorSource;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

class ActivePlayerSource implements TalmeTorSource {

  final GameComponent session;

  final PokerClientBootstrap owner;

  ActivePlayerSource(final PokerClientBootstrap argOwner,
      final GameComponent argSession) {
    this.owner = argOwner;
    this.session = argSession;
  }

  @Override
  public boolean isTalmeTor(final int playerId) {
    return playerId == this.session.getTableRegistry().getPlayerInfo().getPlayerId();
  }

  @Override
  public Set getTableIds() {
    final Collection tables = this.session.getTableRegistry()
        .getAllTables();
    // A set, so a table id reached through two games is counted once; with no games the result is
    // empty.
    final Set ids = new HashSet();
    final Iterator iterator = tables.iterator();

    // The registry holds the games (a cash game, a tournament), each with the tables it has joined.
    while (iterator.hasNext()) {
      final Iterator games = ((AbstractTable) iterator.next()).getTables().iterator();
      while (games.hasNext()) {
        final Table table = (Table) games.next();
        ids.add(table.getId());
      }
    }

    return ids;
  }
}
