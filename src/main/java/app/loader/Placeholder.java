/*
 * Empty package-private class with no fields or methods.
 */
package app.loader;

class Placeholder {

}
