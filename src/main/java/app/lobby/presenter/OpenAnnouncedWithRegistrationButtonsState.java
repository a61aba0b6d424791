/*
 * Presenter state for an announced tour with buttons. It keeps its parent's caption, sets the
 * register, unregister and go-to-tour buttons from the TourModel flags, and forwards each button
 * command to TournamentActions. After each command the buttons are reset at once. A buy-in request
 * also carries a RefreshButtonsTask, which resets them again when run.
 */
package app.lobby.presenter;

import app.lobby.tour.TourDetailsPresenter;
import app.lobby.tour.TourDetailsView;
import app.lobby.tour.TourModel;
import app.lobby.tour.TournamentActions;
import app.logging.Log;
import app.messages.MessageFormatter;
import app.table.PlayerInfo;

/**
 * The OpenAnnouncedWithRegistrationButtonsState handles the register, unregister and go-to-tour buttons.
 */
public class OpenAnnouncedWithRegistrationButtonsState extends OpenAnnouncedWithRegistrationState {

	private TournamentActions registrar;

	public OpenAnnouncedWithRegistrationButtonsState(TourDetailsView schedTourView, TourModel model, TourDetailsPresenter detailsPresenter, PlayerInfo playerIdSource, 
			MessageFormatter formatter, TournamentActions registrar) {
		super(schedTourView, model, detailsPresenter, playerIdSource, formatter);
		this.registrar = registrar;
	}
	
	@Override
	public void resetButtons() {
		// The enabled state follows isRegistrationAvailable, while visibility follows
		// canRegister.
		boolean registrationButtonEnabled = getTourModel().isRegistrationAvailable();
		String buyInText = buyInText();
		boolean registrationButtonVisible = getTourModel().canRegister();
		view.setRegistrationText(buyInText);
		view.setRegistrationEnabled(registrationButtonEnabled);
		view.setRegistrationVisible(registrationButtonVisible);
		// Unregister is shown by canUnregister and enabled by isRegistered, which reads
		// the model's registration.
		boolean unregisterButtonVisible = getTourModel().canUnregister();
		boolean unregisterButtonEnabled = isRegistered();
		view.setUnregisterEnabled(unregisterButtonEnabled);
		view.setUnregisterVisible(unregisterButtonVisible);
		// A waiting-list tour both hides and disables go-to-tour.
		view.setGotoTourEnabled(!getTourModel().hasWaitingList());
		view.setGotoTourVisible(!getTourModel().hasWaitingList());
		// The info flag is on only for a running auto-rebuy tour without late registration; for
		// example, late registration being allowed turns it off whatever the other two flags say.
		boolean lateRegTickerVisible = !getTourModel().isLateRegAllowed() && getTourModel().isAutoRebuy() && getTourModel().getStatus().isRunning();
		view.setInfoEnabled(lateRegTickerVisible);
		Log.getInstance().debug(this, "Updating buttons: Registration enabled " + registrationButtonEnabled + ", registration visible " + registrationButtonVisible 
				+ ", registration text " + buyInText
				+ ", unregister visible " + unregisterButtonVisible 
				+ ", unregister enabled " + unregisterButtonEnabled 
				+ ", late reg ticker visible " + lateRegTickerVisible
				);
	}
	
	@Override
	public void handleAction(String actionCommand) {
		// A command matching none of the three changes nothing but still reaches the resetButtons
		// call below.
		if ( actionCommand.equals("ACTION_REGISTER") ) {
			RefreshButtonsTask refreshButtonsTask = new RefreshButtonsTask(this);
			// The task holds this state, so the request can refresh these buttons later.
			registrar.requestBuyIn(getTourModel(), refreshButtonsTask);
		} else if ( actionCommand.equals("ACTION_UNREGISTER") ) {
			registrar.unregister(getTourModel());
		} else if ("ACTION_GOTOTOUR".equals(actionCommand) ) {
			registrar.goToTournament(getTourModel());
			view.setSeat(1000);
		}
		resetButtons();
	}
}
