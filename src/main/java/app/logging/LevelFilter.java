/*
 * Allows only messages at ERROR or SYSTEM_INFO, whatever the source; LogConfigurer registers it
 * under "error".
 */
package app.logging;

/**
 * Allow only ERROR and SYSTEM_INFO
 */
class LevelFilter implements LogFilter {
    public boolean allow(Level level, Object source) {
        if (level == Level.ERROR || level == Level.SYSTEM_INFO)
            return true;
        return false;
    }
}
