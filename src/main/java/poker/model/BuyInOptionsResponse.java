/*
 * Immutable server message wrapping one BuyInOptionsRequestResult, either SUCCESS or one of five
 * other codes; accept passes it to the visitor's overload for this type.
 */
package poker.model;

import app.wrap.ServerMessageVisitor;
import poker.visitor.Message2;

/**
 * The answer to a buy-in options request.
 */
public final class BuyInOptionsResponse implements Message2 {
    private final BuyInOptionsRequestResult result;

    public BuyInOptionsResponse(BuyInOptionsRequestResult result) {
        this.result = result;
    }

    public BuyInOptionsRequestResult getResult() {
        return result;
    }

    public void accept(ServerMessageVisitor visitor) {
        visitor.visit(this);
    }
}
