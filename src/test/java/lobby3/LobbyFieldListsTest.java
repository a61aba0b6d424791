/*
 * Checks the property-id lists that LobbyFieldLists gives each lobby: their sizes, the first id of
 * two lists, and that each summary list starts with the lobby's item list. It also builds a
 * subscription's query and reads back the query's index and field list.
 */
package lobby3;

import static org.junit.Assert.assertEquals;

import app.lobby2.PropertyId;
import app.lobby4.LobbyId;

import java.util.List;

import org.junit.Test;

public class LobbyFieldListsTest {

    @Test
    public void eachLobbySubscribesItsOwnItemFields() {
        assertEquals(15, LobbyFieldLists.fieldsFor(LobbyId.CASH_GAMES).size());
        assertEquals(4, LobbyFieldLists.fieldsFor(LobbyId.QUICK_SEAT).size());
        assertEquals(26, LobbyFieldLists.fieldsFor(LobbyId.SCHEDULED_TOURNAMENTS).size());
        assertEquals(24, LobbyFieldLists.fieldsFor(LobbyId.WAITING_LISTS).size());
        assertEquals(new PropertyId(1007), LobbyFieldLists.fieldsFor(LobbyId.WAITING_LISTS).get(0));
        assertEquals(new PropertyId(5001), LobbyFieldLists.fieldsFor(LobbyId.SCHEDULED_TOURNAMENTS).get(0));
    }

    @Test
    public void summaryFieldsFollowTheItemFields() {
        List cash = LobbyFieldLists.summaryFieldsFor(LobbyId.CASH_GAMES);
        // The cash summary list is its 15 item ids followed by 12 more, 27 in all, and the sublist
        // check below pins the first part.
        assertEquals(15 + 12, cash.size());
        assertEquals(LobbyFieldLists.fieldsFor(LobbyId.CASH_GAMES), cash.subList(0, 15));
        assertEquals(26 + 22, LobbyFieldLists.summaryFieldsFor(LobbyId.SCHEDULED_TOURNAMENTS).size());
        assertEquals(24 + 17, LobbyFieldLists.summaryFieldsFor(LobbyId.WAITING_LISTS).size());
        // strobe has no summary fields of its own
        assertEquals(LobbyFieldLists.fieldsFor(LobbyId.STROBE), LobbyFieldLists.summaryFieldsFor(LobbyId.STROBE));
    }

    /**
     * Quick seat has item fields but no summary list, so asking for one throws.
     */
    @Test(expected = IllegalArgumentException.class)
    public void quickSeatHasNoSummaryFields() {
        LobbyFieldLists.summaryFieldsFor(LobbyId.QUICK_SEAT);
    }

    @Test
    public void aSubscriptionQueriesItsLobbysFieldsUnderItsQueryId() {
        LobbySubscription subscription = new LobbySubscription(LobbyId.WAITING_LISTS, 7);
        // createQuery wraps an IndexedItemsMessage in a FilteredMessage, and both casts rely on
        // that shape.
        messaging.FilteredMessage query = (messaging.FilteredMessage) subscription.createQuery();
        sessionmessage.IndexedItemsMessage items = (sessionmessage.IndexedItemsMessage) query.getMessage();

        assertEquals(7, items.getIndex());
        assertEquals(LobbyFieldLists.fieldsFor(LobbyId.WAITING_LISTS), items.getItems());
        // Two subscriptions built from the same lobby and id must be equal and have equal hash
        // codes, which is what lets them serve as map or set keys.
        assertEquals(subscription, new LobbySubscription(LobbyId.WAITING_LISTS, 7));
        assertEquals(subscription.hashCode(), new LobbySubscription(LobbyId.WAITING_LISTS, 7).hashCode());
    }
}
