/*
 * Replays a table's queued actions one batch per Swing timer tick and reports each step to
 * StateListeners. A POT_UPDATED event fills results, a list of per-index credit totals, by passing
 * the table's pots through the ListTransform. HAND_FINISHED copies the table's action queue into
 * pending and starts the timer, and HAND_COMPLETE stops it. Each tick first reports the seats of
 * the previous batch, then takes the next run of combinable same-index actions, announces their
 * merged cards and subtracts each paid amount from its index's total. The replay ends when pending
 * or results is empty.
 */
package tablemodel;

import app.events2.HandEvent;
import app.events2.HandEventListener;
import app.table.Table;
import credits.Credits;
import handactions.QueuedAction;
import seating.SeatId;
import poker.CardList;
import table.TableContext;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import javax.swing.Timer;

public class HandActionController implements HandEventListener, ActionListener {

    /**
     * Shared instance whose listener registration, timer ticks and hand events do nothing.
     */
    public static final HandActionController DISABLED = new NoOpHandController();

    private TableContext table;
    private Timer timer;
    /**
     * StateListeners told about every replay step, in the order they were added.
     */
    private List listeners;
    /**
     * Actions still to replay; each HAND_FINISHED replaces it with a fresh copy of the table's
     * queue.
     */
    private Queue pending;
    /**
     * Credits totals by index, rebuilt from the pots on POT_UPDATED and emptied by stopAndReset.
     */
    private List results;
    /**
     * Actions shown on the previous tick; their seats are reported at the start of the next tick.
     */
    private List batch;
    private final ListTransform transform;

    public HandActionController(TableContext hand, ListTransform transform) {
        this.table = hand;
        this.transform = transform;
        
        // The first tick comes 1150 ms after start and later ticks every 650 ms; with coalescing
        // off, late ticks are each delivered and not merged, so no batch is skipped.
        timer = new Timer(650, this);
        timer.setInitialDelay(1150);
        timer.setCoalesce(false);
        listeners = new ArrayList();
        pending = new LinkedList();
        results = new ArrayList();
        // Starts as the immutable empty list; it is only replaced, never added to.
        batch = Collections.emptyList();
        
        // Registration happens at construction, so reset() is what detaches the controller again.
        registerListener();
    }
    
    /**
     * Used by NoOpHandController; it sets only the transform.
     */
    HandActionController() {
        this.transform = new SortingTransform();
    }
    
    private void registerListener() {
        table.getTable().addTableListener(this);
    }

    private void unregisterListener() {
        table.getTable().removeTableListener(this);
    }

    public void addListener(StateListener listener) {
        this.listeners.add(listener);
    }

    /**
     * stopAndReset runs before listeners.clear so every listener still hears onCleared; afterwards
     * the controller gets no table events.
     */
    public void reset() {
        stopAndReset();
        unregisterListener();
        listeners.clear();
    }

    /**
     * Example: queue [A idx0 combinable, B idx0 combinable, C idx1]. Tick 1 shows A and B; tick 2
     * reports A's and B's seats, then shows C; tick 3 reports C's seat, finds pending empty and
     * stops.
     */
    public void actionPerformed(ActionEvent e) {
        if( !batch.isEmpty() ) {
            clearSeatBatch();
        }
        batch = Collections.emptyList();
        // Empty results means no POT_UPDATED has arrived since the last stopAndReset, so there are
        // no totals to subtract from.
        if( pending.isEmpty() || results.isEmpty() ) {
            stopAndReset();
            return;
        }
        batch = collectBatch();
        // Merged cards are announced before the per-action amounts, so listeners see the states
        // first.
        notifyStates(combineStates(batch));
        applyUpdates(batch);
    }

    public void onHandEvent(HandEvent event) {
        switch( event.getType() ) {
            case POT_UPDATED:
                // Totals are rebuilt from the current pots.
                applyTransform();
                break;
            case HAND_FINISHED:
                loadQueue();
                break;
            case HAND_COMPLETE:
                stopAndReset();
                break;
        }
    }

