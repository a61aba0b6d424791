/*
 * Settings for the service: the enable flag, intervals and timeout in milliseconds, the
 * certificate flag, the lookup key and the login token.
 */
package app.heartbeat;

public interface HeartbeatConfig {

    int linkLookupIntervalMs();

    int heartbeatIntervalMs();

    int timeoutMs();

    boolean isEnabled();

    boolean doNotValidateCerts();
    
    String linkLookupKey();

    String token();

}
