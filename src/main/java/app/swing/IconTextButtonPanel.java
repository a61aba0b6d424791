/*
 * Tiled image panel that lays out a text label, a separate icon label and a button from left to
 * right. setLabel replaces the text and sets the text label's own icon from the icon factory.
 * showIcon and createTile show or hide the separate icon label.
 */
package app.swing;

import java.awt.FlowLayout;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;

public class IconTextButtonPanel extends ImagePanel {

	private JLabel label;
	private JButton button;
	private JLabel iconLabel;
	private ImageIconFactory iconFactory;

	public IconTextButtonPanel(JLabel label, JButton button, ImageIconFactory factory) {
		assert button != null;
		// Zero horizontal and vertical gaps keep the three children flush against each other.
		setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
		this.label = label;
		this.button = button;
		iconLabel = new JLabel();
		iconFactory = factory;
		setImageLayout(ImageLayout.TILE);
		setOpaque(true);
		// The background is copied from the given label so the opaque panel matches it.
		setBackground(label.getBackground());
		add(label);
		add(iconLabel);
		add(this.button);
	}

	public void setLabel(
		String label, boolean createTile
	) {
		this.label.setIcon(iconFactory.iconForName(label, createTile));
		this.label.setText(label);
	}

	public void showIcon(ImageIcon icon) {
		iconLabel.setIcon(icon);
		iconLabel.setVisible(true);
	}

	public void createTile() {
		// Only hides the icon label and keeps its icon, so a later showIcon call replaces the icon
		// and shows it again.
		iconLabel.setVisible(false);
	}

	public void setButtonVisible(boolean b) {
		button.setVisible(b);
	}

	public JLabel getLabel() {
		return label;
	}

	public String getText() {
		return label.getText();
	}

}
