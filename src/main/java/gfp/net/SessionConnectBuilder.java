/*
 * Builds a connect message from a huginKey, protocol version and parameter map fixed at
 * construction; each build passes these with the given protocols to MessageEncoder.encodeEvent.
 */
package gfp.net;

import java.util.Collection;
import java.util.Map;

final class SessionConnectBuilder implements TokenRequestBuilder {
    private final String huginKey;
    private final int protocolVersion;
    private final Map params;

    SessionConnectBuilder(String huginKey, int protocolVersion, Map params) {
        this.huginKey = huginKey;
        this.protocolVersion = protocolVersion;
        this.params = params;
    }

    public byte[] build(Collection protocols) {
        return MessageEncoder.encodeEvent(huginKey, protocolVersion, params, protocols);
    }
}
