package app.dialog2;

import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;

import javax.swing.SwingUtilities;

import org.junit.Test;

import app.messages.IdentityMessageFormatter;
import app.ui.actions.ComponentFactory;
import skin.AvatarSource;
import skin.TestSkins;

public class DialogViewTest {

    /**
     * The bring-in prompt sets its message while its buttons are empty and fills in the amounts
     * when the decision comes: the view grows so that the message and both amounts show.
     */
    @Test
    public void amountsFilledInAfterTheMessageShowInTheView() throws Exception {
        AvatarSource skin = TestSkins.load();
        DialogView view = new DialogView(null, new ComponentFactory(new IdentityMessageFormatter(), null));
        view.applyLayout(new SeatLayout(skin.tableTemplate.defaultDialog));
        view.setMessage("Bringin action");
        view.setLeftButtonText("");
        view.setRightButtonText("");

        view.setLeftButtonText("0.05");
        view.setRightButtonText("0.10");
        view.doLayout();
        ((Container) view.getComponent(2)).doLayout();

        Component message = view.getComponent(1);
        Container buttons = (Container) view.getComponent(2);
        assertTrue(message.getHeight() > 0);
        for (int i = 0; i < 3; i += 2) {
            Component button = buttons.getComponent(i);
            Rectangle shown = SwingUtilities.convertRectangle(buttons, button.getBounds(), view);
            assertTrue(new Rectangle(view.getSize()).contains(shown));
        }
    }
}
