package app.swing.collapse;

/**
 * How a collapsible panel shows: folded to its header, open, or open and not foldable.
 */
public enum DisplayState {
    MINIMIZED, OPEN, STATIC
}
