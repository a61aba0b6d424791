package app.popup;

import app.view.PanelLayer;

/**
 * Takes the layers that PopupManager creates and puts them on screen.
 */
public interface ViewConsumer {
    void consume(PanelLayer layer);
}
