package app.tablerequest;

import app.busted.MessageDispatcher;
import app.job.SessionId;
import app.table.AbstractTable;
import app.table.ClientInfo;
import app.table.Table;
import app.table.TableRegistry;
import app.table.Tournament;
import betting.TypedBet;
import credits.Credits;
import credits.MonetaryType;
import messaging.FilteredMessage;
import messaging.Message2;
import messaging.MessageFilter;
import poker.Card;
import poker.CardList;
import poker.action.ActionType;
import poker.action.AutoActionType;
import poker.game.GameTableListener;
import poker.game.RebuyInfo;
import poker.messages2.AutoInTurnOption;
import poker.messages2.BettingAction;
import poker.messages2.BringInType;
import poker.messages2.PrivatePreferences;
import poker.request.AnteRequest;
import poker.request.AutoInTurnRequest;
import poker.request.BettingRequest;
import poker.request.BlindsRequest;
import poker.request.CancelReservationRequest;
import poker.request.ChangeCardsRequest;
import poker.request.ForcedBringInRequest;
import poker.request.GameStateRequest;
import poker.request.IAmAwayRequest;
import poker.request.IAmBackRequest;
import poker.request.MuckDecisionRequest;
import poker.request.ReserveAnySeatRequest;
import poker.request.ReserveChipsOptionsRequest;
import poker.request.ReserveChipsRequest;
import poker.request.ReserveSeatRequest;
import poker.request.SitInRequest;
import poker.request.SitOutRequest;
import poker.request.UpdatePrivatePreferencesRequest;
import poker.translate.CardMapper;
import sessionmessage.ChipStackTopUpMessage;
import sessionmessage.HeartbeatMessage;
import sessionmessage.IdPairMessage;
import sessionmessage.KeepAliveMessage;
import protocol.BinaryRecord;
import seating.SeatId;
import sessionmessage.DataMessage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Turns what the player does at a table into the server's table requests and sends them to the
 * table's session. Choices the server keeps for the player (auto muck, auto post, auto antes) are
 * also kept in the table's client info.
 */
public class TableRequestSender implements GameTableListener {

    private final TableRegistry tableRegistry;
    private final MessageDispatcher messageDispatcher;

    public TableRequestSender(TableRegistry tableRegistry, MessageDispatcher messageDispatcher) {
        this.tableRegistry = tableRegistry;
        this.messageDispatcher = messageDispatcher;
    }

    public void sendSeatRequest(Table table, SeatId seatId) {
        ReserveSeatRequest request = new ReserveSeatRequest();
        request.setSeatNo((byte) seatId.getIndex());
        sendRequest(table, request);
    }

    public void sendReserveAnySeatRequest(SessionId sessionId, MonetaryType monetaryType) {
        send(sessionId, new ReserveAnySeatRequest());
    }

    /**
     * Sits the player in; the flag asks to wait for the big blind.
     */
    public void sendSitInRequest(Table table, boolean waitForBigBlind) {
        SitInRequest request = new SitInRequest();
        request.setWaitForBigBlind(waitForBigBlind);
        sendRequest(table, request);
    }

    public void sendActionRequest(Table table, TypedBet action) {
        BettingRequest request = new BettingRequest();
        request.setAction(new BettingAction(actionCode(action.getType())));
        Credits amount = action.getAmount() == null ? Credits.ZERO : action.getAmount();
        request.setBet(new poker.messages2.Credits(amount.getAmount()));
        sendRequest(table, request);
    }

    public void sendAutoActionRequest(Table table, AutoActionType action) {
        AutoInTurnRequest request = new AutoInTurnRequest();
        // The wire options count from AUTO_FOLD = 0; INVALID is -1.
        request.setOption(new AutoInTurnOption(action.ordinal() - 1));
        sendRequest(table, request);
    }

    public void sendRequest(Table table, BinaryRecord request) {
        send(table.getSessionId(), (Message2) request);
    }

    private void send(SessionId sessionId, Message2 request) {
        messageDispatcher.send(new FilteredMessage(new MessageFilter(sessionId), new DataMessage((BinaryRecord) request)));
    }

    /**
     * The wire code of a betting action: 0 check, 1 call, 2 fold, 3 bet, 4 raise.
     */
    static int actionCode(ActionType type) {
        switch (type) {
            case CHECK:
                return 0;
            case CALL:
                return 1;
            case FOLD:
                return 2;
            case LIMIT_RAISE:
            case NO_LIMIT_RAISE:
                return 4;
            default:
                return 3;
        }
    }

