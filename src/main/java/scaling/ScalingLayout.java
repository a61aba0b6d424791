package scaling;

import java.util.List;

import app.view.ImagePanel;

/**
 * Lays out a panel and its sub-panels for a window scale factor.
 */
public interface ScalingLayout {
    void layout(double factor, ImagePanel parent, List panels);
}
