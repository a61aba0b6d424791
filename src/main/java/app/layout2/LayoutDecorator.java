package app.layout2;

import java.awt.Dimension;

import window.layout.WindowPlacer;

/**
 * Gives the window its size when it opens: a window opened collapsed is narrowed by the placer's
 * offset and cannot be resized, an expanded one keeps the full size.
 */
public class LayoutDecorator extends WindowAdapter {
    private final boolean collapsed;
    private final WindowPlacer placer;
    private final Dimension size;
    private Window window;

    public LayoutDecorator(boolean collapsed, WindowPlacer placer, Dimension size) {
        this.collapsed = collapsed;
        this.placer = placer;
        this.size = size;
    }

    public void attach(Window window) {
        this.window = window;
    }

    public void onOpen() {
        placer.slideWindow(window, size, collapsed);
    }
}
