/*
 * Completion that HtmlRequestHandler.onResult uses when the caller supplies none; it ignores the
 * ready browser.
 */
package app.html;

import app.browser2.BrowserReadyCallback;
import app.browser2.Browser;

class EmptyCompletion implements BrowserReadyCallback
{
    final HtmlRequestHandler parent;

    EmptyCompletion(HtmlRequestHandler parent)
    {
        this.parent = parent;
    }

    public void onReady(Browser response)
    {
        // no-op
    }
}
