package app.layout2;

import java.awt.Container;

/**
 * Overlay layer that can be shown, hidden, cleared and rescaled through onFractionChanged.
 */
public interface ScalableLayer {

    /**
     * This should repaint all resources per layer.
     */
    void repaintLayer();

    void show();

    void hide();

    void addChild(Container toInsert);
    void removeChild(Container toRemove);

    boolean isVisible();

    /**
     * Removes all objects from the layer.
     */
    void clear();

    void onFractionChanged(double fraction);

    double getScale();
}
