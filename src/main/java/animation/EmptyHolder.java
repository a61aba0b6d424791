/*
 * A class with no fields or methods.
 */
package animation;

class EmptyHolder {

}
