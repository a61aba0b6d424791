/*
 * Skins a combo box from a ThreeButtonPanel. The shown value is a SkinComboEditor field drawn like
 * the top button, the arrow is a button placed over that button's right cap, list rows use the
 * item button skin, and the popup is a SkinComboPopup that takes its scroller from this UI's
 * factory and scrollbar skin.
 */
package ui.combo2;

import java.awt.LayoutManager;
import java.awt.Rectangle;

import javax.swing.ComboBoxEditor;
import javax.swing.JButton;
import javax.swing.ListCellRenderer;
import javax.swing.plaf.basic.BasicComboBoxUI;
import javax.swing.plaf.basic.ComboPopup;

import app.ui.actions.ComponentFactory;
import skin.scrollbar.ScrollBarSkin;
import ui.buttons.ThreeButtonPanel;

public class SkinComboBoxUI extends BasicComboBoxUI {

	private ThreeButtonPanel	skin;
	/**
	 * Package-visible so SkinComboPopup can read the factory and the scrollbar skin.
	 */
	ComponentFactory			factory;
	ScrollBarSkin				scrollerFactory;

	public SkinComboBoxUI( ThreeButtonPanel skin, ComponentFactory factory, ScrollBarSkin scrollerFactory ) {
		super();
		this.skin = skin;
		this.factory = factory;
		this.scrollerFactory = scrollerFactory;
	}

	@Override
	protected JButton createArrowButton() {
		final JButton button = this.factory.createButton( this.skin.topButton );
		final Rectangle bounds = button.getBounds();
		final int normalWidth = this.skin.itemButton.width;
		final int rightImageWidth = this.skin.topButton.normalRightImage.getWidth( null );
		// Readjust button bounds to overlay the right button part.
		button.setBounds(
				new Rectangle( this.skin.itemButton.position.x + normalWidth - rightImageWidth, (int) bounds.getY(),
						rightImageWidth, (int) bounds.getHeight() ) );
		return button;
	}

	@Override
	protected ListCellRenderer createRenderer() {
		return new ImageListCellRenderer( this.skin.itemButton, this.factory.getConverter() );
	}

	@Override
	protected ComboBoxEditor createEditor() {
		return new SkinComboEditor( this.skin, this.factory.getConverter() );
	}

	@Override
	protected ComboPopup createPopup() {
		return new SkinComboPopup( this, this.comboBox );
	}

	@Override
	protected LayoutManager createLayoutManager() {
		return null;
	}

}
