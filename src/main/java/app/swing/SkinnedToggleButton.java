package app.swing;

import java.awt.Graphics;

import javax.swing.BorderFactory;
import javax.swing.JToggleButton;

import app.text.layout.ChipSlot;
import app.text.layout.ChipStackModel;
import app.text.layout.ElementProvider;
import app.text.layout.ImageElement;
import app.text.layout.SkinPainter;

/**
 * Toggle button with no border or opaque background whose painting is handed to a SkinPainter,
 * which gets its content from this button through provide. provide returns the normal skin alone,
 * or the normal and selected skins while the button is selected.
 */
public class SkinnedToggleButton extends JToggleButton implements ElementProvider {

	private ImageElement normalSkin;
	private ImageElement selectedSkin;
	private SkinPainter painter;
	
	{
		painter = new SkinPainter();
	}

	public SkinnedToggleButton(ImageElement normal, ImageElement selected) {
		normalSkin = normal;
		selectedSkin = selected;
		// Bounds cover the union of both skins' rectangles so either state fits inside the button.
		setBounds(normalSkin.getBounds().toRectangle().union(selectedSkin.getBounds().toRectangle()));
		setBorder(BorderFactory.createEmptyBorder());
		setOpaque(false);
	}

	protected void paintComponent(Graphics g) {
		// The superclass painting is not called; everything drawn comes from the painter.
		painter.paint(g, this);
	}

	@Override
	public ChipSlot provide() {
		if (isSelected())
			return new ChipStackModel(normalSkin, selectedSkin);
		return new ChipStackModel(normalSkin);
	}

}
