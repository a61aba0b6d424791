/*
 * A yes-or-no test of whether a resource requirement is met.
 */
package resource;

public interface ResourceCheck {
    boolean check();
}
