/*
 * Presenter state for a running tour, read through TourInfo. A caption refresh fills the buy-in,
 * the player counts, the client's own row, the current and next level captions, the break and
 * running panels, the late registration progress and the break texts. A registration refresh
 * updates the rebuy and addon heading, the progress and the break texts, then the status note and
 * the base scheduled status.
 */
package app.lobby.presenter;

import app.lobby.tour.TourDetailsPresenter;
import app.lobby.tour.TourDetailsView;
import app.lobby.tour.TourInfo;
import app.messages.LocalizationKey;
import app.messages.MessageFormatter;
import app.table.PlayerInfo;
import app.table.Tournament;
import credits.Credits;
import poker.game.AddonInfo;
import poker.game.RebuyInfo;
import tournament.TournamentStatus;

public class RunningState extends PresenterState {

	/**
	 * The TourInfo passed to the base class as its model, kept to reach the tournament and the
	 * formatted timer texts.
	 */
	private TourInfo table;

	public RunningState(TourDetailsView runningPanel, TourInfo table, TourDetailsPresenter detailsPresenter, PlayerInfo playerIdSource, MessageFormatter formatter) {
		super(runningPanel, table, detailsPresenter, playerIdSource, formatter);
		this.table = table;
	}
	    
	@Override
	public void refreshCaptions() {
		Tournament source = table.getTournament();
		String buyIn = describeBuyIn(source);
		view.setRunningBuyIn(buyIn);
		String players = describePlayers(source);
		view.setRunningPlayers(players);
		
		updatePlayers(source);

		updateLevelCaptions(source);
		updateButtons(source);

		refreshSeats();
		updateAddonTimers();
	}

	@Override
	public void refreshRegistration() {
		updateRebuyTimers();
		refreshSeats();
		updateAddonTimers();
		view.setRunningNote(table.getStatusText());
		super.refreshRegistration();
	}

	private void updateRebuyTimers() {
		String rebuyText = "";
		String addonText = "";
		RebuyInfo rebuyData = table.getRebuyInfo();
		// Rebuy text appears only after a rebuy was performed: the ends-in text while the period
		// is active, the ended text once it has ended, and an empty string otherwise.
		if (rebuyData != null && rebuyData.hasPerformed()) {
			if (rebuyData.isPeriodActive()) {
				rebuyText = String.format("%s %s", getTextResources().format(LocalizationKey.LOBBY_INFO_PANEL_REBUY_ENDS_IN), table.getRebuyEndsInText());
			} else if (rebuyData.isPeriodEnded()) {
				rebuyText = getTextResources().format(LocalizationKey.LOBBY_INFO_PANEL_REBUY_ENDED);
			}
		}
		AddonInfo addonData = table.getAddonInfo();
		// For an activated addon the checks run in order: active, then allowed, then a start
		// countdown shown only while the status is RUNNING.
		if (addonData != null && addonData.isActivated()) {
			if (addonData.isActive()) {
				addonText = String.format("%s %s", getTextResources().format(LocalizationKey.LOBBY_INFO_PANEL_ADDON_ENDS_IN), table.getAddonEndsInText());
			} else if (addonData.isAllowed()) {
				addonText = getTextResources().format(LocalizationKey.LOBBY_INFO_PANEL_ADDON_ENDED);
			} else {
				if (table.getStatus() == TournamentStatus.RUNNING) {
					addonText = String.format("%s %s", getTextResources().format(LocalizationKey.LOBBY_INFO_PANEL_ADDON_STARTS_IN), table.getAddonStartsInText());
				}
			}
		}
		// the rebuy text takes the heading; the addon text then moves to the hint
		if (rebuyText.length() != 0) {
			view.setRunningHeading(rebuyText);
			view.setRunningHint(addonText);
		} else {
			view.setRunningHeading(addonText);
			view.setRunningHint("");		
		}
	}

