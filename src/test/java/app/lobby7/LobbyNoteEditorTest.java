/*
 * Loads the shipped skin and texts from test resources and builds the lobby's note menu panel over
 * a NotesService backed by a one-note store. It then saves a note, opens the editor for that
 * player, edits the text and presses Save. PlayerNotePresenter opens the view.
 * PlayerNoteMenuPresenter is created only for how it connects the view, the factory and the
 * service, and the test expects Save to store the edit and hide the view.
 * SettingsDialogTest.collect finds components by type, and the test takes the first label, text
 * component and button as title, note text and Save.
 */
package app.lobby7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.messages.ResourceBundleFormatter;
import app.messages.StringKey;
import app.notes.model.UserSession;
import app.notes.remote.RetryBackoff;
import app.notes.task.NotesService;
import app.notes.task.NotesServiceLoginTest;
import app.promo2.SettingsDialogTest;
import app.ui.actions.ComponentFactory;
import events.DirectMessageDispatcher;
import functional.ConstantFunction;
import java.awt.Font;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import java.util.PropertyResourceBundle;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.text.JTextComponent;
import javax.xml.parsers.DocumentBuilderFactory;
import notemodel.PlayerNote;
import org.junit.Test;
import org.w3c.dom.Element;
import skin.AvatarSource;
import skin.parse.FontInfo;
import skin.parse.ValueParser;
import ui.playernote.PlayerNoteContext;
import ui.playernote.PlayerNoteMenuPanel;
import ui.playernote.PlayerNoteMenuPresenter;
import ui.playernote.PlayerNotePresenter;

/**
 * The lobby's note editor on the shipped skin, built as LobbyController.initTournamentView builds
 * it: a player's note button opens it, and Save sends the note to the notes service and closes it.
 */
public class LobbyNoteEditorTest {

    @Test
    public void theNoteButtonOpensTheLobbysEditorAndSaveKeepsTheNoteAndClosesIt() throws Exception {
        // The shipped skin and texts, a text key read as the client's loader reads it (a missing
        // key gives null).
        final ResourceBundleFormatter texts = new ResourceBundleFormatter(new PropertyResourceBundle(
                getClass().getResourceAsStream("/davinciconfig/lang.properties")));
        // Fonts and images are not read from the skin: every font is 10-point plain Dialog and
        // every image a blank 20x10 ARGB picture.
        ValueParser values = new ValueParser() {
            public String parseString(String value) { return texts.format(new StringKey(value)); }
            public FontInfo parseFontInfo(String value) { return new FontInfo(new Font("Dialog", Font.PLAIN, 10), false); }
            public BufferedImage parseImage(String value) { return new BufferedImage(20, 10, BufferedImage.TYPE_INT_ARGB); }
        };
        // The same root element feeds both load and loadSkins, called in that order.
        Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(getClass().getResourceAsStream("/davinciconfig/flattened-config.xml")).getDocumentElement();
        AvatarSource skin = new AvatarSource();
        skin.load(values, root);
        skin.loadSkins(values, root);
        ComponentFactory factory = new ComponentFactory(texts, null);
        // Notes are kept in NotesServiceLoginTest's one-note store, from which getNote reads the
        // saved text back at the end.
        NotesService notes = new NotesService(new NotesServiceLoginTest.OneNoteStore(), new UserSession("token", 7, "me"),
                new DirectMessageDispatcher(), new RetryBackoff());
        PlayerNoteMenuPanel view = new PlayerNoteMenuPanel(new PlayerNoteContext(
                new ConstantFunction(skin.screens.lobby.playerNoteEditor.position), skin.screens.lobby.playerNoteEditor,
                skin.uiLayout.verticalScrollbar, skin.screens.torraTroSearchingDialog), factory, 100);
        PlayerNotePresenter presenter = new PlayerNotePresenter(notes);
        // The reference is not kept; the object is built for the links it sets up between view,
        // factory and service.
        new PlayerNoteMenuPresenter(notes, view, factory, presenter);

        // A note written at a table shows the player's note button in the lobby's details.
        notes.saveNote("alice", "plays tight");
        // Opening the editor for a player with a saved note should show the view with that note's
        // text.
        presenter.open("alice");
        assertTrue(view.isVisible());
        List found = new ArrayList();
        SettingsDialogTest.collect(view, JLabel.class, found);
        assertEquals("Note on alice", ((JLabel) found.get(0)).getText());
        found.clear();
        SettingsDialogTest.collect(view, JTextComponent.class, found);
        assertEquals("plays tight", ((JTextComponent) found.get(0)).getText());
        ((JTextComponent) found.get(0)).setText("calls a lot");
        found.clear();
        SettingsDialogTest.collect(view, JButton.class, found);
        JButton save = (JButton) found.get(0);
        // Dispatches a bare press at (1,1) with click count 1 straight to the button, with no
        // release, so Save must act on the press itself.
        save.dispatchEvent(new MouseEvent(save, MouseEvent.MOUSE_PRESSED, 0L, 0, 1, 1, 1, false));

        assertFalse(view.isVisible());
        // The store now holds the edited text; getNote returns an Object, hence the cast to
        // PlayerNote.
        assertEquals("calls a lot", ((PlayerNote) notes.getNote("alice")).getText());
    }
}
