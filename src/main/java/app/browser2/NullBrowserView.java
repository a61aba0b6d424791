/*
 * Browser whose methods do nothing: loads, reloads, HTML, show and stop are ignored. The title is
 * empty, isLoaded is always false and executeScript returns null.
 */
package app.browser2;

import javax.swing.JComponent;

import hidden.HiddenComponentFactory;

public class NullBrowserView implements Browser {

    @Override
    public JComponent getComponent() {
        // Each call builds a new hidden text area, so repeated calls give different component
        // instances.
        return new HiddenComponentFactory().createTextArea();
    }

    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public void reload() {

    }

    @Override
    public void loadWithCallback(String url, BrowserReadyCallback callback) {

    }

    @Override
    public Object executeScript(String script) {
        return null;
    }

    @Override
    public boolean isLoaded() {
        return false;
    }

    @Override
    public void setHtml(String html) {

    }

    @Override
    public void stop() {

    }

    @Override
    public void show() {

    }

    @Override
    public void load(String url) {

    }

}
