/*
 * Fans lobby events out to every added listener; the set is a HashSet, so a listener added twice
 * is called once and the call order is unspecified.
 */
package lobby2;

import app.lobbyrow.RowKey;

import java.util.HashSet;
import java.util.Set;

public class CompositeLobbyListener implements LobbyListener {
	private final Set listeners;
	
	public CompositeLobbyListener() {
		listeners = new HashSet();
	}
	@Override
	public void onRowUpdate(RowKey selectedRow) {
		for (LobbyListener listener : (Set<LobbyListener>) listeners) {
			listener.onRowUpdate(selectedRow);
		}
	}

	@Override
	public void onRefresh() {
		for (LobbyListener listener : (Set<LobbyListener>) listeners) {
			listener.onRefresh();
		}
	}
	
	public void addListener(LobbyListener listener) {
		listeners.add(listener);
	}

}
