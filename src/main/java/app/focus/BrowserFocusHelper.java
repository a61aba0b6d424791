package app.focus;

import java.applet.Applet;

import javax.swing.JApplet;

import app.logging.Log;
import netscape.javascript.JSException;
import netscape.javascript.JSObject;

/**
 * A general class for focus issues of an applet in a browser.
 */
public class BrowserFocusHelper {

    /**
     * Order matters: the applet takes focus first, then the browser window is blurred and
     * refocused.
     */
    public void restoreFocus(JApplet client, Applet applet) {
        client.requestFocus();
        blurBrowser(applet);
    }


    public void blurBrowser(Applet applet) {
        try {
            // getWindow came with the browser plug-in, not JDK 17's jdk.jsobject: absent, it fails like a script call
            JSObject jso = (JSObject) JSObject.class.getMethod("getWindow", Applet.class).invoke(null, applet);
            if (jso != null) {
                // Blurs and then refocuses the top browser window.
                jso.eval("self.top.blur(); self.top.focus();");
            } else {
                Log.getInstance().error(this, "JavaScript call failed. JSObject is null.");
            }
        } catch (JSException | ReflectiveOperationException e) {
            // Script failures are only logged and never reach the caller.
            Log.getInstance().error(e);
        }
    }

}
