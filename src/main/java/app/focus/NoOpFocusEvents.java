/*
 * FocusEvents whose three callbacks all do nothing.
 */
package app.focus;

public class NoOpFocusEvents implements FocusEvents {
    public void gained() {}

    public void lost() {}

    public void dismiss() {}

}
