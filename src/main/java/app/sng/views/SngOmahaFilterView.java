/*
 * Omaha sit-and-go filter panel whose resolveLists returns sit-and-go tournament, addOnType, real
 * money and the tournament option injected by the factory. It adds no Omaha-specific option of its
 * own.
 */
package app.sng.views;

import app.game.rules.GameOption;
import app.ui.actions.ComponentFactory;
import java.util.Arrays;
import java.util.List;
import persistence.PersistableStore;

public class SngOmahaFilterView extends FilterPanel {

	private GameOption tournamentType;

	public SngOmahaFilterView(PanelConfig config, GameOption tournamentType, ComponentFactory componentFactory, String componentName, PersistableStore translator) {
		super(config, componentFactory, componentName, translator);
		this.tournamentType = tournamentType;
	}

	@Override
	List resolveLists(GameOption addOnType) {
		return Arrays.asList(GameOption.SNG_TOURNAMENT, addOnType, GameOption.REAL_MONEY, tournamentType);
	}

}
