package app.lobby.tour;

import app.events2.TournamentEvent;
import app.events2.TournamentEventListener;
import app.game.model.GameStrategy;
import app.lobby.presenter.CancelledState;
import app.lobby.presenter.FinishedState;
import app.lobby.presenter.FrozenState;
import app.lobby.presenter.OpenAnnouncedWithRegistrationButtonsState;
import app.lobby.presenter.PresenterState;
import app.lobby.presenter.RunningState;
import app.lobby.presenter.UndefinedState;
import app.messages.MessageFormatter;
import app.scheduler.api.Scheduler;
import app.table.PlayerInfo;
import app.table.TableRegistry;
import app.table.TalmeTorRepository;
import app.table.Tournament;
import app.ui.actions.ComponentFactory;
import app.view.StringListener;
import clock.Clock;
import skin.AvatarSource;
import tournament.TournamentStatus;

import java.awt.Component;

/**
 * Drives a tournament details view from a TourModel: on every update it picks the presenter state
 * for the tournament's status (idle while nothing is loaded, then open/announced with the
 * register buttons, running, finished, frozen or cancelled) and lets it fill the view. The view's
 * button commands go to the current state; a running tournament's countdowns refresh every
 * second.
 */
public class TournamentPresenter implements StringListener, TournamentEventListener {

    private final TourDetailsView view;
    private final TourDetailsPresenter detailsPresenter;
    private final TourModel model;
    private final TournamentActions actions;
    private final PlayerInfo playerInfo;
    private final TalmeTorRepository tournamentRules;
    private final MessageFormatter formatter;
    private PresenterState state;

    TournamentPresenter(TourDetailsView view, TourDetailsPresenter detailsPresenter, TourModel model,
            TournamentActions actions, PlayerInfo playerInfo, TalmeTorRepository tournamentRules,
            MessageFormatter formatter, Scheduler scheduler) {
        this.view = view;
        this.detailsPresenter = detailsPresenter;
        this.model = model;
        this.actions = actions;
        this.playerInfo = playerInfo;
        this.tournamentRules = tournamentRules;
        this.formatter = formatter;
        view.addListener(this);
        refresh();
        scheduler.scheduleRepeating(1000, new Runnable() {
            @Override
            public void run() {
                state.refreshRegistration();
            }
        });
    }

    /**
     * The lobby's details view of the selected tournament, with the register, unregister and
     * go-to-tournament buttons.
     */
    public static TournamentPresenter createForTournamentView(TableRegistry serverLink, Scheduler scheduler,
            ComponentFactory factory, Clock clock, TourModel model, TournamentActions actions, AvatarSource skin) {
        TourDetailsView view = new TourDetailsView(factory);
        view.show(skin, false);
        MessageFormatter formatter = factory.getContext();
        return new TournamentPresenter(view, new TourDetailsPresenter(view, formatter, clock), model, actions,
                serverLink.getPlayerInfo(), serverLink.getTalmeTorRepository(), formatter, scheduler);
    }

    /**
     * A lobby row was selected: the model takes it and the view starts over.
     */
    public void applyTableUpdate(GameStrategy strategy) {
        model.setTournament(strategy);
        state.refreshLevels();
        refresh();
    }

    /**
     * A tournament the client follows: its events refresh the view from now on.
     */
    public void applyTableUpdate(Tournament tournament) {
        model.bindTournament(tournament, this);
        state.refreshLevels();
        refresh();
    }

    @Override
    public void onTournamentEvent(TournamentEvent event) {
        refresh();
    }

    /**
     * The view's button commands (ACTION_REGISTER, ACTION_UNREGISTER, ACTION_GOTOTOUR).
     */
    @Override
    public void accept(String actionCommand) {
        state.handleAction(actionCommand);
    }

    private void refresh() {
        state = createState();
        state.refreshView();
        state.refreshModel();
        state.refreshRegistration();
        state.refreshCaptions();
        state.resetButtons();
    }

    // Running and finished need the tournament itself (a TourInfo); a lobby row shows them with
    // the register buttons like an open one.
    private PresenterState createState() {
        if (!model.isLoaded()) {
            return new UndefinedState(view, model, detailsPresenter, playerInfo, formatter);
        }
        TournamentStatus status = model.getStatus();
        if (status == TournamentStatus.CANCELLED) {
            return new CancelledState(view, model, detailsPresenter, playerInfo, formatter);
        }
        if (status == TournamentStatus.FROZEN) {
            return new FrozenState(view, model, detailsPresenter, playerInfo, formatter);
        }
        if (model instanceof TourInfo && status == TournamentStatus.RUNNING) {
            return new RunningState(view, (TourInfo) model, detailsPresenter, playerInfo, formatter);
        }
        if (model instanceof TourInfo && status == TournamentStatus.FINISHED) {
            return new FinishedState(view, (TourInfo) model, detailsPresenter, playerInfo, formatter, tournamentRules);
        }
        return new OpenAnnouncedWithRegistrationButtonsState(view, model, detailsPresenter, playerInfo, formatter, actions);
    }

    public TourDetailsView getView() {
        return view;
    }

    public Component getComponent() {
        return view;
    }
}
