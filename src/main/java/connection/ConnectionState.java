/*
 * Two states a Connection switches between; there is no intermediate connecting value.
 */
package connection;

enum ConnectionState {
    NOT_CONNECTED,
    CONNECTED,
}
