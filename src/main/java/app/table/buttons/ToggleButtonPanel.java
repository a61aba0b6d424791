/*
 * An overlay panel that moves between two position functions and shows one of its two buttons at a
 * time. Its current ToggleState chooses the position function. onFractionChanged stores the scale
 * and has the state reposition the panel. A button click toggles the state and then notifies the
 * added listeners. An incoming notifyChanged toggles without notifying onward, so two panels that
 * listen to each other mirror a click without looping.
 */
package app.table.buttons;

import app.layout2.FractionListener;
import app.layout2.PointFunction;
import app.tabletemplate.TableTemplate;
import app.ui.actions.ComponentFactory;
import app.swing.ImagePanel;
import app.swing.OverlayPane;
import functional.Function;
import ui.sideburn.RightSideburn;
import ui.tablebar.TableBar;

import java.awt.Image;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;

public class ToggleButtonPanel extends OverlayPane implements FractionListener, ActionListener,
        PanelListener {

    final Function leftPosition;
    final Function rightPosition;
    final JButton firstButton;
    final JButton secondButton;
    private final ListenerList listeners = new ListenerList(this);
    /**
     * Starts collapsed, and the constructor hides the first button to match, so the second is the
     * one visible.
     */
    ToggleState state = new CollapsedState(this);

    /**
     * Last fraction passed to onFractionChanged, kept so a state change can reposition the panel
     * at the same scale.
     */
    double scale = 1.0;

    public static ToggleButtonPanel createActionPanel(TableTemplate tt, ComponentFactory cf) {
        TableBar tb = tt.ui.leftSideburn;
        // Each PointFunction takes the small-table, current and large-table positions; the left
        // function uses the closed positions and the right function the open ones.
        PointFunction leftPosition = new PointFunction(tt.smallTable.leftSideburnClosedPos.position,
                tt.ui.leftSideburnClosedPos.position, tt.largeTable.leftSideburnClosedPos.position);
        PointFunction rightPosition = new PointFunction(tt.smallTable.leftSideburn.position,
                tb.position, tt.largeTable.leftSideburn.position);
        // The background image fills the content panel from the origin at its own width and
        // height.
        ImagePanel tbP = cf.createImagePanel(tb.background.image, imageBounds(tb.background.image));
        tbP.setLocation(0, 0);
        JButton b1 = cf.createImageButton(tb.expandLeftButton.expandLeft);
        b1.setLocation(tb.expandLeftButton.position);
        JButton b2 = cf.createImageButton(tb.expandRightButton.expandRight);
        b2.setLocation(tb.expandRightButton.position);

        ToggleButtonPanel tv = new ToggleButtonPanel(leftPosition, rightPosition, tbP, b1, b2);
        // Places the panel for fraction 1 so it has a location before any fraction change arrives.
        tv.onFractionChanged(1);
        return tv;
    }

    public static ToggleButtonPanel createAltActionPanel(TableTemplate tt, ComponentFactory cf) {
        RightSideburn rs = tt.ui.rightSideburn;
        PointFunction leftPosition = new PointFunction(tt.smallTable.rightSideburnClosedPos.position,
                tt.ui.rightSideburnClosedPos.position, tt.largeTable.rightSideburnClosedPos.position);
        PointFunction rightPosition = new PointFunction(tt.smallTable.rightSideburn.position, rs.position,
                tt.largeTable.rightSideburn.position);
        ImagePanel tbP = cf.createImagePanel(rs.background.image, imageBounds(rs.background.image));
        tbP.setLocation(0, 0);
        // Button roles are mirrored from createActionPanel: here the first button uses the
        // expand-right image and the second the expand-left image.
        JButton b1 = cf.createImageButton(rs.expandRightButton.expandRight);
        b1.setLocation(rs.expandRightButton.position);
        JButton b2 = cf.createImageButton(rs.expandLeftButton.expandLeft);
        b2.setLocation(rs.expandLeftButton.position);

        ToggleButtonPanel tv = new ToggleButtonPanel(leftPosition, rightPosition, tbP, b1, b2);
        tv.onFractionChanged(1);
        return tv;
    }

    private static Rectangle imageBounds(Image image) {
        return new Rectangle(0, 0, image.getWidth(null), image.getHeight(null));
    }

    ToggleButtonPanel(Function left, Function right, JPanel content, JButton firstButton,
            JButton secondButton) {
        super(content);
        this.leftPosition = left;
        this.rightPosition = right;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        // Both buttons report clicks to this panel and are attached to the overlay; only the
        // second starts visible, matching the initial collapsed state.
        firstButton.addActionListener(this);
        secondButton.addActionListener(this);
        attachTo(firstButton);
        attachTo(secondButton);
        firstButton.setVisible(false);

    }

    public void addListener(PanelListener r) {
        this.listeners.addListener(r);
    }

    @Override
    public void onFractionChanged(double d) {
        this.scale = d;
        state.applyScale(d);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        state.toggle();
        // Listeners are notified only for clicks on this panel, not for toggles it receives
        // through notifyChanged.
        listeners.notifyChanged();
    }

    @Override
    public void notifyChanged() {
        // Toggles without passing the notification on, which keeps mutually registered panels from
        // sending it back and forth.
        state.toggle();
    }

    public void setExpandedState() {
        // Forces the expanded state without toggling or notifying listeners, and sets the same
        // button visibility that a toggle from collapsed would.
        state = new ExpandedState(this);
        firstButton.setVisible(true);
        secondButton.setVisible(false);
        state.applyScale(scale);
    }

    public void disableButtons() {
        firstButton.setEnabled(false);
        secondButton.setEnabled(false);
    }
}
