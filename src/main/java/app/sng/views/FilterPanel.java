package app.sng.views;

import app.game.rules.GameOption;
import app.lobby.filter.SngTableFilter;
import app.lobby4.GameType;
import app.ui.actions.ComponentFactory;
import app.ui.actions.DefaultButtonFactory;
import app.view.ImagePanel;
import persistence.PersistableStore;
import ui.combo.NamedComboBox;
import lobby.view.Refreshable;

import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Filter view of one sit-and-go list: a combo per row of its config. The filter states it hands to
 * the lobby are the fixed options of the variant (resolveLists) followed by the option of each
 * combo's selection.
 */
public abstract class FilterPanel extends ImagePanel implements Refreshable {

	private final PanelConfig config;
	private final List combos = new ArrayList();

	public FilterPanel(PanelConfig config, ComponentFactory componentFactory, String componentName, PersistableStore translator) {
		super(componentFactory, new DefaultButtonFactory());
		this.config = config;
		setOpaque(false);
		for (Iterator it = config.rows.iterator(); it.hasNext();) {
			ComboRow row = (ComboRow) it.next();
			// The selection is kept under the view's name, e.g. "SNGRealTexasFilterViewWaiting.buyIn".
			NamedComboBox combo = getComponentFactory().createRangeControlWithLabel(row.skin, componentName + "." + row.name, translator);
			combo.addItems(row.filters);
			translator.registerAll(combo);
			combos.add(combo);
			add(combo);
		}
		setBounds(boundsFromOrigin(this));
		setLocation(config.position.getX(), config.position.getY());
	}

	/**
	 * The variant's fixed options, given the list type (waiting or running) as addOnType.
	 */
	abstract List resolveLists(GameOption addOnType);

	public GameOption[] getFilterStates() {
		List states = new ArrayList(resolveLists(config.listType));
		for (Iterator it = combos.iterator(); it.hasNext();) {
			SngTableFilter selected = (SngTableFilter) ((NamedComboBox) it.next()).getSelectedItem();
			if (selected != null) {
				states.add(selected.getGameType());
			}
		}
		return (GameOption[]) states.toArray(new GameOption[states.size()]);
	}

	public GameType getGameType() {
		return config.gameType;
	}

	public void addActionListener(ActionListener listener) {
		for (Iterator it = combos.iterator(); it.hasNext();) {
			((NamedComboBox) it.next()).addActionListener(listener);
		}
	}

	/**
	 * The lobby's metadata arrived: each combo reads its entries again.
	 */
	@Override
	public void reload() {
		for (Iterator it = combos.iterator(); it.hasNext();) {
			((NamedComboBox) it.next()).refresh();
		}
	}
}
