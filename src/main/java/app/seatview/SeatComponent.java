/*
 * Base for seat views: a Swing component that handles actions and property changes, implements
 * SeatComponentApi and adds refresh.
 */
package app.seatview;

import java.awt.event.ActionListener;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;

public abstract class SeatComponent extends JComponent implements ActionListener, PropertyChangeListener, SeatComponentApi {

	public abstract void refresh();
}
