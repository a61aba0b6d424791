/*
 * Empty package-private class with no members or behavior.
 */
package app.session;

class GameProxyStub {
}
