/*
 * An empty package-private class with no fields or methods.
 */
package statemachine;

class StateMachinePlaceholder {
}
