/*
 * Empty package-private class with no members.
 */
package app.view;

class PanelStub {
}
