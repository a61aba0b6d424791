/*
 * A message carrying a LoginError payload, set once in the constructor with no setter to change
 * it.
 */
package message2;

import app.session.LoginError;
import messaging.Message2;

public class PayloadMessage extends Message2 {
    private LoginError payload;

    public PayloadMessage(LoginError payload) {
        this.payload = payload;
    }

    public LoginError getPayload() {
        return payload;
    }
}
