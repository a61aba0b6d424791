/*
 * Renders the pre-select auto-action checkboxes on a table's action bar and reports the player's
 * picks to AutoActionListener objects. buildButtons creates one AutoActionCheckBox per action and
 * registers it in a lookup map, in one shared ButtonGroup and with this panel as its action
 * listener. It also binds F1, F2 and F3 so each key clicks the first visible box of its group.
 * User clicks arrive in actionPerformed, which treats a second click on the selected box as
 * deselection; setCheckboxSelected and clearSelection set the selection without notifying
 * listeners. buildButtons must run before any box can be looked up, shown or selected.
 */
package app.autoaction;

import app.layout2.KeyCode;
import app.logging.Log;
import app.model.convert.ModelConverter;
import app.swing.ImageCheckBox;
import app.ui.actions.ComponentFactory;
import app.view.ImagePanel;
import poker.action.AutoActionType;
import proxy.broadcast.ProxyBroadcaster;
import ui.actions.ActionBar;
import ui.toggle.ToggleButton;

import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComponent;

public class AutoActionCheckboxPanel extends ImagePanel implements ActionListener {

	private static final Log logger = Log.getInstance();


	/**
	 * Raw map from AutoActionType to its checkbox; getButton returns null for an action never
	 * registered.
	 */
	private Map buttonsByAction = new HashMap();
	/**
	 * Calls on its AutoActionListener proxy reach the listeners added through setListener.
	 */
	private ProxyBroadcaster presenter = ProxyBroadcaster.create( AutoActionListener.class );
	private ButtonGroup buttonGroup = new ButtonGroup();
	/**
	 * Box the user last selected, or null; actionPerformed compares against it to detect a second
	 * click.
	 */
	private JCheckBox selectedCheckBox = null;


	public  AutoActionCheckboxPanel( ComponentFactory layer )  {
		super( layer );		
	}


	public void buildButtons( ActionBar actionBar ) {
		setBounds( ModelConverter.imageBounds( actionBar.background.image, new Point( ) ) );

		add( getComponentFactory().createTextLabelComponent( actionBar.preSelectText ) );

		// Within each key, earlier buttons take precedence: F1 is check/fold, else fold. F2 is
		// check, else call, else call any. F3 is complete, else raise, else bet, else
		// bet-or-raise-any.
		AbstractButton checkFold = createClickButton( actionBar.checkFold, AutoActionType.AUTO_CHECK_FOLD, KeyCode.F1 );		
		createGroupedButton( actionBar.fold, AutoActionType.AUTO_FOLD, KeyCode.F1, checkFold );

		AbstractButton check = createClickButton( actionBar.check, AutoActionType.AUTO_CHECK, KeyCode.F2 );
		AbstractButton call = createGroupedButton( actionBar.call, AutoActionType.AUTO_CALL, KeyCode.F2, check );
		createGroupedButton( actionBar.callAny, AutoActionType.AUTO_CALL_ANY, KeyCode.F2, check, call );

		AbstractButton complete = createClickButton( actionBar.complete, AutoActionType.AUTO_COMPLETE, KeyCode.F3 );
		AbstractButton raise = createGroupedButton( actionBar.raise, AutoActionType.AUTO_RAISE, KeyCode.F3, complete );
		AbstractButton bet = createGroupedButton( actionBar.bet, AutoActionType.AUTO_BET, KeyCode.F3, complete, raise );
		createGroupedButton( actionBar.betOrRaiseAny, AutoActionType.AUTO_BET_RAISE_ANY, KeyCode.F3, complete, raise, bet );

		if ( ! actionBar.logo.removed ) {
			add( getComponentFactory().createImageAt( actionBar.logo, actionBar.logo.position ) );
		}

		setImage( actionBar.background.image );
		// Only the boxes show; the table shows through the rest of the background.
		setOpaque( false );

		setScaled( false );
	}


	public void setCheckboxVisible(AutoActionType constraint, boolean visible) {
		JCheckBox checkBox = getButton(constraint);

		if (checkBox != null) {
			checkBox.setVisible(visible);
		} else {
			logger.warn(this, "Tried to set the checkbox visibility for an unhandled action constraint type: " + constraint);
		}
	}


	public void setCheckboxSelected(AutoActionType constraint) {
		// INVALID means no auto action, so it clears the selection instead of looking up a box.
		if (constraint == AutoActionType.INVALID) {
			clearSelection();
			return;
		}

		JCheckBox checkBox = getButton(constraint);

		if (checkBox != null) {
			// setSelected fires no ActionEvent, so selectedCheckBox is updated here.
			selectedCheckBox = checkBox;
			checkBox.setSelected(true);
		} else {
			logger.warn(this, "Tried to set the selection of a checkbox for an unhandled action constraint type: " + constraint);
		}
	}


	public void clearSelection() {
		selectedCheckBox = null;
		buttonGroup.clearSelection();
	}


	public void actionPerformed(ActionEvent e) {
		// Only AutoActionCheckBox instances register this listener in createCheckBox, so the cast
		// holds.
		AutoActionCheckBox checkBox = (AutoActionCheckBox)e.getSource();

		// A ButtonGroup keeps its selected button selected when it is clicked again, so
		// deselection clears the group explicitly and then tells listeners.
		if (checkBox == selectedCheckBox) {
			selectedCheckBox = null;
			buttonGroup.clearSelection();
			((AutoActionListener)presenter.getProxy()).deselectAction(checkBox.getAutoAction());
		} else {
			selectedCheckBox = checkBox;
			((AutoActionListener)presenter.getProxy()).selectAction(checkBox.getAutoAction());
		}
	}


	public void setListener(AutoActionListener listener) {
		presenter.addListener(listener);
	}


	/**
	 * The group action clicks this box only while none of the listed earlier buttons is visible.
	 */
	private AbstractButton createGroupedButton( ToggleButton button, AutoActionType aConstraint, KeyCode keyCode, AbstractButton... buttons ) {

		AbstractButton checkBox = createCheckBox( button, aConstraint );
		bindKeyAction( keyCode, checkBox, new AutoActionGroupAction( this, checkBox, buttons ) );

		return checkBox;
	}


	private AbstractButton createClickButton( ToggleButton button, AutoActionType aConstraint, KeyCode keyCode ) {

		AbstractButton checkBox = createCheckBox( button, aConstraint );
		bindKeyAction( keyCode, checkBox, new AutoActionClickAction( this, checkBox ) );

		return checkBox;
	}


	private AbstractButton createCheckBox(ToggleButton buttonTemplate, AutoActionType aConstraint) {
		AutoActionCheckBox checkBox = new AutoActionCheckBox( this, aConstraint, getComponentFactory().createToggleCheckBox(buttonTemplate) );

		registerButton(aConstraint, checkBox);
		buttonGroup.add(checkBox);
		checkBox.addActionListener(this);
		add(checkBox);

		return checkBox;
	}


	private void bindKeyAction( KeyCode keyCode, JComponent cmp, AbstractAction action ) {
		getComponentFactory().bindAction( cmp, keyCode, action  );
		getComponentFactory().addMouseHandler( cmp );
	}



	/**
	 * A second box for the same action replaces the first in the map, though both stay in the
	 * panel and the group.
	 */
	private void registerButton(AutoActionType actionConstraint, ImageCheckBox button) {
		buttonsByAction.put(actionConstraint, button);
	}


	protected ImageCheckBox getButton(AutoActionType actionConstraint) {
		return (ImageCheckBox)buttonsByAction.get( actionConstraint );
	}


}
