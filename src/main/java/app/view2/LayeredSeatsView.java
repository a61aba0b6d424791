/*
 * Draws the table background and places one layered pane per seat on it, each pane starting with
 * the seat's background image. onPlayersChanged shows the panes of occupied seats and hides the
 * rest. addToLayer lets callers stack extra components onto a seat's pane, found through the
 * SeatId map built in the constructor.
 */
package app.view2;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JLayeredPane;

import seat.SeatPane;
import seating.SeatId;
import soldatec.SoldaTec;
import app.ui.actions.ComponentFactory;
import app.view.ImagePanel;

public class LayeredSeatsView extends ImagePanel implements PlayersView {
	private final Map panes; 

	public LayeredSeatsView(final ComponentFactory factory, final SoldaTec soldaTec) {
		super(factory);
		
		this.panes = new HashMap();
		
		final BufferedImage image = soldaTec.background.image;
		final Rectangle bounds = new Rectangle(soldaTec.getX(), soldaTec.getY(), image.getWidth(), image.getHeight()); 
 		// The fully qualified name keeps this panel type apart from the imported ImagePanel
 		// superclass.
 		final app.swing.ImagePanel baseView = factory.createImagePanel(image, bounds);
 		
 		this.add(baseView);
 		
 		final List seats = soldaTec.seats;
 		int index = 0;
 		for(Iterator iter = seats.iterator(); iter.hasNext();) {
 			final SeatPane seat = (SeatPane)iter.next();
 			final JLayeredPane pane = this.createLayer(seat, factory);
 			// Keys come from each seat's position in the list, starting at 0, so the list order
 			// decides which SeatId each pane gets.
 			panes.put(SeatId.of(index++), pane);
 			baseView.add(pane);
 		}
 		 		
 		final Rectangle rectangle = ImagePanel.boundsFromOrigin(this);
 		this.setOpaque(false);
 		this.setBounds(rectangle);
	}

	private JLayeredPane createLayer(final SeatPane seat, final ComponentFactory factory) {
        final BufferedImage image = seat.background.image;
        final Dimension size = new Dimension(image.getWidth(), image.getHeight());
		final Rectangle rectangle = new Rectangle(new Point(seat.position.x, seat.position.y), size);

	    final JLayeredPane pane = new JLayeredPane();
	    pane.setBounds(rectangle);

        final Rectangle bounds = new Rectangle(new Point(0, 0), size);
        final app.swing.ImagePanel cardIconPanel = factory.createImagePanel(image, bounds);
        // The int 0 is taken as a position index, so the image goes into the default layer.
        // addToLayer passes an Integer, which JLayeredPane reads as a layer instead.
        pane.add(cardIconPanel, 0);

        return pane;
	}
	
	@Override
	public void onPlayersChanged(final List players) {
		// The method starts from SeatId.all() and removes each player's seat as it shows that
		// seat's pane, then hides the panes that remain. For example, players on the first and
		// third of four seats leave the second and fourth hidden. Each player's SeatId must match
		// a key made in the constructor.
		List emptySeats = new ArrayList(Arrays.asList(SeatId.all()));
		for(Iterator iter = players.iterator(); iter.hasNext();) {
			final PlayerState state = (PlayerState)iter.next();
			final SeatId seatId = state.getSeat();
			final JLayeredPane pane = (JLayeredPane) this.panes.get(seatId);
			pane.setVisible(true);
			emptySeats.remove(seatId);
		}
		for(Iterator iter = emptySeats.iterator(); iter.hasNext();) {
			final SeatId seatId = (SeatId)iter.next();
			final JLayeredPane pane = (JLayeredPane) this.panes.get(seatId);
			pane.setVisible(false);
		}
	}
	
	public void addToLayer(final SeatId seatId, final JComponent component, final Integer layer) {
		final JLayeredPane pane = (JLayeredPane) this.panes.get(seatId);
		pane.add(component, layer);
		pane.setBounds(ImagePanel.boundsFromOrigin(pane));
	}
}
