package app.arrange;

import app.layout.CellMetrics;
import app.layout.MarginProvider;
import app.layout.WindowGeometry;

import java.awt.Point;
import java.util.List;

/**
 * Tiles the windows in a grid: of every split into columns and rows it takes the one that gives
 * the tallest windows. The windows keep their aspect: a window's width follows from its height
 * (getDimension), its height is set with setState. When even the best grid would make the windows
 * lower than margins.bottom(), they are cascaded at that height instead, each one left() to the
 * right and top() below the one before.
 */
public class SubsetSearchArranger implements Arranger {

    @Override
    public void arrange(List windows, CellMetrics area, MarginProvider margins) {
        int count = windows.size();
        if (count == 0) {
            return;
        }
        WindowGeometry first = (WindowGeometry) windows.get(0);
        int bestHeight = 0;
        int bestColumns = 1;
        for (int columns = 1; columns <= count; columns++) {
            int rows = (count + columns - 1) / columns;
            int height = tallestFitting(first, area.height() / rows, area.width() / columns);
            if (height > bestHeight) {
                bestHeight = height;
                bestColumns = columns;
            }
        }
        if (bestHeight >= margins.bottom()) {
            tile(windows, area, bestHeight, bestColumns);
        } else {
            cascade(windows, area, margins);
        }
    }

    /**
     * The tallest height up to maxHeight whose width stays within maxWidth; 0 if none does.
     */
    static int tallestFitting(WindowGeometry window, int maxHeight, int maxWidth) {
        int low = 0;
        int high = maxHeight;
        while (low < high) {
            int mid = (low + high + 1) / 2;
            if (window.getDimension(mid) <= maxWidth) {
                low = mid;
            } else {
                high = mid - 1;
            }
        }
        return low;
    }

    private void tile(List windows, CellMetrics area, int height, int columns) {
        int width = ((WindowGeometry) windows.get(0)).getDimension(height);
        for (int i = 0; i < windows.size(); i++) {
            WindowGeometry window = (WindowGeometry) windows.get(i);
            window.setState(height);
            window.setLocation2(new Point(area.baseline() + (i % columns) * width,
                    area.gap() + (i / columns) * height));
        }
    }

    private void cascade(List windows, CellMetrics area, MarginProvider margins) {
        int height = Math.min(margins.bottom(), area.height());
        for (int i = 0; i < windows.size(); i++) {
            WindowGeometry window = (WindowGeometry) windows.get(i);
            window.setState(height);
            int spanX = Math.max(1, area.width() - window.getDimension(height) + 1);
            int spanY = Math.max(1, area.height() - height + 1);
            window.setLocation2(new Point(area.baseline() + (i * margins.left()) % spanX,
                    area.gap() + (i * margins.top()) % spanY));
        }
    }
}
