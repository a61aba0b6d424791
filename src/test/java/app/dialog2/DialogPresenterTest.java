package app.dialog2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.ComponentEvent;

import javax.swing.JPanel;

import org.junit.Test;

import app.layout2.JPanelLayer;
import app.messages.IdentityMessageFormatter;
import app.ui.actions.ComponentFactory;
import app.view.ForwardingListener;
import app.view.HiddenComponentStack;
import skin.AvatarSource;
import skin.TestSkins;

public class DialogPresenterTest {

    /**
     * The table's message dialogs sit in its stack of modal layers: when one of them shows while
     * another modal layer is up, the stack asks every layer whether it is shown, and the dialog
     * that is not answers no.
     */
    @Test
    public void aMessageDialogThatIsNotShownLetsAnotherModalLayerShow() throws Exception {
        AvatarSource skin = TestSkins.load();
        IdentityMessageFormatter messages = new IdentityMessageFormatter();
        ComponentFactory factory = new ComponentFactory(messages, null);
        JPanelLayer modalLayer = new JPanelLayer(new JPanel());
        ForwardingListener modal = new ForwardingListener(modalLayer);
        HiddenComponentStack stack = new HiddenComponentStack(null, modal);
        DialogPresenter playerDialog = new DialogPresenter(factory, messages, new SeatLayout(skin.tableTemplate.defaultDialog));
        DialogPresenter tableDialog = new DialogPresenter(factory, messages, new SeatLayout(skin.tableTemplate.defaultDialog));
        stack.show(playerDialog, modal);
        stack.show(tableDialog, modal);
        modalLayer.show();

        stack.componentShown(new ComponentEvent(tableDialog.getLayer().getContainer(), ComponentEvent.COMPONENT_SHOWN));

        assertFalse(playerDialog.isControllerVisible());
    }

    /**
     * A modal layer that shows while a message dialog is open waits for it: closing the dialog
     * shows that layer and leaves the modal layer up.
     */
    @Test
    public void aModalLayerShownOverAnOpenMessageDialogShowsWhenTheDialogCloses() throws Exception {
        AvatarSource skin = TestSkins.load();
        IdentityMessageFormatter messages = new IdentityMessageFormatter();
        ComponentFactory factory = new ComponentFactory(messages, null);
        JPanelLayer modalLayer = new JPanelLayer(new JPanel());
        ForwardingListener modal = new ForwardingListener(modalLayer);
        HiddenComponentStack stack = new HiddenComponentStack(null, modal);
        DialogPresenter statusDialog = new DialogPresenter(factory, messages, new SeatLayout(skin.tableTemplate.defaultDialog));
        DialogPresenter resultDialog = new DialogPresenter(factory, messages, new SeatLayout(skin.tableTemplate.defaultDialog));
        stack.show(statusDialog, modal, false);
        stack.show(resultDialog, modal, false);
        statusDialog.getModel().open();
        stack.componentShown(new ComponentEvent(statusDialog.getLayer().getContainer(), ComponentEvent.COMPONENT_SHOWN));
        resultDialog.getModel().open();
        stack.componentShown(new ComponentEvent(resultDialog.getLayer().getContainer(), ComponentEvent.COMPONENT_SHOWN));

        statusDialog.getModel().closeDialog();
        stack.componentHidden(new ComponentEvent(statusDialog.getLayer().getContainer(), ComponentEvent.COMPONENT_HIDDEN));

        assertTrue(resultDialog.getLayer().getContainer().isVisible());
        assertTrue(modalLayer.isVisible());
    }
}