    /**
     * Always takes the head action, then keeps taking while the last taken and the next are both
     * combinable with the same index. Example: [idx2 comb, idx2 comb, idx2 not comb, idx2 comb]
     * yields the first two; the third goes alone on the next tick and the fourth on the one after.
     * It is called only after actionPerformed has checked that pending is not empty.
     */
    private List collectBatch() {
        List batch = new ArrayList();
        batch.add(pending.poll());
        while( !pending.isEmpty() ) {
            QueuedAction tail = (QueuedAction)batch.get(batch.size() - 1);
            QueuedAction head = (QueuedAction)pending.peek();
            if( tail.combinable && head.combinable && head.index == tail.index ) {
                batch.add(pending.poll());
            } else {
                break;
            }
        }
        return batch;
    }

    /**
     * Folds every action's cards into one CardList, starting from an empty one.
     */
    private CardList combineStates(List batch) {
        CardList states = new CardList();
        for( QueuedAction item : (List<QueuedAction>)batch ) {
            states = CardList.union(states, item.cards);
        }
        return states;
    }

    /**
     * The batch has already been polled off pending, so computeValue sees only later actions when
     * deciding each remainder.
     */
    private void applyUpdates(List batch) {
        for( QueuedAction item : (List<QueuedAction>)batch ) {
            SeatId seat = item.seat;
            int index = item.index;
            Credits paid = item.amount;
            Credits remaining = computeValue(index, paid, pending);
            results.set(index, remaining);
            notifyUpdate(seat, paid, index, remaining);
        }
    }

    /**
     * Reports one seat per action, so a seat with two actions in the batch is reported twice.
     */
    private void clearSeatBatch() {
        for( QueuedAction item : (List<QueuedAction>)batch ) {
            notifySeat(item.seat);
        }
    }

    // The remainder is kept only while further actions for the same index are still queued.
    private Credits computeValue(int index, Credits amount, Queue queue) {
        // Example: total 100 and amount 40 return 60 if the queue still holds an action with this
        // index, and ZERO otherwise.
        Credits total = (Credits)results.get(index);
        total = total.subtract(amount);
        for( QueuedAction item : (Queue<QueuedAction>)queue ) {
            if( item.index == index ) {
                return total;
            }
        }
        return Credits.ZERO;
    }

    /**
     * An empty pot list leaves the previous totals in place.
     */
    private void applyTransform() {
        List pots = getTable().getPots();
        if( pots.isEmpty() ) {
            return;
        }
        results = transform.transform(pots);
    }

    private void loadQueue() {
        Queue queue = table.getTable().getActionQueue();
        // A copy is taken so that polling here does not consume the table's own queue.
        pending = new LinkedList(queue);
        if( !pending.isEmpty() ) {
            timer.start();
        }
    }

    /**
     * Listeners are told first, then the timer stops; emptying results makes any tick that still
     * arrives end at the check in actionPerformed, and emptying batch means the last batch's seats
     * get no onSeatChanged.
     */
    private void stopAndReset() {
    	notifyCleared();
        timer.stop();
        results = new ArrayList();
        batch = Collections.emptyList();
    }

    private void notifyStates(CardList cards) {
        for( StateListener listener : (List<StateListener>)listeners ) {
            listener.onStatesChanged(cards);
        }
    }

    private void notifyUpdate(SeatId seat, Credits paid, int index, Credits amount) {
        // When the seat belongs to this client, the game is updated before listeners hear of the
        // amount.
        if (table.getTable().isClientSeat(seat)) table.getTable().getGame().update();
        for( StateListener listener : (List<StateListener>)listeners ) {
            listener.onStateUpdated(seat, paid, index, amount);
        }
    }

    private void notifySeat(SeatId seat) {
        for( StateListener listener : (List<StateListener>)listeners ) {
            listener.onSeatChanged(seat);
        }
    }
    
    private void notifyCleared() {
        for( StateListener listener : (List<StateListener>)listeners ) {
            listener.onCleared();
        }
    }

    private Table getTable() {
        return table.getTable();
    }

}
