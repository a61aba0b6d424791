/*
 * Declares an empty package-private class with no members.
 */
package app.browser2;

class Placeholder {}
