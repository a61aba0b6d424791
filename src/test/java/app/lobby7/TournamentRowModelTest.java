/*
 * Checks how TournamentRowModel combines a lobby row with a shared RegistrationManager. From them
 * it decides the tournament's kind, the key it registers under, and whether Register or Unregister
 * apply. The lobby in the row's subscription sets the kind. Scheduled rows are keyed by tournament
 * name and waiting-list rows by waiting-list id. A registration changed on the manager after
 * setTournament already shows in the model's next answer. setTournament(null) and dispose both
 * leave the model not loaded.
 */
package app.lobby7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.game.model.GameStrategy;
import app.lobby4.LobbyId;
import app.lobby4.TournamentKind;
import app.lobbyrow.RowKey;
import app.table.RegistrationManager;
import app.table.RegistrationStatus;
import lobby3.LobbySubscription;
import tabledata.TournamentData;
import tabledata.TournamentField;
import tournament.TournamentKey;
import tournament.TournamentStatus;
import waitinglist.WaitingListId;

import org.junit.Test;

public class TournamentRowModelTest {

    /**
     * Shared with the model; the tests change registrations here and expect the model's answers to
     * follow without another setTournament.
     */
    private final RegistrationManager registrations = new RegistrationManager(null);
    /**
     * Only the registration manager is supplied; every other collaborator is null, so these checks
     * must not reach them.
     */
    private final TournamentRowModel model = new TournamentRowModel(null, null, null, null, null, registrations);

    /**
     * The varargs alternate field and value; an odd count fails with
     * ArrayIndexOutOfBoundsException. Every row has key 9 and lobby subscription index 1, and only
     * the lobby varies.
     */
    private static GameStrategy row(LobbyId lobby, Object... fieldsAndValues) {
        TournamentData data = new TournamentData();
        for (int i = 0; i < fieldsAndValues.length; i += 2) {
            data.put((TournamentField) fieldsAndValues[i], fieldsAndValues[i + 1]);
        }
        return new GameStrategy(new RowKey(9), new LobbySubscription(lobby, 1), data);
    }

    // A scheduled tournament is registered by its name (ui/buyin/PanelFactory sends GameStrategy.getName()
    // as the tournament id, and the registration notification returns it), so its key is the name.
    @Test
    public void aScheduledTournamentRegistersUnderItsTournamentKey() {
        model.setTournament(row(LobbyId.SCHEDULED_TOURNAMENTS, TournamentField.TOURNAMENT_NAME, "T-7",
                TournamentField.TOURNAMENT_STATUS, TournamentStatus.OPEN));
        assertEquals(TournamentKind.SCHEDULED, model.getTournamentKind());
        assertTrue(model.isRegistrationAvailable());
        assertFalse(model.isRegistered());

        // Registering under TournamentKey("T-7"), the row's name, makes registration unavailable
        // and isRegistered true.
        registrations.setRegistration(new TournamentKey("T-7"), RegistrationStatus.REGISTERED);
        assertFalse(model.isRegistrationAvailable());
        assertTrue(model.isRegistered());
    }

    @Test
    public void aWaitingListRegistersUnderItsWaitingListId() {
        model.setTournament(row(LobbyId.WAITING_LISTS, TournamentField.WAITING_LIST_ID, Long.valueOf(42),
                TournamentField.TOURNAMENT_STATUS, TournamentStatus.ACTIVE));
        assertEquals(TournamentKind.SIT_AND_GO, model.getTournamentKind());
        assertTrue(model.hasWaitingList());

        // Keyed by WaitingListId 42, the same id as the row's WAITING_LIST_ID field.
        registrations.setPlayerRegistration(new WaitingListId(42L), RegistrationStatus.REGISTER_PENDING);
        // a pending registration is neither open to register nor registered
        assertFalse(model.isRegistrationAvailable());
        assertFalse(model.isRegistered());
    }

