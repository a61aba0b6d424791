/*
 * Holds the note tag, the position functions for each strategy and the mirrored flag for a note
 * menu, and resolves a screen point for a given scale.
 */
package app.notes;

import app.layout2.PointFunction;
import java.awt.Point;
import java.util.Map;
import notetag.NoteTag;
import playtime.PlayTimeBox;

public class NoteMenuPlacement {
    private NoteTag seat;
    private Map positions;
    private final boolean mirrored;

    public NoteMenuPlacement(NoteTag seat, Map positions, boolean mirrored) {
        this.seat = seat;
        this.positions = positions;
        this.mirrored = mirrored;

    }


    public NoteTag getSeat() {
        return seat;
    }

    public Point positionFor(double scale, int strategy) {
        // strategy must be a key present in the map. For a missing key, get returns null and this
        // call throws NullPointerException.
        return ((PointFunction) positions.get(strategy)).evaluate(scale);
    }

    public PlayTimeBox getPlayTime() {
        return getSeat().playTime;
    }

    public boolean isMirrored() {
        return mirrored;
    }


}