	/**
	 * Shows break texts: the break end while on break, and the break start whenever the start is
	 * anything other than -1.
	 */
	private void updateAddonTimers() {
		if (table.getTournament().isOnBreak()) {
			view.setStatusHeader(table.getBreakEndText());
		}
		if (table.getTournament().getBreakStart() != -1) {
			view.setRunningStatus(table.getBreakStartText());
		}
	}

	private void updateButtons(Tournament source) {
		// showRunningInfo needs both a break schedule and a set break start.
		if (source.hasBreakSchedule() && source.getBreakStart() != -1) {
			view.showRunningInfo();
		} else {
			view.hideRunningInfo();
		}
		
		// On a break the status panels are shown; otherwise the running panel is.
		if (source.isOnBreak() ) {
			view.showStatusPanels();
		} else {
			view.showRunningPanel();
		}
	}

	private void updateLevelCaptions(Tournament source) {
		String level = getTextResources().format(LocalizationKey.LOBBY_TOUR_DETAILS_RUNNING_PANEL_LEVEL_CAPTION, String.valueOf(source.getLevelNumber()));
		view.setCurrentLevelCaption(level);
		// A seat text longer than 3 characters shrinks the blinds font; e.g. "1500" does and "400"
		// does not.
		if (table.getSeatText(source.getLevelNumber()).length() > 3 ) {
			view.shrinkCurrentBlindsFont();
		} else {
			view.growCurrentBlindsFont();
		}
		String blindsText = table.getBlindsText(source.getLevelNumber());
		view.setCurrentBlinds(blindsText);
		
		String durationText = table.getLevelDurationText(source.getLevelNumber());
		view.setCurrentLevelDuration(durationText);
		// Without a next level, all three next-level fields show a dash rather than staying blank.
		if (source.hasNextLevel()) {
			level = getTextResources().format(LocalizationKey.LOBBY_TOUR_DETAILS_RUNNING_PANEL_LEVEL_CAPTION, String.valueOf(source.getLevelNumber() + 1));
			view.setNextLevelCaption(level);
			// Same shrink rule as for the current level, applied to the level number plus one.
			if (table.getSeatText(source.getLevelNumber() + 1).length() > 3) {
				view.shrinkNextBlindsFont();
			} else {
				view.growNextBlindsFont();
			}
			blindsText = table.getBlindsText(source.getLevelNumber() + 1);
			view.setNextBlinds(blindsText);
			durationText = table.getLevelDurationText(source.getLevelNumber() + 1);
			view.setNextLevelDuration(durationText);
		} else {
			view.setNextLevelCaption("-");
			view.setNextBlinds("-");
			view.setNextLevelDuration("-");
		}
	}

	public void refreshSeats() {
		// The late registration ticker depends on a next level existing; on the last level it is
		// hidden and the progress view is shown.
		if (table.getTournament().hasNextLevel()) {
			view.setLateRegTicker(table.getLateRegTimeLeftText());
			double progress = table.getLateRegProgress();
			// only values within [0, 1] are shown as progress
			if (progress < 0 || progress > 1) {
				// For example, 1.5 only calls showProgress, while 0.4 goes to setRunningProgress
				// and then hideProgress.
				view.showProgress();
			} else {
				view.setRunningProgress(progress);
				view.hideProgress();
			}
		} else {
			view.hideLateRegTicker();
			view.showProgress();
		}
	}

	private String describePlayers(Tournament source) {
		// Active players first, then the total in brackets; for example, 12 active of 40 gives "12
		// (40)".
		return String.valueOf(source.countActivePlayers()) + " (" + source.countPlayers() + ")";
	}

	private String describeBuyIn(Tournament source) {
		String buyIn = "";
		// A null buy-in leaves the caption empty.
		Credits buyInCredits = source.getBuyInCredits();
		if (buyInCredits != null) {
			buyIn = buyInCredits.format();
		}
		return buyIn;
	}
	
	@Override
	public String toString() {
		return "Running";
	}
	
}
