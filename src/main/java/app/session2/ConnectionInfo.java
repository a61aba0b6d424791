/*
 * Carries a host and port pair, either given directly or read from client settings by
 * fromSettings, with a readable toString for logs.
 */
package app.session2;

import app.client2.ClientSettings;

public class ConnectionInfo {
    private String host;
    private int port;

    public ConnectionInfo(String host, int port) {
        this.host = host;
        this.port = port;
    }

    /**
     * The values are read once, so later changes to the settings do not reach this object.
     */
    public static ConnectionInfo fromSettings(ClientSettings settings) {
        String host = settings.getHost();
        int port = settings.getPort();
        return new ConnectionInfo(host, port);
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    public String toString() {
        return "ConnectionInfo[host: " + host + ", port: " + port + "]";
    }
}
