/*
 * Five-card draw sit-and-go filter panel whose resolveLists returns, in order, sit-and-go
 * tournament, addOnType, real money, five-card draw and the factory-supplied tournament option.
 * Unlike Omaha and seven-card stud, it names its own game option.
 */
package app.sng.views;

import app.game.rules.GameOption;
import app.ui.actions.ComponentFactory;
import java.util.Arrays;
import java.util.List;
import persistence.PersistableStore;

public class SngFiveCardDrawFilterView extends FilterPanel {

	private GameOption tournamentType;

	public SngFiveCardDrawFilterView(PanelConfig config, GameOption tournamentType, ComponentFactory componentFactory, String componentName, PersistableStore translator) {
		super(config, componentFactory, componentName, translator);
		this.tournamentType = tournamentType;
	}

	@Override
	List resolveLists(GameOption addOnType) {
		return Arrays.asList(GameOption.SNG_TOURNAMENT, addOnType, GameOption.REAL_MONEY, GameOption.FIVE_CARD_DRAW, tournamentType);
	}

}
