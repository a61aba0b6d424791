/*
 * Places children in a Swing component with no layout manager, so each child keeps the bounds it
 * sets itself. Adding or removing a child revalidates and repaints the container. A fraction
 * change is passed to each direct child that listens for fractions, and then the container is
 * refreshed.
 */
package app.layout2;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JComponent;

public class AbsoluteContainerLayout implements ContainerLayout {

    private JComponent container;

    public AbsoluteContainerLayout(JComponent container) {
        this.container = container;
        // With a null layout, revalidate positions nothing, so children must size and place
        // themselves.
        this.container.setLayout(null);
    }

    @Override
    public void addChild(Container toInsert, Integer index) {
        container.add(toInsert, index);
        container.revalidate();
        container.repaint();
    }

    @Override
    public void removeChild(Container toRemove) {
        container.remove(toRemove);
        container.revalidate();
        container.repaint();
    }

    @Override
    public void clear() {
        container.removeAll();
        container.revalidate();
    }

    @Override
    public void revalidate() {
        container.revalidate();
        container.repaint();
    }

    @Override
    public void onFractionChanged(double fraction) {
        for (Component child : container.getComponents()) {
            if (child instanceof FractionListener) {
                ((FractionListener) child).onFractionChanged(fraction);
            }
        }
        revalidate();
    }

}
