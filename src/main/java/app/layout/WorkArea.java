package app.layout;

/**
 * The part of a screen that windows may use: its size and its top-left corner (baseline() is the
 * x, gap() the y of the corner).
 */
public class WorkArea implements CellMetrics {

    private final int width;
    private final int height;
    private final int x;
    private final int y;

    public WorkArea(int width, int height, int x, int y) {
        this.width = width;
        this.height = height;
        this.x = x;
        this.y = y;
    }

    @Override
    public int width() {
        return width;
    }

    @Override
    public int height() {
        return height;
    }

    @Override
    public int baseline() {
        return x;
    }

    @Override
    public int gap() {
        return y;
    }
}
