/*
 * Builds the Info tab of a tournament created in a GameRepository. SngTournamentModel reads the
 * tournament through a TourProvider, and TournamentSectionPanel shows it in a TourDetailsView. The
 * tests read the view's labels and text components only after activate. The prize pool and
 * starting stack differ in both amount and credit type. A swap between the two labels therefore
 * changes the formatted text.
 */
package app.lobby.tourdetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;

import javax.swing.JLabel;
import javax.swing.text.JTextComponent;

import org.junit.Test;

import app.client2.ClientSettings;
import app.job.BettingType;
import app.job.GameType;
import app.job.SessionId;
import app.levelup.LevelUpConfig;
import app.levelup.LevelUpType;
import app.lobby.tour.TourProvider;
import app.lobby4.TournamentKind;
import app.messages.IdentityMessageFormatter;
import app.table.GameRepository;
import app.table.Tournament;
import app.ui.actions.ComponentFactory;
import clock.Instant;
import clock.SystemClock;
import credits.Credits;
import credits.CreditsType;
import skin.AvatarSource;
import skin.TestSkins;

public class TournamentSectionPanelTest {

    /**
     * The Info tab of a followed tournament, as TournamentPanelFactory.createSngLobby builds it, for a
     * running tournament without an add-on: the prize-pool label shows its prize pool and the
     * starting-stack label its starting stack.
     */
    @Test
    public void theInfoTabShowsThePrizePoolAndTheStartingStack() throws Exception {
        // The null description is enough here, since only the value labels are checked.
        TourDetailsView view = showInfoTab(null);

        // TourDetailsView.rows: the starting-stack value first, the prize-pool value fourth.
        assertEquals(new Credits(6000L, CreditsType.REAL_MONEY_TYPE).format(), ((JLabel) view.rows.get(3)).getText());
        assertEquals(new Credits(3000L, CreditsType.CHIPS_TYPE).format(), ((JLabel) view.rows.get(0)).getText());
    }

    /**
     * The description the server sends beside the tournament's name shows in the Info tab's text.
     */
    @Test
    public void theInfoTabShowsTheTournamentsDescription() throws Exception {
        assertTrue(shows(showInfoTab("Blinds up every 5 minutes"), "Blinds up every 5 minutes"));
    }

    /**
     * Returns true when any JTextComponent anywhere below the panel holds exactly the text. A
     * JLabel is not a JTextComponent, so label texts never match.
     */
    private static boolean shows(Container panel, String text) {
        for (Component c : panel.getComponents()) {
            if ((c instanceof JTextComponent && text.equals(((JTextComponent) c).getText()))
                    || (c instanceof Container && shows((Container) c, text))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Fills the tournament with fixed values, with zero instants for the start and both
     * registration times. It returns the view after the panel's activate, so callers read what
     * activation put there.
     */
    private static TourDetailsView showInfoTab(String about) throws Exception {
        AvatarSource skin = TestSkins.load();
        IdentityMessageFormatter messages = new IdentityMessageFormatter();
        GameRepository registry = new GameRepository(null, new ClientSettings(), new SystemClock());
        // Creates the tournament in the repository for partition 202 as a scheduled tournament.
        final Tournament tournament = registry.createTournament(SessionId.forPartition(202L), TournamentKind.SCHEDULED);
        tournament.setName("Stand-in-Daily");
        tournament.setGameType(GameType.TEXAS_HOLDEM);
        tournament.setBettingType(BettingType.NO_LIMIT);
        // The level-up config has an empty level list and a single level-up type whose last
        // argument is 60000 ms.
        tournament.setLevelUpConfig(new LevelUpConfig(new ArrayList(), new LevelUpType(1, 0, 60000L)));
        tournament.setScheduledStartTime(new Instant(0));
        tournament.setRegistrationOpenTime(new Instant(0));
        tournament.setRegistrationCloseTime(new Instant(0));
        tournament.setBuyIn(new Credits(1000L, CreditsType.REAL_MONEY_TYPE));
        tournament.setStartingStack(new Credits(3000L, CreditsType.CHIPS_TYPE));
        tournament.setPrizePool(new Credits(6000L, CreditsType.REAL_MONEY_TYPE));
        // about may be null, as in the first test; the description test passes the very text it
        // then searches for.
        tournament.setAbout(about);

        TourDetailsView view = new TourDetailsView(new ComponentFactory(messages, null), skin,
                skin.screens.lobby.tournamentsPane.specificTour.tourInfoPane);
        // The provider returns the same tournament on every call, so the model sees the values set
        // above.
        SngTournamentModel model = new SngTournamentModel(new TourProvider() {
            public Tournament getTour() {
                return tournament;
            }
        }, messages);
        // The info presenter gets the same view and formatter as the panel.
        TournamentSectionPanel info = new TournamentSectionPanel(model, view, messages,
                new TournamentInfoPresenter(view, messages, null));
        // The view is returned only after activate.
        info.activate();
        return view;
    }
}
