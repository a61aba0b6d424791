/*
 * Skins a combo box from a DropdownList by replacing each part BasicComboBoxUI builds. The arrow
 * button comes from the ComponentFactory, list rows from ImageListCellRenderer and the shown value
 * from ImageComboEditor, and the popup gets an ImageComboBorder; all images load through the
 * factory's converter.
 */
package ui.combo2;

import java.awt.LayoutManager;

import javax.swing.ComboBoxEditor;
import javax.swing.JButton;
import javax.swing.ListCellRenderer;
import javax.swing.plaf.basic.BasicComboBoxUI;
import javax.swing.plaf.basic.BasicComboPopup;
import javax.swing.plaf.basic.ComboPopup;

import app.ui.actions.ComponentFactory;
import ui.dropdown.DropdownList;

public class ImageComboBoxUI extends BasicComboBoxUI {

	private final DropdownList		skin;
	private final ComponentFactory	factory;

	public ImageComboBoxUI( DropdownList skin, ComponentFactory factory ) {
		super();
		this.skin = skin;
		this.factory = factory;
	}

	@Override
	protected JButton createArrowButton() {
		return this.factory.createImageButton( this.skin.dropButton );
	}

	@Override
	protected ListCellRenderer createRenderer() {
		return new ImageListCellRenderer( this.skin.dropItem, this.factory.getConverter() );
	}

	@Override
	protected ComboBoxEditor createEditor() {
		return new ImageComboEditor( this.skin, this.factory.getConverter() );
	}

	@Override
	protected ComboPopup createPopup() {
		final BasicComboPopup popup = new BasicComboPopup( this.comboBox );
		popup.setBorder( new ImageComboBorder( this.skin, this.factory.getConverter() ) );
		return popup;
	}

	@Override
	protected LayoutManager createLayoutManager() {
		// With no layout manager the combo box leaves its children at the bounds they set
		// themselves, such as the editor field's setBounds(0, 0, ...).
		return null;
	}

}
