package app.table5;

import app.events.Holder;
import tournament.TournamentInfo;

/**
 * What the table's models and dialogs ask of the table screen: messages, dialogs and the state of
 * the rebuy and add-on controls.
 */
public interface TableView {

    void showAction(TournamentInfo info);

    void onAdminMessage(Holder message);

    /**
     * Hides the dialogs shown.
     */
    void hideDialog();

    void showLoading();

    void hideLoading();

    void showDealing();

    void showMessage(String message);

    void showStatus(String message, boolean reshow);

    void showWaiting();

    void showPlayerMessage(String data, String player);

    void showDialogMessage(String title, String text);

    void showError(String data, String user);

    void showWarning(String message, String user);

    void showResults();

    boolean isActive();

    void refresh();

    void clearTable();

    void showTimer();

    void showPot();
}
