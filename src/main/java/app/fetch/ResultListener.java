/*
 * Implementations fill a Browser for a GameMode; onResultWith also takes a callback for when the
 * browser is ready.
 */
package app.fetch;

import app.lobby4.GameMode;

import app.browser2.BrowserReadyCallback;
import app.browser2.Browser;

public interface ResultListener
{
    public void onResult(Browser output, GameMode destination);
    public void onResultWith(Browser output, GameMode destination, BrowserReadyCallback completion);
}
