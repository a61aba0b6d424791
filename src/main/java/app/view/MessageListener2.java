package app.view;

/**
 * Shows a message or an alert, each with a title and a text.
 */
public interface MessageListener2 {
    void showMessage(String title, String text);

    void showAlert(String title, String text);
}
