/*
 * Identifies a lobby subscription by its lobby id and query id, and builds the two request
 * messages for it. createQuery asks LobbyFieldLists for the lobby's item fields, while
 * createSummaryQuery sends only the query id. Both wrap their message in a MessageFilter on the
 * lobby id. Equality compares both values, and the hash comes from HashCodes and is cached.
 */
package lobby3;

import util.ChipCollection;
import util.HashCodes;

import messaging.FilteredMessage;
import messaging.Message2;
import messaging.MessageFilter;

import sessionmessage.IndexedItemsMessage;
import lobbymessages.SummaryMessage;

import app.lobby4.LobbyId;

import java.util.ArrayList;
import java.util.List;

/**
 * Subscription for the items and summaries of one lobby, identified by its query id.
 * A LobbySubscription can be used directly as a key
 * in a map since it implements equals and hashCode.
 */
public class LobbySubscription implements ChipCollection {
    private int queryId;
    private LobbyId lobbyType;
    /**
     * A value of -1 marks a hash not yet computed. A real hash equal to -1 is simply recomputed on
     * each call.
     */
    private int hashCodeCache = -1;

    public LobbySubscription(LobbyId lobbyType, int queryId) {
        this.queryId = queryId;
        this.lobbyType = lobbyType;
    }

    public Message2 createQuery() {
        // Throws IllegalArgumentException for a lobby id that LobbyFieldLists does not handle.
        List list = LobbyFieldLists.fieldsFor(lobbyType);
        // new item subscription
        IndexedItemsMessage items = new IndexedItemsMessage(queryId, list);
        MessageFilter filter = new MessageFilter(lobbyType);
        return new FilteredMessage(filter, items);
    }

    public Message2 createSummaryQuery() {
        SummaryMessage summaryMessage = new SummaryMessage(queryId); // summary subscription
        MessageFilter filter = new MessageFilter(lobbyType);
        return new FilteredMessage(filter, summaryMessage);
    }

    public int getQueryId() {
        return queryId;
    }


    public boolean matchesLobbyType(LobbyId lobbyType2) {
        return lobbyType.equals(lobbyType2);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof LobbySubscription) {
            LobbySubscription ls = (LobbySubscription)obj;
            // lobbyType is dereferenced here, so it must be non-null. Two subscriptions are equal
            // only if both the query id and the lobby id match.
            return (queryId == ls.queryId) && lobbyType.equals(ls.lobbyType);
        }
        return false;
    }

    private void computeHash() {
        hashCodeCache = HashCodes.compute(this);
    }

    @Override
    public int hashCode() {
        if (hashCodeCache == -1) {
            computeHash();
        }
        return hashCodeCache;
    }

    @Override
    public List getComponents() {
        // Lobby id first, then the query id boxed as an Integer.
        List list = new ArrayList();
        list.add(lobbyType);
        list.add(Integer.valueOf(queryId));
        return list;
    }

    @Override
    public String toString() {
        // The second value printed is the lobby id.
        return String.format("LobbySubscription<queryId: %s, sessionId: %s>", Integer.valueOf(queryId), lobbyType);
    }
}
