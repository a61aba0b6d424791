package app.token;

import app.client2.ClientSettings;
import app.link.LinkLoader;

/**
 * Maps each setting onto a ClientSettings getter. isEnabled reads getTokenEnabled and
 * doNotValidateCerts reads getHttpsCertValidationDisabled, so keep those pairings.
 */
public class TokenServiceConfigImpl implements TokenServiceConfig {

    private final ClientSettings session;
    private final LinkLoader properties;

    public TokenServiceConfigImpl(ClientSettings session, LinkLoader properties) {
        this.session = session;
        this.properties = properties;
    }

    @Override
    public boolean isEnabled() {
        return session.getTokenEnabled();
    }

    @Override
    public String getUrl() {
        // A status message, when present, takes precedence over the TOKENSERVICE link URL.
        if (session.hasTokenServiceUrl()) {
            return session.getTokenServiceUrl();
        }

        return getProperties().findLink("TOKENSERVICE").getUrl();
    }

    public LinkLoader getProperties() {
        return properties;
    }

    @Override
    public boolean doNotValidateCerts() {
        return session.getHttpsCertValidationDisabled();
    }

    @Override
    public String getClientCode() {
        return session.getClientCode();
    }
}
