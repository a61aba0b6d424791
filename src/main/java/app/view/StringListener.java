package app.view;

/**
 * Receives a command or value as a string, such as the action of a clicked button.
 */
public interface StringListener {
  public void accept(String value);
}