    /**
     * The wire cards of the list, as the card mapper reads them back.
     */
    static List wireCards(CardList cards) {
        CardMapper mapper = new CardMapper();
        List result = new ArrayList();
        for (int i = 0; i < cards.size(); i++) {
            Card card = cards.getCard(i);
            for (byte code = 0; code < 52; code++) {
                if (mapper.toCard(new poker.messages2.Card(code)).equals(card)) {
                    result.add(new poker.messages2.Card(code));
                    break;
                }
            }
        }
        return result;
    }

    private void sendPreferences(Table table) {
        ClientInfo client = table.getHandContext();
        UpdatePrivatePreferencesRequest request = new UpdatePrivatePreferencesRequest();
        request.setPrivatePreferences(new PrivatePreferences(client.isAutoMuckCards(), client.isAutoPostBlinds(),
                client.isAutoPayAntes()));
        sendRequest(table, request);
    }

    private void sendChangeCards(Table table, CardList cards) {
        ChangeCardsRequest request = new ChangeCardsRequest();
        request.setCards(wireCards(cards));
        sendRequest(table, request);
    }

    @Override
    public void onPlayerSeatChanged(Table table, SeatId seat) {
        sendSeatRequest(table, seat);
    }

    @Override
    public void onTableUpdated(SessionId sid, MonetaryType type) {
        sendReserveAnySeatRequest(sid, type);
    }

    /**
     * The buy-in closed without chips: the seat reservation is given up, and the client has no seat.
     */
    @Override
    public void onPlayerAdded(Table table) {
        sendRequest(table, new CancelReservationRequest());
        table.getHandContext().setSeatIndex(SeatId.NONE);
    }

    @Override
    public void onPlayerBet(Table table, Credits credits) {
        ReserveChipsRequest request = new ReserveChipsRequest();
        request.setAmount(new poker.messages2.Credits(credits.getAmount()));
        sendRequest(table, request);
    }

    /**
     * Discards the cards chosen for a draw.
     */
    @Override
    public void onPlayerPotAwarded(Table table, CardList cardList) {
        sendChangeCards(table, cardList);
    }

    /**
     * Picks or drops a card for the next discard; nothing is sent until the discard.
     */
    @Override
    public void onPlayerCardUpdated(Table table, Card card) {
        table.getHandContext().toggleSwapCard(card);
    }

    @Override
    public void onPlayerAction(Table table, TypedBet typedBet) {
        sendActionRequest(table, typedBet);
    }

    @Override
    public void onPlayerLeft(Table table) {
        sendRequest(table, new SitOutRequest());
        // Leaves the table's game container (GameProxy.onLeaveGame), as LobbyView.leaveTable does.
        messageDispatcher.send(new FilteredMessage(new MessageFilter(table.getSessionId()), new KeepAliveMessage()));
    }

    @Override
    public void onPlayerActivated(Table table) {
        sendRequest(table, new IAmBackRequest());
    }

    @Override
    public void onPlayerDealerChanged(Table table, boolean b) {
        sendSitInRequest(table, b);
    }

    @Override
    public void onPlayerAllInChanged(Table table, boolean allIn) {
        table.getHandContext().setLocalAllIn(allIn);
    }

    @Override
    public void onPlayerSittingOutChanged(Table table, boolean b) {
        table.getHandContext().setSittingOut(true);
        sendRequest(table, new SitOutRequest());
    }

    @Override
    public void onPlayerTurnChanged(Table table, boolean b) {
        table.getHandContext().setPendingAction(b);
    }

    @Override
    public void onPlayerShowedCards(Table table, boolean showed) {
        onPlayerMuckedChanged(table, !showed);
    }

    /**
     * Applies the auto-post and auto-ante choice to every table the player sits at; the flag
     * tells that they are switched off.
     */
    @Override
    public void onTableEnabledChanged(boolean enabled) {
        for (Iterator games = tableRegistry.getAllTables().iterator(); games.hasNext();) {
            for (Iterator tables = ((AbstractTable) games.next()).getTables().iterator(); tables.hasNext();) {
                Table table = (Table) tables.next();
                if (table.getHandContext().hasSeat()) {
                    table.getHandContext().setAutoPostBlinds(!enabled);
                    table.getHandContext().setAutoPayAntes(!enabled);
                    sendPreferences(table);
                }
            }
        }
    }

    @Override
    public void onPlayerMuckedChanged(Table table, boolean mucked) {
        MuckDecisionRequest request = new MuckDecisionRequest();
        request.setMuck(mucked);
        request.setAutoMuck(table.getHandContext().isAutoMuckCards());
        sendRequest(table, request);
    }

    @Override
    public void onPlayerHandRankChanged(Table table, AutoActionType handRank) {
        sendAutoActionRequest(table, handRank);
    }

    @Override
    public void onPlayerTimedOut(Table table) {
        sendRequest(table, new IAmAwayRequest());
    }

