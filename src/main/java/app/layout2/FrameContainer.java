/*
 * Tracks one Window's lifecycle and fans each step out to its WindowLifecycle decorators. On
 * attach it registers itself as the window's listener and installs a glass pane. show, hide and
 * close call onOpen, onHide and onDispose on every decorator, and window closing and focus events
 * reach the decorators or the FocusEvents callback. show is ignored while OPEN, and close is
 * ignored once DISPOSED.
 */
package app.layout2;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JPanel;

import app.focus.FocusEvents;
import app.focus.NoOpFocusEvents;
import app.logging.Log;

/**
 * A content container that manages lifecycle of UI components.
 */
public class FrameContainer implements WindowContent, WindowListener {

    private Window container;
    private FrameState state;
    /**
     * Raw list holding only WindowLifecycle decorators, which are called in the order they were
     * added.
     */
    private List children;
    /**
     * Starts as a no-op so focus and close events need no null check, and setFocusEvents keeps it
     * non-null.
     */
    private FocusEvents listener = new NoOpFocusEvents();

    public FrameContainer(Window container) {
        state = FrameState.CREATED;
        children = new ArrayList();
        attachContainer(container);
    }

    @Override
    public void setTitle(String title) {
        setComponentTitles(title);
    }

    @Override
    public void removeDecorators(Class... types) {
        // Matches exact runtime classes only, so a subclass of a listed type is kept. Removed
        // decorators receive no onDispose or other callback.
        List toRemove = new ArrayList();
        List conditions = Arrays.asList(types);
        for (Object child : children) {
            WindowLifecycle placeholder = (WindowLifecycle) child;
            if (conditions.contains(placeholder.getClass())) {
                toRemove.add(placeholder);
            }
        }
        children.removeAll(toRemove);
    }

    @Override
    public Window getWindow() {
        return container;
    }

    @Override
    public void addDecorator(WindowLifecycle decorator) {
        // attach runs before setRootPane and before the decorator joins the list, so it gets no
        // lifecycle callback until the next fan-out.
        decorator.attach(container);
        decorator.setRootPane(container.getRootPane());
        children.add(decorator);
    }

    @Override
    public void show() {
        if (isOpen()) {
            return;
        }
        openComponents();
        setState(FrameState.OPEN);
    }

    @Override
    public void hide() {
        // Does nothing once DISPOSED, and leaves the state as it was.
        if (state != FrameState.CREATED && state != FrameState.OPEN) {
            return;
        }
        hideComponents();
    }

    @Override
    public void toFront() {
        if (!isOpen()) {
            return;
        }
        container.toFront();
    }

    @Override
    public void close() {
        // The listener is removed before close, so closing the window does not deliver
        // windowClosed back to this object. The state becomes DISPOSED, then children get
        // onDispose; a child that closes the window again meanwhile finds it disposed.
        if (state == FrameState.DISPOSED) {
            return;
        }
        if (container != null) {
            container.removeWindowListener(this);
            container.close();
        }
        setState(FrameState.DISPOSED);
        disposeComponents();
    }

    public boolean isOpen() {
        return state == FrameState.OPEN;
    }

    @Override
    public void setFocusEvents(FocusEvents onFocusGained) {
        if (onFocusGained == null) {
            onFocusGained = new NoOpFocusEvents();
        }
        this.listener = onFocusGained;
    }

    @Override
    public void windowOpened(WindowEvent e) {
    }

    @Override
    public void windowClosing(WindowEvent e) {
        // Runs while the window is still closing, before windowClosed, and each decorator receives
        // this container.
        closeComponents();
    }

    @Override
    public void windowClosed(WindowEvent e) {
        // Reached only when the window is closed by some means other than close(), since close()
        // removes this listener first. This path marks the state DISPOSED and dismisses the focus
        // callback without calling onDispose on the decorators.
        setState(FrameState.DISPOSED);
        listener.dismiss();
    }

    @Override
    public void windowIconified(WindowEvent e) {
    }

    @Override
    public void windowDeiconified(WindowEvent e) {
    }

    @Override
    public void windowActivated(WindowEvent e) {
        Log.getInstance().debug(this, "FrameContainer activated: " + container);
        listener.gained();
    }

    @Override
    public void windowDeactivated(WindowEvent e) {
        listener.lost();
    }

    @Override
    public Dimension getSize() {
        // The size is whatever the Window reports, which for a JFrameContainer is the root pane
        // rather than the outer frame.
        return container.getSize();
    }

    private void disposeComponents() {
        for (Object child : children) {
            WindowLifecycle c = (WindowLifecycle) child;
            c.onDispose();
        }
    }

    private void closeComponents() {
        for (Object child : children) {
            WindowLifecycle c = (WindowLifecycle) child;
            c.onClosing(this);
        }
    }

    private void openComponents() {
        for (Object child : children) {
            WindowLifecycle c = (WindowLifecycle) child;
            c.onOpen();
        }
    }

    private void hideComponents() {
        for (Object child : children) {
            WindowLifecycle c = (WindowLifecycle) child;
            c.onHide();
        }
    }

    private void setComponentTitles(String text) {
        for (Object child : children) {
            WindowLifecycle c = (WindowLifecycle) child;
            c.setTitle(text);
        }
    }

    private void setState(FrameState state) {
        this.state = state;
    }

    private void attachContainer(Window frame) {
        container = frame;
        frame.addWindowListener(this);
        JPanel glassPane = new JPanel();
        glassPane.setOpaque(false);
        glassPane.setLayout(new BorderLayout());
        // Transparent glass pane with a BorderLayout, so a decorator can add a component that
        // fills it while the content underneath stays visible.
        frame.getRootPane().setGlassPane(glassPane);
    }
}
