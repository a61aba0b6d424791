/*
 * Keeps the buy-in state for one tournament option and the player's balances. Setting a paid
 * option that is not hidden posts a TimestampedLabel request to the AccountService and marks the
 * model pending. onPlayerUpdated and the ModelRefreshTask scheduled on the option's sink both call
 * dismiss(), while onLevelChanged at the option's start time resets the round.
 */
package ui.buyin;

import app.messages.LocalizationKey;
import app.messages.MessageFormatter;
import app.session4.AccountService;
import app.table.TournamentEventListener;
import app.util.Preconditions;
import app.view.PanelController;
import credits.Credits;
import credits.MonetaryType;
import message2.TimestampedLabel;
import tournament.TournamentInfo;

public class BuyInModel extends PanelController implements TournamentEventListener
{
	private final AccountService table;
	private TournamentInfo buyInOption = TournamentInfo.NULL_INFO;

	private Credits localBalance;
	private Credits remoteBalance;
	/**
	 * Stays true after balances arrive, so every later player update re-reads them; only reset()
	 * or onLevelChanged clears it.
	 */
	boolean pending = false;
	/**
	 * True from the request until the first player update; reset() leaves it unchanged.
	 */
	private boolean awaitingResult = false;
	private Boolean readyMode;

	public BuyInModel(AccountService table, MessageFormatter messages, Boolean readyMode)
	{
		super(messages);
		this.readyMode = readyMode;
		this.table = table;
		this.table.addListener(this);
	}

	public boolean canBuyIn()
	{
		return buyInOption.isHidden();
	}

	public void reset()
	{
		buyInOption.getEventSink().cancel();

		localBalance = null;
		remoteBalance = null;
		pending = false;

		setVisible(false);
	}

	public void setBuyInOption(TournamentInfo option)
	{
		Preconditions.check(option.isPresent(), "The BuyInOption cannot be NO_OPTIONS");

		this.buyInOption = option;

		// A pending round is not requested again, so replacing the option keeps the balances
		// already loaded.
		if (!pending && !option.isFree())
		{
			if (!canBuyIn())
			{
				localBalance = null;
				remoteBalance = null;

				final TimestampedLabel event = new TimestampedLabel(option.getStartTime(), option.getName());
				table.postEvent(event);

				pending = true;
				awaitingResult = true;
			}
		}

		// SelectionWatcher and SessionWatcher assert that there was no earlier schedule, so
		// reset(), which cancels, must come before a watched option is set again.
		buyInOption.getEventSink().schedule(new ModelRefreshTask(this));
		setVisible(true);

		dismiss();
	}

	public String getLabel()
	{
		return buyInOption.getName();
	}

	public boolean canConfirm()
	{
		return buyInOption.getEventSink().isScheduled() && isAvailable();
	}

	public boolean isAvailable()
	{
		return isCovered() || canBuyIn();
	}

	private boolean usesRealMoney()
	{
		return buyInOption.getBuyIn().isRealMoney();
	}

	public boolean isCovered()
	{
		if (buyInOption.isFree())
		{
			return true;
		}

		final boolean realMoney = usesRealMoney();
		// A null balance counts as not covered. Example: with real money, a remote balance of 50
		// and a buy-in of 20 give true, and the play-money balance is ignored.
		return (realMoney && remoteBalance != null && remoteBalance.compareTo(buyInOption.getBuyIn()) >= 0) ||
				(!realMoney && localBalance != null && localBalance.compareTo(buyInOption.getBuyIn()) >= 0);
	}

	public String getStatusText()
	{
		final boolean realMoney = usesRealMoney();

		// True exactly when the balance for the option's money type is loaded; otherwise the
		// localized error text is returned.
		if ((!realMoney || remoteBalance != null) && (realMoney || localBalance != null))
		{
			final Credits balance = realMoney ? remoteBalance : localBalance;
			return balance.format();
		}

		return getMessages().format(LocalizationKey.TABLE_ERRORS_ERROR);
	}

	public boolean getReady()
	{
		// Unboxes readyMode, so a null constructor argument throws here.
		return readyMode;
	}

	public boolean isRequired()
	{
		return buyInOption.isFrozen();
	}

	public TournamentInfo getBuyInOption()
	{
		return buyInOption;
	}

	public boolean isAwaiting()
	{
		return awaitingResult;
	}

	@Override
	public void onPlayerUpdated(MonetaryType type, Credits newAmount)
	{
		if (pending)
		{
			localBalance = table.getPlayMoneyAccount();
			remoteBalance = table.getRealMoneyAccount();

			awaitingResult = false;
			dismiss();
		}
	}

	@Override
	public void onLevelChanged(long nextLevelTime, String nextBlindsText)
	{
		if (pending && nextLevelTime == buyInOption.getStartTime())
		{
			pending = false;
			awaitingResult = false;
			reset();
		}
	}

	@Override
	public void onTournamentEnded()
	{
	}

	public void detach()
	{
		table.removeListener(this);
	}
}
