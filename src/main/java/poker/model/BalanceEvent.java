/*
 * Immutable client event with a single amount. accept hands it to the ClientMessageVisitor
 * overload that matches BalanceEvent.
 */
package poker.model;

import app.wrap.ClientMessageVisitor;
import poker.visitor.Event2;

/**
 * Buys in to the pool with the amount.
 */
public final class BalanceEvent implements Event2 {
    private final Amount balance;

    public BalanceEvent(Amount balance) {
        this.balance = balance;
    }

    public Amount getBalance() {
        return balance;
    }

    public void accept(ClientMessageVisitor visitor) {
        visitor.visit(this);
    }
}
