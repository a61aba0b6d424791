package app.swing.collapse;

import javax.swing.JComponent;

/**
 * The header of a collapsible panel: its title and the buttons that fold the panel.
 */
public interface PanelHeader {

    void setListener(Foldable foldable);

    void setState(DisplayState state);

    JComponent getComponent();

    void setTitle(String title);
}
