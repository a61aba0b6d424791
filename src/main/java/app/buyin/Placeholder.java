/*
 * Package-private class with no members and no behavior.
 */
package app.buyin;

class Placeholder {

}
