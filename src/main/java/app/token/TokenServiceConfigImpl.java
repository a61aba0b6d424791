/*
 * Supplies the token service's settings from client settings, taking the service URL either from
 * an explicit setting or from a named link.
 */
package app.token;

import app.client2.ClientSettings;
import app.link.LinkLoader;

/**
 * Maps each setting onto a ClientSettings getter. isEnabled reads getTokenEnabled and
 * doNotValidateCerts reads getHttpsCertValidationDisabled, so keep those pairings.
 */
public class TokenServiceConfigImpl implements TokenServiceConfig {

    private final ClientSettings settings;
    private final LinkLoader linkLoader;

    public TokenServiceConfigImpl(ClientSettings settings, LinkLoader linkLoader) {
        this.settings = settings;
        this.linkLoader = linkLoader;
    }

    @Override
    public boolean isEnabled() {
        return settings.getTokenEnabled();
    }

    @Override
    public String getUrl() {
        // An explicit URL setting takes priority; only without one is the "TOKENSERVICE" link
        // looked up through the LinkLoader.
        if (settings.hasTokenServiceUrl()) {
            return settings.getTokenServiceUrl();
        }

        return getLinkLoader().findLink("TOKENSERVICE").getUrl();
    }

    public LinkLoader getLinkLoader() {
        return linkLoader;
    }

    @Override
    public boolean doNotValidateCerts() {
        return settings.getHttpsCertValidationDisabled();
    }

    @Override
    public String getClientCode() {
        return settings.getClientCode();
    }
}
