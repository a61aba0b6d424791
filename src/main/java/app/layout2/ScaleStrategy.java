package app.layout2;

import app.layout.WindowGeometry;

/**
 * Strategy for scaling a window based on your needs.
 */
public interface ScaleStrategy {

    /**
     * @return True when the strategy actually scales the window.
     */
    boolean isScalable();

    /**
     * Sets the scaling factor
     */
    void setScale(double scale);

    /**
     * @return The current scale factor
     */
    double getScale();

    /**
     * Adds a listener to the scaling strategy.
     * Some scaling strategies may never change scale.
     */
    void addScaleListener(FractionListener listener);

    /**
     * @return The geometry of the window
     */
    WindowGeometry getResizeTarget();

    /**
     * Called when you no longer need the ScaleStrategy
     */
    void dispose();

}
