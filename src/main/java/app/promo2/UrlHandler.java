/*
 * Declares one callback method that receives a URL string to open.
 */
package app.promo2;

public interface UrlHandler {
    void openUrl(String url);
}
