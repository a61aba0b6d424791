package app.table5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.client2.ClientSettings;
import app.evrerio.EvreRioTracker;
import app.layout2.AbsoluteContainerLayout;
import app.messages.IdentityMessageFormatter;
import app.notes.NoteMenuPanel;
import app.notes.model.UserSession;
import app.notes.remote.RetryBackoff;
import app.notes.task.NotesService;
import app.notes.task.NotesServiceLoginTest;
import app.promo2.SettingsDialogTest;
import skin.TestSkins;
import app.table.GameRepository;
import app.table.Table;
import app.table.TournamentSettings;
import app.ui.actions.ComponentFactory;
import clock.SystemClock;
import events.DirectMessageDispatcher;
import java.awt.Component;
import java.awt.Container;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.SwingUtilities;
import org.junit.Test;
import seating.SeatId;
import seating.SeatState;
import table.TableContext;
import tablemodel.ViewSeatIndex;
import ui.playernote.PlayerNoteMenuPanel;

/**
 * The notes of a cash table's seats (TablePresenter with the component factory's notes menu and
 * note editors on the table's skin): a plate pressed opens the notes menu over the seat, and the
 * tag chosen there and the note written in the seat's editor reach the notes service.
 */
public class TablePresenterNotesTest {

    private static List find(Container container, Class type) {
        List found = new ArrayList();
        SettingsDialogTest.collect(container, type, found);
        return found;
    }

    private static void press(Component component, int id) {
        component.dispatchEvent(new MouseEvent(component, id, 0L, 0, 1, 1, 1, false));
    }

    @Test
    public void thePlatePressedOpensTheNotesMenuAndTheTagAndNoteReachTheNotesService() throws Exception {
        GameRepository registry = new GameRepository(null, new ClientSettings(), new SystemClock());
        TournamentSettings cash = registry.createCashTable(9L);
        Table table = cash.addTable(9L);
        table.getSeat(SeatId.of(1)).setPlayer(cash.createPlayer(2L, "you"));
        table.getSeat(SeatId.of(1)).setState(SeatState.PLAYING);
        NotesService notes = new NotesService(new NotesServiceLoginTest.OneNoteStore(), new UserSession("token", 7, "me"),
                new DirectMessageDispatcher(), new RetryBackoff());
        TableContext context = new TableContext(table, TestSkins.load(), registry,
                new ComponentFactory(new IdentityMessageFormatter(), null), new ClientSettings(), new SystemClock(), null,
                null, notes);
        EvreRioTracker rotation = new EvreRioTracker(context);
        JPanel playArea = new JPanel();
        final List disposables = new ArrayList();
        TablePresenter presenter = new TablePresenter(null, new AbsoluteContainerLayout(playArea), context, null, rotation,
                new TableComponentFactory(context, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, new clock.OffsetClock(new SystemClock()), rotation, null),
                new TableCollectionSource() {
                    public java.util.Collection getDisposables() {
                        return disposables;
                    }
                });
        presenter.showNotes();

        presenter.showCardGroup(new ViewSeatIndex(1), SeatId.of(1));

        NoteMenuPanel menu = (NoteMenuPanel) find(playArea, NoteMenuPanel.class).get(0);
        assertTrue(menu.isVisible());
        // The fourth tag and the note button, then the pointer leaving the menu: it closes and the
        // tag is saved.
        press((Component) find(menu, JToggleButton.class).get(3), MouseEvent.MOUSE_PRESSED);
        press((Component) find(menu, JButton.class).get(0), MouseEvent.MOUSE_PRESSED);
        // The menu's transparent backdrop, which hears the pointer leave.
        List panels = find(menu, JPanel.class);
        for (int i = 0; i < panels.size(); i++) {
            JPanel panel = (JPanel) panels.get(i);
            if (panel.getMouseListeners().length > 0 && panel.getSize().equals(menu.getSize())) {
                press(panel, MouseEvent.MOUSE_EXITED);
            }
        }
        assertFalse(menu.isVisible());
        assertTrue(notes.isTagged("you"));
        assertEquals(3, notes.getNote("you").getClassification());

        // The menu's note button opened the seat's note editor for the player; it takes the note
        // once the service has told its listeners on the event thread.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
            }
        });
        PlayerNoteMenuPanel editor = (PlayerNoteMenuPanel) find(playArea, PlayerNoteMenuPanel.class).get(1);
        assertTrue(editor.isVisible());
        ((javax.swing.text.JTextComponent) find(editor, javax.swing.text.JTextComponent.class).get(0))
                .setText("calls a lot");
        press((Component) find(editor, JButton.class).get(0), MouseEvent.MOUSE_PRESSED);
        assertFalse(editor.isVisible());
        assertTrue(notes.hasNote("you"));
        assertEquals(3, notes.getNote("you").getClassification());
    }
}
