/*
 * Subclasses supply the panes and window behavior. Each scale call reads the strategy field at
 * call time, so replacing the strategy redirects later calls.
 */
package app.layout2;

import app.layout.WindowGeometry;

/**
 * Routes the scaling, listener and geometry calls of Window to the ScaleStrategy.
 */
public abstract class ScalableContainerBase implements Window {

    /**
     * Protected so subclasses can swap it, as JFrameContainer does after disposing the old one.
     */
    protected ScaleStrategy strategy;

    protected ScalableContainerBase(ScaleStrategy strategy) {
        this.strategy = strategy;
        // Checked only with assertions enabled, and after assignment.
        assert strategy != null : "The ScaleStrategy must be set";
    }

    @Override
    public boolean isScalable() {
        return strategy.isScalable();
    }

    @Override
    public void setScale(double fraction) {
        strategy.setScale(fraction);
    }

    @Override
    public double getScale() {
        return strategy.getScale();
    }

    @Override
    public void addFractionListener(FractionListener listener) {
        strategy.addScaleListener(listener);
    }

    @Override
    public WindowGeometry getResizeTarget() {
        return this.strategy.getResizeTarget();
    }
}
