/*
 * Maps one object to another; ConstantFunction is one implementation.
 */
package functional;

public interface Function {
	Object apply(Object arg);
}
