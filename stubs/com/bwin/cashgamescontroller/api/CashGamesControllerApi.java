// Stand-in for the client API of the operator's cash-games controller web service
// (…cashgamescontroller.api), which no registry serves: only the members the client calls.
package com.bwin.cashgamescontroller.api;

public interface CashGamesControllerApi {
	/** Asks the service to seat the player at the given seat of the named table. */
	void seatPlayerRequest(String tableName, int seatIndex, ResponseCallback<Void> callback);
}
