/*
 * Builds the lobby's tournament details presenter from a real registration manager, row model and
 * component factory. It feeds the presenter a tournament row decoded from wire properties and
 * watches the Register and Unregister buttons as the player's registration changes. The Messenger
 * records waiting-list and text messages into sent, so the test can see what a click sends. The
 * Scheduler hands back null tasks, so nothing scheduled ever runs. The test applies the row before
 * looking up buttons, and marks the registration in both the manager and the row before the second
 * update.
 */
package app.lobby.tour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.client2.ClientSettings;
import app.game.model.GameStrategy;
import app.lobby2.PropertyId;
import app.lobby2.PropertyValue;
import app.lobby4.LobbyId;
import app.lobby7.TournamentRowModel;
import app.lobbyrow.RowKey;
import app.messages.CompositeMessageFormatter;
import app.scheduler.api.ScheduledTask;
import app.scheduler.api.Scheduler;
import app.session4.Messenger;
import app.table.GameRepository;
import app.table.RegistrationManager;
import app.table.RegistrationStatus;
import app.tournament.factory.AddonInfoFactory;
import app.tournament.factory.RebuyInfoFactory;
import app.tournament.fields.TournamentFieldFactory;
import app.tournament.protocol.TournamentMessageTypes;
import app.ui.actions.ComponentFactory;
import clock.SystemClock;
import lobby.LobbyNodeInternal;
import lobby3.LobbySubscription;
import skin.TestSkins;
import tabledata.TournamentData;
import tabledata.TournamentField;
import tournament.TournamentInfo;
import tournament.TournamentKey;
import waitinglist.WaitingListId;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractButton;

import org.junit.Test;

/**
 * The lobby's tournament details as LobbyControllerFactory builds them: a registered player sees
 * Unregister instead of Register, and Unregister asks the server by the tournament's name.
 */
public class TournamentPresenterTest {

    /**
     * Messages the presenter hands to the Messenger, in send order; the final assertions expect
     * exactly one: the tournament's name.
     */
    private final List sent = new ArrayList();

    /**
     * sendCommand and applyCommand ignore their arguments, so only sendWaitingList and
     * sendTextMessage add to sent.
     */
    private final Messenger server = new Messenger() {
        public void sendCommand(TournamentInfo info, String command) {
        }

        public void sendWaitingList(WaitingListId next) {
            sent.add(next);
        }

        public void sendTextMessage(String next) {
            sent.add(next);
        }

        public void applyCommand(TournamentInfo info) {
        }
    };

    /**
     * Both methods return null without keeping the action, so nothing the presenter schedules runs
     * during the test.
     */
    private final Scheduler scheduler = new Scheduler() {
        public ScheduledTask scheduleRepeating(long delay, Runnable action) {
            return null;
        }

        public ScheduledTask scheduleOnce(long delay, Runnable action) {
            return null;
        }
    };

    private static GameStrategy openTournament(String name) {
        Map properties = new HashMap();
        // The start lies ten minutes (600000 ms) ahead, and registration closes at that same
        // moment, so both times are in the future when the row is built.
        long start = System.currentTimeMillis() + 600000L;
        // The array alternates a property id and its value, and the loop reads it in pairs, so its
        // length must stay even. Buy-in and fee are Longs because PropertyValue reads them through
        // getLongValue.
        Object[] values = {TournamentMessageTypes.NAME, name, TournamentMessageTypes.STATUS, Integer.valueOf(1),
                TournamentMessageTypes.MONETARY_TYPE, Integer.valueOf(0), TournamentMessageTypes.BUY_IN, Long.valueOf(1000),
                TournamentMessageTypes.FEE, Long.valueOf(100), TournamentMessageTypes.REGISTRATION_ALLOWED, Boolean.TRUE,
                TournamentMessageTypes.START_TIME, Long.valueOf(start),
                TournamentMessageTypes.CLOSE_REGISTRATION_TIME, Long.valueOf(start)};
        for (int i = 0; i < values.length; i += 2) {
            // Each pair becomes a PropertyValue keyed by its own id, which is the form the lobby
            // node's property map holds.
            properties.put(values[i], new PropertyValue((PropertyId) values[i], values[i + 1]));
        }
        TournamentData data = new TournamentData();
        // Decodes the properties of node 202 into data, as for the scheduled-tournaments lobby;
        // the row key below uses the same id, 202.
        TournamentFieldFactory.buildTournamentMap().handle(LobbyId.SCHEDULED_TOURNAMENTS,
                new LobbyNodeInternal(() -> 202L, properties), data);
        return new GameStrategy(new RowKey(202), new LobbySubscription(LobbyId.SCHEDULED_TOURNAMENTS, 10), data);
    }

    /**
     * Depth-first search of the component tree. It returns the first AbstractButton whose action
     * command matches, or null when none does, so a missing button surfaces later as a
     * NullPointerException in the caller.
     */
    private static AbstractButton button(Container container, String command) {
        Component[] children = container.getComponents();
        for (int i = 0; i < children.length; i++) {
            if (children[i] instanceof AbstractButton && command.equals(((AbstractButton) children[i]).getActionCommand())) {
                return (AbstractButton) children[i];
            }
            // Every Container is searched recursively, non-matching buttons included, since
            // AbstractButton extends Container.
            if (children[i] instanceof Container) {
                AbstractButton found = button((Container) children[i], command);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aRegisteredPlayerUnregistersFromTheDetailsByTheTournamentsName() throws Exception {
        // The same manager goes into the row model, so a registration set on it later is visible
        // to the model.
        RegistrationManager registrations = new RegistrationManager(null);
        TournamentRowModel model = new TournamentRowModel(new SystemClock(), null, new AddonInfoFactory(null),
                new RebuyInfoFactory(null), null, registrations);
        ComponentFactory factory = new ComponentFactory(new CompositeMessageFormatter(), null);
        TournamentPresenter presenter = TournamentPresenter.createForTournamentView(
                new GameRepository(null, new ClientSettings(), new SystemClock()), scheduler, factory, new SystemClock(),
                model, new TournamentActionsImpl(null, null, null, factory.getContext(), server), TestSkins.load());

        GameStrategy row = openTournament("Daily");
        presenter.applyTableUpdate(row);
        // The buttons are looked up once, after the first update. The later assertions expect
        // these same instances to be shown or hidden across updates rather than replaced.
        AbstractButton register = button(presenter.getView(), "ACTION_REGISTER");
        AbstractButton unregister = button(presenter.getView(), "ACTION_UNREGISTER");
        assertTrue(register.isVisible() && register.isEnabled());
        assertFalse(unregister.isVisible());

        // the registration confirmed, as the lobby rows (GameRules) then show it
        registrations.setRegistration(new TournamentKey("Daily"), RegistrationStatus.REGISTERED);
        // The row's user registration status is updated as well as the manager before the row is
        // applied again.
        row.getData().put(TournamentField.TOURNAMENT_USER_REGISTRATION_STATUS, RegistrationStatus.REGISTERED);
        presenter.applyTableUpdate(row);
        assertFalse(register.isVisible());
        assertTrue(unregister.isVisible() && unregister.isEnabled());

        // doClick runs the action listeners synchronously, so sent can be checked right away;
        // Unregister is expected to send the name "Daily" as a text message.
        unregister.doClick();
        assertEquals(1, sent.size());
        assertEquals("Daily", sent.get(0));
    }
}
