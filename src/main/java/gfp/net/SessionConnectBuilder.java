package gfp.net;

import java.util.Collection;
import java.util.Map;

final class SessionConnectBuilder implements TokenRequestBuilder {
    private final String serviceName;
    private final int port;
    private final Map params;

    SessionConnectBuilder(String serviceName, int port, Map params) {
        this.serviceName = serviceName;
        this.port = port;
        this.params = params;
    }

    public byte[] build(Collection protocols) {
        return MessageEncoder.encodeEvent(serviceName, port, params, protocols);
    }
}
