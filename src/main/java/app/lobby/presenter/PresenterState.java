/*
 * Base state of the tour details presenter. It holds the view, the TourModel, the details
 * presenter, the player id source and the formatter, and offers one method per kind of refresh
 * that reads the model and pushes values into the view or the details presenter. Subclasses
 * override the refresh, button and action hooks for each tour phase. By default every button is
 * hidden and disabled, no caption is shown and actions are ignored. updatePlayers and the describe
 * helpers serve subclasses that show a player's standing.
 */
package app.lobby.presenter;

import app.job.IntText;
import app.logging.Log;
import app.lobby.tour.TourDetailsPresenter;
import app.lobby.tour.TourDetailsView;
import app.lobby.tour.TourModel;
import app.messages.LocalizationKey;
import app.messages.MessageFormatter;
import app.table.PlayerInfo;
import app.table.RankedParticipant;
import app.table.Tournament;
import app.tablecolumns.RegistrationColumn;
import clock.Instant;
import credits.Credits;
import credits.CreditsFormatter;
import tournament.TournamentStatus;
import app.lobby4.TournamentKind;

/**
 * The PresenterState allows changing the behaviour of the presenter for multiple states.
 * 
 * @Pattern Strategy
 */
public class PresenterState {
	
	/**
	 * Protected so subclasses write to the view directly; they reach the model and the formatter
	 * only through getters.
	 */
	protected TourDetailsView view;

	private TourDetailsPresenter detailsPresenter;
	private TourModel tourModel;
	private PlayerInfo playerIdSource;
	private MessageFormatter textResources;

	public PresenterState(TourDetailsView scheduledPanel, TourModel model, TourDetailsPresenter detailsPresenter, PlayerInfo playerIdSource, MessageFormatter formatter) {
		this.tourModel = model;
		this.view = scheduledPanel;
		this.detailsPresenter = detailsPresenter;
		this.playerIdSource = playerIdSource;
		this.textResources = formatter;
	}

	/**
	 * Updates the tour info and the registration state.
	 */
	public void refreshView() {
		// Late registration counts as allowed only while the status is not ACTIVE; for example, an
		// ACTIVE tour with late registration on passes false.
		boolean isLateRegAllowed = tourModel.isLateRegAllowed() && !tourModel.getStatus().equals(TournamentStatus.ACTIVE);
		detailsPresenter.setTourInfo(
				tourModel.getName(), 
				tourModel.getStartingStack().format(), 
				isLateRegAllowed, 
				String.valueOf(tourModel.getEntries()), 
				String.valueOf(tourModel.getMaxSeats()), 
				tourModel.getPrizePool().format());
		// After the info, the registration state is pushed again through the same
		// showRegistrationState call that refreshModel makes.
		refreshSeatsInternal();
	}

	public void refreshModel() {
		// missing times fall back to the current time
		Instant endTime = tourModel.getEndTime();
		if (endTime == null) {
			endTime = new Instant(System.currentTimeMillis());
		}
		Instant startTime = tourModel.getStartTime();
		if (startTime == null) {
			startTime = new Instant(System.currentTimeMillis());
		}
		// The fallback times reach only showStatus; showTourPrizes and showRegistrationState read
		// the model directly.
		detailsPresenter.showTourPrizes(
				tourModel.getStartDate(),
				tourModel.getAddedPrizePool(), 
				tourModel.getGuaranteedPrizePool(), 
				tourModel.getAddonInfo(),	
				tourModel.getRebuyInfo());
		detailsPresenter.showRegistrationState(tourModel.isLateRegAllowed(), tourModel.getStatus(), tourModel.isAutoRebuy());
		detailsPresenter.showStatus(tourModel.getStatus(), 
				tourModel.getTimeUntilStart(), 
				endTime, 
				startTime,
				tourModel.isAutoRebuy());
	}

	public void refreshLevels() {
		detailsPresenter.clearView();
	}

	public TourModel getTourModel() {
		return tourModel;
	}

