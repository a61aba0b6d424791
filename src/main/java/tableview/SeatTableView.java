/*
 * Panel holding one SeatButton per SeatId, laid out from a SeatLayout and rescaled whenever the
 * table's size fraction changes. initSeats must run before any seat call; the show and hide
 * methods index the array by view seat index. A button click becomes its array index, sent as a
 * string to the StringListener. Mouse-wheel events on the container go, through a
 * SeatWheelForwarder, to whatever is in the highlighted collection.
 */
package tableview;

import app.layout2.PointFunction;
import app.model.convert.LayoutConstants;
import app.ui.actions.ComponentFactory;
import app.view.ImagePanel;
import app.view.StringListener;
import seating.SeatId;
import skin.parse.ButtonSkin;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public class SeatTableView extends ImagePanel implements ActionListener {
    
	private SeatButton[] seats;
	private StringListener listener;
    private SeatLayout seatLayout;
    Collection highlighted;
	
	public SeatTableView(ComponentFactory factory) {
        super(false, factory);
        // A HashSet, so forwarding order is not fixed and duplicates collapse.
        highlighted = new HashSet();
        SeatWheelForwarder wheelForwarder = new SeatWheelForwarder(this);
        getContainer().addMouseWheelListener(wheelForwarder);
	}
	
	public void setListener(StringListener listener) {
		this.listener = listener;
	}

    public void setHighlighted(Collection seats) {
    	highlighted.clear();
        // The same set object is refilled, not replaced, so the wheel forwarder holding this view
        // sees the new contents.
        highlighted.addAll(seats);
    }
	
	public void initSeats(SeatLayout seatLayout, boolean requiresConceal) {
        this.seatLayout = seatLayout;
		setBounds(LayoutConstants.CONTENT_BOUNDS);
		// One button per SeatId; button i takes layout entry i.
		seats = new SeatButton[SeatId.count()];
		
		for( int i = 0; i < seats.length; i++ ) {
			ButtonSkin skin = this.seatLayout.getPosition(i);
			PointFunction locator = this.seatLayout.getPoints(i);
			// requiresConceal becomes alwaysHidden, so in that mode no seat button ever shows.
			seats[i] = new SeatButton(skin, locator, requiresConceal, getComponentFactory());
			seats[i].setSelectionListener(this);
            raiseComponent((Component)seats[i]);
		}
	}

	public void concealSeat(int index) {
		seats[index].conceal();
	}

	public void dismissSeat(int index) {
		seats[index].dismiss();
	}

	public void hideSeat(int index) {
		seats[index].hideButton();
	}

	public void showSeat(int index) {
		seats[index].showButton();
	}
	
	public void actionPerformed(ActionEvent event) {
		// Whatever sent us this event is the seat they want.
        String seatIndex = String.valueOf(indexOfSeat(event.getSource()));
		// setListener must have been called before any click arrives.
		listener.accept(seatIndex);
	}
	
	public void paintComponent(Graphics g) {
        // Hints are set on a copy of the Graphics so they do not carry over into other painting;
        // the copy is disposed afterwards.
        Graphics2D g2 = (Graphics2D)g.create();
        g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION,
                RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);
        super.paintComponent(g2);
        g2.dispose();
	}

    /**
     * Only the shown seat buttons take the mouse, so clicks elsewhere reach the panels under this
     * one, such as the bet controls.
     */
    public boolean contains(int x, int y) {
        // The null check covers calls that come before initSeats.
        for( int i = 0; seats != null && i < seats.length; i++ ) {
            // Component 0 is the JButton, the only child SeatButton adds; a hidden button leaves
            // its area click-through.
            if( seats[i].getComponent(0).isVisible() && seats[i].getBounds().contains(x, y) ) {
                return true;
            }
        }
        return false;
    }

    public void onFractionChanged(double fraction) {
        super.onFractionChanged(fraction);
        // The panel is resized before the buttons are moved, and both follow the superclass
        // update.
        resizeTo(fraction);
        positionSeats(fraction);
    }
    
    private void resizeTo(double fraction) {
        // Width rounds up and height truncates; for example, 750.4 wide becomes 751 while 500.9
        // high becomes 500.
        setBounds(0, 0, (int)Math.ceil(LayoutConstants.CONTENT_BOUNDS.width * fraction), 
            (int)(LayoutConstants.CONTENT_BOUNDS.height * fraction));
    }

    private void positionSeats(double fraction) {
        for( int i = 0; i < seats.length; i++ ) {
            Point location = seatLayout.pointAt(fraction, i);
            seats[i].setLocation(location);
        }
    }

	private int indexOfSeat(Object seat) {
		for( int i = 0; i < seats.length; i++ ) {
			// Matches by equals; a source that is not one of the buttons throws.
			if( seat.equals(seats[i]) ) {
				return i;
			}
		}
		throw new RuntimeException("Action source not found - cant return a valid seat.");
	}

}
