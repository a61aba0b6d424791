package app.table5;

import com.bwin.cashgamescontroller.api.CashGamesControllerApi;

import animation.AnimationFactory;
import animation.TimerFactory;
import app.avatar2.AvatarManager;
import app.client.settings.DisplaySettings;
import app.components.GameComponent;
import app.evrerio.EvreRioTracker;
import app.focus.Gate;
import app.notes.NoteMenuFactory;
import app.notes.NoteMenuPresenter;
import app.notes.PlayerNoteModel;
import app.poker.view.DeckImageCache;
import app.seatview.HandRevealListener;
import app.table.LobbyManager;
import app.view.DelegatingListener;
import app.view.ForwardingListener;
import chat.ChatConnection;
import clock.OffsetClock;
import deeplink.LinkSender;
import poker.game.GameTableListener;
import table.TableContext;

/**
 * Builds the parts of one table's play area, with the services the window shares.
 */
public class TableComponentFactory {

    private final TableContext context;
    private final GameComponent gameComponent;
    private final DelegatingListener sidePanel;
    private final ForwardingListener modalLayer;
    private final AnimationFactory animationFactory;
    private final GameTableListener gameTableListener;
    private final Gate gate;
    private final DisplaySettings displaySettings;
    private final LinkSender linkSender;
    private final CashGamesControllerApi controllerApi;
    private final LobbyManager lobbyManager;
    private final ChatConnection chat;
    private final TimerFactory timerFactory;
    private final DeckImageCache deckImages;
    private final OffsetClock clock;
    private final EvreRioTracker rotationTracker;
    private final AvatarManager avatarManager;

    public TableComponentFactory(TableContext context, GameComponent gameComponent, DelegatingListener sidePanel,
            ForwardingListener modalLayer, AnimationFactory animationFactory, GameTableListener gameTableListener,
            Gate gate, DisplaySettings displaySettings, LinkSender linkSender, CashGamesControllerApi controllerApi,
            LobbyManager lobbyManager, ChatConnection chat, TimerFactory timerFactory, DeckImageCache deckImages,
            OffsetClock clock, EvreRioTracker rotationTracker, AvatarManager avatarManager) {
        this.context = context;
        this.gameComponent = gameComponent;
        this.sidePanel = sidePanel;
        this.modalLayer = modalLayer;
        this.animationFactory = animationFactory;
        this.gameTableListener = gameTableListener;
        this.gate = gate;
        this.displaySettings = displaySettings;
        this.linkSender = linkSender;
        this.controllerApi = controllerApi;
        this.lobbyManager = lobbyManager;
        this.chat = chat;
        this.timerFactory = timerFactory;
        this.deckImages = deckImages;
        this.clock = clock;
        this.rotationTracker = rotationTracker;
        this.avatarManager = avatarManager;
    }

    /**
     * The player notes menu of the seats; cash tables mirror it.
     */
    public NoteMenuPresenter createPlayerView(HandRevealListener listener) {
        return createPlayerPanel(listener, true);
    }

    protected NoteMenuPresenter createPlayerPanel(HandRevealListener listener, boolean mirrored) {
        NoteMenuFactory menus = new NoteMenuFactory(context.getFactory().tableTemplate, mirrored, context.getLimits());
        return new NoteMenuPresenter(listener, context.getSettings(), menus.create(), context.getLimitsDetails(),
                new PlayerNoteModel(context, rotationTracker), clock);
    }

    public ForwardingListener getModalLayer() {
        return modalLayer;
    }
}
