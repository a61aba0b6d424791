package app.layout2;

import java.awt.Dimension;

import app.focus.FocusEvents;

/**
 * The content of a client window: shows, hides and closes it and tells its decorators each step.
 */
public interface WindowContent {

    void setTitle(String title);

    void removeDecorators(Class... types);

    Window getWindow();

    void addDecorator(WindowLifecycle decorator);

    void show();

    void hide();

    void toFront();

    /**
     * Closes the window and disposes its decorators.
     */
    void close();

    void setFocusEvents(FocusEvents focusEvents);

    Dimension getSize();
}
