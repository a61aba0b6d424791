/*
 * Builds a bet panel from the test skin's action panel template and default bet action, with a
 * focus handler whose methods all do nothing. It then sets the panel's input text from the JUnit
 * thread and checks which thread changed the text field's document. A document listener records,
 * for each insert or remove, whether it ran on the event dispatch thread. An empty invokeAndWait
 * afterwards lets any write queued to that thread finish before the assertions run.
 */
package app.betting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.focus.FocusHandler;
import app.focus.FocusInterest;
import app.job.SessionId;
import app.messages.IdentityMessageFormatter;
import app.tabletemplate.TableTemplate;
import app.ui.actions.ComponentFactory;
import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import org.junit.Test;
import skin.AvatarSource;
import skin.TestSkins;
import table.TableContext;

/**
 * The bet field is the Swing thread's: the game thread's new amount reaches it there.
 */
public class BetPanelThreadTest {

    /**
     * Depth-first search for the first JTextField under the container, or null if there is none. A
     * nested container's subtree is searched twice: once for the test and once for the return.
     */
    private static JTextField field(Container container) {
        for (Component child : container.getComponents()) {
            if (child instanceof JTextField) {
                return (JTextField) child;
            }
            if (child instanceof Container && field((Container) child) != null) {
                return field((Container) child);
            }
        }
        return null;
    }

    @Test
    public void anAmountSetOffTheSwingThreadIsWrittenOnIt() throws Exception {
        AvatarSource skin = TestSkins.load();
        TableTemplate template = skin.tableTemplate;
        BetPanel panel = new BetPanel(new ComponentFactory(new IdentityMessageFormatter(), null), new FocusHandler() {
            public void addInterest(FocusInterest interest) {
            }

            public void removeInterest(SessionId sessionId) {
            }

            public void onFocusLost(TableContext table) {
            }

            public void onFocusGained(TableContext table) {
            }

            public void requestComponentFocus(JComponent component) {
            }
        }, template.ui.actionPanel, template.defaultBetAction);
        final List writers = new ArrayList();
        field(panel).getDocument().addDocumentListener(new DocumentListener() {
            public void insertUpdate(DocumentEvent e) {
                writers.add(Boolean.valueOf(SwingUtilities.isEventDispatchThread()));
            }

            public void removeUpdate(DocumentEvent e) {
                writers.add(Boolean.valueOf(SwingUtilities.isEventDispatchThread()));
            }

            public void changedUpdate(DocumentEvent e) {
            }
        });

        // Called on the JUnit thread, not the event dispatch thread, so a FALSE entry in writers
        // would mean the document was written off it.
        panel.setInputText("1.50", true);
        // The task runs nothing. Because the event queue runs tasks in order, this returns only
        // after every task queued before it, including any write posted by setInputText.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
            }
        });

        assertEquals("1.50", panel.getInputText());
        // The non-empty check keeps the test from passing when no document event fired at all.
        assertTrue(!writers.isEmpty() && !writers.contains(Boolean.FALSE));
    }
}
