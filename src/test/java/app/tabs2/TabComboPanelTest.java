/*
 * Checks a TabComboPanel built the way a lobby tab view builds it: with the lobby screen skin, the
 * vertical scrollbar skin and the number 6. The tests cover three things. A selected tab stays
 * selected as more tabs are added. With many tabs, selecting one that is still in the tab pane
 * selects it there. The tab pane always fills the panel, wherever the panel is placed.
 */
package app.tabs2;

import static org.junit.Assert.assertEquals;

import javax.swing.JPanel;

import org.junit.Before;
import org.junit.Test;

import app.messages.CompositeMessageFormatter;
import app.ui.actions.ComponentFactory;
import skin.AvatarSource;
import skin.TestSkins;

public class TabComboPanelTest {
    private TabComboPanel panel;

    @Before
    public void setUp() throws Exception {
        // Loads the test skin that provides the lobby screen and scrollbar elements.
        AvatarSource skin = TestSkins.load();
        // As a lobby tab view builds it.
        panel = new ComponentFactory(new CompositeMessageFormatter(), null)
                .createController(skin.screens.lobby, skin.uiLayout.verticalScrollbar, 6);
    }

    /**
     * Adds a tab with a no-op action and returns its content panel, which selectTab and the
     * assertions use to identify the tab.
     */
    private JPanel add(String title) {
        JPanel content = new JPanel();
        panel.addTab(title, 60, content, new ActionCallback() {
            public void onAction() {
            }
        });
        return content;
    }

    @Test
    public void theSelectedTabStaysSelectedWhenMoreTabsAreAdded() {
        add("texas");
        JPanel omaha = add("omaha");
        panel.selectTab(omaha);
        add("telesina");

        assertEquals("omaha", panel.getSelectedTab().getTitle());
    }

    @Test
    public void aTabLeftInThePaneIsSelectedThereOnceTheComboShows() {
        JPanel texas = add("texas");
        // Twenty more tabs make the panel show its combo, which is the situation this test needs.
        for (int i = 0; i < 20; i++) {
            add("table " + i);
        }

        panel.selectTab(texas);

        assertEquals(texas, panel.tabs.getSelectedComponent());
    }

    @Test
    public void theTabPaneFillsThePanelWhereverThePanelIsPlaced() {
        // The panel is moved to 30,40, but the tab pane's bounds stay relative to the panel at 0,0
        // with the panel's full size.
        panel.setBounds(30, 40, 800, 300);

        assertEquals(new java.awt.Rectangle(0, 0, 800, 300), panel.tabs.getBounds());
    }
}
