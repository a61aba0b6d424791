/*
 * Seven-card stud sit-and-go filter panel whose resolveLists returns sit-and-go tournament,
 * addOnType, real money and the factory's tournament option, the same list the Omaha view builds.
 */
package app.sng.views;

import app.game.rules.GameOption;
import app.ui.actions.ComponentFactory;
import java.util.Arrays;
import java.util.List;
import persistence.PersistableStore;

public class SngSevenCardStudFilterView extends FilterPanel {

	private GameOption tournamentType;

	public SngSevenCardStudFilterView(PanelConfig config, GameOption tournamentType, ComponentFactory componentFactory, String componentName, PersistableStore translator) {
		super(config, componentFactory, componentName, translator);
		this.tournamentType = tournamentType;
	}

	@Override
	List resolveLists(GameOption addOnType) {
		return Arrays.asList(GameOption.SNG_TOURNAMENT, addOnType, GameOption.REAL_MONEY, tournamentType);
	}

}
