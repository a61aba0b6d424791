/*
 * Per-thread ByteArrayOutputStream holder for MessageSender, created the first time a thread calls
 * get.
 */
package app.wrap;

import java.io.ByteArrayOutputStream;

final class MessageBufferLocal extends ThreadLocal {
    protected ByteArrayOutputStream createStream() {
        return new ByteArrayOutputStream();
    }
    @Override
    protected Object initialValue() {
        return createStream();
    }
}
