package app.browser2;

import app.address.OpenHandler;

/**
 * Create browsers. Choosing the right
 * browser is up to the implementations.
 * Each method can return a different browser (but dont have to).
 */
public interface BrowserFactory {

    /**
     * Create a browser that does not handle resizing.
     */
    Browser createBrowser(boolean cookiesEnabled, OpenHandler... openers);

    /**
     * Create a browser that can make popups, for example clicks on urls open in a new browser.
     * @param onSize is called when a popup requests a size.
     */
    Browser createBrowser(boolean cookiesEnabled, PopupSizeListener onSize, OpenHandler... openers);

    /**
     * Whether this factory makes a real browser; the null factories report false.
     */
    boolean isSupported();

    /**
     * An interface field, so it is public static final and one instance is shared by every
     * implementation.
     */
    PopupSizeListener noOpListener = new NoOpPopupSizeListener();
}
