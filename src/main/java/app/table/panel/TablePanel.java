/*
 * Image panel that shows a title picture over an animated chip component placed at the layout's
 * bounds, and moves itself as an animation fraction changes. The supplied converter gives the
 * position for each fraction. Show and hide switch visibility together with the chip animation;
 * reset only stops the animation.
 */
package app.table.panel;

import app.swing.AnimatedImageComponent;
import app.ui.actions.ComponentFactory;
import app.view.ImagePanel;
import db.PanelLayout;
import functional.Function;

import java.awt.Point;

public class TablePanel extends ImagePanel {

    private final Function pointConverter;
    private final AnimatedImageComponent chipPanel;

    public TablePanel(ComponentFactory factory, PanelLayout settings, Function pointConverter) {
        super(false, factory);
        this.pointConverter = pointConverter;
        add(factory.createPictureLabel(settings.titleImage));
        chipPanel = new AnimatedImageComponent(100, settings.idleFrame.image, settings.activeFrame.image,
                settings.hoverFrame.image, settings.pressedFrame.image, settings.disabledFrame.image, settings.emptyFrame.image);
        chipPanel.setBounds(settings.bounds.getX(), settings.bounds.getY(),
                settings.bounds.size.width, settings.bounds.size.height);
        add(chipPanel);
        setBounds(getBounds2());
        // Places the panel at the converter's position for fraction 1.0 before it is first shown.
        onFractionChanged(1.0);
    }

    @Override
    public void onFractionChanged(double fraction) {
        super.onFractionChanged(fraction);
        // apply returns Object, so a converter that yields anything other than a Point makes this
        // cast throw.
        setLocation((Point) pointConverter.apply(fraction));
    }

    public void showPanel() {
        setVisible(true);
        chipPanel.startAnimation();
    }

    public void hidePanel() {
        setVisible(false);
        chipPanel.stopAnimation();
    }

    public void resetPanel() {
        chipPanel.stopAnimation();
    }
}
