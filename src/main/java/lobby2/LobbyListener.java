/*
 * Callback contract for a changed row selection and for a lobby refresh.
 */
package lobby2;

import app.lobbyrow.RowKey;

public interface LobbyListener {
	public void onRowUpdate(RowKey selectedRow);

	public void onRefresh();
}
