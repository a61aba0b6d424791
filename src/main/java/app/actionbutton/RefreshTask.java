package app.actionbutton;

import listeners.TableListenerAdapter;

/**
 * Table callback owned by an ActionStatePresenter.
 */
class RefreshTask extends TableListenerAdapter {
    final ActionStatePresenter presenter;

    RefreshTask(ActionStatePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * When the table runs this task, the presenter detaches from all its event sources.
     */
    @Override
    public void run() {
        presenter.unregister();
    }
}
