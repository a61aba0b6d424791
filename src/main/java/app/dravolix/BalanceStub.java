/*
 * Empty package-private class with no members or behaviour.
 */
package app.dravolix;

class BalanceStub {
}
