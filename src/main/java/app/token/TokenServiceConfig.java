package app.token;

/**
 * Settings the token proxy reads: on/off, endpoint, readiness flag and client code.
 */
public interface TokenServiceConfig {
    boolean isEnabled();
    String getUrl();
    boolean isReady();
    String getClientCode();
}
