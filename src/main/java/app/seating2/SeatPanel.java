/*
 * Lays out one captioned seat button per sit-down entry, then moves and resizes them as the scale
 * changes. The constructor creates the buttons, bindListeners must run afterwards to route clicks,
 * and onFractionChanged and applyScale fit the buttons to a scale using SeatPositions.
 */
package app.seating2;

import app.model.convert.LayoutConstants;
import app.messages.LocalizationKey;
import ui.sitdown.DraraRen;
import app.swing.ImageButton;
import app.ui.actions.ComponentFactory;
import app.ui.actions.DefaultButtonFactory;
import app.view.ImagePanel;
import app.view.StringListener;

import java.awt.Component;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JButton;

public class SeatPanel extends ImagePanel {

	private List seatList;
	private SeatPositions positions;

	public SeatPanel(SeatPositions positions, ComponentFactory ctx) {
		super(false, ctx, new DefaultButtonFactory());
		this.positions = positions;
		layoutSeats();
	}

	/**
	 * Drops every listener a button already has, so rebinding leaves exactly one
	 * SeatButtonListener per button, numbered in list order from 0.
	 */
	public void bindListeners(StringListener controller) {
		int number = 0;
		Iterator it = seatList.iterator();
		while(it.hasNext()) {
			JButton seatButton = (JButton) it.next();
			ActionListener[] seatListeners = seatButton.getActionListeners();
			for(ActionListener l : seatListeners) {
				seatButton.removeActionListener(l);
			}
			seatButton.addActionListener(new SeatButtonListener(number++, controller));
		}
	}

	/**
	 * Replaces seatList, so buttons made here get no SeatButtonListener until bindListeners runs
	 * again.
	 */
	public void layoutSeats() {
		setBounds(LayoutConstants.CONTENT_BOUNDS);
		List sitDownButtons = positions.getSeats();
		seatList = new ArrayList();
		Iterator it = sitDownButtons.iterator();
		while(it.hasNext()) {
			DraraRen button = (DraraRen) it.next();
			JButton comp = getComponentFactory().createButtonWithAction(button.action);
			comp.setText(getMessages().format(LocalizationKey.TABLE_DIALOG_SIT_HERE_CAPTION));
			comp.setLocation(button.position);
			add(comp);
			seatList.add(comp);
		}
	}

	public void applyScale(double scale) {
		for(Component component : (List<Component>) seatList) {
			// Only ImageButton components scale their layers.
			if (component instanceof ImageButton) {
				ImageButton button = (ImageButton) component;
				button.scaleLayers((float) scale);
			}
		}
		repaint();
	}

	@Override
	public void onFractionChanged(double scale) {
		super.onFractionChanged(scale);
		resizePanel(scale);
		placeSeats(scale);
	}

	private void placeSeats(double scale) {
		int index = 0;
		for(Component component : (List<Component>)seatList) {
			// The list index must match the PointFunction index that SeatPanelFactory built for
			// the same seat.
			component.setLocation(positions.pointAt(scale, index));
			index++;
		}
	}

	private void resizePanel(double scale) {
		// Width rounds up and height truncates, e.g. 801 by 601 at scale 0.5 gives 401 by 300.
		setBounds(0, 0,
			      (int) Math.ceil(LayoutConstants.CONTENT_BOUNDS.width * scale),
			      (int) (LayoutConstants.CONTENT_BOUNDS.height * scale));
	}
}
