/*
 * Builds the connect message for a login that uses authentication parameters: build passes the
 * stored parameter map and the caller's protocol collection to MessageEncoder.encodeHandshake and
 * returns the encoded bytes.
 */
package gfp.net;

import java.util.Collection;
import java.util.Map;
import logging.Logger2;
import logging.LoggerFactory;

final class AuthParamsConnectBuilder implements TokenRequestBuilder {
    private final Logger2 log = LoggerFactory.getLogger(AuthParamsConnectBuilder.class);
    /**
     * Stored by reference as given, and read again on every build.
     */
    private final Map authParams;

    AuthParamsConnectBuilder(Map authParams) {
        this.authParams = authParams;
    }

    public byte[] build(Collection protocols) {
        if (log.isDebugEnabled()) {
            log.debug("Building connect message with authentication parameters.");
        }
        return MessageEncoder.encodeHandshake(authParams, protocols);
    }
}
