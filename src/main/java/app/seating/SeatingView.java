/*
 * Transparent panel over a table image that holds one sit-down button per seat and relays clicks
 * as command strings. The constructor sizes the panel from the child panel's position and
 * background image and builds a button per entry of its sit-down list, keyed by a seat id made
 * from the list index. updateOccupiedSeats shows the buttons for the given ids and hides the rest,
 * and a click passes the button's action command to every registered string listener.
 */
package app.seating;

import app.ui.actions.ComponentFactory;
import app.view.ImagePanel;
import app.view.StringListener;
import seating.SeatId;
import soldatec.SoldaTec;
import drararen.DraraRenPane;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;

public class SeatingView extends ImagePanel implements ActionListener {

    /**
     * Keys are seat ids made from zero-based list positions; there is one entry per sit-down pane.
     */
    private final Map buttonsBySeat;
    List listeners;

    public SeatingView(ComponentFactory componentFactory, SoldaTec childPanel) {
        super(componentFactory);
        listeners = new LinkedList();
        buttonsBySeat = new HashMap();
        BufferedImage image = childPanel.background.image;
        Rectangle positionAndSize = new Rectangle(childPanel.getX(), childPanel.getY(), image.getWidth(), image.getHeight());
        createSeatButtons(componentFactory, childPanel.sitDownButtons);

        setBounds(positionAndSize);
        setOpaque(false);
        setVisible(true);
    }

    private void createSeatButtons(ComponentFactory factory, List seatButtons) {
        for (int i = 0; i < seatButtons.size(); i++) {
            JButton seatButton = createSeatButton(factory, i, (DraraRenPane) seatButtons.get(i));
            // Id and action command use the same index, so the button stored under SeatId.of(2)
            // fires SIT_DOWN_2.
            buttonsBySeat.put(SeatId.of(i), seatButton);
            add(seatButton);
        }
    }

    private JButton createSeatButton(ComponentFactory componentFactory, int seatNumber, DraraRenPane child) {
        JButton seatButton = componentFactory.createImageButton(child.button);
        seatButton.setLocation(child.position);
        // Buttons start hidden; updateOccupiedSeats is what makes them visible.
        seatButton.setVisible(false);
        seatButton.setActionCommand("SIT_DOWN_" + seatNumber);
        seatButton.addActionListener(this);
        return seatButton;
    }

    /**
     * The key set is copied into a list, and each listed id is removed from the copy, so what
     * remains is exactly the set of buttons to hide. An id with no button makes the lookup return
     * null and the setVisible call throw NullPointerException.
     */
    public void updateOccupiedSeats(List occupiedSeats) {
        List ids = new ArrayList();
        ids.addAll(buttonsBySeat.keySet());

        for (Iterator iterator = occupiedSeats.iterator(); iterator.hasNext();) {
            SeatId seatId = (SeatId) iterator.next();
            ((JButton) buttonsBySeat.get(seatId)).setVisible(true);
            // A duplicate id in the input is shown twice; the second removal finds nothing and
            // changes nothing.
            ids.remove(seatId);
        }

        for (Iterator iterator = ids.iterator(); iterator.hasNext();) {
            SeatId seatId = (SeatId) iterator.next();
            ((JButton) buttonsBySeat.get(seatId)).setVisible(false);
        }
    }

    public void addListener(StringListener l) {
        listeners.add(l);
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        // Listeners are called in registration order, each receiving the clicked button's command
        // string.
        for (Iterator iter = listeners.iterator(); iter.hasNext();) {
            StringListener listener = (StringListener) iter.next();
            listener.accept(actionEvent.getActionCommand());
        }
    }

}
