/*
 * Exposes the package-private ChannelRegistry as a MessageRegistry; creating one attaches it to
 * the client's stream.
 */
package app.channel;

import com.melvanix.gfp.client.GfpClient;

public class RegistryFactory {

    public static MessageRegistry create(GfpClient client) {
        return new ChannelRegistry(client);
    }

}
