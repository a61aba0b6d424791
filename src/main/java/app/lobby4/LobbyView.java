/*
 * Declares the operations a presenter issues to the lobby: sitting, standing and leaving tables,
 * subscribing to lobby rows, handshake and login, switching lobbies and connecting games. It also
 * receives lobby callbacks through the listener interface it extends and can be disposed.
 */
package app.lobby4;

import app.game.rules.GameOption;
import app.session2.Disposable;
import app.table.Tournament;
import app.job.GameType;
import app.job.SessionId;
import app.waitinglist.WaitingListControl;
import security.SecureString;
import lobby2.LobbyListener;

import java.util.Properties;

/**
 * The LobbyListener extended here is lobby2.LobbyListener from the import, not
 * app.lobby4.LobbyListener in this package.
 */
public interface LobbyView extends Disposable, LobbyListener {
    void standUp(Tournament table);

    void sendTableQuery(int index, Tournament table);

    void takeSeat(int gameId, Tournament table);

    void applyProperties(Properties cp);

    /**
     * TorraTroPresenter always passes QUICK_SEAT as the id.
     */
    void subscribeLobbyRows(GameOption[] optionList, LobbyId id);

    void leaveTable(SessionId sessionId);

    void startHandshake();

    void closeAllTables();

    void sendLogin();

    void switchLobby(LobbyId currentId);

    WaitingListControl getWaitingListControl();

    /**
     * GameType here is app.job.GameType from the import, not the enum of the same name in this
     * package.
     */
    void connectGame(long tableId, boolean tournamentTable, long tournamentId, GameType gameType);

    boolean hasOpenTables();

    void login(String username, SecureString password);

}
