/*
 * Fills a Browser for a GameMode by sending the request string mapped to that mode through a
 * LinkSender, then loading the answered URL through ResponseCallback. A browser that is already
 * loaded skips the request and goes straight to the completion.
 */
package app.handler;

import app.lobby4.GameMode;

import java.util.Map;

import app.browser2.BrowserReadyCallback;
import app.browser2.Browser;
import app.fetch.ResultListener;
import deeplink.LinkSender;

public class ResultHandler implements ResultListener
{
    private LinkSender client;
    private Map lookup;

    public ResultHandler(LinkSender client, Map lookup)
    {
        this.client = client;
        this.lookup = lookup;
    }

    public void onResult(Browser output, GameMode destination)
    {
        onResultWith(output, destination, new NoOpCompletion(this));
    }

    public void onResultWith(Browser output, GameMode destination, BrowserReadyCallback completion)
    {
        // Values in lookup must be Strings or the cast fails; an unmapped mode sends a null
        // request.
        fetch(output, (String)lookup.get(destination), completion);
    }

    private void fetch(Browser output, String request, BrowserReadyCallback callback)
    {
        if (!output.isLoaded())
        {
            client.send(request, new ResponseCallback(this, output, callback));
        }
        else
        {
            callback.onReady(output);
        }
    }
}
