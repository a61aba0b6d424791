/*
 * Builds the filter bar for real-money Telesina cash games. After construction, createCellRenderer
 * makes a game combo, a stakes combo and two hide check boxes, each stored in and registered with
 * the host store, with this panel listening to their actions. computeBounds places the panel at
 * the cash games pane's origin. defaultFilterStates turns the two combo selections into the game
 * options the list is filtered by.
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
 * Real-money Telesina cash-game filter with game and stakes combos and hide boxes.
 */
public class RealTelesinaFilterPanel extends RaldaTroPanel {

    private NamedComboBox stakesCombo;
    private NamedComboBox gameCombo;

    /**
     * Store that every control is created with and registered in; createCellRenderer reads it, so
     * that must run after the constructor has set this field.
     */
    private PersistableStore host;


    public RealTelesinaFilterPanel(TableRegistry tableRegistry,
                                        ComponentFactory componentFactory,
                                        ClientSettings clientSettings,
                                        PersistableStore host,
                                        AvatarSource avatarSource) {
        super(componentFactory, clientSettings, new TableViewFactory(componentFactory.getContext(),
                        tableRegistry, avatarSource, componentFactory, clientSettings),
                "cashGames_RM_TE");
        this.host = host;
    }

    @Override
    public void createCellRenderer(AvatarSource avatarSource) {
        super.createCellRenderer(avatarSource);

        gameCombo = getComponentFactory().createRangeControlWithLabel(
                avatarSource.screens.lobby.cashGamesPane.telesinaPane.bettingTypeCombo, qualifyKey("game"), host);

        // No limit, pot limit and fixed limit are offered.
        gameCombo.addItems(findFilter(GameFilterType.TELESINA_NL),
                findFilter(GameFilterType.TELESINA_PL),
                findFilter(GameFilterType.TELESINA_FL));
        gameCombo.addActionListener(this);

        stakesCombo = getComponentFactory().createRangeControlWithLabel(
                avatarSource.screens.lobby.cashGamesPane.telesinaPane.stakesCombo, qualifyKey("stakes"), host);

        stakesCombo.addItems(findFilter(GameFilterType.STAKES_LOW),
                findFilter(GameFilterType.STAKES_MEDIUM),
                findFilter(GameFilterType.STAKES_HIGH));
        stakesCombo.addActionListener(this);

        // The two hide boxes are assigned to fields inherited from the superclass, not declared
        // here.
        hideEmptyBox = getComponentFactory().createRangeControlWithLabel(
                avatarSource.screens.lobby.cashGamesPane.telesinaPane.hideEmptyCheckBox, qualifyKey("hideEmpty"), host);
        hideEmptyBox.addActionListener(this);

        hideFullBox = getComponentFactory().createRangeControlWithLabel(
                avatarSource.screens.lobby.cashGamesPane.telesinaPane.hideFullCheckBox, qualifyKey("hideFull"), host);
        hideFullBox.addActionListener(this);


        addComponent((Component) gameCombo);
        addComponent((Component) stakesCombo);
        addComponent((Component) hideEmptyBox);
        addComponent((Component) hideFullBox);

        // Runs only after all four controls exist, so the store gets them together.
        host.registerAll(gameCombo, stakesCombo, hideEmptyBox, hideFullBox);

        addRefreshListeners(new Refreshable[]{gameCombo, stakesCombo, hideEmptyBox, hideFullBox});

    }

    @Override
    protected Rectangle computeBounds(AvatarSource avatarSource) {
        Rectangle bounds = ModelConverter.shapeToRectangle(avatarSource.screens.lobby.cashGamesPane.velveTix.defaultPane.tableList);

        bounds.setLocation(avatarSource.screens.lobby.cashGamesPane.getX(),
                avatarSource.screens.lobby.cashGamesPane.getY());
        // The table list's height is kept and its width shrinks by 10, so a 600-pixel-wide list
        // gives a 590-pixel-wide panel.
        bounds.setSize(bounds.width - 10, bounds.height);
        return bounds;
    }

    @Override
    public GameOption[] defaultFilterStates() {
        // The local names shadow the fields. Both combos need a selection whose item is a
        // SngTableFilter, since the getGameType calls below use it directly.
        SngTableFilter stakesCombo = (SngTableFilter) this.stakesCombo.getSelectedItem();
        SngTableFilter gameCombo = (SngTableFilter) this.gameCombo.getSelectedItem();

        // Ring, real money and Telesina are always set, then the chosen stakes and game. The seats
        // option is always the any-seats filter, as this panel has no seats control.
        return new GameOption[]{GameOption.RING, GameOption.REAL_MONEY, GameOption.TELESINA,
                stakesCombo.getGameType(), gameCombo.getGameType(),
                findFilter(GameFilterType.SEATS_ANY).getGameType()};
    }
}
