/*
 * Builds a SeatTableView from a table template. For each seat index it takes the sit-down button
 * skin and a PointFunction made from the small-table position, the sit-down panel offset and the
 * large-table position. The resulting SeatLayout goes to a new view.
 */
package tableview;

import app.layout2.PointFunction;
import app.tabletemplate.TableTemplate;
import app.ui.actions.ComponentFactory;
import seating.SeatId;
import skin.parse.BaseSkin;
import buttons.SitDownButton;

import java.awt.Point;
import java.util.HashMap;
import java.util.Map;

public class SeatViewBuilder {

    private TableTemplate tableInfo;
    private boolean compact;
    private ComponentFactory factory;

    public SeatViewBuilder(TableTemplate tableInfo, boolean compact,
            ComponentFactory factory) {
        this.tableInfo = tableInfo;
        this.compact = compact;
        this.factory = factory;
    }
    
    public SeatTableView build() {
        Map buttonSkins = new HashMap();
        Map points = new HashMap();
        for( int i = 0; i < SeatId.count(); i++ ) {
            // The int key is autoboxed to Integer, matching SeatLayout's Integer.valueOf lookups.
            buttonSkins.put(i, ((SitDownButton)tableInfo.ui.sitDownPanels.get(i)).buttonSkin);
            Point small = ((BaseSkin)tableInfo.smallTable.sitDownButtons.get(i)).position;
            Point smallOffset = ((SitDownButton)tableInfo.ui.sitDownPanels.get(i)).position;
            Point large = ((BaseSkin)tableInfo.largeTable.sitDownButtons.get(i)).position;
            PointFunction pointFunc = new PointFunction(small, smallOffset, large);
            points.put(i, pointFunc);
        }
        SeatLayout seatLayout = new SeatLayout(buttonSkins, points);
        return buildView(seatLayout);
    }
    
    private SeatTableView buildView(SeatLayout layout) {
        SeatTableView view = new SeatTableView(factory);
        // compact becomes requiresConceal, so a compact view keeps every seat button hidden.
        view.initSeats(layout, compact);
        return view;
    }
    
}
