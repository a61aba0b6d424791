package ui.table4;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JLayeredPane;

import app.ui.lobby.Lobby;
import app.tabs2.ActionCallback;
import app.tabs2.TabComboPanel;
import app.tabs2.TabHeader;
import app.ui.actions.ComponentFactory;
import app.ui.actions.DefaultButtonFactory;
import app.view.ImagePanel;
import app.view.PanelLayer;
import skin.AvatarSource;
import lobby.view.LobbyController;
import lobby.view.RaldaTroPanel;

/**
 * Hosts a tab panel. Each tab is a layered pane that stacks a table view and an
 * overlaid status panel.
 */
public class TableViewPanel extends ImagePanel implements TableView {
    protected Lobby playerSeat;
    protected TabComboPanel tabPanel;
    private int seatIndex;
    
    public TableViewPanel(ComponentFactory f, int seatIndex) {
        super(false, f, new DefaultButtonFactory());
        this.seatIndex = seatIndex;
    }

    /**
     * Call this before any tab method, because tabPanel stays null until it is created here.
     */
    public void init(AvatarSource image) {
        playerSeat = image.screens.lobby;

        tabPanel = getComponentFactory().createController(playerSeat, image.uiLayout.verticalScrollbar, seatIndex);

        // The tab area starts 46 px below the top and is 755 by 498 px.
        tabPanel.setBounds(0, 46, 755, 498);

        addComponents((Component) tabPanel);
    }
    
    @Override
    public void addTab(NamedComponent component) {
        tabPanel.addTab(component.getName(), component.getIndex(), component.getComponent(), component.getListener());
    }

    @Override
    public void closeTab(KeyedPanel component) {
        tabPanel.closeTab(component.getComponent());
    }

    @Override
    public void selectTab(NamedComponent state) {
        tabPanel.selectTab((Component) state.getComponent());
    }
    
    @Override
    public TabHeader getSelectedTab() {
        return tabPanel.getSelectedTab();
    }

    /**
     * Builds the layered pane, adds it as a tab through addTab and returns the entry, so
     * callers can later select or close that tab.
     */
    public NamedComponent createTab(String game, int gameId, LobbyController tablePanel, PanelLayer panelLayer, PanelLayer statusPanel, int statusX, int statusY, ActionCallback listener) {
        JLayeredPane combo = createCombo(tablePanel, panelLayer, statusPanel, statusX, statusY);
        NamedComponent component = new NamedComponent(game, gameId, combo, listener);
        
        addTab(component);
        
        return component;
    }

    // Stacks the table view with the status panel overlaid at the given position.
    protected JLayeredPane createCombo(LobbyController tablePanel, PanelLayer panelLayer, PanelLayer statusPanel, int statusX, int statusY) {
        JLayeredPane combo = new JLayeredPane();
        
        // The controller's layer must be a RaldaTroPanel or this cast throws.
        RaldaTroPanel table = (RaldaTroPanel) tablePanel.getLayer();
        table.setLocation(0, 3);
        table.setOpaque(false);
        
        Container status = statusPanel.getLayer().getContainer();
        status.setLocation(statusX, statusY);
        
        // The status panel becomes a child of the table, so statusX and statusY are relative to
        // the table. The table sits at (0, 3), so status (10, 20) lands at (10, 23) in the pane.
        table.addComponent((Component) status);
        
        // Each layer's depth in the pane comes from its controller's z-order.
        combo.add(table, tablePanel.getZOrder());
        combo.add(panelLayer.getLayer().getContainer(), panelLayer.getZOrder());
        
        return combo;
    }

    public void resetBounds() {
        setBounds(getBounds2());
        centerContents();
    }
}
