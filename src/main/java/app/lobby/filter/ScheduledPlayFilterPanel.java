/*
 * Lists every play-money scheduled tournament with no filter controls of its own. The panel only
 * supplies a table factory built on the tournaments pane's table list, the bounds that factory
 * shares with the other tournament panels, and a fixed set of default filter states. The states
 * never change, because no combo feeds them.
 */
package app.lobby.filter;

import skin.AvatarSource;
import app.client2.ClientSettings;
import app.game.rules.GameOption;
import app.model.convert.ModelConverter;
import persistence.PersistableStore;
import app.table.TableRegistry;
import app.ui.actions.ComponentFactory;
import java.awt.Rectangle;
import lobby.view.RaldaTroPanel;
import lobby.view.TournamentTableFactory;

/**
 * Play-money scheduled tournament list. It has no filter controls: it lists every play-money
 * scheduled tournament (any game, any buy-in, any seats).
 */
public class ScheduledPlayFilterPanel extends RaldaTroPanel {
    /**
     * Looked up only when the default states are built, for the play-money any-stakes filter and
     * the any-seats filter.
     */
    private final FilterRegistry filters;

    public ScheduledPlayFilterPanel(TableRegistry tableRegistry,
                                    ComponentFactory componentFactory,
                                    ClientSettings clientSettings,
                                    FilterRegistry filters,
                                    PersistableStore host,
                                    AvatarSource avatarSource) {
        // "scheduled_PM" is the key handed to the base panel. The real-money scheduled panel
        // passes "scheduled", so the two panels stay apart.
        super(componentFactory, clientSettings,
                new TournamentTableFactory(componentFactory.getContext(), tableRegistry, avatarSource,
                        componentFactory, avatarSource.screens.lobby.tournamentsPane.defaultPane.tableList, false),
                "scheduled_PM");
        this.filters = filters;
    }

    @Override
    protected Rectangle computeBounds(AvatarSource avatarSource) {
        // Uses the same bounds as the real-money scheduled panel, so switching between the two
        // lists keeps the layout.
        return TournamentTableFactory.panelBounds(avatarSource);
    }

    @Override
    public GameOption[] defaultFilterStates() {
        // Uses the six-slot layout of ScheduledTournamentPanel. PLAY_MONEY fills the money slot,
        // and the play-money any-stakes filter fills the slot where that panel puts its buy-in
        // choice.
        return new GameOption[]{GameOption.SCHEDULED_TOURNAMENT, GameOption.PLAY_MONEY,
                GameOption.SCHEDULED_TOURNAMENT, GameOption.ANY_GAME,
                filters.findFilter(GameFilterType.STAKES_PM_ANY).getGameType(),
                filters.findFilter(GameFilterType.SEATS_ANY).getGameType()};
    }
}
