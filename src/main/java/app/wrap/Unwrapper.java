/*
 * Delivers incoming bytes to a ByteSink. UNWRAPPING decodes them as a protocol message, uses
 * WrapperCapture to read the wrapper's type and nested payload, and dispatches on that type.
 * NOT_UNWRAPPING passes the raw bytes to onTableLegacy. It reverses Wrapper.
 */
package app.wrap;

import app.protocol.Message2;
import app.protocol.decode.MessageReader;
import app.protocol.model.ProtocolType;
import app.wire.StreamValueReader;

import java.io.ByteArrayInputStream;

public enum Unwrapper implements WrappedByteConsumer {

    UNWRAPPING(true),
    NOT_UNWRAPPING(false),
    ;

    private boolean unwrapping;

    Unwrapper(boolean unwrapping) {
        this.unwrapping = unwrapping;
    }

    @Override
    public void unwrap(byte[] bytes, ByteSink handler) {
        if (unwrapping)
            unwrapMessage(bytes, handler);
        else
            handler.onTableLegacy(bytes);
    }

    private static void unwrapMessage(byte[] bytes, ByteSink handler) {
        StreamValueReader stream = new StreamValueReader(new ByteArrayInputStream(bytes));
        Message2 wrapped = MessageReader.read(stream);
        WrapperCapture capture = new WrapperCapture();
        // If the decoded message never calls visit on the capture, getWrapperType returns null,
        // and switching on null throws NullPointerException.
        wrapped.accept(capture);

        ProtocolType wrapperType = capture.getWrapperType();
        byte[] nestedBytes = capture.getBytes();
        switch (wrapperType) {
            case POOL:
                handler.onPool(nestedBytes);
                break;
            case TABLE_LEGACY:
                handler.onTableLegacy(nestedBytes);
                break;
            case TABLE_STROBE:
                handler.onTableStrobe(nestedBytes);
                break;
            default:
                // Any other ProtocolType is rejected with an unchecked exception naming the type.
                throw new RuntimeException("Message wrapped in " + wrapperType + " not supported.");
        }
    }
}
