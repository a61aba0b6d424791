/*
 * Predicate on one value; removeIf drops each element for which it returns true.
 */
package util.collect;

public interface Filter {
	boolean test(Object value);
}
