/*
 * Unchecked exception whose message embeds the rejected PropertyId through string concatenation.
 */
package app.lobby2;

public class InvalidPropertyException extends RuntimeException {
  public InvalidPropertyException(PropertyId identifier) {
    super("Invalid property identifier " + identifier);
  }
}
