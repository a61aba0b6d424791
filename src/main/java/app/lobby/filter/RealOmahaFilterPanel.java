/*
 * Builds the filter bar for real-money Omaha cash tables and derives lobby game options from its
 * current choices. The constructor keeps the PersistableStore and passes a new TableViewFactory
 * up. createCellRenderer builds four betting-rule choices, three stakes levels and two hide boxes
 * from omahaPane skin entries, all sharing the store and this panel as listener.
 * defaultFilterStates then picks the Omaha family from the chosen rule and needs
 * createCellRenderer to have run first.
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
import lobby.view.TableViewFactory;
import ui.combo.NamedComboBox;
import ui.combo.Refreshable;

/**
 * Real-money Omaha cash-game filter with game and stakes combos and hide boxes, all created with the same
 * host.
 */
public class RealOmahaFilterPanel extends RaldaTroPanel {
    /**
     * Null before createCellRenderer; read only in defaultFilterStates.
     */
    private NamedComboBox stakesCombo;
    private NamedComboBox gameCombo;
    /**
     * The store shared by every control that createCellRenderer builds.
     */
    private PersistableStore host;


    public RealOmahaFilterPanel(TableRegistry tableRegistry,
                            ComponentFactory componentFactory,
                            ClientSettings clientSettings,
                            PersistableStore host,
                            AvatarSource avatarSource) {
        super(componentFactory, clientSettings,
                new TableViewFactory(componentFactory.getContext(),
                        tableRegistry, avatarSource, componentFactory, clientSettings),
                "cashGames_RM_OH");
        this.host = host;
    }

    @Override
    public void createCellRenderer(AvatarSource avatarSource) {
        super.createCellRenderer(avatarSource);

        gameCombo = getComponentFactory().createRangeControlWithLabel(
                avatarSource.screens.lobby.cashGamesPane.omahaPane.ruleCombo, qualifyKey("game"), host);

        // Two plain and two hi-lo rules; defaultFilterStates tells them apart by comparing with
        // the two plain ones.
        gameCombo.addItems(findFilter(GameFilterType.OMAHA_POT_LIMIT),
                findFilter(GameFilterType.OMAHA_FIXED_LIMIT),
                findFilter(GameFilterType.OMAHA_HILO_POT_LIMIT),
                findFilter(GameFilterType.OMAHA_HILO_FIXED_LIMIT));
        gameCombo.addActionListener(this);

        stakesCombo = getComponentFactory().createRangeControlWithLabel(
                avatarSource.screens.lobby.cashGamesPane.omahaPane.stakesCombo, qualifyKey("stakes"), host);
        stakesCombo.addItems(findFilter(GameFilterType.STAKES_LOW),
                findFilter(GameFilterType.STAKES_MEDIUM),
                findFilter(GameFilterType.STAKES_HIGH));
        stakesCombo.addActionListener(this);

        // hideEmptyBox is an inherited field that this method fills.
        hideEmptyBox = getComponentFactory().createRangeControlWithLabel(
                avatarSource.screens.lobby.cashGamesPane.omahaPane.hideEmptyCheckBox, qualifyKey("hideEmpty"), host);
        hideEmptyBox.addActionListener(this);

        hideFullBox = getComponentFactory().createRangeControlWithLabel(
                avatarSource.screens.lobby.cashGamesPane.omahaPane.hideFullCheckBox, qualifyKey("hideFull"), host);
        hideFullBox.addActionListener(this);


        addComponent((Component) gameCombo);
        addComponent((Component) stakesCombo);
        addComponent((Component) hideEmptyBox);
        addComponent((Component) hideFullBox);

        // All four controls go to the store in one call, after each is built.
        host.registerAll(gameCombo, stakesCombo, hideEmptyBox, hideFullBox);


        addRefreshListeners(new Refreshable[]{gameCombo, stakesCombo, hideEmptyBox, hideFullBox});

    }


    @Override
    protected Rectangle computeBounds(AvatarSource avatarSource) {
        // The size comes from the velveTix table list shape under cashGamesPane, not from
        // omahaPane.
        Rectangle bounds = ModelConverter.shapeToRectangle(avatarSource.screens.lobby.cashGamesPane.velveTix.defaultPane.tableList);

        bounds.setLocation(avatarSource.screens.lobby.cashGamesPane.getX(),
                avatarSource.screens.lobby.cashGamesPane.getY());
        // Width shrinks by ten, so 600 becomes 590; the height is kept.
        bounds.setSize(bounds.width - 10, bounds.height);
        return bounds;

    }

    @Override
    public GameOption[] defaultFilterStates() {
        SngTableFilter stakes = (SngTableFilter) stakesCombo.getSelectedItem();
        SngTableFilter game = (SngTableFilter) gameCombo.getSelectedItem();
        // Hi-lo is the default and holds unless the chosen rule is one of the two plain ones.
        GameOption gameOption = GameOption.OMAHA_HI_LO;
        // Matches by equals against fresh findFilter results. Choosing OMAHA_HILO_POT_LIMIT
        // matches neither, so OMAHA_HI_LO stays; choosing OMAHA_FIXED_LIMIT matches the second and
        // gives OMAHA_HI.
        if (findFilter(GameFilterType.OMAHA_POT_LIMIT).equals(game) ||
                findFilter(GameFilterType.OMAHA_FIXED_LIMIT).equals(
                        game)) {
            gameOption = GameOption.OMAHA_HI;
        }

        // The derived family fills the third slot; the stakes and rule slots still come from the
        // combos' own options.
        return new GameOption[]{GameOption.RING, GameOption.REAL_MONEY, gameOption,
                stakes.getGameType(), game.getGameType(),
                findFilter(GameFilterType.SEATS_ANY).getGameType()};
    }
}
