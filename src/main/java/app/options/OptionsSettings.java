/*
 * Moves the options between OptionsPanel and Preferences: loadInto writes every checkbox and the
 * chosen locale into the preferences, and saveFrom sets them back on the panel. When loadInto sees
 * that the locale has changed, it shows a localized restart notice after all values are stored.
 */
package app.options;

import app.messages.LocalizationKey;
import app.messages.MessageFormatter;
import app.prefs3.DeckType;
import app.prefs3.Preferences;
import app.settings.dialog.SettingsBinding;
import app.view.MessageListener2;

public class OptionsSettings implements SettingsBinding {

    private final OptionsPanel panel;
    private final MessageListener2 dialogs;
    private final MessageFormatter strings;

    public OptionsSettings(OptionsPanel panel, MessageListener2 dialogs, MessageFormatter strings) {
        this.panel = panel;
        this.dialogs = dialogs;
        this.strings = strings;
    }

    @Override
    public void loadInto(Preferences prefs) {
        // The comparison must run before setLocale overwrites the old value, and it needs a
        // non-null stored locale.
        boolean languageChanged = !prefs.getLocale().equals(panel.getSelectedLocale());
        prefs.setLocale(panel.getSelectedLocale());
        prefs.setSoundEnabled(panel.isAutoPlay());
        prefs.setPoppingEnabled(panel.isHideHints());
        prefs.setShowFoldWarning(panel.isAnimate());
        prefs.setHandEvaluationEnabled(panel.isShadows());
        // The showTooltips box decides the deck: checked gives FOUR_COLOR_DECK and unchecked gives
        // DEFAULT.
        prefs.setDeckType(panel.isShowTooltips() ? DeckType.FOUR_COLOR_DECK : DeckType.DEFAULT);
        prefs.setAnimationsEnabled(panel.isCardText());
        prefs.setWaitForBigBlind(panel.isMouse());
        prefs.setAutoPostBlinds(panel.isExtra());

        // The notice appears only when the locale differs, with its title and text looked up
        // through the formatter.
        if (languageChanged) {
            dialogs.showMessage(strings.format(LocalizationKey.LOBBY_DIALOG_LANGUAGE_RESTART_INFO_TITLE),
                    strings.format(LocalizationKey.LOBBY_DIALOG_LANGUAGE_RESTART_INFO_TEXT));
        }
    }

    @Override
    public void saveFrom(Preferences prefs) {
        panel.setAutoPlay(prefs.isSoundEnabled());
        panel.setAnimate(prefs.isShowFoldWarning());
        // Needs a non-null deck type, since isFourColorDeck is called on it.
        DeckType deckType = prefs.getDeckType();
        panel.setShowTooltips(deckType.isFourColorDeck());
        panel.setHideHints(prefs.isPoppingEnabled());
        panel.setShadows(prefs.isHandEvaluationEnabled());
        panel.setCardText(prefs.isAnimationsEnabled());
        panel.setMouse(prefs.isWaitForBigBlind());
        panel.setExtra(prefs.isAutoPostBlinds());
        // A null stored locale leaves the combo's current selection in place.
        panel.setSelectedLocale(prefs.getLocale());
    }

}