	public void refreshRegistration() {
		// Nothing is updated until the model is loaded, and only scheduled tours get the status
		// and ante text; other kinds leave the view unchanged.
		if (getTourModel().isLoaded()) {
			TournamentStatus status = tourModel.getStatus();
			if (tourModel.getTournamentKind() == TournamentKind.SCHEDULED) {
				// Unlike refreshModel, these times go to the presenter as read, so they may be
				// null here.
				Instant endTime = tourModel.getEndTime();
				Instant startTime = tourModel.getStartTime();
				detailsPresenter.showStatus(status, tourModel.getTimeUntilStart(), endTime, startTime, tourModel.isAutoRebuy());
				view.setAnteText(detailsPresenter.timeText(status, endTime, startTime, tourModel.isAutoRebuy()));
			}
		}
	}
	
	/**
	 * Default for states without buttons: every button is disabled and hidden.
	 */
	public void resetButtons() {
		view.setRegistrationEnabled(false);
		view.setRegistrationVisible(false);
		view.setUnregisterEnabled(false);
		view.setUnregisterVisible(false);
		view.setGotoTourEnabled(false);
		view.setGotoTourVisible(false);
	}

	public void refreshCaptions() {
		
	}

	public MessageFormatter getTextResources() {
		return textResources;
	}

	public void handleAction(String actionCommand) {
		
	}

	protected void updatePlayers(Tournament source) {
		// The player's own entry is looked up only when the client is registered. If the entry
		// is missing, a warning is logged and the running view is left as it was.
		if (isRegistered()) {
			RankedParticipant player = source.findPlayer(playerIdSource.getPlayerId());
			if (player == null) {
				Log.getInstance().warn("Model indicates client is registered but no player exists with player id " + playerIdSource.getPlayerId());
				return;
			}
			view.setRunningNotice(player.getNickname());
			view.setOutText(IntText.toTextOrEmpty(player.getRank()), player.isFinished());
			view.setPrizeInfo(describeTable(player.getChips()), player.isFinished(), describeTable(player.getPrize()));
			view.setPrizeNote(describePlayer(player));
			view.setPrizeTitle(describeTable(player.getPrize()));
			view.resetRunningView();
		} else {
			view.restoreRunningView();
		}
	}

	protected String describePlayer(RankedParticipant player) {
		// A positive prize gives the won caption with the formatted prize; a null or zero prize
		// falls back to the rank caption, for example a player out in 7th place with no win.
		if (player.getPrize() != null && player.getPrize().getAmount() > 0 ) {
			return getTextResources().format(LocalizationKey.LOBBY_TOUR_DETAILS_FINISHED_PANEL_PLAYER_WON_CAPTION, player.getPrize().format());
		} else {
			return getTextResources().format(LocalizationKey.LOBBY_TOUR_DETAILS_FINISHED_PANEL_PLAYER_OUT_NO_WIN_CAPTION, IntText.toTextOrEmpty(player.getRank()));
		}
	}

	/**
	 * A null amount shows as an empty string instead of a formatted value.
	 */
	protected String describeTable(Credits number) {
		if (number == null) {
			return "";
		} else {
			return number.formatWith(CreditsFormatter.EXACT_HIDING_ZERO);
		}
	}

	private void refreshSeatsInternal() {
		detailsPresenter.showRegistrationState(tourModel.isLateRegAllowed(), tourModel.getStatus(), tourModel.isAutoRebuy());
	}

	/**
	 * The first argument is true when a ticket is required or the tour is full; for example, a
	 * full tour that needs no ticket still passes true.
	 */
	String buyInText() {
		return new RegistrationColumn(textResources).buyInDisplay(tourModel.isTicketRequired()||tourModel.isFull(), tourModel.getBuyIn());
	}

	boolean isRegistered() {
		// Reports the model's registration; the buttons state uses it to enable unregister.
		return tourModel.isRegistered();
	}
	
	@Override
	public String toString() {
		return "PresenterState";
	}
}
