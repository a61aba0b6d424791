/*
 * Builds a token-based connect message: build passes the stored token, protocol version and
 * parameter map, together with the given protocol collection, to MessageEncoder.encodeRequest and
 * returns the encoded bytes.
 */
package gfp.net;

import java.util.Collection;
import java.util.Map;
import logging.Logger2;
import logging.LoggerFactory;

final class TokenConnectBuilder implements TokenRequestBuilder {
    private final Logger2 log = LoggerFactory.getLogger(TokenConnectBuilder.class);

    /**
     * Fixed at construction, so connecting with a different token needs a new builder.
     */
    private final String token;
    private final int protocolVersion;
    private final Map params;

    TokenConnectBuilder(String token, int protocolVersion, Map params) {
        this.token = token;
        this.protocolVersion = protocolVersion;
        this.params = params;
    }

    public byte[] build(Collection protocols) {
        if (log.isDebugEnabled()) {
            log.debug("Building token connect message.");
        }
        return MessageEncoder.encodeRequest(token, protocolVersion, params, protocols);
    }
}
