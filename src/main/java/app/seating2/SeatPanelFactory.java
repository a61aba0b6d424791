/*
 * Builds a SeatPanel in which each seat i moves among three positions: the small-table button, the
 * sit-down panel and the large-table button, joined in one PointFunction.
 */
package app.seating2;

import app.layout2.PointFunction;
import app.tabletemplate.TableTemplate;
import app.ui.actions.ComponentFactory;
import skin.parse.BaseSkin;

import java.util.ArrayList;
import java.util.List;

public class SeatPanelFactory {
	private TableTemplate source;
	private ComponentFactory factory;

	public SeatPanelFactory(TableTemplate source, ComponentFactory factory) {
		this.source = source;
		this.factory = factory;
	}

	public SeatPanel createSeatPanel() {
		List positionList = new ArrayList();
		// Loops over sitDownPanels, so both sitDownButtons lists need at least as many entries.
		for(int i = 0; i < source.ui.sitDownPanels.size(); i++) {
			positionList.add(new PointFunction(
					((BaseSkin) source.smallTable.sitDownButtons.get(i)).position,
					((BaseSkin) source.ui.sitDownPanels.get(i)).position,
					((BaseSkin) source.largeTable.sitDownButtons.get(i)).position));
		}
		SeatPositions seatPositions = new SeatPositions(positionList, source.ui.sitDownPanels);
		return new SeatPanel(seatPositions, factory);
	}
}
