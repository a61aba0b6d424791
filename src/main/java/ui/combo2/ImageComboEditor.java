/*
 * Supplies an ImageComboTextField as the editor component and keeps the converter that field uses
 * to build its caption text.
 */
package ui.combo2;

import app.model.convert.ModelConverter;
import ui.dropdown.DropdownList;

import javax.swing.plaf.basic.BasicComboBoxEditor;

public class ImageComboEditor extends BasicComboBoxEditor {

	private ModelConverter loader;

	public ImageComboEditor( DropdownList skin, ModelConverter loader ) {
		this.loader = loader;
		editor = new ImageComboTextField( this, skin );
	}

	public ModelConverter getLoader() {
		return loader;
	}

}
