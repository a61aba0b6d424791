package ixviren;

import static org.junit.Assert.assertEquals;

import app.messages.LocalizationKey;
import app.messages.ResourceBundleFormatter;

import java.util.ResourceBundle;

import org.junit.Test;

/**
 * The shipped texts of the quick-seat pane take their values from {1}, as the client's formatter
 * fills them: the welcome names the player, the players line shows the count.
 */
public class TorraTroTextsTest {

    @Test
    public void theWelcomeNamesThePlayerAndThePlayersLineShowsTheCount() {
        ResourceBundleFormatter texts = new ResourceBundleFormatter(ResourceBundle.getBundle("davinciconfig/lang"));
        assertEquals("Welcome Player1", texts.format(LocalizationKey.QUICKSEATPANE_WELCOME, "Player1"));
        assertEquals("3", texts.format(LocalizationKey.TORRATRO_NUM_PLAYERS_VALUE, "3"));
    }
}
