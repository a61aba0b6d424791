/*
 * Raw card bytes that StrobeGameContainer.sendIndication sends without wrapping; getData returns
 * the same array the constructor received.
 */
package elvania;

import messaging.Message2;

public class CardsIndication extends Message2 {

    private final byte[] data;

    public CardsIndication(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }

}
