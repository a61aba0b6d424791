/*
 * Animates the dealer chip between two points. Each call builds an AnimationGroup whose starting
 * task places the chip at the start point. It then adds a 350 ms timed path from start to end,
 * applies each point of that path to the chip through a LocationSetter, and queues the group on
 * the shared ModifierRunner.
 */
package app.view.seat;

import java.awt.Point;

import animation.AnimationFactory;
import animation.AnimationGroup;
import animation.ModifierRunner;
import animation.Reporter;

import app.swing.ImagePanel;

public class ChipMover {
    private final AnimationFactory animationFactory;
    private final ModifierRunner runner;

    public ChipMover(AnimationFactory animationFactory, ModifierRunner runner) {
        this.animationFactory = animationFactory;
        this.runner = runner;
    }

    public void animateChip(ImagePanel chip, Point from, Point to) {
        AnimationGroup group = buildAnimation(chip, from, to);
        runner.add(group);
    }

    private AnimationGroup buildAnimation(ImagePanel chip, Point from, Point to) {
        final AnimationGroup group = new AnimationGroup(new SetLocationTask(this, chip, from));
        Reporter setter = new LocationSetter(chip);
        group.addEntry(animationFactory.pointPathTimed(from, to, 350L), setter);
        return group;
    }

    public void setPlaying(boolean flag) {
        if (!flag) {
            runner.start();
        }
    }

    public void stop() {
        runner.start();
    }
}
