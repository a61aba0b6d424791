/*
 * Supplies a SkinComboTextField as the editor component and holds the converter that field calls
 * in setText to build its caption.
 */
package ui.combo2;

import app.model.convert.ModelConverter;

import ui.buttons.ThreeButtonPanel;

import javax.swing.plaf.basic.BasicComboBoxEditor;

public class SkinComboEditor extends BasicComboBoxEditor {

	private ModelConverter	loader;

	private final int		padding	= 5;

	public SkinComboEditor( ThreeButtonPanel skin, ModelConverter loader ) {
		this.editor = new SkinComboTextField( this, skin );
		this.loader = loader;
	}

	public ModelConverter getLoader() {
		return this.loader;
	}

}
