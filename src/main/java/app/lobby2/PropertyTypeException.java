package app.lobby2;

/**
 * A lobby property was read as a type it does not have.
 */
public class PropertyTypeException extends RuntimeException {
    public PropertyTypeException(String message) {
        super(message);
    }
}
