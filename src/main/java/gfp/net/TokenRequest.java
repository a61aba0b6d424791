/*
 * Holds username, password, realm, service version and connect parameters for a credential login.
 * It encodes them into a service request only when build is called. The protocol list comes from
 * the caller at that moment.
 */
package gfp.net;

import java.util.Collection;
import java.util.Map;
import logging.Logger2;
import logging.LoggerFactory;

final class TokenRequest implements TokenRequestBuilder {
    private final Logger2 log = LoggerFactory.getLogger(TokenRequest.class);
    private final String username;
    private final String password;
    private final String realm;
    private final int version;
    private final Map parameters;


    TokenRequest(String username, String password, String realm, int version, Map params) {
        this.username = username;
        this.password = password;
        this.realm = realm;
        this.version = version;
        this.parameters = params;
    }

    public byte[] build(Collection protocols) {
        if (log.isDebugEnabled()) {
            log.debug("Building token request message with username password.");
        }
        // Encoding is done entirely by MessageEncoder.encodeServiceRequest; this class supplies
        // only the stored fields and the protocols.
        return MessageEncoder.encodeServiceRequest(username, password, realm, version, parameters, protocols);
    }
}
