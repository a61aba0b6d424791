/*
 * Runs when a batch of keys has been fetched: it renders the group's HTML from the result map,
 * puts it into the Browser, then signals the caller's completion.
 */
package app.html;

import java.util.Map;

import app.browser2.BrowserReadyCallback;
import app.browser2.Browser;
import app.fetch.MapListener;

class HtmlMapCallback implements MapListener
{
    final RequestGroup group;
    final Browser response;
    final BrowserReadyCallback completion;
    final HtmlRequestHandler parent;

    HtmlMapCallback(HtmlRequestHandler parent, RequestGroup group, Browser response, BrowserReadyCallback completion)
    {
        this.parent = parent;
        this.group = group;
        this.response = response;
        this.completion = completion;
    }

    public void onComplete(Map complete)
    {
        String html = group.getBuilder().build(complete);
        // The HTML is set before onReady so that the completion sees the filled browser.
        response.setHtml(html);
        completion.onReady(response);
    }
}
