/*
 * Strategy that never scales: the scale stays 1.0, listeners are dropped, and getResizeTarget
 * returns null, so callers must check for null.
 */
package app.layout2;

import app.layout.WindowGeometry;

public class NullScaleStrategy implements ScaleStrategy {
    @Override
    public boolean isScalable() {
        return false;
    }

    @Override
    public void setScale(double fraction) { }

    @Override
    public double getScale() {
        return 1.0D;
    }

    @Override
    public void addScaleListener(FractionListener listener) { }

    @Override
    public WindowGeometry getResizeTarget() {
        return null;
    }

    @Override
    public void dispose() { }
}
