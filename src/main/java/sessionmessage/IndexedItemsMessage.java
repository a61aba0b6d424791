/*
 * Message2 pairing an int index with a list of items, with equals and hashCode based on both
 * values.
 */
package sessionmessage;

import messaging.Message2;

import java.util.List;

public class IndexedItemsMessage extends Message2 {
	private int index;
	private List items;

	public IndexedItemsMessage(int index, List items) {
		this.index = index;
		this.items = items;
	}

	public int getIndex() {
		return index;
	}

	public List getItems() {
		return items;
	}

	/**
	 * Equal only to an object of exactly this class with the same index and an equal items list;
	 * null items match only null items.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		IndexedItemsMessage that = (IndexedItemsMessage) o;

		if (index != that.index) return false;
		if (items != null ? !items.equals(that.items) : that.items != null) return false;

		return true;
	}

	/**
	 * Index times 31 plus the list hash: index 2 with null items gives 2 * 31 + 0 = 62.
	 */
	@Override
	public int hashCode() {
		int result = index;
		result = 31 * result + (items != null ? items.hashCode() : 0);
		return result;
	}
}
