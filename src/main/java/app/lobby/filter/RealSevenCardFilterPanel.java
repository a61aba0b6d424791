/*
 * Builds the filter bar for real-money seven card stud cash tables and derives lobby game options
 * from its current choices. The constructor keeps the PersistableStore and passes a new
 * TableViewFactory to the superclass. createCellRenderer builds a two-choice game combo, a stakes
 * combo and two hide boxes from sevenCardStudPane skin entries, all with that store and this panel
 * as listener. defaultFilterStates picks the stud variant from the chosen game and puts LIMIT in
 * the betting slot, so it needs createCellRenderer first.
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
 * Real-money stud cash-game filter with game and stakes combos and hide boxes, all created with the same
 * host.
 */
public class RealSevenCardFilterPanel extends RaldaTroPanel {
    /**
     * Null until createCellRenderer; its selection gives the stakes slot of defaultFilterStates.
     */
    private NamedComboBox stakesCombo;
    private NamedComboBox gameCombo;
    /**
     * The store each control is created with and later registered to.
     */
    private PersistableStore host;


    public RealSevenCardFilterPanel(TableRegistry tableRegistry,
                                ComponentFactory componentFactory,
                                ClientSettings clientSettings,
                                PersistableStore host,
                                AvatarSource avatarSource) {
        super(componentFactory, clientSettings, new TableViewFactory(componentFactory.getContext(),
                        tableRegistry, avatarSource, componentFactory, clientSettings),
                "cashGames_RM_7cs");
        this.host = host;
    }

    @Override
    public void createCellRenderer(AvatarSource avatarSource) {
        // Superclass setup runs before the findFilter and getComponentFactory calls below.
        super.createCellRenderer(avatarSource);

        gameCombo = getComponentFactory().createRangeControlWithLabel(
                avatarSource.screens.lobby.cashGamesPane.sevenCardStudPane.bettingTypeCombo, qualifyKey("game"), host);

        // Only plain stud and stud hi-lo are offered; defaultFilterStates maps each to its own
        // GameOption.
        gameCombo.addItems(findFilter(GameFilterType.SEVEN_CARD),
                findFilter(GameFilterType.SEVEN_CARD_HILO));
        gameCombo.addActionListener(this);

        stakesCombo = getComponentFactory().createRangeControlWithLabel(
                avatarSource.screens.lobby.cashGamesPane.sevenCardStudPane.stakesCombo, qualifyKey("stakes"), host);

        stakesCombo.addItems(findFilter(GameFilterType.STAKES_LOW),
                findFilter(GameFilterType.STAKES_MEDIUM),
                findFilter(GameFilterType.STAKES_HIGH));
        stakesCombo.addActionListener(this);

        // hideEmptyBox is not declared here; it is inherited and assigned in this method.
        hideEmptyBox = getComponentFactory().createRangeControlWithLabel(
                avatarSource.screens.lobby.cashGamesPane.sevenCardStudPane.hideEmptyCheckBox, qualifyKey("hideEmpty"), host);
        hideEmptyBox.addActionListener(this);

        hideFullBox = getComponentFactory().createRangeControlWithLabel(
                avatarSource.screens.lobby.cashGamesPane.sevenCardStudPane.hideFullCheckBox, qualifyKey("hideFull"), host);
        hideFullBox.addActionListener(this);


        addComponent((Component) gameCombo);
        addComponent((Component) stakesCombo);
        addComponent((Component) hideEmptyBox);
        addComponent((Component) hideFullBox);

        // Registration follows the creation of all four controls.
        host.registerAll(gameCombo, stakesCombo, hideEmptyBox, hideFullBox);


        // The four controls, passed as Refreshable, are refreshed together with the panel.
        addRefreshListeners(new Refreshable[]{gameCombo, stakesCombo, hideEmptyBox, hideFullBox});

    }


    @Override
    protected Rectangle computeBounds(AvatarSource avatarSource) {
        // Size comes from the velveTix table list shape under cashGamesPane; position is set next.
        Rectangle bounds = ModelConverter.shapeToRectangle(avatarSource.screens.lobby.cashGamesPane.velveTix.defaultPane.tableList);

        bounds.setLocation(avatarSource.screens.lobby.cashGamesPane.getX(),
                avatarSource.screens.lobby.cashGamesPane.getY());
        // Width drops by ten pixels, so 620 becomes 610, at the same height.
        bounds.setSize(bounds.width - 10, bounds.height);
        return bounds;

    }

    @Override
    public GameOption[] defaultFilterStates() {
        SngTableFilter stakes = (SngTableFilter) stakesCombo.getSelectedItem();
        SngTableFilter game = (SngTableFilter) gameCombo.getSelectedItem();
        // The fallback when the chosen game matches neither filter below.
        GameOption gameOption = GameOption.ANY_SEVEN_CARD_STUD;
        // Identity check. It matches only if findFilter returns the same instance on every
        // call; otherwise gameOption stays ANY_SEVEN_CARD_STUD.
        if (game == getFilterRegistry().findFilter(GameFilterType.SEVEN_CARD)) {
            // Plain stud was chosen.
            gameOption = GameOption.SEVEN_CARD_STUD;
        } else if (game == getFilterRegistry().findFilter(GameFilterType.SEVEN_CARD_HILO)) {
            // Stud hi-lo was chosen.
            gameOption = GameOption.SEVEN_CARD_STUD_HI_LO;
        }

        // Unlike the other panels, the betting slot is always LIMIT rather than the selected
        // game's option; only the stakes slot comes from a combo.
        return new GameOption[]{GameOption.RING, GameOption.REAL_MONEY, gameOption,
                stakes.getGameType(), GameOption.LIMIT,
                findFilter(GameFilterType.SEATS_ANY).getGameType()};
    }
}
