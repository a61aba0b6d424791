/*
 * Runnable that reconnects to a tournament table through the lobby view. It passes true and a
 * second id along with the table's own id and game type.
 */
package app.loading;

import app.job.GameType;
import app.lobby4.LobbyView;
import app.table.Table;
import app.table.Tournament;

public class ReloadTask implements Runnable {
  private final GameType page;
  private final LobbyView loader;
  private final long pageId;
  private final long tableId;

  /**
   * The table's variant must be a Tournament, or the cast throws ClassCastException. The second id
   * is that tournament session's numeric id.
   */
  public static ReloadTask create(Table table, LobbyView loader) {
    return new ReloadTask(table.getGameType(), loader, table.getId(),
        ((Tournament) table.getVariant()).getSessionId().getNumericId());
  }

  public ReloadTask(GameType page, LobbyView loader, long pageId, long tableId) {
    this.page = page;
    this.loader = loader;
    this.pageId = pageId;
    this.tableId = tableId;
  }

  public void run() {
    loader.connectGame(pageId, true, tableId, page);
  }
}
