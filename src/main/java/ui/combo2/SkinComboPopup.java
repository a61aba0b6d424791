package ui.combo2;

import javax.swing.JComboBox;
import javax.swing.JScrollPane;
import javax.swing.plaf.basic.BasicComboPopup;

/**
 * Popup whose scroller is created by the owning UI's factory.
 */
class SkinComboPopup extends BasicComboPopup {

	final SkinComboBoxUI	owner;

	SkinComboPopup( SkinComboBoxUI comboBoxUI, JComboBox box ) {
		super( box );
		this.owner = comboBoxUI;
		// super() asks for the scroller before owner is set; it is built again now with the factory.
		remove( this.scroller );
		this.scroller = createScroller();
		add( this.scroller );
	}

	@Override
	protected JScrollPane createScroller() {
		if ( this.owner == null ) {
			return super.createScroller();
		}
		// Wraps the popup list using the UI's scroll bar skin.
		return this.owner.factory.createScrollPaneWithPolicy( this.list, this.owner.scrollerFactory, 20 );
	}

}
