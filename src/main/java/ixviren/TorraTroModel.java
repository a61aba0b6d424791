/*
 * Connects the quick seat dialog to the lobby services and builds its option lists. The
 * constructor registers the model with the lobby selection, the table manager, the quick seat
 * lobby, the nickname source and the seat provider. It turns their events into calls on the single
 * TorraTroListener, which is the presenter. Game, stakes and seat options come from the seat
 * provider and are shaped by the QuickSelectPresets. Real money entries are added first unless
 * playMoneyOnly is set. The listener must be set before events arrive, and dispose removes the
 * same five registrations the constructor made.
 */
package ixviren;

import app.events2.ClientEvent2;
import app.events2.ClientEventListener;
import app.events2.ClientEventType;
import app.events2.ItemCollection;
import app.events2.ListEvent;
import app.events2.ListEventListener;
import app.events2.ListEventType;
import app.events2.Refreshable;
import app.events2.TextEvent;
import app.events2.TextEventListener;
import app.events2.ViewType;
import app.game.rules.GameOption;
import app.game.rules.LobbySubscriptions;
import app.lobby.filter.QuickSelectPresets;
import app.lobby.filter.SngTableFilter;
import app.lobby4.GameType;
import app.lobby4.LobbyId;
import app.table.LobbyManager;
import app.table.PlayerInfo;
import app.view.PanelController;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * Model of the quick seat dialog: supplies the game, stakes and seat options
 * and forwards lobby events to its {@link TorraTroListener}.
 */
