/*
 * PopupSizeListener that ignores every size request; BrowserFactory.noOpListener holds one
 * instance.
 */
package app.browser2;

final class NoOpPopupSizeListener implements PopupSizeListener {
    @Override
    public void onSizeRequested(String url, int width, int height) { }
}
