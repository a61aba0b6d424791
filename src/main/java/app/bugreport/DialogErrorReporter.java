/*
 * Shows a Swing error dialog telling the user to restart the client. The message and exception
 * passed in are not displayed, and context changes are ignored.
 */
package app.bugreport;

import app.table.Labeled;

import javax.swing.JOptionPane;

public class DialogErrorReporter implements ErrorReporter {
    public void report(String message, Throwable exception) {
        // A null parent centres the dialog on screen, and the call blocks the calling thread until
        // the user closes it.
        JOptionPane.showMessageDialog(
                null,
                "The client has halted due to an Exception.\n" +
                "You need to restart the client.",
                "Exception",
                JOptionPane.ERROR_MESSAGE);
    }

    public void setContext(Labeled player) {
        // nothing to do
    }
}
