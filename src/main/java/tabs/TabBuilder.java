/*
 * Collects tab buttons for a TabBar. Each addTab call creates a button from the skin unless it is
 * marked removed, attaches its task through a TabActionListener and as a client property, and
 * stores the button under its mode. A button is preselected when its mode is the same object as
 * the mode given at construction. build wraps the collected map, the positioned container and the
 * lobby selection in a TabBar.
 */
package tabs;

import app.dorlara.CashGamesMonetaryPane;
import app.lobby4.GameMode;
import app.swing.ImageRadioButton;
import app.table.LobbySelection;
import app.ui.actions.ComponentFactory;
import app.view.ImagePanel;
import skin.parse.BaseSkin;

import java.util.HashMap;
import java.util.Map;

public class TabBuilder {
    private LobbySelection tabState;
    private ComponentFactory frame;
    private GameMode group;
    private Map tabs;
    private ImagePanel container;

    public TabBuilder(LobbySelection group, ComponentFactory context, GameMode selection, BaseSkin tab) {
        this.tabState = group;
        container = new ImagePanel(context);
        container.setLocation(tab.position);
        frame = context;
        this.group = selection;
        tabs = new HashMap();
    }

    public TabBuilder addTab(GameMode mode, CashGamesMonetaryPane gameType, Runnable task) {
        if(!gameType.removed) {
            ImageRadioButton button = createTabButton(gameType, task);
            button.putClientProperty("jpc.tab.navigation.action", task);

            if(isSelected(mode)) button.setSelected(true);

            // A second tab for the same mode replaces the first in the map, so only the last one
            // reaches the TabBar.
            tabs.put(mode, button);
        }
        return this;
    }

    private boolean isSelected(GameMode mode) {
        return group == mode;
    }

    public TabBar build() {
        return new TabBar(tabs, container, tabState, frame);
    }

    private ImageRadioButton createTabButton(CashGamesMonetaryPane skin, Runnable task) {
        ImageRadioButton button = frame.createCashGamesMonetaryButton(skin);
        button.addActionListener(new TabActionListener(this, button, task));
        return button;
    }
}
