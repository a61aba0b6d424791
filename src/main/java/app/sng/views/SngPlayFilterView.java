/*
 * Play-money sit-and-go filter panel whose resolveLists returns sit-and-go tournament, addOnType,
 * play money and the play-money option the factory takes from STAKES_PM_ANY.
 */
package app.sng.views;

import app.game.rules.GameOption;
import app.ui.actions.ComponentFactory;
import java.util.Arrays;
import java.util.List;
import persistence.PersistableStore;

public class SngPlayFilterView extends FilterPanel {

	private GameOption playMoneyType;

	public SngPlayFilterView(PanelConfig config, GameOption playMoneyType, ComponentFactory componentFactory, PersistableStore translator, String componentName) {
		super(config, componentFactory, componentName, translator);
		this.playMoneyType = playMoneyType;
	}

	@Override
	List resolveLists(GameOption addOnType) {
		return Arrays.asList(GameOption.SNG_TOURNAMENT, addOnType, GameOption.PLAY_MONEY, playMoneyType);
	}

}
