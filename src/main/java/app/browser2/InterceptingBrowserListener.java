/*
 * Listens to a native-swing web browser and diverts navigation. Each new location is parsed into
 * an Address and offered to the OpenHandler; if accepted, the handler opens it and the event is
 * consumed. Locations the handler refuses, or that fail to parse, fall through to the adapter's
 * default handling. Location changes and loading progress are only logged.
 */
package app.browser2;

import java.io.IOException;

import chrriis.dj.nativeswing.swtimpl.components.WebBrowserAdapter;
import chrriis.dj.nativeswing.swtimpl.components.WebBrowserEvent;
import chrriis.dj.nativeswing.swtimpl.components.WebBrowserNavigationEvent;

import app.address.Address;
import app.address.AddressParser;
import app.address.OpenHandler;
import app.logging.Log;
import app.table.EdtChecker;

public class InterceptingBrowserListener extends WebBrowserAdapter {

    private OpenHandler interceptor;
    private AddressParser resolver;

    public InterceptingBrowserListener(OpenHandler interceptor, final AddressParser resolver) {
        this.interceptor = interceptor;
        this.resolver = resolver;
    }

    @Override
    public void locationChanging(final WebBrowserNavigationEvent locationEvent) {
        // Logged before the EDT check and before parsing, so every attempted location appears in
        // the log.
        Log.getInstance().info(this, "Location changing: "+locationEvent.getNewResourceLocation());
        EdtChecker.checkEdt();
        final String newLocation = locationEvent.getNewResourceLocation();
        try {
            // An IOException from parsing skips the handler entirely; the catch below lets
            // navigation continue as usual.
            final Address address = resolver.parse(newLocation);
            if (interceptor.accepts(address)) {
                interceptor.open(address);
                // Consuming the event keeps the browser from loading the location itself, and the
                // return skips the superclass call.
                locationEvent.consume();
                return;
            }
        } catch (IOException e) {
            Log.getInstance().isDebug(e);
        }
        super.locationChanging(locationEvent);
    }

    @Override
    public void locationChanged(final WebBrowserNavigationEvent locationEvent) {
        super.locationChanged(locationEvent);
        Log.getInstance().info(this, "Location changed: "+locationEvent.getNewResourceLocation());
    }

    @Override
    public void loadingProgressChanged(final WebBrowserEvent webBrowserEvent) {
        super.loadingProgressChanged(webBrowserEvent);
        Log.getInstance().info(this, "Loading progress: "+webBrowserEvent.getWebBrowser().getLoadingProgress());
    }
}
