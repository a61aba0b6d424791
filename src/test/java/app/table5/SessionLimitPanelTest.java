/*
 * HiddenComponentStack shows the table window's modal panels one at a time. Here the session-limit
 * panel is shown first and a plain modal PanelLayer second, both on the same ForwardingListener
 * layer. The test then raises the component-shown event for the dialog by hand and checks that the
 * stack leaves the dialog visible.
 */
package app.table5;

import static org.junit.Assert.assertTrue;

import app.client2.ClientSettings;
import app.launch.RunnableFactory;
import app.layout2.JPanelLayer;
import app.messages.IdentityMessageFormatter;
import app.table.GameRepository;
import app.table.Table;
import app.ui.actions.ComponentFactory;
import app.view.ForwardingListener;
import app.view.HiddenComponentStack;
import app.view.ImagePanel;
import app.view.PanelController;
import app.view.PanelLayer;
import clock.SystemClock;
import skin.AvatarSource;
import skin.TestSkins;
import table.TableContext;

import java.awt.Container;
import java.awt.event.ComponentEvent;

import javax.swing.JPanel;

import org.junit.Test;

/**
 * The table window's modal panels are shown one at a time by its HiddenComponentStack, which asks
 * every modal panel whether its controller is visible.
 */
public class SessionLimitPanelTest {

    /** A modal dialog shown at a table with the session-limit panel in place (as on a logout) stays shown. */
    @Test
    public void aModalDialogShowsBesideTheSessionLimitPanel() throws Exception {
        AvatarSource skin = TestSkins.load();
        GameRepository registry = new GameRepository(null, new ClientSettings(), new SystemClock());
        Table table = registry.createCashTable(15L).addTable(15L);
        ComponentFactory components = new ComponentFactory(new IdentityMessageFormatter(), null);
        TableContext context = new TableContext(table, skin, registry, components, null, null, null, null, null);
        // createRunnable returns null, so the session-limit panel is built without any runnable
        // from this factory.
        RunnableFactory runnables = new RunnableFactory(context, null, null, null, null) {
            public Runnable createRunnable(TableView view) {
                return null;
            }
        };
        TableViewFactory factory = new TableViewFactory(null, null, context, null, null, null, registry, null, null, null,
                null, null, runnables, null, null, null);
        // The stack and both panels use this one listener-wrapped layer, so both panels compete
        // for the same place.
        ForwardingListener modalLayer = new ForwardingListener(new JPanelLayer(new JPanel()));
        HiddenComponentStack stack = new HiddenComponentStack(null, modalLayer);
        // The session-limit panel is shown first, as it is in place at a logout.
        stack.show(factory.createSessionLimitPanel(null), modalLayer);
        PanelLayer dialog = new PanelLayer(true, PanelLayer.ZORDER_350, components.getContext(), new ImagePanel(components));
        // The controller's visibility is what the stack asks each modal panel about.
        dialog.setController(new PanelController());
        stack.show(dialog, modalLayer);
        // The layer is closed before the event, so the check covers the stack's own reaction to
        // the shown event.
        modalLayer.close();

        Container shown = dialog.getLayer().getContainer();
        shown.setVisible(true);
        // setVisible alone does not reach the stack here, so componentShown is called directly
        // with the event AWT would send.
        stack.componentShown(new ComponentEvent(shown, ComponentEvent.COMPONENT_SHOWN));

        assertTrue(shown.isVisible());
    }
}
