/*
 * Declares what decorators and contents may do with a client window: scaling with listeners told
 * of new fractions, the Swing root, layered and glass panes, window listeners, and showing,
 * sizing, titling and closing. Decorators receive it in attach and act on it through these calls.
 */
package app.layout2;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.event.WindowListener;

import javax.swing.JLayeredPane;
import javax.swing.JRootPane;

import app.layout.WindowGeometry;

/**
 * A top-level container of the client, a frame or an applet, whose scaling is left to a
 * ScaleStrategy.
 */
public interface Window extends app.focus.Gate {

    boolean isScalable();

    /**
     * WindowSettings passes its saved scale here when the window opens.
     */
    void setScale(double fraction);

    double getScale();

    /**
     * ModalWindow and ModalWindowDecorator register here only when built scaled, so they resize
     * their layers on each new fraction.
     */
    void addFractionListener(FractionListener listener);

    WindowGeometry getResizeTarget();

    void addWindowListener(WindowListener listener);

    void removeWindowListener(WindowListener listener);

    JRootPane getRootPane();

    Component getGlassPane();

    JLayeredPane getLayeredPane();

    void restoreFocus();

    void close();

    void toFront();

    void pack();

    void setSize(Dimension size);

    Dimension getSize();

    void setVisible(boolean visible);

    boolean isOpen();

    Image getIcon();

    void setIcon(Image image);

    void setWindowTitle(String title);

    void setResizable(boolean resizable);

    boolean isResizable();

    void setGlassPane(Component toPosition);

    /**
     * DefaultFrameDecorator passes its ScaleStrategy here on attach when it was given one.
     */
    void setLayoutStrategy(ScaleStrategy strategy);
}
