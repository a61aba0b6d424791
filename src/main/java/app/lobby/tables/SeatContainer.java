/*
 * Panel that maps keys to Browser views, adds each view as a hidden child and shows one at a time.
 */
package app.lobby.tables;

import skin.AvatarSource;
import app.browser2.Browser;
import app.ui.actions.ComponentFactory;
import app.ui.actions.DefaultButtonFactory;
import app.view.ImagePanel;

import java.awt.Rectangle;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class SeatContainer extends ImagePanel {
	/**
	 * Raw map from seat key to Browser; a repeated key replaces the mapping, but the earlier
	 * component stays added.
	 */
	private Map seatMap = new HashMap();
	
	public SeatContainer(ComponentFactory componentFactory, Rectangle size, AvatarSource avatarSource) {
		super(componentFactory, new DefaultButtonFactory());
		setBounds(size);
		setBackground(avatarSource.screens.lobby.crm.fillColor);
	}

	public void addSeat(Object seat, Browser browser) {
		seatMap.put(seat, browser);
		browser.getComponent().setVisible(false);
		add(browser.getComponent());
	}

	public void clearSeats() {
		seatMap.clear();
	}

	public Browser getSeat(Object seat) {
		return (Browser)seatMap.get(seat);
	}

	/**
	 * Hides every other mapped browser and then calls show on the chosen one, so select must be
	 * non-null.
	 */
	public void selectSeat(Browser select) {
		Iterator values = seatMap.values().iterator();
		while (values.hasNext()) {
			Browser tableSeat = (Browser)values.next();
			if (tableSeat != select) tableSeat.getComponent().setVisible(false);
		}
		select.show();
	}

}
