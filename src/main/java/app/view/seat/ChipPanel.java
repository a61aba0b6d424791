/*
 * Layer that holds the dealer chip image and places it by seat. The position and image scale come
 * from the ChipPanelState for the current scale and the remembered seat, seatState. moveChip
 * animates the chip from the previous seat to the new one through a ChipMover. A scale change
 * resizes the panel, stops the mover and puts the chip directly at its spot for the new scale.
 */
package app.view.seat;

import java.awt.Point;
import java.awt.Rectangle;

import animation.AnimationFactory;
import animation.ModifierRunner;

import app.model.convert.LayoutConstants;
import app.ui.actions.ComponentFactory;
import app.ui.actions.DefaultButtonFactory;
import app.view.ImagePanel;

import tablemodel.ViewSeatIndex;

public class ChipPanel extends ImagePanel {

    private app.swing.ImagePanel chipComponent;
    private ViewSeatIndex seatState;
    private ChipPanelState frameData;
    private ChipMover mover;
    private ModifierRunner runner;

    public ChipPanel(ComponentFactory componentFactory, ChipPanelState state, AnimationFactory animationFactory, ModifierRunner runner) {
        super(false, componentFactory, new DefaultButtonFactory());
        // Seat zero is the starting seat; setup uses it to place the chip at scale 1.0.
        seatState = ViewSeatIndex.ZERO;
        // runner is assigned before setup because setup hands it to the new ChipMover.
        this.runner = runner;
        setup(state, animationFactory);
    }

    private void setup(ChipPanelState frameData, AnimationFactory animationFactory) {
        setBounds(LayoutConstants.CONTENT_BOUNDS);
        this.frameData = frameData;

        Rectangle imageBounds = this.frameData.getBounds();
        Point point = this.frameData.getLocation(1.0d, seatState.getIndex());

        this.chipComponent = new app.swing.ImagePanel(this.frameData.getImage());
        this.chipComponent.setBounds(imageBounds);
        this.chipComponent.setLocation(point);
        this.chipComponent.setVisible(true);
        add(this.chipComponent);
        mover = new ChipMover(animationFactory, runner);
    }

    public void moveChip(ViewSeatIndex previous, ViewSeatIndex current) {
        // With no dealer seat the chip stays where it is.
        if (current.getIndex() < 0) {
            return;
        }
        // seatState changes before either branch, so updateLocation and any later rescaling use
        // the new seat.
        seatState = current;
        // Coming from no seat, the chip is put straight at the new one.
        if (previous.getIndex() < 0) {
            updateLocation(getScale());
            return;
        }
        // For example, when moving from seat 2 to seat 5, both end points are computed at the
        // current scale and the chip is animated between them.
        Point from = frameData.getLocation(getScale(), previous.getIndex());
        Point to = frameData.getLocation(getScale(), current.getIndex());

        mover.animateChip(chipComponent, from, to);
    }

    @Override
    public void onFractionChanged(double scale) {
        super.onFractionChanged(scale);
        // For example, a scale of 0.5 gives half the content width and height, truncated to whole
        // pixels.
        setBounds(0, 0, (int) (LayoutConstants.CONTENT_BOUNDS.width * scale), (int) (LayoutConstants.CONTENT_BOUNDS.height * scale));
        mover.stop();
        updateLocation(scale);
        updateImage(scale);
    }

    public void setPlaying(boolean enabled) {
        mover.setPlaying(enabled);
    }

    private void updateImage(double scale) {
        chipComponent.setScale(frameData.scaleValue(scale));
    }

    private void updateLocation(double scale) {
        chipComponent.setLocation(frameData.getLocation(scale, seatState.getIndex()));
    }
}
