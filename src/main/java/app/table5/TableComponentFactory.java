/*
 * Builds the presenters for one table's play area (seats, cards, dealer button, overlay and
 * player-note menus) from a table context and services handed in once at construction. Each create
 * method reads the table template from the context's avatar source and uses the context's
 * component factory to build a panel or component, then wraps it in a presenter. Parts that
 * animate get a modifier runner from createRunner, so each one runs on a timer of its own rather
 * than a shared one. Beyond the final references set in the constructor, the factory holds no
 * state of its own.
 */
package app.table5;

import com.bwin.cashgamescontroller.api.CashGamesControllerApi;

import animation.AnimationFactory;
import animation.ModifierRunner;
import app.bugreport.ReportScope;
import app.layout2.PointFunction;
import app.poker.view.LayoutBuilder;
import app.poker.view.TableComponent;
import app.seatview.SeatFactory;
import app.seatview.SeatGroup;
import app.seatview.SeatGroupFactory;
import app.tabletemplate.TableTemplate;
import java.util.ArrayList;
import table.overlay.TableInfoPresenter;
import table.overlay.TableOverlayPanel;
import table.overlay.TableOverlayPresenter;
import animation.TimerFactory;
import app.avatar2.AvatarManager;
import app.client.settings.DisplaySettings;
import app.components.GameComponent;
import app.evrerio.EvreRioTracker;
import app.focus.Gate;
import app.notes.NoteMenuFactory;
import app.notes.NoteMenuPresenter;
import app.notes.PlayerNoteModel;
import app.seats.PlayerSeatFactory;
import app.poker.view.DeckImageCache;
import app.seatview.HandRevealListener;
import app.table.LobbyManager;
import app.view.DelegatingListener;
import app.view.ForwardingListener;
import app.view.seat.ChipPanel;
import app.view.seat.ChipPanelFactory;
import app.view.seat.DealerButtonSeat;
import app.view.seat.TableSeatController;
import chat.ChatConnection;
import clock.OffsetClock;
import deeplink.LinkSender;
import poker.game.GameTableListener;
import table.TableContext;
import ui.playernote.PlayerNoteMenuPanel;
import ui.playernote.PlayerNoteMenuPresenter;
import ui.playernote.PlayerNotePresenter;

/**
 * Builds the parts of one table's play area, with the services the window shares.
 */
public class TableComponentFactory {

