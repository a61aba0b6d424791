/*
 * Hook called by AddonPresenter.notifyChanged. AddonDialog implements it to send the add-on
 * request.
 */
package app.addon;

public interface AddonCallback {
    void refresh();
}
