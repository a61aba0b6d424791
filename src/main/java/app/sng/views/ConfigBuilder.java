/*
 * Builds the PanelConfig objects that sit-and-go filter views are made from: the list type, the
 * lobby GameType, the skin pane as position, and an ordered list of ComboRow entries. Each row
 * comes from createRow, which swaps each GameFilterType for the registry's SngTableFilter in the
 * same order, so the first type given becomes the combo's default entry. All configs from one
 * builder share the single pane read in the constructor.
 */
package app.sng.views;

import app.game.rules.GameOption;
import app.lobby.filter.FilterRegistry;
import app.lobby.filter.GameFilterType;
import app.lobby.filter.SngTableFilter;
import app.lobby.rulesfilterlite.RulesFilterLitePanel;
import app.lobby4.GameType;
import app.ui.actions.ComponentFactory;
import skin.AvatarSource;
import ui.dropdown.DropdownList;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the configs of the sit-and-go filter views from the sit-and-go filter pane of the skin:
 * a rules combo for the variants that have several games, the buy-in combo and the tournament type
 * combo.
 */
public class ConfigBuilder {

	private final FilterRegistry filters;
	private final RulesFilterLitePanel pane;

	public ConfigBuilder(FilterRegistry filters, AvatarSource resources, ComponentFactory context) {
		this.filters = filters;
		// This pane supplies every combo's skin and the view's position, so each config built here
		// places its view at the same spot.
		this.pane = resources.screens.sevenCardStudPane;
	}

	public PanelConfig createSngConfig() {
		// No rule types are passed, so this config has only two rows: buy-in and tournament type.
		return createConfig(GameOption.SNG_WAITING_LIST, GameType.SNG_WAITING_REAL_TEXAS);
	}

	public PanelConfig createSngRunningConfig() {
		return createConfig(GameOption.SNG_RUNNING_FINISHED, GameType.SNG_RUNNING_REAL_TEXAS);
	}

	public PanelConfig createOmahaConfig(GameOption listType, GameType gameType) {
		// Two rule types give a two-entry rules combo, placed ahead of the buy-in and type rows.
		return createConfig(listType, gameType, GameFilterType.OMAHA_HI_ANY, GameFilterType.OMAHA_HILO_ANY);
	}

	public PanelConfig createSevenCardConfig(GameOption listType, GameType gameType) {
		return createConfig(listType, gameType, GameFilterType.SEVEN_CARD, GameFilterType.SEVEN_CARD_HILO);
	}

	public PanelConfig createFiveCardConfig(GameOption listType, GameType gameType) {
		return createConfig(listType, gameType, GameFilterType.FIVE_CARD_FL, GameFilterType.FIVE_CARD_PL);
	}

	/**
	 * Play money lists every game in one tab, so its rules combo picks the game; it has no buy-in
	 * combo.
	 */
	public PanelConfig createTournamentConfig(GameOption listType, GameType gameType) {
		List rows = new ArrayList();
		// The four entries keep this order; TEXAS_ANY_LIMIT, being first, is selected by default.
		rows.add(createRow(pane.rulesCombo, "rules", GameFilterType.TEXAS_ANY_LIMIT, GameFilterType.OMAHA_ANY,
				GameFilterType.SEVEN_CARD_ANY, GameFilterType.FIVE_CARD_ANY));
		rows.add(createTournamentTypeRow(pane.typeCombo, "type"));
		return new PanelConfig(listType, gameType, pane, rows);
	}

	// the rules combo (when the variant has rules), then buy-in and tournament type
	private PanelConfig createConfig(GameOption listType, GameType gameType, GameFilterType... rules) {
		List rows = new ArrayList();
		// An empty varargs array skips the rules row. For example, createSngConfig yields two rows
		// and createOmahaConfig yields three.
		if (rules.length > 0) {
			rows.add(createRow(pane.rulesCombo, "rules", rules));
		}
		rows.add(createBuyinRowWithAny(pane.buyInCombo));
		rows.add(createTournamentTypeRow(pane.typeCombo, "type"));
		return new PanelConfig(listType, gameType, pane, rows);
	}

	public ComboRow createTournamentTypeRow(DropdownList dropdown, String comboName) {
		// TOURNAMENT_TYPE_ALL is listed first, so it is the default selection; the combo has
		// eleven entries in all.
		return createRow(dropdown, comboName, GameFilterType.TOURNAMENT_TYPE_ALL,
				GameFilterType.TOURNAMENT_TYPE_0, GameFilterType.TOURNAMENT_TYPE_1, GameFilterType.TOURNAMENT_TYPE_2,
				GameFilterType.TOURNAMENT_TYPE_3, GameFilterType.TOURNAMENT_TYPE_4, GameFilterType.TOURNAMENT_TYPE_5,
				GameFilterType.TOURNAMENT_TYPE_6, GameFilterType.TOURNAMENT_TYPE_7, GameFilterType.TOURNAMENT_TYPE_8,
				GameFilterType.TOURNAMENT_TYPE_9);
	}

	public ComboRow createBuyinRowWithAny(DropdownList dropdown) {
		// BUYIN_ANY is listed first, so it is the default selection among the five entries.
		return createRow(dropdown, "buyIn", GameFilterType.BUYIN_ANY, GameFilterType.BUYIN_0_TO_6,
				GameFilterType.BUYIN_5_TO_25, GameFilterType.BUYIN_20_TO_70, GameFilterType.BUYIN_50_PLUS);
	}

	private ComboRow createRow(DropdownList dropdown, String name, GameFilterType... types) {
		// Each index holds the filter the registry returns for the type at the same index, so the
		// entry order follows the argument order.
		SngTableFilter[] rowFilters = new SngTableFilter[types.length];
		for (int i = 0; i < types.length; i++) {
			rowFilters[i] = filters.findFilter(types[i]);
		}
		return new ComboRow(dropdown, name, rowFilters);
	}
}
