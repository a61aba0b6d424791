/*
 * Message2 pairing an InterestKey and an index with a list of items; instances come only from
 * create, which fills the list from the lobby's summary fields.
 */
package sessionmessage;

import app.lobby2.InterestKey;
import app.lobby4.LobbyId;
import lobby3.LobbyFieldLists;
import messaging.Message2;

import java.util.List;

public class ItemListMessage extends Message2 {
	private InterestKey player;
	private int index;
	private List items;

	/**
	 * Private, so every instance gets its item list through create.
	 */
	private ItemListMessage(InterestKey player, int index, List items) {
		super();
		this.player = player;
		this.index = index;
		this.items = items;
	}

	/**
	 * Looks up the items with LobbyFieldLists.summaryFieldsFor for the given lobby; the LobbyId
	 * itself is not kept in the message.
	 */
	public static ItemListMessage create(LobbyId lobby, int index, InterestKey player) {
		List items = LobbyFieldLists.summaryFieldsFor(lobby);
		return new ItemListMessage(player, index, items);
	}

	public InterestKey getPlayer() {
		return player;
	}

	public int getIndex() {
		return index;
	}

	public List getItems() {
		return items;
	}

}
