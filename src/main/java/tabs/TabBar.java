/*
 * Shows the tab buttons built by TabBuilder in one row and keeps them mutually exclusive through a
 * ButtonGroup. The mode-to-button map stays in buttons so SelectionListener can select the tab for
 * the current lobby. SelectionListener uses buttonGroup to clear the selection.
 */
package tabs;

import app.table.LobbySelection;
import app.ui.actions.ComponentFactory;
import app.view.ImagePanel;
import app.view.PanelLayer;

import java.awt.Container;
import java.awt.FlowLayout;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

import javax.swing.ButtonGroup;
import javax.swing.JToggleButton;

public class TabBar extends PanelLayer {
    Map buttons;
    ButtonGroup buttonGroup;

    public TabBar(Map tabs, ImagePanel panel, LobbySelection selection, ComponentFactory context) {
        super(context.getContext());
        setLayer(panel);

        buttons = tabs;

        selection.addTextEventListener(new SelectionListener(this, selection));
        addButtons(tabs, panel);
    }

    private void addButtons(Map tabs, ImagePanel buttonPanel) {
        Container contentPane = buttonPanel.getContainer();
        // Alignment 0 is FlowLayout.LEFT, and both gaps are zero, so the tabs sit edge to edge.
        contentPane.setLayout(new FlowLayout(0, 0, 0));
        buttonGroup = new ButtonGroup();

        Collection buttons = tabs.values();
        LinkedList buttonList = new LinkedList(buttons);
        // The map's values come in no fixed order, so sorting by x position sets the left-to-right
        // order of the tabs.
        Collections.sort(buttonList, new ButtonPositionComparator());
        Iterator iterator = buttonList.iterator();
        while(iterator.hasNext()) {
            JToggleButton jToggleButton = (JToggleButton) iterator.next();
            contentPane.add(jToggleButton);
            buttonGroup.add(jToggleButton);
        }
        buttonPanel.setSize(buttonPanel.getPreferredSize());
    }
}
