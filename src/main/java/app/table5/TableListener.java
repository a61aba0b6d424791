package app.table5;

import java.lang.reflect.InvocationTargetException;

import javax.swing.SwingUtilities;

import table.TableListenerAdapter;

/**
 * Told by the table context of its table: when the context moves to another table (a fast-fold
 * pool's next hand, a tournament's table move) the view lets go of the old table and is built
 * anew on the new one; when the table goes, the view shows its table-closed dialog.
 */
class TableListener extends TableListenerAdapter {
    final AbstractTableView view;

    TableListener(AbstractTableView view) {
        this.view = view;
    }

    @Override
    public void onBeforeTableChange() {
        onEdt(new Runnable() {
            public void run() {
                view.dispose();
            }
        });
    }

    @Override
    public void onAfterTableChange() {
        onEdt(new Runnable() {
            public void run() {
                view.initView(false);
            }
        });
    }

    @Override
    public void onTableRemoved() {
        view.clearTable();
    }

    /**
     * Runs a change of the window's components on the event thread and waits for it, so that it
     * sees the table the context holds at the time of the call.
     */
    static void onEdt(Runnable work) {
        if (SwingUtilities.isEventDispatchThread()) {
            work.run();
            return;
        }
        try {
            SwingUtilities.invokeAndWait(work);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        }
    }
}
