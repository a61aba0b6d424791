package table.overlay;

import app.table.Player;
import betting.BettingAction;
import credits.Credits;
import app.tournament.TournamentActionAdapter;
import poker.game.GamePhase;

/**
 * Registered by TableInfoPresenter as its game listener; it turns chip, bet and phase events into
 * a pot refresh.
 */
class PresenterForwarder extends TournamentActionAdapter
{
	final TableInfoPresenter presenter;


	PresenterForwarder(TableInfoPresenter presenter)
	{
		this.presenter = presenter;
	}


	/*
	 * @see TournamentActionAdapter#onAnte(app.table.Player, credits.Credits)
	 */
	@Override
	public void onAnte(Player origin, Credits toPot)
	{
		presenter.updatePot();
	}


	/*
	 * @see TournamentActionAdapter#onBlinds(app.table.Player, credits.Credits, boolean, boolean)
	 */
	@Override
	public void onBlinds(Player player, Credits amount, boolean allIn, boolean forSmall)
	{
		presenter.updatePot();
	}


	/*
	 * @see TournamentActionAdapter#onBringIn(app.table.Player, credits.Credits, boolean, boolean)
	 */
	@Override
	public void onBringIn(Player player, Credits amount, boolean forSmall, boolean allIn)
	{
		presenter.updatePot();
	}


	/*
	 * @see TournamentActionAdapter#onUncalledBet(app.table.Player, credits.Credits)
	 */
	@Override
	public void onUncalledBet(Player player, Credits bet)
	{
		presenter.updatePot();
	}


	/**
	 * Updates the pot display after a betting action.
	 * 
	 * @see TournamentActionAdapter#onPlayerAction(app.table.Player, betting.BettingAction)
	 */
	@Override
	public void onPlayerAction(Player player, BettingAction action)
	{
		presenter.updatePot();
	}


	/**
	 * @see PlayerEventAdapter#onPhaseChanged(GamePhase, GamePhase)
	 */
	public void onPhaseChanged(GamePhase old, GamePhase newp)
	{
		// Phase changes matter because whether the pot shows depends on the current phase.
		presenter.updatePot();
	}


	/**
	 * Unregister listeners.
	 * 
	 * @see PlayerEventAdapter#onDispose()
	 */
	public void onDispose()
	{
		// Disposal unregisters every presenter listener, including this forwarder.
		presenter.unregisterListeners();
	}


}
