package app.layout2;

import java.awt.Container;

/**
 * <p>
 * Uniform style of dealing with UI widgets layout.
 * Children should be added and removed by this interface
 * </p>
 * <p>
 * To lay out your component you should use the scale factor to adapt 
 * your component fitting the window.
 * </p>
 */
public interface ContainerLayout {

    void addChild(Container toInsert, Integer index);

    void removeChild(Container toRemove);

    void clear();

    void revalidate();

    /**
     * The fraction is the window scale applied to the children.
     */
    void onFractionChanged(double fraction);
}
