package app.addon;

import static org.junit.Assert.assertSame;

import java.awt.image.BufferedImage;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Element;

import app.job.SessionId;
import app.lobby4.TournamentKind;
import app.messages.IdentityMessageFormatter;
import app.table.GameRepository;
import app.table.Table;
import app.table.Tournament;
import app.client2.ClientSettings;
import app.ui.actions.ComponentFactory;
import clock.SystemClock;
import skin.AvatarSource;
import skin.parse.FontInfo;
import skin.parse.ValueParser;
import table.TableContext;

public class AddonDialogTest {

    private static final ValueParser READER = new ValueParser() {
        public String parseString(String value) { return value; }
        public FontInfo parseFontInfo(String value) { return null; }
        public BufferedImage parseImage(String value) {
            return new BufferedImage(2, 3, BufferedImage.TYPE_INT_ARGB);
        }
    };

    /** The tournament table view builds its add-on dialog over the table's tournament (was a ClassCastException). */
    @Test
    public void theAddonDialogOfATournamentTableWorksOnThatTournament() throws Exception {
        Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(getClass().getResourceAsStream("/davinciconfig/flattened-config.xml")).getDocumentElement();
        AvatarSource skin = new AvatarSource();
        skin.loadSkins(READER, root);
        GameRepository registry = new GameRepository(null, new ClientSettings(), new SystemClock());
        Tournament tournament = new Tournament(SessionId.forPartition(202L), TournamentKind.SCHEDULED, registry, null, true,
                new SystemClock());
        Table table = tournament.addTable(20201L);
        TableContext context = new TableContext(table, skin, null,
                new ComponentFactory(new IdentityMessageFormatter(), null), null, null, null, null, null);

        AddonDialog dialog = new AddonDialog(null, context);

        assertSame(tournament, dialog.getGame());
        assertSame(tournament, dialog.getPresenter2().getGame());
    }
}
