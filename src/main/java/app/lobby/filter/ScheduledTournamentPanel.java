/*
 * Shows the real-money scheduled tournament list, filtered by one buy-in combo. createCellRenderer
 * builds the combo, fills it with the buy-in ranges and adds it to the panel. It also registers
 * the combo with the host store and hooks it into the refresh listeners. Once that has run,
 * defaultFilterStates reads the combo's selection to fill the buy-in slot. Every other slot is
 * fixed.
 */
package app.lobby.filter;

import skin.AvatarSource;
import app.client2.ClientSettings;
import app.game.rules.GameOption;
import app.model.convert.ModelConverter;
import persistence.PersistableStore;
import app.table.TableRegistry;
import app.ui.actions.ComponentFactory;
import java.awt.Component;
import java.awt.Rectangle;
import lobby.view.RaldaTroPanel;
import lobby.view.TournamentTableFactory;
import ui.combo.NamedComboBox;
import ui.combo.Refreshable;

/**
 * Real-money scheduled tournament list with its buy-in filter. The filter states follow the
 * scheduled tournament lobby's tree: money, tournament kind, game, buy-in level, seats.
 */
public class ScheduledTournamentPanel extends RaldaTroPanel {
    /**
     * Stays null until createCellRenderer runs, so defaultFilterStates relies on that call coming
     * first.
     */
    private NamedComboBox buyInCombo;
    /**
     * Used both to fill the combo and to look up the any-seats filter for the default states.
     */
    private final FilterRegistry filters;
    /**
     * The store handed to the control factory when the combo is built. The combo is registered
     * with it afterwards.
     */
    private final PersistableStore host;

    public ScheduledTournamentPanel(TableRegistry tableRegistry,
                                    ComponentFactory componentFactory,
                                    ClientSettings clientSettings,
                                    FilterRegistry filters,
                                    PersistableStore host,
                                    AvatarSource avatarSource) {
        super(componentFactory, clientSettings,
                new TournamentTableFactory(componentFactory.getContext(), tableRegistry, avatarSource,
                        componentFactory, avatarSource.screens.lobby.tournamentsPane.defaultPane.tableList, false),
                "scheduled");
        this.filters = filters;
        this.host = host;
    }

    @Override
    public void createCellRenderer(AvatarSource avatarSource) {
        super.createCellRenderer(avatarSource);

        // The combo's key is qualified with "buyIn", so it is scoped to this panel's "scheduled"
        // key.
        buyInCombo = getComponentFactory().createRangeControlWithLabel(
                avatarSource.screens.lobby.tournamentsPane.publicPane.buyIn, qualifyKey("buyIn"), host);
        // BUYIN_ANY is offered first, then four buy-in ranges.
        buyInCombo.addItems(filters.findFilter(GameFilterType.BUYIN_ANY),
                filters.findFilter(GameFilterType.BUYIN_0_TO_6),
                filters.findFilter(GameFilterType.BUYIN_5_TO_25),
                filters.findFilter(GameFilterType.BUYIN_20_TO_70),
                filters.findFilter(GameFilterType.BUYIN_50_PLUS));
        // A change of selection reaches this panel as an action event, and the panel then rebuilds
        // its filter states.
        buyInCombo.addActionListener(this);
        addComponent((Component) buyInCombo);
        // Registers the combo with the same host it was created with, after the combo has been
        // added to the panel.
        host.registerAll(buyInCombo);
        // Registers the combo so that refreshes of the panel reach it.
        addRefreshListeners(new Refreshable[]{buyInCombo});
    }

    @Override
    protected Rectangle computeBounds(AvatarSource avatarSource) {
        return TournamentTableFactory.panelBounds(avatarSource);
    }

    @Override
    public GameOption[] defaultFilterStates() {
        // Needs createCellRenderer to have run and the combo to have a selection. The cast assumes
        // every item is an SngTableFilter, which holds for the five filters added above.
        SngTableFilter buyIn = (SngTableFilter) buyInCombo.getSelectedItem();
        // The order is money-kind tournament, REAL_MONEY, SCHEDULED_TOURNAMENT again, ANY_GAME,
        // the selected buy-in, then any seats.
        return new GameOption[]{GameOption.SCHEDULED_TOURNAMENT, GameOption.REAL_MONEY,
                GameOption.SCHEDULED_TOURNAMENT, GameOption.ANY_GAME, buyIn.getGameType(),
                filters.findFilter(GameFilterType.SEATS_ANY).getGameType()};
    }
}
