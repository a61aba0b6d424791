package app.seat;

import clock.Instant;

import tournament.TournamentKey;

import poker.messages2.CashTable;

import app.table.RegistrationStatus;

import app.table.GameRules;

import app.game.model.GameStrategy;

import app.events2.TransitionListener;
import app.events2.Transition;
import app.events2.ClientEvent2;
import app.events2.ClientEventType;
import app.events2.ClientEventListener;

import talmetor.TalmeTorListener;

public class SeatStatusListener implements TransitionListener, ClientEventListener {
	private final Long userId;
	private final GameRules registry;
	private final TalmeTorListener tableView;

	public SeatStatusListener(GameRules registry, TalmeTorListener tableView, Long userId) {
		this.registry = registry;
		this.tableView = tableView;
		this.userId = userId;
	}

	@Override
	public void onTransition(Transition t) {
		// On reaching REGISTERED, the value passed is start millis plus userId: a start of 5000
		// and user 7 give 5007.
		TournamentKey key = t.getTable();
		if (isRegisteredState(t)) {
			// The lists hold only the rows of live lobby subscriptions (a lobby left for its expiry
			// time drops its rows), while every refresh reads the registrations again: a tournament
			// no list holds is reported at a refresh that finds its row listed again.
			GameStrategy tournament = registry.getRules(key);
			if (tournament != null) {
				Instant startTime = tournament.getStartTime();
				tableView.addTournament(key.getKey(), startTime.getMillis() + userId);
			}
		} else if (isUnregisterCompleted(t)) {
			tableView.removeTournament(key.getKey());
		}
	}

	@Override
	public void onClientEvent(ClientEvent2 event) {
		// Only handled while the view is active. Args are the Long id, then the CashTable.
		if (event.getType() == ClientEventType.SEAT_AT_CLIENT_CASHGAMES_TABLE_CHANGED && tableView.isActive()) {
			Object[] args = event.getArgs();
			Long id = (Long)args[0];
			CashTable table = (CashTable)args[1];
			// States 0 and 1 remove the cash game; any other state adds it.
			if (table.getState() != 0 && table.getState() != 1) {
				tableView.addTalrotix(id);
			}
			else {
				tableView.removeTalrotix(id);
			}
		}
	}

	private boolean isRegisteredState(Transition transi) {
		return transi.getTo().equals(RegistrationStatus.REGISTERED);
	}

	private boolean isUnregisterCompleted(Transition transi) {
		RegistrationStatus from = transi.getFrom();
		RegistrationStatus to = transi.getTo();
		return from.equals(RegistrationStatus.UNREGISTER_PENDING) && to.equals(RegistrationStatus.UNREGISTERED);
	}
}
