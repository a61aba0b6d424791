/*
 * Opener for one scheme name that asks the hosting applet's context to show the content as a URL
 * in a "_blank" target. Content that does not parse as a URL throws MalformedURLException.
 */
package app.browser;

import app.address.Address;

import java.applet.Applet;
import java.net.MalformedURLException;
import java.net.URL;

public class AppletOpener extends SchemeOpener {
    private Applet applet;

    public AppletOpener(String scheme, Applet applet) {
        super(scheme);
        this.applet = applet;
    }

    @Override
    protected boolean doOpen(Address address) throws MalformedURLException {
        applet.getAppletContext().showDocument(new URL(address.getContent()),
                "_blank");
        return true;
    }

}
