/*
 * Wraps a JFrame as a scalable Window, delegating scaling to its ScaleStrategy and raising to a
 * WindowRaiser. Sizes are the root pane's: setSize sets the pane and packs so the frame wraps it
 * plus decorations, and getSize returns the pane. The resizable flag is only recorded, and
 * FrameResizer reads it, while the frame's native resizing stays off.
 */
package app.layout2;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.event.WindowListener;

import javax.swing.JFrame;
import javax.swing.JLayeredPane;
import javax.swing.JRootPane;

import app.focus.FocusFactory;
import app.focus.WindowRaiser;

public class JFrameContainer extends ScalableContainerBase {

    private final WindowRaiser frameLayers = FocusFactory.createRaiser();
    private final JFrame frame;
    private boolean resizable;

    public JFrameContainer(JFrame frame, boolean resizable) {
        this(frame, resizable, new NullScaleStrategy());
    }

    public JFrameContainer(JFrame frame, boolean resizable, ScaleStrategy strategy) {
        super(strategy);
        this.frame = frame;
        this.resizable = resizable;
        assert frame != null : "The frame must be set";
        // Native resizing is off whatever resizable says. Size changes go through the strategy and
        // setSize instead.
        this.frame.setResizable(false);
    }

    @Override
    public void addWindowListener(WindowListener listener) {
        frame.addWindowListener(listener);
    }

    @Override
    public void removeWindowListener(WindowListener listener) {
        frame.removeWindowListener(listener);
    }

    @Override
    public JRootPane getRootPane() {
        return frame.getRootPane();
    }

    @Override
    public Component getGlassPane() {
        return frame.getGlassPane();
    }

    @Override
    public JLayeredPane getLayeredPane() {
        return frame.getLayeredPane();
    }

    @Override
    public void restoreFocus() {
        frameLayers.raiseWindow(frame);
    }

    @Override
    public void close() {
        // The frame is disposed first and then the strategy, so a FrameResizer drops its mouse and
        // focus listeners.
        frame.dispose();
        this.strategy.dispose();
    }

    @Override
    public void toFront() {
        frameLayers.applyRaise(frame);
    }

    @Override
    public void pack() {
        frame.pack();
    }

    @Override
    public void setSize(Dimension newValue) {
        getRootPane().setSize(newValue);
        // pack uses the preferred size, so setting only the size would be undone by pack.
        getRootPane().setPreferredSize(newValue);
        pack();
    }

    @Override
    public Dimension getSize() {
        return getRootPane().getSize();
    }

    @Override
    public void setVisible(boolean b) {
        frame.setVisible(b);
    }

    @Override
    public boolean isOpen() {
        // Open here means the frame holds focus, not merely that it is visible.
        return frame.isFocused();
    }

    @Override
    public Image getIcon() {
        return frame.getIconImage();
    }

    @Override
    public void setIcon(Image image) {
        frame.setIconImage(image);
    }

    @Override
    public void setWindowTitle(String title) {
        frame.setTitle(title);
    }

    @Override
    public void setResizable(boolean newValue) {
        this.resizable = newValue;
    }

    @Override
    public boolean isResizable() {
        return this.resizable;
    }

    @Override
    public void setGlassPane(Component toPosition) {
        frame.setLocationRelativeTo(toPosition);
    }

    @Override
    public void setLayoutStrategy(ScaleStrategy strategy) {
        // The old strategy is disposed before it is replaced, and listeners added to it are not
        // carried over.
        this.strategy.dispose();
        this.strategy = strategy;
    }

    JFrame getFrame() {
        return frame;
    }
}