    @Override
    public void onPlayerCardsDealt(Table table) {
        sendRequest(table, new GameStateRequest());
    }

    /**
     * Buys the rebuy of the tournament of the session at its rebuy settings: the fee, the chips
     * added to the stack and the amount added to the prize pool. The partition's proxy sends it.
     */
    @Override
    public void sendRebuy(SessionId sid) {
        RebuyInfo rebuy = ((Tournament) tableRegistry.getAbstractTable(sid)).getRebuyInfo();
        toPartition(sid, new ChipStackTopUpMessage(rebuy.getFee().getAmount(), rebuy.getChips(),
                rebuy.getAmount().getAmount()));
    }

    /**
     * Takes the add-on the tournament of the session offers; the partition's proxy sends it.
     */
    @Override
    public void sendAddon(SessionId id) {
        toPartition(id, new IdPairMessage(id.getNumericId(), tableRegistry.getPlayerInfo().getPlayerId()));
    }

    /**
     * The partition's proxy sends the decline.
     */
    @Override
    public void sendDecline(SessionId session) {
        toPartition(session, new HeartbeatMessage());
    }

    /**
     * A tournament request goes to the proxy of the tournament's partition, which encodes it.
     */
    private void toPartition(SessionId partition, Message2 request) {
        messageDispatcher.send(new FilteredMessage(new MessageFilter(partition), request));
    }

    @Override
    public void onTableStarted(SessionId id) {
        send(id, new GameStateRequest());
    }

    /**
     * The bring-in decision: true completes, false pays the bring-in.
     */
    @Override
    public void onPlayerBlindChanged(Table table, boolean blind) {
        ForcedBringInRequest request = new ForcedBringInRequest();
        request.setDecision(new BringInType(blind ? 1 : 0));
        sendRequest(table, request);
    }

    /**
     * The blind decision: true posts the blind, false sits out.
     */
    @Override
    public void onPlayerDisconnectChanged(Table table, boolean disconnectingOut) {
        BlindsRequest request = new BlindsRequest();
        request.setPayBlinds(disconnectingOut);
        request.setAutoPayBlinds(table.getHandContext().isAutoPostBlinds());
        sendRequest(table, request);
    }

    /**
     * Stands pat in a draw: no card is changed.
     */
    @Override
    public void onPlayerPotWon(Table table) {
        sendChangeCards(table, new CardList());
    }

    @Override
    public void onPlayerHandEnded(Table table) {
        sendRequest(table, new GameStateRequest());
    }

    @Override
    public void onTableRoundStarted(SessionId sessionId) {
        send(sessionId, new GameStateRequest());
    }

    @Override
    public void onTableRoundEnded(SessionId sessionId) {
        send(sessionId, new ReserveChipsOptionsRequest());
    }

    @Override
    public void setAutoMuck(Table table, boolean autoMuck) {
        table.getHandContext().setAutoMuckCards(autoMuck);
        sendPreferences(table);
    }

    @Override
    public void setAutoPayAntes(Table table, boolean autoPayAntes) {
        table.getHandContext().setAutoPayAntes(autoPayAntes);
        sendPreferences(table);
    }

    @Override
    public void setAutoPostBlinds(Table table, boolean autoPostBlinds) {
        table.getHandContext().setAutoPostBlinds(autoPostBlinds);
        sendPreferences(table);
    }

    @Override
    public void onPostAntesChanged(Table table, boolean payAnte) {
        AnteRequest request = new AnteRequest();
        request.setPayAnte(payAnte);
        request.setAutoPayAnte(table.getHandContext().isAutoPayAntes());
        sendRequest(table, request);
    }

    @Override
    public void sitOut(Table table) {
        sendRequest(table, new SitOutRequest());
    }

    @Override
    public void sitIn(SessionId sessionId) {
        SitInRequest request = new SitInRequest();
        request.setWaitForBigBlind(false);
        send(sessionId, request);
    }

    /**
     * Kept on the client: the player leaves the table when the hand is over.
     */
    @Override
    public void updateSitOut(Table table, boolean sitOutNextHand) {
        table.getHandContext().setWantsToBeSitOut(sitOutNextHand);
    }

    @Override
    public void onPlayerAway(Table table) {
        sendRequest(table, new IAmAwayRequest());
    }

    @Override
    public void joinTournament(Table table) {
        sendSitInRequest(table, false);
    }

    @Override
    public void leaveTournament(Table table) {
        sendRequest(table, new SitOutRequest());
    }

    @Override
    public void waitForBigBlind(Table table, boolean wait) {
        sendSitInRequest(table, wait);
    }

    @Override
    public void dispose() {
    }
}
