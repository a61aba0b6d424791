package app.token;

/**
 * Settings the token proxy reads: on/off, endpoint, certificate-check flag and client code.
 */
public interface TokenServiceConfig {
    boolean isEnabled();
    String getUrl();
    boolean doNotValidateCerts();
    String getClientCode();
}
