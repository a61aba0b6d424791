package app.arrange;

import app.layout.CellMetrics;
import app.layout.MarginProvider;

import java.util.List;

/**
 * Lays out the windows (WindowGeometry) that share one screen's work area.
 */
public interface Arranger {

    void arrange(List windows, CellMetrics area, MarginProvider margins);
}
