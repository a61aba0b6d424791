/*
 * Signals a missing or unreadable connection setting; carries no message.
 */
package jabber.connection;

@SuppressWarnings(value = "serial")
public class ConnectionSettingsException extends Exception {

}
