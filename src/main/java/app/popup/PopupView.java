package app.popup;

/**
 * A dialog that PopupManager shows: populate fills it with its data and shows it; close and dismiss
 * (one operation under two names: a dialog defines either) hide it.
 */
public interface PopupView {
    void populate(Object data);

    default void close() {
        dismiss();
    }

    default void dismiss() {
        close();
    }
}
