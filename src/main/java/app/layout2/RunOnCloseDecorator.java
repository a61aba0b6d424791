package app.layout2;

/**
 * Runs its task once the window has been closed for good (onDispose).
 */
public class RunOnCloseDecorator extends WindowAdapter {
    private final Runnable task;

    public RunOnCloseDecorator(Runnable task) {
        this.task = task;
    }

    public void onDispose() {
        task.run();
    }
}
