/*
 * Pairs an action type with an amount as a value object whose equality and hash use both fields.
 */
package betting;

import credits.Credits;
import poker.action.ActionType;

public class TypedBet {
    private ActionType type;
    private Credits amount;

    public TypedBet(ActionType type, Credits amount) {
        this.type = type;
        this.amount = amount;
    }

    public Credits getAmount() {
        return amount;
    }

    public ActionType getType() {
        return type;
    }

    @Override
    public boolean equals(Object obj) {
        // equals and hashCode call methods on this object's type and amount, so both must be
        // non-null.
        if (!(obj instanceof TypedBet)) {
            return false;
        }
        TypedBet delegate = (TypedBet) obj;
        return this.type.equals(delegate.type) && this.amount.equals(delegate.amount);
    }

    @Override
    public int hashCode() {
        return 31 * type.hashCode() + amount.hashCode();
    }
}
