/*
 * Runnable that asks the lobby view to connect to a game by page id and game type, passing false
 * and -1L where ReloadTask passes true and a table id.
 */
package app.loading;

import app.job.GameType;
import app.lobby4.LobbyView;

public class BackgroundLoadTask implements Runnable {
  private final GameType page;
  private final LobbyView loader;
  private final long pageId;

  public BackgroundLoadTask(GameType page, LobbyView loader, long pageId) {
    this.page = page;
    this.loader = loader;
    this.pageId = pageId;
  }

  public void run() {
    loader.connectGame(pageId, false, -1L, page);
  }
}
