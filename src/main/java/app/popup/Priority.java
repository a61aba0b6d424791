package app.popup;

/**
 * How urgent a triggered dialog is.
 */
public enum Priority {
    LOW, MEDIUM, HIGH
}
