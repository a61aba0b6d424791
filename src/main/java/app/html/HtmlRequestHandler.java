/*
 * Fills a Browser for a GameMode with HTML built from fetched images and links. The mode selects a
 * RequestGroup from the lookup, and all keys of its pairs are loaded in one BatchLoader batch.
 * HtmlMapCallback builds the page with the group's builder once every key has a result. A browser
 * that is already loaded is handed straight to the completion.
 */
package app.html;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import app.browser2.BrowserReadyCallback;
import app.browser2.Browser;
import app.fetch.BatchLoader;
import app.fetch.ResultListener;
import app.lobby4.GameMode;
import deeplink.LinkSender;

public class HtmlRequestHandler implements ResultListener
{
    private BatchLoader loader;
    private Map lookup;

    public HtmlRequestHandler(LinkSender client, Map lookup)
    {
        this.loader = new BatchLoader(client);
        this.lookup = lookup;
    }

    public void onResult(Browser output, GameMode destination)
    {
        onResultWith(output, destination, new EmptyCompletion(this));
    }

    public void onResultWith(Browser output, GameMode destination, BrowserReadyCallback completion)
    {
        fetch(output, (RequestGroup)lookup.get(destination), completion);
    }

    private void fetch(Browser output, RequestGroup group, BrowserReadyCallback callback)
    {
        if (!output.isLoaded())
        {
            Collection links = group.getGroups();
            // Two keys per pair, in pair order with first before second, so four pairs give eight
            // keys.
            ImageLinkKey[] keys = new ImageLinkKey[links.size() * 2];

            int i = 0;
            for (Iterator it = links.iterator(); it.hasNext();)
            {
                KeyPair pair = (KeyPair)it.next();
                keys[i++] = pair.first;
                keys[i++] = pair.second;
            }

            loader.load(keys, new HtmlMapCallback(this, group, output, callback));
        }
        else
        {
            callback.onReady(output);
        }
    }
}
