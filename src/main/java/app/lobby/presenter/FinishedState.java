/*
 * Presenter state for a finished tour. A caption refresh shows the status text. Once the
 * tournament has a leader, it also flags the leader's name, shows the leader's prize and tickets
 * as a standing subtitle, fills the client's own row through updatePlayers and reveals the prize
 * panel. A registration refresh sets the status note before the base scheduled-status update.
 */
package app.lobby.presenter;

import app.lobby.tour.TourDetailsPresenter;
import app.lobby.tour.TourDetailsView;
import app.lobby.tour.TourInfo;
import app.messages.MessageFormatter;
import app.table.PlayerInfo;
import app.table.RankedParticipant;
import app.table.SeatConfig;
import app.table.TalmeTorRepository;
import app.table.Tournament;
import app.tablecolumns.RowFormatter;

/**
 * The FinishedState shows the winner, the standing and the player's result.
 */
public class FinishedState extends PresenterState {
	
	/**
	 * Same object the base class holds as its TourModel, kept with its TourInfo type to reach
	 * getTournament and getStatusText.
	 */
	private TourInfo table;
	private TalmeTorRepository tournamentRules;

	public FinishedState(TourDetailsView schedTourView, TourInfo table, TourDetailsPresenter detailsPresenter, PlayerInfo playerIdSource, MessageFormatter formatter, TalmeTorRepository tournamentRules) {
		super(schedTourView, table, detailsPresenter, playerIdSource, formatter);
		this.table = table;
		this.tournamentRules = tournamentRules;
	}
	
	@Override
	public void refreshCaptions() {
		Tournament source = table.getTournament();
		view.setRunningNote(table.getStatusText());
		// From here on the local name shadows the table field; it holds the leader, not the
		// TourInfo.
		RankedParticipant table = source.findLeader();
		// A finished tournament joined again (after a reconnect) hears its state before its
		// results; the results' refresh shows the winner.
		if (table == null) {
			return;
		}
		RankedParticipant myTable = source.getMyPlayer();
		// A client with no own entry (null) never gets the prize flag.
		boolean isPrize = (myTable != null && myTable.getNickname().equals(table.getNickname()));
		boolean isSuperNova = tournamentRules.hasPlayer(table.getNickname());
		view.setPrizeFlags(table.getNickname(), isPrize, isSuperNova);
		SeatConfig caption = new SeatConfig(table.getPrize(), table.getTickets());
		String string = RowFormatter.formatStanding(caption);
		view.setPrizeSubtitle(string);
		updatePlayers(source);
		view.showPrizePanel();
		
	}
	
	@Override
	public void refreshRegistration() {
		view.setRunningNote(table.getStatusText());
		super.refreshRegistration();
	}
	
	@Override
	public String toString() {
		return "Finished";
	}
}
