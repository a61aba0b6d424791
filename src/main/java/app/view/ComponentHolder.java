package app.view;

import java.awt.Container;

/**
 * Gives access to the container of a component.
 */
public interface ComponentHolder {
    /**
     * ImagePanel returns itself, so there the holder and its container are the same object.
     */
    Container getContainer();
}
