/*
 * Decodes record id 19 by reading one ErrorInfo through RefNameReader and wrapping it in an
 * ErrorResponse.
 */
package app.records.codec;

import app.wire.ValueReader;

import protocol.data.ErrorInfo;
import protocol.data.ErrorResponse;

public final class RefNameWrapperReader {
    public static ErrorResponse read(ValueReader reader) {
        ErrorInfo error = RefNameReader.read(reader);
        return new ErrorResponse(error);
    }

}
