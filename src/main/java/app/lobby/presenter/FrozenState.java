/*
 * Presenter state for a frozen tour. It keeps every behaviour of PresenterState except two: the
 * caption refresh puts one localized frozen caption into the info area of the view, and toString
 * reports a fixed name.
 */
package app.lobby.presenter;

import app.lobby.tour.TourDetailsPresenter;
import app.lobby.tour.TourDetailsView;
import app.lobby.tour.TourModel;
import app.messages.LocalizationKey;
import app.messages.MessageFormatter;
import app.table.PlayerInfo;

/**
 * The FrozenState shows a frozen caption.
 */
public class FrozenState extends PresenterState {

	public FrozenState(TourDetailsView schedTourView, TourModel model, TourDetailsPresenter detailsPresenter, PlayerInfo playerIdSource, MessageFormatter formatter) {
		super(schedTourView, model, detailsPresenter, playerIdSource, formatter);
	}
	
	@Override
	public void refreshCaptions() {
		view.showInfo(getTextResources().format(LocalizationKey.LOBBY_TOUR_DETAILS_FROZEN_CAPTION));
	}
	
	@Override
	public String toString() {
		return "Frozen";
	}
}
