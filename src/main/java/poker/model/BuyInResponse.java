/*
 * Immutable server message holding one BuyInResult, SUCCESS or one of five other codes, with no
 * session or pool id; accept dispatches it to the visitor.
 */
package poker.model;

import app.wrap.ServerMessageVisitor;
import poker.visitor.Message2;

/**
 * The answer to a buy-in.
 */
public final class BuyInResponse implements Message2 {
    private final BuyInResult result;

    public BuyInResponse(BuyInResult result) {
        this.result = result;
    }

    public BuyInResult getResult() {
        return result;
    }

    public void accept(ServerMessageVisitor visitor) {
        visitor.visit(this);
    }
}
