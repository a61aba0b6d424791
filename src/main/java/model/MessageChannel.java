package model;

/**
 * The GFP channels the client subscribes to, by id.
 */
public enum MessageChannel {
    INSTANT_MESSAGE_CHANNEL(1);

    private final int value;

    MessageChannel(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
