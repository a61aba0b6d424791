/*
 * Stores one key's answer target in the map shared with the rest of its batch, and fires the batch
 * callback when every key has an entry.
 */
package app.fetch;

import app.html.ImageLinkKey;
import app.link.LinkResult;
import app.link.StatusCode;

import java.util.Map;

import deeplink.LinkResponseListener;

class MapCollector implements LinkResponseListener
{
    final Map results;
    final ImageLinkKey key;
    final int expectedCount;
    final MapListener callback;
    final BatchLoader owner;

    MapCollector(BatchLoader owner, Map results, ImageLinkKey key, int expectedCount, MapListener callback)
    {
        this.owner = owner;
        this.results = results;
        this.key = key;
        this.expectedCount = expectedCount;
        this.callback = callback;
    }

    public void handleResponse(LinkResult msg)
    {
        // Error responses add no entry, so the size check below cannot pass and onComplete is not
        // called for this batch.
        if (msg.getStatusCode() == StatusCode.GENERAL_ERROR) return;

        results.put(key, msg.getTarget());
        if (results.size() == expectedCount)
        {
            callback.onComplete(results);
        }
    }
}
