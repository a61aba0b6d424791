/*
 * Function that ignores its argument and always returns the value given at construction.
 */
package functional;

public class ConstantFunction implements Function {
	private final Object value;

	public ConstantFunction(Object value) {
		this.value = value;
	}

	@Override
	public Object apply(Object key) {
		return value;
	}
}
