/*
 * Builds five menu action specs from the lobby menu skin and collects the actions attached to them
 * through putAction, sorted by each spec's order. applyTo adds one menu item per stored action to
 * a ThemedMenu, in that order, only on its first call.
 */
package toolbar;

import app.menu2.MenuPanel;
import app.menu3.ThemedMenu;
import skin.AvatarSource;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.AbstractAction;

public class ToolbarActions {
    public final ActionSpec settings;
    public final ActionSpec quit;
    public final ActionSpec lock;
    public final ActionSpec instantRewards;
    public final ActionSpec cashier;
    private boolean applied = false;
    /**
     * Specs with the same order are one key here, so putting a second one replaces the first one's
     * action.
     */
    Map actions = new TreeMap(new ActionOrderComparator(this));

    public ToolbarActions(AvatarSource skin) {
        MenuPanel menu = skin.screens.lobby.miniMenu.meContext;
        // The order is the item's y coordinate in the skin, so the items come out top to bottom;
        // the rollover image serves as the disabled icon.
        settings = new ActionSpec(menu.settings.key, menu.settings.getY()).withIcon(menu.settingsNormal).withDisabledIcon(menu.settingsRollover);
        quit = new ActionSpec(menu.quit.key, menu.quit.getY()).withIcon(menu.quitNormal).withDisabledIcon(menu.quitRollover);
        lock = new ActionSpec(menu.lockClient.key, menu.lockClient.getY()).withIcon(menu.lockNormal).withDisabledIcon(menu.lockRollover);
        // No disabled icon is set, so this item passes null for it.
        instantRewards = new ActionSpec(menu.instantRewards.key, menu.instantRewards.getY()).withIcon(menu.instantRewardsIcon);
        cashier = new ActionSpec(menu.cashierMenuItem.key, menu.cashierMenuItem.getY()).withIcon(menu.cashierMenuNormalIcon).withDisabledIcon(menu.cashierMenuRolloverIcon);
    }

    public void putAction(ActionSpec spec, AbstractAction action) {
        actions.put(spec, action);
    }

    public void applyTo(ThemedMenu menu) {
        // Once applied is set, later calls add nothing, including actions put after the first
        // call.
        if(applied) return;

        Iterator<ActionSpec> it = actions.keySet().iterator();
        while(it.hasNext()) {
            ActionSpec spec = it.next();
            menu.addItem(spec.getLabel(), spec.getIcon(), spec.getDisabledIcon(), (AbstractAction) actions.get(spec));
        }

        applied = true;
    }
}
