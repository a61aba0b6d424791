package tableui;

/**
 * Shows the history of the table's hands.
 */
public interface HandHistoryDisplay {

    void show();
}
