package app.game.action;

import app.client2.ClientSettings;
import app.events.ProcessListener;
import app.job.BettingType;
import app.job.GameType;
import app.messages.MessageFormatter;
import app.payout.PayoutUtils;
import app.session4.AccountService;
import app.table.AbstractTable;
import app.table.ClientInfo;
import app.table.Player;
import app.table.Table;
import app.table.TableRegistry;
import clock.Clock;
import credits.Credits;
import credits.MonetaryType;
import java.util.List;
import poker.game.GamePhase;
import poker.game.GameTableListener;
import poker.messages.GameStateIndication;
import poker.messages2.CashTable;
import poker.messages2.GameProperties;
import poker.messages2.GameState;
import poker.messages2.ParticipantInfo;
import poker.translate.CardListMapper;
import poker.translate.PlayerLookup;
import seating.SeatId;
import seating.SeatState;

/**
 * Applies a table's full game state, as the server sends it when the client joins or reloads a
 * table: stakes, players and their seats, the hand's cards and pots, and this client's own seat;
 * the client is then connected to the table.
 * The table's window is opened (once a table) when the stakes are set, before the players, so its
 * views follow the seats and cards as they are set. Subclasses apply what differs between cash tables and
 * tournaments.
 */
public abstract class HandStateUpdater extends TableAction {
    private final GameStateIndication result;
    private final ProcessListener processListener;
    private final ActionContext context;

    public HandStateUpdater(GameStateIndication result, ProcessListener processListener, ActionContext context,
            TableRegistry registry, MessageFormatter messages, Clock clock, GameTableListener tableListener,
            ClientSettings clientSettings, AccountService accountService) {
        super(registry);
        this.result = result;
        this.processListener = processListener;
        this.context = context;
    }

    @Override
    public void execute() {
        Table table = getTable().getTable(result.getContext());
        GameState state = result.getGameState();
        GameProperties properties = state.getProperties();
        applyMonetaryType(MonetaryType.fromCoreInt(properties.getMonetaryType().getValue()), table);
        AbstractTable variant = table.getVariant();
        variant.setGameType(GameType.fromServerCode(properties.getGameType().getValue()));
        variant.setBettingType(BettingType.fromServerCode(properties.getBettingType().getValue()));
        table.getHandContext().setBettingType(variant.getBettingType());
        table.setTableName(properties.getName());
        table.setLabel(properties.getName());
        table.setMaxSeats(properties.getMaxPlayers().intValue());
        applyStakes(properties, table);
        applyStakeSlots(variant.getSmallBlind(), variant.getBigBlind(), variant.getAnte(), table);
        processListener.onLoaded(result.getContext());
        applyParticipants(state.getParticipantInfoList(), table);
        if (state.getCurrentHandId() != null) {
            table.setHandId(state.getCurrentHandId());
        }
        if (state.getState() != null) {
            table.setInPlay(ActionRulesUpdater.toPhase(state.getState().getKey()) != GamePhase.BETWEEN_ROUND);
        }
        table.resetCommunityCards();
        table.addCommunityCards(new CardListMapper().toCards(state.getCommunityCards()));
        table.setPots(PayoutUtils.convertList(state.getPots(), currencyFactoryOf(table)));
        if (state.getDealerButtonIndex() != null) {
            table.setDealerButton(SeatId.of(state.getDealerButtonIndex().intValue()));
        }
        if (state.getPrivatePlayerInfo() != null) {
            table.getHandContext().setSeatIndex(SeatId.fromByte(state.getPrivatePlayerInfo().getSeatId().byteValue()));
        }
        table.getHandContext().setActive(true);
    }

    /**
     * The stakes: the small bet, and the blinds as the percentage of it their factors give; the
     * table's minimum bet, the unit a no-limit or pot-limit amount is a multiple of, is the
     * smallest chip.
     */
    void applyStakes(GameProperties properties, Table table) {
        PlayerLookup lookup = new PlayerLookup(currencyFactoryOf(table));
        Credits smallBet = lookup.convert(properties.getSmallBet());
        Credits smallBlind = smallBet.toFactory().create(smallBet.getAmount() * properties.getSmallBlindFactor().intValue() / 100);
        Credits bigBlind = smallBet.toFactory().create(smallBet.getAmount() * properties.getBigBlindFactor().intValue() / 100);
        table.getVariant().setStakes(smallBet, smallBlind, bigBlind, lookup.convert(properties.getAnteAmount()));
        table.setSmallBlind(smallBlind);
        table.setBigBlind(bigBlind);
        table.setMinimumBet(lookup.convert(properties.getSmallestChip()));
    }

    /**
     * Seats the player of a participant at its seat with its stack, cards and state.
     */
    protected void applySeatUpdate(ParticipantInfo seat, Table table) {
        SeatId index = SeatId.fromByte(seat.getIndex().byteValue());
        Player player = table.getVariant().getPlayer(seat.getUserId().getId().longValue());
        if (player == null) {
            return;
        }
        PlayerLookup lookup = new PlayerLookup(currencyFactoryOf(table));
        player.setStack(lookup.convert(seat.getStack()));
        player.setBet(lookup.convert(seat.getBet()));
        if (seat.getHand() != null) {
            player.setPocketCards(new CardListMapper().toCards(seat.getHand().getPocketCards()));
        }
        table.getSeat(index).setPlayer(player);
        CashTable sitting = seat.getPlayerState() == null ? null : seat.getPlayerState().sittingState;
        table.getSeat(index).setState(SeatState.PLAYING);
        applySittingState(index, sitting, table);
    }

    /**
     * True for this client's own seat.
     */
    protected boolean isClientSeat(SeatId index, Table table) {
        ClientInfo clientInfo = table.getHandContext();
        return index.equals(clientInfo.getSeatIndex());
    }

    /**
     * Tournaments keep the money type their info set.
     */
    protected void applyMonetaryType(MonetaryType moneyType, Table table) {
    }

    /**
     * The stakes as the variant's blind and ante slots hold them: the blinds a posted blind is
     * told apart by, and the ante an ante without an amount pays.
     */
    protected abstract void applyStakeSlots(Credits smallBlind, Credits bigBlind, Credits ante, Table table);

    protected abstract void applyParticipants(List participants, Table table);

    protected abstract void applySittingState(SeatId index, CashTable sittingState, Table table);
}
