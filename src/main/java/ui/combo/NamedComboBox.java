/*
 * Combo box of SngTableFilter items whose selection is saved and restored as the label of the
 * item's GameFilterType, keyed by the box's name. persistTo forwards its action events to a
 * ComboListener, and refresh runs the restorer and then shows the recorded selection without
 * firing listeners.
 */
package ui.combo;

import app.lobby.filter.GameFilterType;
import app.lobby.filter.SngTableFilter;
import app.swing.ActionDispatcher;
import persistence.ComboListener;
import persistence.PersistableComponent;
import persistence.PersistableRestorer;

@SuppressWarnings("serial")
public class NamedComboBox extends SelectableComboBox implements PersistableComponent, Refreshable {

	private String name;
	private PersistableRestorer restorer;

	public NamedComboBox(ComboBoxSpec spec, String name, PersistableRestorer restorer) {
		super(spec);
		this.name = name;
		this.restorer = restorer;
	}

	@Override
	public String getKey() {
		return name;
	}

	@Override
	public String getValue() {
		// Throws if the selected item is null or not an SngTableFilter.
		return ((SngTableFilter) getSelectedItem()).getTableType().getLabel();
	}

	@Override
	public boolean isValid(String value) {
		return (value != null) && (GameFilterType.fromLabel(value) != null);
	}

	@Override
	public void persistTo(ComboListener listener) {
		addActionListener(new ActionDispatcher(this, listener));

	}

	@Override
	public void setValue(String value) {
		GameFilterType type = GameFilterType.fromLabel(value);
		if (type == null) {
			// Unknown labels and types with no matching item leave the selection unchanged.
			return;
		}

		SngTableFilter item = findItem(type);

		if (item == null) {
			return;
		}

		setSelection(item);
	}

	@Override
	public void refresh() {
		restorer.restore(this);
		selectItemQuietly((SngTableFilter) getSelection());
	}

	@Override
	public String toString() {
		return "<ComboBox, name:" + name + ">";
	}
}
