package app.lobby.presenter;

/**
 * Refreshes the buttons of the given state when run.
 * 
 * @see OpenAnnouncedWithRegistrationButtonsState#handleAction(String)
 */
class RefreshButtonsTask implements Runnable {
	
	final OpenAnnouncedWithRegistrationButtonsState presenter;
	
	RefreshButtonsTask(OpenAnnouncedWithRegistrationButtonsState openAnnouncedWithRegistrationButtonsState) {
		this.presenter = openAnnouncedWithRegistrationButtonsState;
	}
	
	@Override
	public void run() {
		presenter.resetButtons();
	}
}
