/*
 * Layer that drives the settings dialog from the button panel's commands. When activated, it
 * pushes Preferences into every registered binding through saveFrom. ACTION_SAVE hides the dialog
 * and has every binding write its view back through loadInto, while ACTION_CANCEL only hides it,
 * so unsaved edits are overwritten at the next activation.
 */
package app.settings.dialog;

import app.messages.MessageFormatter;
import app.prefs3.Preferences;
import app.view.PanelController;
import app.view.PanelLayer;
import app.view.StringListener;

import java.util.ArrayList;
import java.util.Iterator;

public class SettingsDialog extends PanelLayer implements StringListener {

    private final Preferences settings;
    private final ArrayList listeners;

    public SettingsDialog(MessageFormatter formatter, Preferences settings, PanelController controller, SettingsButtonPanel topLayer) {
        // Both the controller and the button panel report back to this dialog, so commands arrive
        // through accept.
        super(false, PanelLayer.ZORDER_40, formatter);
        listeners = new ArrayList();
        this.settings = settings;
        controller.setListener(this);
        setController(controller);
        topLayer.setController(this);
        setLayer(topLayer);
    }

    @Override
    public void setActive(boolean active) {
        super.setActive(active);
        if (active == true) {
            for (Iterator i = listeners.iterator(); i.hasNext();) {
                SettingsBinding binding = (SettingsBinding) i.next();
                binding.saveFrom(settings);
            }
        }
    }

    @Override
    public void accept(String s) {
        // Any other command string is ignored, and bindings run in the order they were added.
        if (s.equals("ACTION_CANCEL"))
            ((PanelController) getController()).setVisible(false);
        else if (s.equals("ACTION_SAVE")) {
            ((PanelController) getController()).setVisible(false);
            for (Iterator i = listeners.iterator(); i.hasNext();) {
                SettingsBinding binding = (SettingsBinding) i.next();
                binding.loadInto(settings);
            }

        }
    }

    public void addListener(SettingsBinding listener) {
        listeners.add(listener);
    }
}
