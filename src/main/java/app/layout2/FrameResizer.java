/*
 * Resizes a JFrameContainer's frame by hand, keeping the base aspect, and reports the resulting
 * scale. While the frame has focus it watches all application mouse motion: moves near the
 * bottom-right pick an edge and cursor, and drags turn the pointer position into a size through
 * AspectSizer. applySize sets that size and sends the scale to every FractionListener. setScale
 * takes the reverse path through FrameResizeTarget.
 */
package app.layout2;

import java.awt.AWTEvent;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;

import app.layout.WindowGeometry;
import app.model.convert.LayoutConstants;
import seating.ScreenArranger;
import app.client.settings.DisplaySettings;

public class FrameResizer implements ScaleStrategy, AWTEventListener, WindowFocusListener {

    static final Cursor cornerCursor = new Cursor(Cursor.SE_RESIZE_CURSOR);
    static final Cursor rightCursor = new Cursor(Cursor.E_RESIZE_CURSOR);
    static final Cursor bottomCursor = new Cursor(Cursor.S_RESIZE_CURSOR);
    static final Cursor defaultCursor = new Cursor(Cursor.DEFAULT_CURSOR);

    /**
     * The edge picked by the latest mouse move. Drags resize along it, and NONE makes drags do
     * nothing.
     */
    private ResizeEdge activeEdge = ResizeEdge.NONE;
    private final List listeners = new ArrayList();

    final JFrameContainer frame;
    final ScreenArranger sizer;
    /**
     * Base content size used for both aspect and scale. getBaseSize returns this object itself,
     * not a copy.
     */
    private final Dimension size;

    public static FrameResizer create(JFrameContainer frame, DisplaySettings controller) {
        // Copies the content bounds into a new Dimension, and adds an adapter so every scale
        // change reaches the display settings.
        Dimension size = new Dimension(LayoutConstants.CONTENT_BOUNDS.width, LayoutConstants.CONTENT_BOUNDS.height);
        FrameResizer resizer = new FrameResizer(frame, size);
        resizer.addScaleListener(new ScaleListenerAdapter(controller));
        return resizer;
    }

    public FrameResizer(JFrameContainer frame, Dimension size) {
        this(frame, new ScreenArranger(), size);
    }

    public FrameResizer(JFrameContainer frame, ScreenArranger sizer, Dimension initialFrameSize) {
        this.frame = frame;
        this.sizer = sizer;
        this.size = initialFrameSize;
        getFrame().addWindowFocusListener(this);
        // For a JFrameContainer, open means focused. A frame that already holds focus therefore
        // starts listening now instead of waiting for windowGainedFocus.
        if (this.frame.isOpen()) {
            Toolkit.getDefaultToolkit().addAWTEventListener(this, AWTEvent.MOUSE_MOTION_EVENT_MASK);
        }
    }

    @Override
    public boolean isScalable() {
        return true;
    }

    @Override
    public void setScale(double fraction) {
        this.setFrameHeight((int) (getBaseSize().height * fraction));
    }

    @Override
    public double getScale() {
        // Measured from the root pane, not the frame. For example, a base height of 600 and a root
        // pane 450 high give 0.75.
        return 1.0D * this.frame.getRootPane().getHeight() / getBaseSize().height;
    }

    @Override
    public void addScaleListener(FractionListener listener) {
        listeners.add(listener);
    }

    @Override
    public WindowGeometry getResizeTarget() {
        return new FrameResizeTarget(this);
    }

    @Override
    public void dispose() {
        Toolkit.getDefaultToolkit().removeAWTEventListener(this);
        getFrame().removeWindowFocusListener(this);
    }

    @Override
    public void windowGainedFocus(WindowEvent e) {
        Toolkit.getDefaultToolkit().addAWTEventListener(this, AWTEvent.MOUSE_MOTION_EVENT_MASK);
    }

    @Override
    public void windowLostFocus(WindowEvent e) {
        Toolkit.getDefaultToolkit().removeAWTEventListener(this);
        // Clearing the edge means that once focus returns, a drag resizes only after a fresh move
        // has picked an edge.
        activeEdge = ResizeEdge.NONE;
        getFrame().setCursor(defaultCursor);
    }

