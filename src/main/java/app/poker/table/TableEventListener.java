/*
 * Maps game callbacks to sound effects through the session. Betting actions go through
 * actionSender, the player built with the gate. Wake-up plays directly on the sink, and win-pot
 * and your-turn go to the sink's onViewModeChanged.
 */
package app.poker.table;

import app.table.Player;

import app.tournament.TournamentActionAdapter;

import betting.BettingAction;

import credits.Credits;

import sound.SoundEffect;

class TableEventListener extends TournamentActionAdapter {
	final GameSession session;

	TableEventListener(GameSession gameSession) {
		this.session = gameSession;
	}

	@Override public void onAction(Player player, BettingAction action) {
		// Calls share the BET sound with bets, and activity types not listed play nothing.
		switch (action.getActivityType()) {
			case ACTIVITY_FOLD:
				session.actionSender.onViewModeChanged(SoundEffect.FOLD);
				break;
			case ACTIVITY_CHECK:
				session.actionSender.onViewModeChanged(SoundEffect.CHECK);
				break;
			case ACTIVITY_CALL:
			case ACTIVITY_BET:
				session.actionSender.onViewModeChanged(SoundEffect.BET);
				break;
			case ACTIVITY_RAISE:
				session.actionSender.onViewModeChanged(SoundEffect.RAISE);
				break;
		}
	}

	@Override public void onFold(Player player) {
		session.actionSender.onViewModeChanged(SoundEffect.FOLD);
	}

	/**
	 * The raise flag picks RAISE over BET; amount and predefined are not used.
	 */
	@Override public void onBetOrRaise(Player player, Credits amount, boolean raise, boolean predefined) {
		if (raise) {
			session.actionSender.onViewModeChanged(SoundEffect.RAISE);
		} else {
			session.actionSender.onViewModeChanged(SoundEffect.BET);
		}
	}

	/**
	 * Always BET, even when raise is true.
	 */
	@Override public void onBet(Player player, Credits amount, boolean raise, boolean predefined) {
		session.actionSender.onViewModeChanged(SoundEffect.BET);
	}

	@Override public void onWakeUp() {
		session.table.playNow(SoundEffect.WAKE_UP);
	}

	@Override public void onWinPot() {
		session.table.onViewModeChanged(SoundEffect.WIN_POT);
	}

	@Override public void onYourTurn() {
        session.table.onViewModeChanged(SoundEffect.YOUR_TURN);
    }
}
