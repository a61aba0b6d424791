/*
 * Sends one LinkSender request per key and lets per-key MapCollector listeners fill one shared
 * map, which reaches the MapListener once every key has an entry.
 */
package app.fetch;

import java.util.HashMap;
import java.util.Map;

import deeplink.LinkSender;
import app.html.ImageLinkKey;
import params.ClientSettings;
import app.settings.QuickSelectKey;

public class BatchLoader
{
    private LinkSender client;

    public BatchLoader(LinkSender client)
    {
        this.client = client;
    }

    public void load(ImageLinkKey[] keys, MapListener callback)
    {
        final int count = keys.length;
        final Map results = new HashMap();

        for (ImageLinkKey key: keys)
        {
            // CRMIMAGES keys are looked up by image id, all other types by link id.
            QuickSelectKey type = key.getType().equals("CRMIMAGES") ? QuickSelectKey.IMAGE_ID_KEY : QuickSelectKey.LINK_ID_KEY;
            ClientSettings settings = new ClientSettings(type.toString(), key.getName());
            client.send(key.getType(), settings, new MapCollector(this, results, key, count, callback));
        }
    }
}
