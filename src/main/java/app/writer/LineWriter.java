package app.writer;

import app.game2.GameListener;

import java.util.Collection;

/**
 * Listens to a strobe table and writes one line per hand start: a hand starts when the table's
 * items (its players for the hand) are set, and the line begins with that time in milliseconds.
 */
public abstract class LineWriter implements GameListener {

    public abstract void writeLine(String line);

    public void onItemsChanged(Collection items) {
        writeLine(String.valueOf(System.currentTimeMillis()));
    }

    public void onRefresh() {
    }

    public void onDirtyChanged(boolean dirty) {
    }
}
