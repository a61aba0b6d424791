/*
 * Runnable that puts a chip at a fixed point; ChipMover uses it as the starting task of each chip
 * animation group.
 */
package app.view.seat;

import java.awt.Point;

import app.swing.ImagePanel;

class SetLocationTask implements Runnable {
    final ImagePanel chip;
    final Point target;
    final ChipMover owner;

    SetLocationTask(ChipMover owner, ImagePanel chip, Point target) {
        this.owner = owner;
        this.chip = chip;
        this.target = target;
    }

    @Override
    public void run() {
        chip.setLocation(target);
    }
}
