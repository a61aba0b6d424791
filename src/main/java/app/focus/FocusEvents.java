/*
 * Three notifications a table's focus wiring sends: focus gained, focus lost and dismissal.
 */
package app.focus;

public interface FocusEvents {
    void gained();

    void lost();

    void dismiss();
}
