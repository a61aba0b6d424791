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
 * Lobby window contract that also receives the imported LobbyListener callbacks and can be
 * disposed.
 */
public interface LobbyView extends Disposable, LobbyListener {
    void addTable(Tournament table);

    void removeTable(int index, Tournament table);

    void updateSeats(int seats, Tournament table);

    void applyProperties(Properties cp);

    /**
     * TorraTroPresenter always passes QUICK_SEAT as the id.
     */
    void requestSeats(GameOption[] optionList, LobbyId id);

    void joinTable(SessionId sessionId);

    void open();

    void refreshView();

    void close();

    void switchLobby(LobbyId currentId);

    WaitingListControl getWaitingListControl();

    void scheduleUpdate(long delay, boolean fullUpdate, long interval, GameType gameType);

    boolean isActive();

    void showDialog(String title, SecureString message);

}
