/*
 * Table view that adds two image panels and keeps both at the view's current scale fraction.
 * Separate setters show or hide each image and pass a float to its setAlpha.
 */
package app.levels;

import app.layout3.LayoutSnapshot;
import app.layout3.TableView;
import app.swing.ImagePanel;
import app.ui.actions.ComponentFactory;

import java.awt.Component;

public class LevelSliderPanel extends TableView {
    private final ImagePanel leftSlider;
    private final ImagePanel rightSlider;

    public LevelSliderPanel(ComponentFactory factory, LayoutSnapshot snapshot, ImagePanel leftImage, ImagePanel rightImage) {
        super(factory, snapshot);
        leftSlider = leftImage;
        rightSlider = rightImage;
        // The casts require both ImagePanel instances to be AWT Components; otherwise a
        // ClassCastException is thrown.
        add((Component) leftSlider);
        add((Component) rightSlider);
    }

    @Override
    public void onFractionChanged(double fraction) {
        super.onFractionChanged(fraction);
        leftSlider.setScale(fraction);
        rightSlider.setScale(fraction);
    }

    public void setLeftVisible(boolean visible) {
        leftSlider.setVisible(visible);
    }

    public void setRightVisible(boolean visible) {
        rightSlider.setVisible(visible);
    }

    /**
     * The value is handed to setAlpha unchanged, so it sets the left image's alpha.
     */
    public void setLeftValue(float value) {
        leftSlider.setAlpha(value);
    }

    public void setRightValue(float value) {
        rightSlider.setAlpha(value);
    }
}
