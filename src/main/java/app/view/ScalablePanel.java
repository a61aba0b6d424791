package app.view;

import app.layout2.FractionListener;
import app.ui.actions.ComponentFactory;

import java.awt.Component;

/**
 * An ImagePanel that hands each new scale fraction on to the children that listen for it.
 */
public class ScalablePanel extends ImagePanel {

    public ScalablePanel(boolean isDoubleBuffered, ComponentFactory layer) {
        super(isDoubleBuffered, layer);
    }

    @Override
    public void onFractionChanged(double newFraction) {
        super.onFractionChanged(newFraction);
        for (final Component child : getComponents()) {
            if (child instanceof FractionListener) {
                ((FractionListener) child).onFractionChanged(newFraction);
            }
        }
    }
}
