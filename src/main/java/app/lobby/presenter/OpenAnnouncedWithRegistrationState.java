/*
 * Presenter state for an announced tour with registration. A caption refresh shows the
 * registration area. Resetting the buttons only hides register and unregister, and leaves their
 * enabled flags and the go-to-tour button as they were.
 */
package app.lobby.presenter;

import app.lobby.tour.TourDetailsPresenter;
import app.lobby.tour.TourDetailsView;
import app.lobby.tour.TourModel;
import app.messages.MessageFormatter;
import app.table.PlayerInfo;

/**
 * The OpenAnnouncedWithRegistrationState shows the registration details of the tour.
 */
public class OpenAnnouncedWithRegistrationState extends PresenterState {
	
	public OpenAnnouncedWithRegistrationState(TourDetailsView schedTourView, TourModel model, TourDetailsPresenter detailsPresenter, PlayerInfo playerIdSource, MessageFormatter formatter) {
		super(schedTourView, model, detailsPresenter, playerIdSource, formatter);
	}
	
	@Override
	public void refreshCaptions() {
		view.showRegistration();
	}

	@Override
	public void resetButtons() {
		view.setRegistrationVisible(false);
		view.setUnregisterVisible(false);
	}
	
	@Override
	public String toString() {
		// The buttons subclass does not override this, so both states print this same name.
		return "OpenAnnouncedWithRegistrationButtons";
	}
}
