package app.browser2;

/**
 * Whether the embedded browser is supported based on the platform.
 */
public enum BrowserSupport {
    EMBEDDED_BROWSER_NOT_SUPPORTED, EMBEDDED_BROWSER_SUPPORTED_BASED_ON_PLATFORM;

    /**
     * True only for EMBEDDED_BROWSER_SUPPORTED_BASED_ON_PLATFORM; BrowserSessionFactory also
     * checks the operating system.
     */
    public boolean isSupported(){
        return this.equals(EMBEDDED_BROWSER_SUPPORTED_BASED_ON_PLATFORM);
    }
}
