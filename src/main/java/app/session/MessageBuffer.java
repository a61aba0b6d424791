/*
 * Holds state-indication envelopes for PartitionProxy until a StateCompleteIndication arrives,
 * then sends them all to the proxy's queue in one pass. enqueue keeps only the seven state types.
 * In this base form, any other message is neither stored nor forwarded; subclasses decide what
 * happens to it.
 */
package app.session;

import java.util.Iterator;
import java.util.LinkedList;
import messaging.Message2;
import messaging.MessageEnvelope;
import net.soltetix.CurrentStandingsStateIndication;
import net.soltetix.EntrantsStateIndication;
import net.soltetix.FinishedPlayersStateIndication;
import net.soltetix.StateCompleteIndication;
import net.soltetix.StateIndication;
import net.soltetix.StaticStateIndication;
import net.soltetix.TablesStateIndication;

abstract class MessageBuffer {

	/**
	 * Set by the subclass constructors; flush and FilteredBuffer send envelopes out through its
	 * dispatchEnvelope.
	 */
	protected PartitionProxy proxy;
	protected LinkedList pending = new LinkedList();

	public MessageBuffer() {
	}

	public void enqueue(MessageEnvelope envelope) {
		if (isBufferable(envelope.getMessage())) {
			insert(envelope);
			if (isFlushTrigger(envelope.getMessage())) {
				flush();
			}
		}
	}

	protected boolean isBufferable(Message2 message) {
		return message instanceof StateIndication || message instanceof EntrantsStateIndication
					|| message instanceof StaticStateIndication
						|| message instanceof FinishedPlayersStateIndication || message instanceof TablesStateIndication
							|| message instanceof CurrentStandingsStateIndication
								|| message instanceof StateCompleteIndication;
	}

	protected boolean isFlushTrigger(Message2 message) {
		return message instanceof StateCompleteIndication;
	}

	/**
	 * StaticStateIndication goes to the front and everything else to the back. Example: Entrants,
	 * then Static, then StateComplete flush as Static, Entrants, StateComplete. Two Static
	 * messages come out newest first.
	 */
	private void insert(MessageEnvelope envelope) {
		if (envelope.getMessage() instanceof StaticStateIndication) {
			pending.addFirst(envelope);
		} else {
			pending.addLast(envelope);
		}
	}

	/**
	 * Dispatches in list order, with the completing message last, then empties the list so the
	 * next batch starts fresh.
	 */
	private void flush() {
		for (Iterator iter = pending.iterator(); iter.hasNext();) {
			MessageEnvelope envelope = (MessageEnvelope) iter.next();
			proxy.dispatchEnvelope(envelope);
		}
		pending.clear();
	}

}
