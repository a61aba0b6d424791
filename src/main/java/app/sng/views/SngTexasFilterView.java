/*
 * Texas hold'em sit-and-go filter panel whose resolveLists returns sit-and-go tournament,
 * addOnType, real money and Texas hold'em, with no option injected by the factory.
 */
package app.sng.views;

import app.game.rules.GameOption;
import app.ui.actions.ComponentFactory;
import java.util.Arrays;
import java.util.List;
import persistence.PersistableStore;

public class SngTexasFilterView extends FilterPanel {

	public SngTexasFilterView(PanelConfig config, ComponentFactory componentFactory, String componentName, PersistableStore translator) {
		super(config, componentFactory, componentName, translator);
	}

	@Override
	List resolveLists(GameOption addOnType) {
		return Arrays.asList(GameOption.SNG_TOURNAMENT, addOnType, GameOption.REAL_MONEY, GameOption.TEXAS_HOLDEM);
	}

}
