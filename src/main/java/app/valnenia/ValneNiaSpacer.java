/*
 * Holds an empty package-private class with no members and no behavior.
 */
package app.valnenia;

class ValneNiaSpacer {}
