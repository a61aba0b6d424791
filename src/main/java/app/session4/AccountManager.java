/*
 * Holds one real-money and one play-money balance, each built with its monetary type and the
 * shared clock. Updates go to the balance whose currency equals the amount's type and are then
 * broadcast to the tournament listeners; incoming dual-amount and object-payload messages are
 * turned into those updates or into tournament events. postEvent sends its payload to the bus
 * wrapped in a QueryXmlMessage.
 */
package app.session4;

import credits.Credits;
import credits.CreditsType;
import credits.MonetaryType;
import message2.DualAmountMessage;
import message2.ObjectPayloadMessage;
import message2.QueryXmlMessage;
import message2.TimestampedLabel;
import messaging.MessageBus;
import messaging.StartStopListener;
import app.table.AccountBalance;
import app.table.AmountHolder;
import app.table.TournamentEventListener;
import clock.Clock;

public class AccountManager implements StartStopListener, AccountService
{
	private final MessageBus server;	
	private final AccountBalance realMoneyAccount;
	private final AccountBalance playMoneyAccount;	
	private final ListenerBroadcaster listeners = new ListenerBroadcaster();
	
	public AccountManager(MessageBus server, Clock clock)
	{			
		this.server = server;		
		this.playMoneyAccount = new AccountBalance(MonetaryType.PLAY_MONEY, clock);
		this.realMoneyAccount = new AccountBalance(MonetaryType.REAL_MONEY, clock);	
	}

	public Credits getPlayMoneyAccount()
	{
		return playMoneyAccount.getAmount();
	}

	public Credits getRealMoneyAccount()
	{
		return realMoneyAccount.getAmount();
	}
	
	public Credits getAccount(CreditsType type)
	{		
		return accountFor(type).getAmount();
	}

	public void updateAccount(Credits amount)
	{
		accountFor(amount.getType()).setAmount(amount);
		listeners.onPlayerUpdated(amount.getType().getMonetaryType(), amount);
	}
	
	public void postEvent(Object payload)
	{
		server.send(new QueryXmlMessage(payload));
	}
	
	public void handleDualAmount(DualAmountMessage message)
	{		
		Credits realAmount = message.getRealAmount();
		Credits playAmount = message.getPlayAmount();
		// A missing amount is skipped; the real amount is applied before the play amount, each
		// with its own listener notification.
		if (realAmount != null)
			updateAccount(realAmount);
		if (playAmount != null)
			updateAccount(playAmount);
	}
	
	public void handleObjectPayload(ObjectPayloadMessage message)
	{
		// Any payload that is not a TimestampedLabel, null included, is reported as the tournament
		// ending.
		if (message.getPayload() == null ||
				!(message.getPayload() instanceof TimestampedLabel))
			listeners.onTournamentEnded();
		else {
			TimestampedLabel level = (TimestampedLabel) message.getPayload();
			listeners.onLevelChanged(level.getTimestamp(), level.getLabel());
		}
	}
	
	public void addListener(TournamentEventListener listener)
	{
		listeners.addListener(listener);
	}
	
	public void removeListener(TournamentEventListener listener)
	{
		listeners.removeListener(listener);
	}
	
	public boolean isRealMoneyAccount(long buyInFee)
	{
		// True when the real-money balance can afford the given fee.
		return realMoneyAccount.canAfford(buyInFee);
	}

	public boolean isPlayMoneyAccount(long buyInFee)
	{
		return playMoneyAccount.canAfford(buyInFee);
	}
	
	private AmountHolder accountFor(CreditsType type)
	{
		// Real money is checked first; a type matching neither currency throws
		// IllegalArgumentException, which getAccount and updateAccount pass on to their callers.
		if (realMoneyAccount.getCurrency().equals(type))
			return realMoneyAccount;
		else if (playMoneyAccount.getCurrency().equals(type))
			return playMoneyAccount;
		else
			throw new IllegalArgumentException("No account exists with account type: " + type);
	}
}
