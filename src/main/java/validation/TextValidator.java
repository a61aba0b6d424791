package validation;

/**
 * Decides whether a text may stand in an input field.
 */
public interface TextValidator {
    boolean validate(String text);
}
