/*
 * Component listener that reruns the pane's truncateToFit after each resize, so the text is fitted
 * again to the new width.
 */
package app.browser2;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ResizeTruncator extends ComponentAdapter {
    final TruncatingHtmlPane pane;

    ResizeTruncator(final TruncatingHtmlPane pane) {
        this.pane = pane;
    }

    @Override
    public void componentResized(final ComponentEvent event) {
        pane.truncateToFit();
    }
}
