/*
 * Editable combo box configured entirely from a ComboBoxSpec: visibility, row count, border,
 * opacity, UI and bounds.
 */
package ui.combo;

import javax.swing.JComboBox;
import javax.swing.plaf.ComboBoxUI;

@SuppressWarnings("serial")
public abstract class ComboBoxBase extends JComboBox {

	private ComboBoxUI ui;

	public ComboBoxBase(ComboBoxSpec spec) {
		setVisible(spec.isVisible());
		setMaximumRowCount(spec.getMaximumRowCount());
		setBorder(spec.getBorder());
		setOpaque(spec.isOpaque());

		ui = spec.getUi();
		setUI(ui);

		setBounds(spec.getBounds());

		setEditable(true);
	}

	@Override
	public void updateUI() {
		super.updateUI();
		// Re-applies the spec's UI so look-and-feel updates don't replace it.
		setUI(ui);
	}
}
