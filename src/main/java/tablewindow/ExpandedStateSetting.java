/*
 * A persisted flag for whether the table window is expanded, stored as "true" or "false" under a
 * key built from the TABLE screen and "expanded". The store is asked to restore it and then
 * registers it on construction; each setExpanded call hands the object to every listener received
 * through persistTo, in the order they were added.
 */
package tablewindow;

import persistence.ComboListener;
import persistence.PersistableComponent;
import persistence.PersistableStore;
import ui.table3.ScreenPathBuilder;
import ui.table3.ScreenType;

import java.util.LinkedHashSet;
import java.util.Set;

public class ExpandedStateSetting implements PersistableComponent {

    /**
     * Stays true until the store restores a value or setExpanded changes it.
     */
    private boolean expanded = true;
    private Set listeners = new LinkedHashSet();

    public ExpandedStateSetting(PersistableStore settingsHub) {
        settingsHub.restore(this);
        settingsHub.registerAll(new PersistableComponent[]{this});
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean value) {
        expanded = value;
        for (ComboListener listener : (Set<ComboListener>) listeners) {
            listener.persist(this);
        }
    }

    @Override
    public String getKey() {
        ScreenPathBuilder builder = new ScreenPathBuilder();
        builder.addScreen(ScreenType.TABLE);
        return builder.buildPath("expanded");
    }

    @Override
    public String getValue() {
        return Boolean.toString(expanded);
    }

    @Override
    public void setValue(String value) {
        // parseBoolean yields true only for "true" in any letter case; any other non-null string,
        // which isValid accepts, such as "yes", yields false.
        expanded = Boolean.parseBoolean(value);
    }

    @Override
    public boolean isValid(String value) {
        return value != null;
    }

    @Override
    public void persistTo(ComboListener listener) {
        listeners.add(listener);
    }

}
