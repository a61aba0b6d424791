package app.swing.collapse;

/**
 * Told when the user resizes, opens or folds a collapsible panel.
 */
public interface PanelListener {

    void onResized();

    void onRestored();

    void onMinimized();
}
