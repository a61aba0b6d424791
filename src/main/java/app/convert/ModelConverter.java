/*
 * Turns server message models into client objects: prize lists into SeatConfig entries with their
 * ticket lists, break-rule messages into rounding rules, message cards into a CardList and back,
 * and entrant messages into ranked participants from the TableRegistry. convertNodes first indexes
 * the list's ticket mappings by id, then resolves each prize's ticket ids through that index.
 * convertPoint instead reads tickets that are already attached to the prize. Every cash amount
 * goes through the caller's CreditsFactory, and the registry given at construction is used only by
 * the two entrant conversions.
 */
package app.convert;

import app.rounding.IdentityShift;
import app.rounding.ModuloShift;
import app.rounding.OffsetShift;
import app.table.SeatConfig;
import app.table.TableRegistry;
import credits.Credits;
import credits.CreditsFactory;
import model2.BreakRule;
import model2.PlayerEntrantTuple;
import model2.Prize;
import model2.PrizeList;
import model2.PrizeListPrize;
import model2.Ticket;
import model2.TicketPrizeMapping;
import poker.CardList;
import poker.messages2.Card;
import poker.messages2.ParticipantInfo;
import poker.translate.CardMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import static app.util.Preconditions.checkNotNull;

/**
 * This class is responsible for converting some popular involved models that are sent
 * between the server and the client.
 */
public class ModelConverter {

    /**
     * Source of the ranked participant objects built by convertFeatures and convertNames.
     */
    private TableRegistry provider;

    public ModelConverter(TableRegistry provider) {
        this.provider = provider;
    }

    /**
     * Converts the flattened prize list sent from the server into nodes. Each prize refers to its
     * tickets by id; the ids are resolved through the ticket mapping of the list.
     *
     * @param prizeList The flattened list of prizes
     * @param creditsFactory Converts cash values to credits
     * @return The converted nodes, one per prize
     */
    public List convertNodes(PrizeList prizeList, CreditsFactory creditsFactory) {

        // One entry per prize, in input order; a null prize still adds SeatConfig.EMPTY, so the
        // result size matches the prize list.
        List nodes = new ArrayList();
        Map ticketMap = new HashMap();

        //convert ticket list to a map
        if (prizeList.getTicketMapping() != null) {
            // When two mappings share an id, the later one wins, because put replaces the ticket
            // stored earlier.
            for (TicketPrizeMapping mapping : (List<TicketPrizeMapping>) prizeList.getTicketMapping()) {
                ticketMap.put(mapping.getId(), mapping.getTicket());
            }
        }
        //iterate through each prize or node
        //assemble flattened list into leaf nodes
        if (prizeList.getPrizes() != null) {
            // With no prizes the result is an empty list, not null.
            for (PrizeListPrize listPrize : (List<PrizeListPrize>) prizeList.getPrizes()) {
                nodes.add(convertNode(listPrize, ticketMap, creditsFactory));
            }
        }

        return nodes;
    }

    /**
     * Builds one SeatConfig. A missing cash value counts as 0, so a prize with no value and ticket
     * ids [3] yields 0 credits plus ticket 3, if the map holds id 3.
     */
    private SeatConfig convertNode(PrizeListPrize prize, Map ticketMap, CreditsFactory creditsFactory) {
        // The factory is checked first, even when the prize is null and the EMPTY fallback is
        // returned.
        checkNotNull(creditsFactory);

        SeatConfig leaf = SeatConfig.EMPTY;

        if (prize != null) {
            long value = prize.getCashValue() == null ? 0 : prize.getCashValue();
            Credits price = creditsFactory.create(value);
            List ticketList = convertNodeList(prize.getTickets(), ticketMap, creditsFactory);
            leaf = new SeatConfig(price, ticketList);
        }

        return leaf;
    }

    /**
     * Resolves ids in order against the map built in convertNodes and silently skips ids that have
     * no mapping. For example, ids [1, 5] with only 1 mapped give a one-ticket list.
     */
    private List convertNodeList(List ticketIds, Map ticketMap, CreditsFactory creditsFactory) {
        List ticketList = new ArrayList();
        // A null or empty id list gives an empty list.
        if (ticketIds != null && ticketIds.size() > 0) {
            //lookup the ticket and build the list
            for (Short id : (List<Short>) ticketIds) {
                Ticket cash = (Ticket) ticketMap.get(id);
                if (cash == null) {
                    continue;
                }
                ticketList.add(convertTicket(cash, creditsFactory));
            }
        }
        return ticketList;
    }

    /**
     * Shared by both prize paths: it converts the ticket's value to credits and keeps its type id
     * and description. It is protected, so a subclass can change how tickets are built.
     */
    protected ticket.Ticket convertTicket(Ticket cashTicket, CreditsFactory creditsFactory) {
        Credits value = creditsFactory.create(cashTicket.getValue());
        return new ticket.Ticket(cashTicket.getType().getId(), cashTicket.getDescription(), value);
    }

