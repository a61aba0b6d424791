/*
 * Unchecked subtype of AppException, adding nothing but a type that can be caught separately.
 */
package app.errors;

public class ValidationException extends AppException {

    public ValidationException(String message) {
        super(message);
    }
}
