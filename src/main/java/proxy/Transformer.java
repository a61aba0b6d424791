package proxy;

/**
 * Single-method interface that turns an input object into a result.
 */
public interface Transformer {

	Object transform(Object input);
}
