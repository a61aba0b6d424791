/*
 * Keeps the tab bar in step with the lobby selection. On each text event it looks up the button
 * for the selected lobby and selects it. When that lobby has no tab, for example because its skin
 * was marked removed, it clears the group's selection.
 */
package tabs;

import app.events2.TextEvent;
import app.events2.TextEventListener;
import app.table.LobbySelection;

import javax.swing.JToggleButton;

class SelectionListener implements TextEventListener {
    private final LobbySelection selection;
    final TabBar tabBar;

    public SelectionListener(TabBar tabBar, LobbySelection selection) {
        this.tabBar = tabBar;
        this.selection = selection;
    }

    @Override
    public void onTextEvent(TextEvent event) {
        selectTab(selection);
    }

    private void selectTab(LobbySelection state) {
        JToggleButton button = (JToggleButton) tabBar.buttons.get(state.getLobby());
        if(button != null) {
            button.setSelected(true);
        }
        else {
            tabBar.buttonGroup.clearSelection();
        }
    }
}
