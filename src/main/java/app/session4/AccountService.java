/*
 * Exposes account balances by kind, accepts balance updates, posts payloads and registers
 * listeners for tournament and balance events.
 */
package app.session4;

import credits.Credits;
import credits.CreditsType;
import app.table.TournamentEventListener;

public interface AccountService
{
	public Credits getPlayMoneyAccount();
	public Credits getRealMoneyAccount();
	public Credits getAccount(CreditsType type);
	public void updateAccount(Credits amount);
	public void postEvent(Object payload);
	public void addListener(TournamentEventListener listener);
	public void removeListener(TournamentEventListener listener);
}
