package ui.popup2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import app.messages.IdentityMessageFormatter;
import app.ui.actions.ComponentFactory;
import skin.TestSkins;

import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.AbstractButton;
import javax.swing.JLabel;

import org.junit.Test;

/**
 * The lobby's logout confirmation (a modal layer that blocks the lobby until Yes or No) must be
 * laid out readably by the sample skin, or the lobby looks frozen.
 */
public class ActionPopupTest {

    /** Title, both texts and Yes/No each have their own place and a text. */
    @Test
    public void theLogoutConfirmationShowsItsTextsAndButtons() throws Exception {
        ActionPopup popup = new ActionPopup(new ComponentFactory(new IdentityMessageFormatter(), null),
                TestSkins.load(), new Point(0, 0), null);

        Component[] parts = popup.getComponents();
        assertEquals(5, parts.length);
        for (int i = 0; i < parts.length; i++) {
            String text = parts[i] instanceof AbstractButton ? ((AbstractButton) parts[i]).getText() : ((JLabel) parts[i]).getText();
            assertFalse("part " + i + " has no text", text == null || text.isEmpty());
            Rectangle bounds = parts[i].getBounds();
            for (int j = 0; j < i; j++) {
                assertFalse("parts " + j + " and " + i + " overlap", bounds.intersects(parts[j].getBounds()));
            }
        }
    }
}
