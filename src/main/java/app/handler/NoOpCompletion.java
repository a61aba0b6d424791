/*
 * Completion that ResultHandler.onResult uses when the caller gives none; it ignores the ready
 * browser.
 */
package app.handler;

import app.browser2.BrowserReadyCallback;
import app.browser2.Browser;

class NoOpCompletion implements BrowserReadyCallback
{
    final ResultHandler parent;

    NoOpCompletion(ResultHandler parent)
    {
        this.parent = parent;
    }

    public void onReady(Browser response)
    {
        // no-op
    }
}