public class TorraTroModel extends PanelController implements
        ItemCollection, ClientEventListener,
        Refreshable, ListEventListener, TextEventListener {

    /**
     * Source of the lobby selection, the table manager and the quick seat lobby registration; it
     * also counts tables for the info labels.
     */
    private final LobbyManager tableServices;

    private final PlayerInfo nicknameSource;

    /**
     * Supplies the raw game, stakes and seat entries that the option lists are built from.
     */
    private final LobbySubscriptions seatProvider;

    /**
     * When true, every real money query is skipped, so the dialog offers only play money options.
     */
    private final Boolean playMoneyOnly;

    /**
     * Turns raw entries into the preset items shown in the combos and receives stake updates
     * through setItems.
     */
    private final QuickSelectPresets seatFilter;

    /**
     * The only receiver of forwarded events; the presenter sets it in its constructor.
     */
    private TorraTroListener listener;

    public TorraTroModel(PlayerInfo nicknameSource, LobbyManager tableServices,
                          LobbySubscriptions seatProvider, Boolean playMoneyOnly, QuickSelectPresets seatFilter) {

        this.nicknameSource = nicknameSource;
        this.tableServices = tableServices;
        this.seatProvider = seatProvider;
        this.playMoneyOnly = playMoneyOnly;
        this.seatFilter = seatFilter;

        // Registration starts in the constructor, so events can reach this object as soon as it
        // exists.
        registerListeners();
    }

    public void setListener(TorraTroListener listener) {
        this.listener = listener;
    }

    private void registerListeners() {
        {
            tableServices.getLobbySelection().addTextEventListener(this);
            tableServices.getTableManager().addListener(this);
            tableServices.addListener(LobbyId.QUICK_SEAT, this);
            nicknameSource.addListener(this);
            seatProvider.addListener(this);
        }
    }

    private void unregisterListeners() {
        {
            tableServices.getLobbySelection().removeTextEventListener(this);
            tableServices.getTableManager().removeListener(this);
            tableServices.removeListener(LobbyId.QUICK_SEAT, this);
            nicknameSource.removeListener(this);
            seatProvider.removeListener(this);

        }
    }

    /**
     * The gameOption array is the one built by the presenter's buildTorraTroParams; it is narrowed
     * to matching entries, then counted as available quick seat tables.
     */
    public int countAvailableSeats(GameOption[] gameOption) {
        List list = seatProvider.listByGameTypes(gameOption);
        return tableServices.getTableManager().countAvailable(GameType.QUICK_SEAT, list);
    }

    /**
     * Same lookup as countAvailableSeats, but counts waiting tables; the presenter uses it only
     * when no table is available.
     */
    public int countWaitingSeats(GameOption[] gameOption) {
        List list = seatProvider.listByGameTypes(gameOption);
        return tableServices.getTableManager().countWaiting(GameType.QUICK_SEAT, list);
    }

    /**
     * Goes through refresh, so the presenter refreshes seat options only while this model is
     * visible.
     */
    private void reloadSeats() {
        refresh();
    }

    /**
     * The dialog shows (and sends its selection) while the lobby's quick seat tab is open.
     */
    @Override
    public void onTextEvent(TextEvent e) {
        if (e.getType() == ViewType.LOBBY_TOP_VIEW) {
            // Visibility is set before reloadSeats because the presenter's refreshSeats checks
            // isVisible.
            setVisible(tableServices.getLobbySelection().isTorraTro());
            reloadSeats();
        }
    }

    public String getNickname() {
        return nicknameSource.getLabel();
    }

    @Override
    public void onClientEvent(ClientEvent2 e) {
        // Needs setListener to have been called before any event arrives; every listener call
        // relies on it.
        if (e.getType() == ClientEventType.NICK_NAME) listener.showWelcome();
    }

    @Override
    public void clear() {
        // Clearing the panel makes the presenter restore the persisted selections rather than
        // empty the combos.
        listener.restoreSelections();
    }

    @Override
    public void setItems(Collection list) {
        // Incoming items go to the presets as stakes; the model keeps no copy.
        seatFilter.updateStakes(list);
    }

    @Override
    public void onListEvent(ListEvent e) {
        // Only list changes whose data is the QUICK_SEAT game type update the info labels; other
        // lists are ignored.
        if (e.getType() == ListEventType.LIST_CHANGED && e.getData() == GameType.QUICK_SEAT)
            listener.updateInfo();
    }

    @Override
    public void refresh() {
        listener.refreshSeats();
    }

    @Override
    public void close() {
    }

    /**
     * Unregisters all listeners; not part of any implemented interface.
     */
    public void dispose() {
        unregisterListeners();
    }

    /**
     * Game options of real money (unless play money only) and play money, without duplicates.
     */
    public List getGameOptions() {


        List playMoneyList = new ArrayList();
        List realMoneyList = new ArrayList();

        // playMoneyOnly is a Boolean and is unboxed here.
        if (!playMoneyOnly) {
            realMoneyList.addAll(seatProvider.listRangePairs(true));
        }

        playMoneyList.addAll(seatProvider.listRangePairs(false));

        // The LinkedHashSet drops duplicates but keeps the first occurrence in order. A preset
        // offered for both real and play money therefore stays in its real money position.
        Set playAndRealList = new LinkedHashSet();

        playAndRealList.addAll(seatFilter.getGamePresets(realMoneyList));
        playAndRealList.addAll(seatFilter.getGamePresets(playMoneyList));

        return new ArrayList(playAndRealList);
    }


    /**
     * Stakes options for the given game: the real money items first, then the play money items.
     */
    public List getStakesOptions(SngTableFilter filter) {

        // A null game gives an empty stakes list, so the stakes combo is emptied and the play
        // button is disabled.
        if (filter == null) return new ArrayList();

        GameOption type = filter.getGameType(); // type / limit
        GameOption mode = filter.getVariantType(); // game / variant

        ArrayList realMoney = new ArrayList();

        if (!playMoneyOnly) {
            realMoney.addAll(seatProvider.listForStakes(true, type, mode));
            // The entries are sorted by their natural order before the presets are applied, so
            // stakes appear in that order within each money type.
            Collections.sort(realMoney);
        }

        ArrayList playMoney = new ArrayList();
        playMoney.addAll(seatProvider.listForStakes(false, type, mode));
        Collections.sort(playMoney);

        ArrayList all = new ArrayList();

        // The boolean flag tells the presets which money type the list holds. Real money stakes
        // come first, then play money, with no removal of duplicates.
        all.addAll(seatFilter.getStakePresets(realMoney, filter, true));
        all.addAll(seatFilter.getStakePresets(playMoney, filter, false));


        return all;
    }

    /**
     * Seat options for the given game and stakes.
     *
     * @param filterGame - type of game
     * @param filterStakes - stakes
     */
    public List getSeatOptions(SngTableFilter filterGame, SngTableFilter filterStakes) {

        // Both the game and the stakes are needed; if either is missing, the seats combo gets an
        // empty list.
        if (filterGame == null || filterStakes == null) return new ArrayList();

        GameOption filterLimit = filterGame.getGameType();      // LIMIT
        GameOption filterVariant = filterGame.getVariantType();  // GAME / VARIANT
        GameOption filterStake = filterStakes.getGameType();  // stake

        // The TreeSet merges the real and play money seat entries into one sorted set without
        // duplicates before the presets filter them.
        TreeSet playAndRealList = new TreeSet();

        if (!playMoneyOnly) {
            playAndRealList.addAll(
                    seatProvider.listForStakesAndType(true, filterVariant, filterStake, filterLimit)
            );
        }

        playAndRealList.addAll(
                seatProvider.listForStakesAndType(false, filterVariant, filterStake, filterLimit)
        );

        List filteredSeats = seatFilter.getSeatPresets(playAndRealList);

        return filteredSeats;
    }
}
