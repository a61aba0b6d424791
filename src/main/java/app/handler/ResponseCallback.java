/*
 * Loads the URL carried by a link response into the waiting Browser, handing the caller's
 * completion to loadWithCallback.
 */
package app.handler;

import app.link.LinkResult;
import app.link.StatusCode;

import deeplink.LinkResponseListener;

import app.browser2.BrowserReadyCallback;
import app.browser2.Browser;

class ResponseCallback implements LinkResponseListener
{
    final Browser response;
    final BrowserReadyCallback completion;
    final ResultHandler parent;

    ResponseCallback(ResultHandler parent, Browser response, BrowserReadyCallback completion)
    {
        this.parent = parent;
        this.response = response;
        this.completion = completion;
    }

    public void handleResponse(LinkResult msg)
    {
        // On an error the browser is not loaded and the completion is not called.
        if (msg.getStatusCode() == StatusCode.GENERAL_ERROR) return;
        response.loadWithCallback(msg.getUrl(), completion);
    }
}
