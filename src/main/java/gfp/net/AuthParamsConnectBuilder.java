package gfp.net;

import java.util.Collection;
import java.util.Map;
import logging.Logger2;

final class AuthParamsConnectBuilder implements TokenRequestBuilder {
    private Logger2 log;
    private Map authParams;

    public byte[] build(Collection protocols) {
        if (log.isDebugEnabled()) {
            log.debug("Building connect message with authentication parameters.");
        }
        return MessageEncoder.encodeHandshake(authParams, protocols);
    }
}