    /**
     * These are the services shared by every part built here. All are set once by the constructor
     * and never reassigned.
     */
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
        // This passes mirrored as true. Because createPlayerPanel is protected, a subclass can ask
        // for the unmirrored layout by passing false.
        return createPlayerPanel(listener, true);
    }

    /**
     * The mirrored flag goes only to the menu factory, which lays the menu out from the table
     * template. The note model is built from the context and the rotation tracker, and the
     * presenter also receives the clock.
     */
    protected NoteMenuPresenter createPlayerPanel(HandRevealListener listener, boolean mirrored) {
        NoteMenuFactory menus = new NoteMenuFactory(context.getAvatarSource().tableTemplate, mirrored, context.getComponentFactory());
        return new NoteMenuPresenter(listener, context.getSettings(), menus.create(), context.getMessageFormatter(),
                new PlayerNoteModel(context, rotationTracker), clock);
    }

    /**
     * The note editor of a view seat, laid out by the seat's note editor skin.
     */
    public PlayerNoteMenuPresenter createNoteEditor(int seat) {
        // The seat index is handed to the seat factory together with the avatar source, so the
        // panel follows that seat's skin. Each call builds a new panel and a new presenter.
        PlayerNoteMenuPanel panel = new PlayerSeatFactory(context.getAvatarSource(), context.getComponentFactory(), seat,
                context.getClientSettings()).create();
        return new PlayerNoteMenuPresenter(context.getSettings(), panel, context.getComponentFactory(),
                new PlayerNotePresenter(context.getSettings()));
    }

    public ForwardingListener getModalLayer() {
        return modalLayer;
    }

    /**
     * A runner for the animations of one part of the table, on its own timer.
     */
    protected ModifierRunner createRunner() {
        // Every call asks the timer factory for a new timer, so parts given separate runners
        // animate independently. Each runner reports through the application-scope reporter of the
        // game component's report manager.
        return new ModifierRunner(timerFactory.createTimer(),
                gameComponent.getReportManager().getReporter(ReportScope.APPLICATION));
    }

    /**
     * The seats: players, avatars, chat bubbles and decision timers.
     */
    public app.seatview.TablePresenter createSeatView(HandRevealListener listener) {
        // Each seat holds a blank component where its cards show.
        ArrayList seatComponents = new ArrayList();
        // The loop adds one blank label per player info entry in the template, so the seat group
        // gets as many card components as the template has seats. A template with nine entries
        // yields nine labels.
        for (int i = 0; i < context.getAvatarSource().tableTemplate.playerInfos.size(); i++) {
            seatComponents.add(new javax.swing.JLabel());
        }
        // The seat group factory receives two separate runners, each with its own timer, rather
        // than one shared runner.
        SeatGroup group = new SeatGroupFactory(context.getAvatarSource(), context.getComponentFactory(),
                new SeatFactory(context.getTable().getGameType(), context.getPreferences()), createRunner(),
                createRunner(), displaySettings, seatComponents).createSeatGroup();
        return new app.seatview.TablePresenter(listener, context, chat, group, rotationTracker, avatarManager);
    }

    /**
     * The cards: the board and every seat's hand, dealt, turned and collected.
     */
    public app.poker.view.TablePresenter createCardView() {
        TableTemplate template = context.getAvatarSource().tableTemplate;
        // The pivot is built from the table-centre positions of the template's small, default and
        // large layouts, in that order.
        PointFunction pivot = new PointFunction(template.smallTable.tableCenter.position, template.tableCenter.position,
                template.largeTable.tableCenter.position);
        // The card animations wrap the shared animation factory with the context's sound sink. A
        // fresh empty list is passed to each build.
        TableComponent cards = new LayoutBuilder(template, context.getTable().getGameType(), deckImages,
                context.getComponentFactory(), new app.poker.view.AnimationFactory(animationFactory, context.getSoundSink()),
                pivot, createRunner(), new ArrayList()).build();
        return new app.poker.view.TablePresenter(cards, gameTableListener, context, deckImages, rotationTracker,
                context.getPreferences());
    }

    /**
     * The dealer button, which slides from seat to seat as the button moves.
     */
    public TableSeatController createDealerButton() {
        ChipPanel chip = new ChipPanelFactory(context.getAvatarSource().tableTemplate, context.getComponentFactory(),
                animationFactory, createRunner()).createChipPanel();
        DealerButtonSeat seat = new DealerButtonSeat(context, rotationTracker);
        TableSeatController button = new TableSeatController(context, chip, seat);
        // The seat gets its listener only after the controller exists, because the controller
        // needs the seat to be built. Without this call the seat has no listener to report to.
        seat.setListener(button);
        return button;
    }

    /**
     * The pot, the rake and the hand rank over the table, with the tile and similar-table buttons.
     */
    public TableOverlayPresenter createOverlay() {
        // The similar-table action passes this table's id and monetary type to the game table
        // listener. It runs only when the overlay presenter invokes it.
        Runnable similarTable = new Runnable() {
            public void run() {
                gameTableListener.onTableUpdated(context.getTableId(), context.getMonetaryType());
            }
        };
        TableOverlayPanel panel = new TableOverlayPanel(context.getComponentFactory(), createRunner());
        // The overlay panel is bound to the table template before the presenter is built around
        // it. The same display settings go to both the info presenter and the overlay presenter.
        panel.bindSeat(context.getAvatarSource().tableTemplate);
        return new TableOverlayPresenter(new TableInfoPresenter(context, displaySettings),
                panel, linkSender, context,
                context.getSessionContext(), displaySettings, similarTable);
    }
}
