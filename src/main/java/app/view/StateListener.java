package app.view;

/**
 * The view side of a PanelController: told to dismiss itself and when it becomes active or
 * visible. PanelLayer implements it.
 */
public interface StateListener {
  public void dismiss();

  public void setActive(boolean active);

  public void setVisible2(boolean visible);
}
