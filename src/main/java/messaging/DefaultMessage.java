/*
 * Concrete Message2 subclass that adds no fields or behaviour of its own.
 */
package messaging;

public class DefaultMessage extends Message2 {
}
