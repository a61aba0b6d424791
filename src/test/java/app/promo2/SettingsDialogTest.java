/*
 * Builds the lobby's settings dialog through LobbyViewFactory.createStartPane and finds its Swing
 * controls by walking the component tree. Each test uses a GameComponent proxy that answers only
 * getClientSettings, a message listener that swallows every call, and a fresh Preferences set to
 * English. A test then clicks controls and checks what the button with action command ACTION_SAVE
 * writes back into the preferences. The second test first marks the skin's language dropdown as
 * removed.
 */
package app.promo2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.client.settings.DisplaySettings;
import app.client2.ClientSettings;
import app.components.GameComponent;
import app.messages.CompositeMessageFormatter;
import app.prefs3.Preferences;
import app.settings.dialog.SettingsDialog;
import app.ui.actions.ComponentFactory;
import app.view.MessageListener2;
import skin.AvatarSource;
import skin.TestSkins;

import java.awt.Component;
import java.awt.Container;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;

import org.junit.Test;

/**
 * The settings dialog as the lobby builds it (LobbyViewFactory.createStartPane): a box checked
 * and saved reaches the player's preferences.
 */
public class SettingsDialogTest {

    /**
     * Depth-first, pre-order walk: each child is tested before its own children, so the list
     * follows the order in which the containers hold their components. A match that is itself a
     * container is still searched, so matches nested inside matches are found as well. The tests
     * index into the result, so any change to this order shifts which control they click.
     */
    public static void collect(Container container, Class type, List found) {
        Component[] children = container.getComponents();
        for (int i = 0; i < children.length; i++) {
            if (type.isInstance(children[i])) {
                found.add(children[i]);
            }
            if (children[i] instanceof Container) {
                collect((Container) children[i], type, found);
            }
        }
    }

    @Test
    public void theFourColourDeckCheckedAndSavedReachesThePreferences() throws Exception {
        ComponentFactory factory = new ComponentFactory(new CompositeMessageFormatter(), null);
        // The handler returns a new ClientSettings for getClientSettings and null for every other
        // method. A proxied method with a primitive return type would throw NullPointerException
        // on that null, so the dialog code must not call one here.
        GameComponent services = (GameComponent) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] {GameComponent.class},
                (proxy, method, args) -> method.getName().equals("getClientSettings") ? new ClientSettings() : null);
        // Every message call returns null, so the dialog can report messages without any effect on
        // the test.
        MessageListener2 messages = (MessageListener2) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] {MessageListener2.class}, (proxy, method, args) -> null);
        Preferences preferences = new Preferences();
        // as the client's stored preferences hold it
        preferences.setLocale(Locale.ENGLISH);
        LobbyViewFactory views = new LobbyViewFactory(null, null, services, TestSkins.load(), factory, preferences, null,
                new DisplaySettings(), null);
        SettingsDialog dialog = views.createStartPane(messages);
        dialog.setActive(true);

        List boxes = new ArrayList();
        collect(dialog.getLayer().getContainer(), JCheckBox.class, boxes);
        // the general tab's boxes in the order OptionsPanel adds them; the fifth is the four-colour deck
        ((JCheckBox) boxes.get(4)).doClick();
        // Clicking the box alone must not change the preference; only the save below is expected
        // to write it.
        assertFalse(preferences.getDeckType().isFourColorDeck());
        List buttons = new ArrayList();
        collect(dialog.getLayer().getContainer(), AbstractButton.class, buttons);
        // Every button whose action command is ACTION_SAVE is clicked, so if the tree held more
        // than one, the save would run more than once.
        for (int i = 0; i < buttons.size(); i++) {
            if ("ACTION_SAVE".equals(((AbstractButton) buttons.get(i)).getActionCommand())) {
                ((AbstractButton) buttons.get(i)).doClick();
            }
        }
        assertTrue(preferences.getDeckType().isFourColorDeck());
    }

    /** A skin without the language dropdown: saving the settings keeps the stored language. */
    @Test
    public void savingWithTheLanguageDropdownHiddenKeepsTheLanguage() throws Exception {
        ComponentFactory factory = new ComponentFactory(new CompositeMessageFormatter(), null);
        GameComponent services = (GameComponent) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] {GameComponent.class},
                (proxy, method, args) -> method.getName().equals("getClientSettings") ? new ClientSettings() : null);
        MessageListener2 messages = (MessageListener2) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] {MessageListener2.class}, (proxy, method, args) -> null);
        Preferences preferences = new Preferences();
        preferences.setLocale(Locale.ENGLISH);
        AvatarSource skin = TestSkins.load();
        // The flag is set on the loaded skin before createStartPane, so the dialog is built from
        // the altered skin.
        skin.screens.tabbedPreferenceDialog.tabbedPane.generalPanel.languageDropdown.removed = true;
        SettingsDialog dialog = new LobbyViewFactory(null, null, services, skin, factory, preferences, null,
                new DisplaySettings(), null).createStartPane(messages);
        dialog.setActive(true);

        List buttons = new ArrayList();
        collect(dialog.getLayer().getContainer(), AbstractButton.class, buttons);
        for (int i = 0; i < buttons.size(); i++) {
            if ("ACTION_SAVE".equals(((AbstractButton) buttons.get(i)).getActionCommand())) {
                ((AbstractButton) buttons.get(i)).doClick();
            }
        }
        // The English locale set before the dialog was built must survive a save made without the
        // dropdown.
        assertEquals(Locale.ENGLISH, preferences.getLocale());
    }
}
