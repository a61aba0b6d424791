package app.layout2;

/**
 * Runs its task each time the user asks to close the window (onClosing).
 */
public class RunOnAttachDecorator extends WindowAdapter {
    private final Runnable task;

    public RunOnAttachDecorator(Runnable task) {
        this.task = task;
    }

    public void onClosing(WindowContent content) {
        task.run();
    }
}
