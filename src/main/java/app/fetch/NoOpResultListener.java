/*
 * ResultListener whose methods do nothing; onResultWith does not call the completion it is given.
 */
package app.fetch;

import app.lobby4.GameMode;

import app.browser2.BrowserReadyCallback;
import app.browser2.Browser;

public class NoOpResultListener implements ResultListener
{
    public void onResult(Browser output, GameMode destination) { }
    public void onResultWith(Browser output, GameMode destination, BrowserReadyCallback completion) { }
}
