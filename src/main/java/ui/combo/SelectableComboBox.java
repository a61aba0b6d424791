/*
 * Combo box of SngTableFilter items that keeps its own recorded selection apart from the displayed
 * one and offers quiet variants of clearing, adding and selecting. Each quiet method detaches
 * every action listener, performs the change, then reattaches them, so the change fires no action
 * events.
 */
package ui.combo;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionListener;

import app.lobby.filter.GameFilterType;
import app.lobby.filter.SngTableFilter;
import app.text.layout.GraphicsUtils;

@SuppressWarnings("serial")
public class SelectableComboBox extends ComboBoxBase {

	/**
	 * Set by setSelection and addItems; setting it does not change the displayed item.
	 */
	private Object selection;

	public SelectableComboBox(ComboBoxSpec spec) {
		super(spec);
	}

	@Override
	protected void paintComponent(Graphics g) {
		GraphicsUtils.applyQualityHints((Graphics2D) g);
		super.paintComponent(g);
	}

	public void setSelection(Object selection) {
		this.selection = selection;
	}

	public Object getSelection() {
		return selection;
	}

	public void clearItems() {
		ActionListener[] key = getKey();
		removeAllItems();
		restoreListeners(key);
	}

	public void addItemQuietly(SngTableFilter item) {
		ActionListener[] key = getKey();
		addItem(item);
		restoreListeners(key);
	}

	public void selectItemQuietly(SngTableFilter item) {
		ActionListener[] key = getKey();
		setSelectedItem(item);
		restoreListeners(key);
	}

	private void restoreListeners(ActionListener[] key) {
		for (ActionListener listener : key) {
			addActionListener(listener);
		}
	}

	// detaches all action listeners and returns them
	private ActionListener[] getKey() {
		ActionListener[] key = getActionListeners();
		for (ActionListener listener : key) {
			removeActionListener(listener);
		}

		return key;
	}

	public SngTableFilter findItem(GameFilterType key) {
		for (int i = 0; i < getItemCount(); i++) {
			SngTableFilter item = (SngTableFilter) getItemAt(i);
			if (item.getTableType().equals(key)) {
				return item;
			}
		}

		// Null when no item has the given type.
		return null;
	}

	public void addItems(SngTableFilter... values) {
		boolean selected = false;
		for (SngTableFilter value : values) {
			addItem(value);
			// Only the first value becomes the recorded selection; an empty call leaves it
			// unchanged, and listeners stay attached while items are added.
			if (!selected) {
				setSelection(value);
				selected = true;
			}
		}
	}
}
