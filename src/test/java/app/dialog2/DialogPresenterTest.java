package app.dialog2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.ComponentEvent;

import javax.swing.JPanel;

import org.junit.Before;
import org.junit.Test;

import app.layout2.JPanelLayer;
import app.messages.IdentityMessageFormatter;
import app.ui.actions.ComponentFactory;
import app.view.ForwardingListener;
import app.view.HiddenComponentStack;
import skin.AvatarSource;
import skin.TestSkins;

public class DialogPresenterTest {

    private JPanelLayer modalLayer;
    private ForwardingListener modal;
    private HiddenComponentStack stack;
    private DialogPresenter firstDialog;
    private DialogPresenter secondDialog;

    /** Two message dialogs of a table's stack of modal layers. */
    @Before
    public void setUp() throws Exception {
        AvatarSource skin = TestSkins.load();
        IdentityMessageFormatter messages = new IdentityMessageFormatter();
        ComponentFactory factory = new ComponentFactory(messages, null);
        modalLayer = new JPanelLayer(new JPanel());
        modal = new ForwardingListener(modalLayer);
        stack = new HiddenComponentStack(null, modal);
        firstDialog = new DialogPresenter(factory, messages, new SeatLayout(skin.tableTemplate.defaultDialog));
        secondDialog = new DialogPresenter(factory, messages, new SeatLayout(skin.tableTemplate.defaultDialog));
    }

    /**
     * The table's message dialogs sit in its stack of modal layers: when one of them shows while
     * another modal layer is up, the stack asks every layer whether it is shown, and the dialog
     * that is not answers no.
     */
    @Test
    public void aMessageDialogThatIsNotShownLetsAnotherModalLayerShow() {
        stack.show(firstDialog, modal);
        stack.show(secondDialog, modal);
        modalLayer.show();

        stack.componentShown(new ComponentEvent(secondDialog.getLayer().getContainer(), ComponentEvent.COMPONENT_SHOWN));

        assertFalse(firstDialog.isControllerVisible());
    }

    /**
     * A modal layer that shows while a message dialog is open waits for it: closing the dialog
     * shows that layer and leaves the modal layer up.
     */
    @Test
    public void aModalLayerShownOverAnOpenMessageDialogShowsWhenTheDialogCloses() {
        stack.show(firstDialog, modal, false);
        stack.show(secondDialog, modal, false);
        firstDialog.getModel().open();
        stack.componentShown(new ComponentEvent(firstDialog.getLayer().getContainer(), ComponentEvent.COMPONENT_SHOWN));
        secondDialog.getModel().open();
        stack.componentShown(new ComponentEvent(secondDialog.getLayer().getContainer(), ComponentEvent.COMPONENT_SHOWN));

        firstDialog.getModel().closeDialog();
        stack.componentHidden(new ComponentEvent(firstDialog.getLayer().getContainer(), ComponentEvent.COMPONENT_HIDDEN));

        assertTrue(secondDialog.getLayer().getContainer().isVisible());
        assertTrue(modalLayer.isVisible());
    }
}
