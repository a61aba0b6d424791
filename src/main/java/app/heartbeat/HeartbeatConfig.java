package app.heartbeat;

public interface HeartbeatConfig {

    int retryCount();

    int heartbeatIntervalMs();

    int timeoutMs();

    boolean isEnabled();

    boolean doNotValidateCerts();
    
    String linkLookupKey();

    String token();

}