    @Override
    public void eventDispatched(AWTEvent event) {
        if (event.getID() == MouseEvent.MOUSE_MOVED) {
            updateCursor((MouseEvent) event);
        } else if (event.getID() == MouseEvent.MOUSE_DRAGGED) {
            handleDrag((MouseEvent) event);
        }
    }

    private void handleDrag(MouseEvent event) {
        if (activeEdge == ResizeEdge.NONE) {
            return;
        }
        // The metrics are rebuilt for each drag event, so changes in resizability, insets or
        // arranger space apply immediately.
        AspectSizer metrics = new FrameResizeTarget(this).createLayoutMetrics();
        // The local point is measured from the frame's outer top-left, so x and y are the desired
        // outer width and height.
        Point eventPoint = toLocal(event.getLocationOnScreen());
        Dimension size;
        if (activeEdge == ResizeEdge.CORNER) {
            size = metrics.fit(eventPoint.x, eventPoint.y);
        } else if (activeEdge == ResizeEdge.BOTTOM) {
            size = metrics.forHeight(eventPoint.y);
        } else {
            size = metrics.forWidth(eventPoint.x);
        }
        // Metric sizes include the frame insets. Stripping them gives the root pane size passed to
        // setSize.
        this.applySize(this.withoutInsets(size));
    }

    final Dimension getBaseSize() {
        return size;
    }

    void applySize(Dimension size) {
        frame.setSize(size);
        // The scale is read back from the root pane after setSize, so listeners get the fraction
        // for the height just applied.
        double targetFraction = this.getScale();
        for (Object listener : listeners) {
            FractionListener myListener = (FractionListener) listener;
            myListener.onFractionChanged(targetFraction);
        }
    }

    private void updateCursor(MouseEvent event) {
        Point eventPoint = toLocal(event.getLocationOnScreen());
        // The corner is tested first because its 24-pixel square overlaps the 8-pixel edge bands.
        if (isNearCorner(eventPoint)) {
            getFrame().setCursor(cornerCursor);
            activeEdge = ResizeEdge.CORNER;
        } else if (isNearBottomEdge(eventPoint)) {
            getFrame().setCursor(bottomCursor);
            activeEdge = ResizeEdge.BOTTOM;
        } else if (isNearRightEdge(eventPoint)) {
            getFrame().setCursor(rightCursor);
            activeEdge = ResizeEdge.RIGHT;
        } else {
            getFrame().setCursor(defaultCursor);
            activeEdge = ResizeEdge.NONE;
        }
    }

    private boolean isNearRightEdge(Point point) {
        double deltaX = Math.abs(point.getX() - getFrame().getWidth());
        double deltaY = Math.abs(point.getY() - getFrame().getHeight());
        return deltaX < 8.0 || deltaY < 8.0;
    }

    private boolean isNearBottomEdge(Point point) {
        double deltaY = Math.abs(point.getY() - getFrame().getHeight());
        return deltaY < 8.0;
    }

    private boolean isNearCorner(Point point) {
        double deltaX = Math.abs(point.getX() - getFrame().getWidth());
        double deltaY = Math.abs(point.getY() - getFrame().getHeight());
        return deltaX < 24.0 && deltaY < 24.0;
    }

    private Point toLocal(Point p) {
        // A hidden frame has no screen location, and getLocationOnScreen would throw, so (0, 0) is
        // used instead.
        if (!getFrame().isVisible()) {
            return new Point(0, 0);
        }
        if (p == null) {
            return new Point(0, 0);
        }
        return new Point(p.x - getFrame().getLocationOnScreen().x, p.y - getFrame().getLocationOnScreen().y);
    }

    private void setFrameHeight(int value) {
        Insets i = getFrame().getInsets();
        FrameResizeTarget strategy = new FrameResizeTarget(this);
        // The value is a root pane height, and the top and bottom insets are added because
        // FrameResizeTarget works in outer heights. For example, fraction 0.5 on a base height of
        // 600 asks for 300 plus insets.
        strategy.setState(value + i.top + i.bottom);
    }

    final JFrame getFrame() {
        return frame.getFrame();
    }

    Dimension withoutInsets(Dimension desired) {
        Insets inset = getFrame().getInsets();
        // For example, 800x600 with left and right insets of 5, a top inset of 30 and a bottom
        // inset of 5 gives 790x565.
        return new Dimension(desired.width - inset.left - inset.right, desired.height - inset.bottom - inset.top);
    }
}
