package app.tabs2;

/**
 * Capable of performing an action when a tab is selected
 */
public interface ActionCallback {

  public void onAction();

}
