/*
 * One-method hook that ModifierQueue invokes once its modifiers have run out.
 */
package animation;

public interface Callback2 {
    public void invoke();
}
