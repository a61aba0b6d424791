/*
 * Wraps one sit-down JButton in a component sized from its skin and placed at the locator's
 * full-scale point. The button starts hidden, and the show, hide, conceal and dismiss calls all
 * just set its visibility. When alwaysHidden is set, it stays invisible whatever is asked. A click
 * hides it and forwards a SELECTED event, sourced from this component, to the selection listener.
 */
package tableview;

import app.layout2.PointFunction;
import app.model.convert.ModelConverter;
import app.ui.actions.ComponentFactory;
import skin.parse.ButtonSkin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComponent;

@SuppressWarnings("unchecked")
class SeatButton extends JComponent implements ActionListener {
	
	private JButton button;
	private ActionListener selectionListener;
    private final boolean alwaysHidden;
	
	public SeatButton(ButtonSkin buttonSkin, PointFunction locator, boolean alwaysHidden, ComponentFactory factory) {
        this.alwaysHidden = alwaysHidden;
        initButton(buttonSkin, locator, factory);
	}
	
	private void initButton(ButtonSkin buttonSkin, PointFunction locator,
                            ComponentFactory layerFactory) {
		// Bounds come from the skin, then the location is replaced by the locator's point at
		// fraction 1.0.
		setBounds(ModelConverter.imageLocationToRectangle(buttonSkin));
		setLocation(locator.evaluate(1.0));
		button = layerFactory.createLayeredButton(buttonSkin);
		button.setVisible(false);
		button.addActionListener(this);
		addButton(button);
	}

	private void addButton(JComponent button) {
		// Adds the button as a child at z-order 0, the front.
		setComponentZOrder(button, 0);
	}

	public void setSelectionListener(ActionListener listener) {
		selectionListener = listener;
	}

	public void showButton() {
		setButtonVisible(true);
	}

    public void hideButton() {
        setButtonVisible(false);
    }
    
    /**
     * Same visible effect as hideButton and dismiss.
     */
    public void conceal() {
		setButtonVisible(false);
	}
	
	public void dismiss() {
		setButtonVisible(false);
	}
	
	public void actionPerformed(ActionEvent event) {
		fireSelected();
	}
	
    void setButtonVisible(boolean value) {
        if( alwaysHidden ) {
            button.setVisible(false);
        } else {
            button.setVisible(value);
        }
    }

	void fireSelected() {
		// With no listener set, a click is dropped and the button stays shown.
		if( selectionListener == null ) {
			return;
		}
		setButtonVisible(false);
		// The source is this SeatButton, which SeatTableView.indexOfSeat matches against its
		// array.
		ActionEvent output = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "SELECTED");
		selectionListener.actionPerformed(output);
	}

}
