/*
 * Placeholder presenter state. Every refresh, button and action hook is a no-op except the caption
 * refresh, which shows the idle view and hides all panels. Its text helpers return the fixed
 * string UndefinedState, and it reports the client as not registered, so no player row or
 * registration text is taken from the model.
 */
package app.lobby.presenter;

import app.lobby.tour.TourDetailsPresenter;
import app.lobby.tour.TourDetailsView;
import app.lobby.tour.TourModel;
import app.messages.MessageFormatter;
import app.table.PlayerInfo;
import app.table.RankedParticipant;
import app.table.Tournament;
import credits.Credits;

/**
 * The UndefinedState shows the idle view and ignores all other updates.
 * 
 * @Pattern Strategy / State
 */
public class UndefinedState extends PresenterState {

	public UndefinedState(TourDetailsView schedTourView, TourModel model, TourDetailsPresenter detailsPresenter, PlayerInfo playerIdSource, MessageFormatter formatter) {
		super(schedTourView, model, detailsPresenter, playerIdSource, formatter);
	}
	
	@Override
	public void refreshView() {
		// DO NOTHING
	}
	@Override
	public void refreshModel() {
		// DO NOTHING
	}

	@Override
	public void refreshCaptions() {
		view.showIdle();
		view.hideAllPanels();
	}
	
	@Override
	protected void updatePlayers(Tournament source) {
		// DO NOTHING
	}
	
	@Override
	protected String describePlayer(RankedParticipant player) {
		return "UndefinedState";
	}
	
	@Override
	protected String describeTable(Credits number) {
		return "UndefinedState";
	}

	@Override
	public void refreshLevels() {
		// DO NOTHING
	}
	@Override
	public void refreshRegistration() {
		// DO NOTHING
	}
	@Override
	String buyInText() {
		return "UndefinedState";
	}
	@Override
	boolean isRegistered() {
		return false;
	}
	@Override
	public void handleAction(String actionCommand) {
		// DO NOTHING
	}
	@Override
	public void resetButtons() {
		// DO NOTHING
	}	
	@Override
	public String toString() {
		return "UndefinedState";
	}
}