    @Test
    public void aTicketOnlyOrAFullTournamentCannotBeJoined() {
        // Ticket-only with 9 of 10 seats taken: not available even though a seat is free.
        model.setTournament(row(LobbyId.SCHEDULED_TOURNAMENTS, TournamentField.TOURNAMENT_REFERENCE, "T-8",
                TournamentField.TOURNAMENT_ONLY_TICKET_REGISTRATION, Boolean.TRUE,
                TournamentField.CASH_GAME_MAX_SEATS, Integer.valueOf(10),
                TournamentField.TOURNAMENT_ENROLLED, Integer.valueOf(9)));
        assertFalse(model.isRegistrationAvailable());

        // Ticket-only and full at 10 of 10.
        model.setTournament(row(LobbyId.SCHEDULED_TOURNAMENTS, TournamentField.TOURNAMENT_REFERENCE, "T-8",
                TournamentField.TOURNAMENT_ONLY_TICKET_REGISTRATION, Boolean.TRUE,
                TournamentField.CASH_GAME_MAX_SEATS, Integer.valueOf(10),
                TournamentField.TOURNAMENT_ENROLLED, Integer.valueOf(10)));
        assertFalse(model.isRegistrationAvailable());

        // No ticket flag, but full at 10 of 10 enrolled: still not available.
        model.setTournament(row(LobbyId.SCHEDULED_TOURNAMENTS, TournamentField.TOURNAMENT_REFERENCE, "T-9",
                TournamentField.CASH_GAME_MAX_SEATS, Integer.valueOf(10),
                TournamentField.TOURNAMENT_ENROLLED, Integer.valueOf(10)));
        assertFalse(model.isRegistrationAvailable());
    }

    // The tour presenters read GameStrategy.isLateRegAllowed as "the player is registered" (its own
    // standing is looked up then) and isAutoRebuy as "registration is open" ("registration closed"
    // shows while it is false), and OpenAnnouncedWithRegistrationButtonsState shows Register by
    // canRegister and Unregister by canUnregister.
    @Test
    public void registerShowsWhileRegistrationIsOpenAndUnregisterForARegisteredPlayerOfAnOpenTour() {
        model.setTournament(row(LobbyId.SCHEDULED_TOURNAMENTS,
                TournamentField.TOURNAMENT_REGISTRATION_ALLOWED, Boolean.TRUE,
                TournamentField.TOURNAMENT_STATUS, TournamentStatus.OPEN));
        // Open, registration allowed and no user status: Register applies and Unregister does not.
        assertTrue(model.canRegister());
        assertFalse(model.canUnregister());

        model.setTournament(row(LobbyId.SCHEDULED_TOURNAMENTS,
                TournamentField.TOURNAMENT_USER_REGISTRATION_STATUS, RegistrationStatus.REGISTERED,
                TournamentField.TOURNAMENT_REGISTRATION_ALLOWED, Boolean.TRUE,
                TournamentField.TOURNAMENT_STATUS, TournamentStatus.OPEN));
        // The row's own user status REGISTERED switches the choice to Unregister, with nothing set
        // in the manager.
        assertFalse(model.canRegister());
        assertTrue(model.canUnregister());

        model.setTournament(row(LobbyId.SCHEDULED_TOURNAMENTS,
                TournamentField.TOURNAMENT_USER_REGISTRATION_STATUS, RegistrationStatus.REGISTERED,
                TournamentField.TOURNAMENT_REGISTRATION_ALLOWED, Boolean.TRUE,
                TournamentField.TOURNAMENT_STATUS, TournamentStatus.RUNNING));
        // Once the status is RUNNING, Unregister is no longer offered, even though the player is
        // registered and registration is allowed.
        assertFalse(model.canUnregister());
    }

    @Test
    public void noRowMeansNotLoaded() {
        model.setTournament(null);
        assertFalse(model.isLoaded());
        // A row with no fields at all still counts as loaded.
        model.setTournament(row(LobbyId.SCHEDULED_TOURNAMENTS));
        assertTrue(model.isLoaded());
        // dispose alone, without setting a null row, makes the model not loaded.
        model.dispose();
        assertFalse(model.isLoaded());
    }
}