    /**
     * Converts a prize whose tickets are carried inline rather than by id, so no ticket map is
     * needed; a null prize returns SeatConfig.EMPTY.
     */
    public SeatConfig convertPoint(Prize prize, CreditsFactory creditsFactory) {
        checkNotNull(creditsFactory);

        SeatConfig points = SeatConfig.EMPTY;

        if (prize != null) {
            Credits price = creditsFactory.create(prize.getCashValue());
            List ticketList = convertPoints(prize.getTickets(), creditsFactory);
            points = new SeatConfig(price, ticketList);
        }

        return points;
    }


    /**
     * Converts every inline ticket in order; null or empty input gives an empty list.
     */
    private List convertPoints(List ticketMapping, CreditsFactory creditsFactory) {
        List ticketList = new ArrayList();
        if (ticketMapping != null && ticketMapping.size() > 0) {
            for (Ticket cashTicket : (List<Ticket>) ticketMapping) {
                Ticket cash = cashTicket;
                ticketList.add(convertTicket(cash, creditsFactory));
            }
        }
        return ticketList;
    }

    /**
     * Picks the rounding rule by numeric type: 0 gives OffsetShift, 1 gives IdentityShift, and 2
     * gives ModuloShift, which also takes the start time. Any other value throws, and a missing
     * length, interval or start time becomes 0.
     */
    public app.rounding.BreakRule convertBreakRule(BreakRule input) {
        app.rounding.BreakRule output = null;

        int type = input.getType().getValue();
        switch (type) {

            case 0:
                output = new OffsetShift
                (
                    toLongOrZero(input.getPlayLength()),
                    toLongOrZero(input.getInterval())
                );
                break;

            case 1:
                output = new IdentityShift
                (
                    toLongOrZero(input.getPlayLength()),
                    toLongOrZero(input.getInterval())
                );
                break;

            case 2:
                output = new ModuloShift
                (
                    toLongOrZero(input.getPlayLength()),
                    toLongOrZero(input.getInterval()),
                    toLongOrZero(input.getStartTime())
                );
                break;

            default:
                throw new RuntimeException("Unknown break rule type: " + input.getType());
        }

        return output;
    }

    /**
     * Unboxes a nullable Long, mapping null to 0, so absent message fields do not throw.
     */
    private long toLongOrZero(Long value) {
        long rv = 0L;

        if (value != null) {
            rv = value;
        }

        return rv;
    }

    /**
     * Maps each message card through one CardMapper and keeps the input order.
     */
    public CardList convertSpans(List spans) {
        int length = spans.size();
        List list = new ArrayList(length);
        CardMapper mapper = new CardMapper();
        Iterator i = spans.iterator();
        while (i.hasNext()) {
            Card c = (Card) i.next();
            list.add(mapper.toCard(c));
        }
        return new CardList(list);
    }


    /**
     * Encodes each card as rank * 4 + suit and returns them as message cards.
     *
     * @param communityCards - the cards to encode
     * @return the list of message cards
     */
    public List encodeSpans(CardList communityCards) {

        poker.Card[] cards = communityCards.toArray();

        // The output order follows the CardList's array order.
        LinkedList spans = new LinkedList();

        for (int i = 0; i < cards.length; i++) {
            // Example: rank index 3 and suit index 2 give 3 * 4 + 2 = 14.
            int itemCode = (cards[i].getRank().getIndex() * 4) + cards[i].getSuit().getIndex();
            Card networkCard = new Card((byte) itemCode);
            spans.addLast(networkCard);
        }

        return spans;

    }

    /**
     * Builds a ranked participant from each entrant's user id and nickname, in input order; the
     * result is presized to the input size.
     */
    public List convertFeatures(List messageEntrants) {
        List imageEntrants = new ArrayList(messageEntrants.size());
        for (Iterator it = messageEntrants.iterator(); it.hasNext();) {
            ParticipantInfo messageEntrant = (ParticipantInfo) it.next();
            long playerId = messageEntrant.getUserId().getId();
            String nickname = messageEntrant.getNickname();
            Object imageEntrant = provider.createRankedParticipant(playerId, nickname);
            imageEntrants.add(imageEntrant);
        }
        return imageEntrants;
    }

    /**
     * Works like convertFeatures but for tuple entrants, except that a null list gives an empty
     * result.
     */
    public List convertNames(List messageEntrants) {
        List imageEntrants = new ArrayList();
        if(messageEntrants != null)
        {
            for (Iterator it = messageEntrants.iterator(); it.hasNext();) {
                PlayerEntrantTuple messageEntrant = (PlayerEntrantTuple) it.next();
                long playerId = messageEntrant.getPlayerId();
                String nickname = messageEntrant.getNickname();
                Object imageEntrant = provider.createRankedParticipant(playerId, nickname);
                imageEntrants.add(imageEntrant);
            }
        }
        return imageEntrants;
    }
}
