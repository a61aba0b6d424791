package app.lobbyrows;

import java.util.HashMap;
import java.util.Map;

import javax.swing.SwingUtilities;

import app.game.action.AsyncHandLoadAction;
import app.game.rules.LobbySubscriptions;
import app.lobby4.LobbyId;
import app.messages2.SeatingInfoMessage;
import app.strobe2.GameTableDescriptors;
import app.table.GameRules;
import app.table.RegistrationStatus;
import app.table.TableRegistry;
import app.talrotix.fields.TalroTixFieldMap;
import app.tournament.fields.TournamentFieldFactory;
import message2.AmountListMessage;
import message2.ChannelInfoMessage;
import message2.ChannelListMessage;
import message2.NicknameMessage;
import message2.SingleChannelMessage;
import message2.TokenMessage;
import messaging.StartStopListener;
import resources.StrategyResources;

/**
 * Fills the lobby lists: each row update of a lobby proxy (SeatingInfoMessage: the created,
 * updated and deleted rows of one lobby query) is built into rows with that lobby's field map and
 * applied to the game rules.
 */
public class LobbyRowsHandler implements StartStopListener {
    private final TableRegistry registry;
    private final LobbySubscriptions subscriptions;
    private final GameRules rules;
    private final StrategyResources resources = new StrategyResources(fieldMaps());

    public LobbyRowsHandler(TableRegistry registry, LobbySubscriptions subscriptions, GameRules rules) {
        this.registry = registry;
        this.subscriptions = subscriptions;
        this.rules = rules;
    }

    public void handle(SeatingInfoMessage message) {
        new AsyncHandLoadAction(message, registry, subscriptions, rules, resources).perform();
    }

    // The player's registrations: the lists asked for at the lobby's selection
    // (RegistrationPoller) and the confirmed (un)registrations of the registration service.

    public void handle(final ChannelListMessage message) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                rules.getRegistrationManager().resetRegistrations(message.getTournamentKeys());
            }
        });
    }

    public void handle(AmountListMessage message) {
        rules.getRegistrationManager().resetPlayerRegistrations(message.getAmounts());
    }

    public void handle(SingleChannelMessage message) {
        rules.getRegistrationManager().setRegistration(message.getTournamentKey(), RegistrationStatus.REGISTERED);
    }

    public void handle(ChannelInfoMessage message) {
        rules.getRegistrationManager().setRegistration(message.getTournamentKey(), RegistrationStatus.UNREGISTERED);
    }

    public void handle(TokenMessage message) {
        rules.getRegistrationManager().setPlayerRegistration(message.getWaitingListId(), RegistrationStatus.REGISTERED);
    }

    public void handle(NicknameMessage message) {
        rules.getRegistrationManager().setPlayerRegistration(message.getWaitingListId(), RegistrationStatus.UNREGISTERED);
    }

    /**
     * The cash lobbies read the cash-game fields, the tournament lobbies the tournament fields,
     * the fast-fold lobby its table descriptors.
     */
    static Map fieldMaps() {
        Map maps = new HashMap();
        maps.put(LobbyId.CASH_GAMES, TalroTixFieldMap.buildFieldMap());
        maps.put(LobbyId.QUICK_SEAT, TalroTixFieldMap.buildFieldMap());
        maps.put(LobbyId.WAITING_LISTS, TournamentFieldFactory.buildTournamentMap());
        maps.put(LobbyId.SCHEDULED_TOURNAMENTS, TournamentFieldFactory.buildTournamentMap());
        maps.put(LobbyId.STROBE, GameTableDescriptors.createDescriptorMap());
        return maps;
    }
}
