/*
 * The two codes a ResultStatus holds; only SUCCESS counts as success.
 */
package app.notes.model;

public enum ResultCode {
    SUCCESS,
    GENERAL_ERROR
}
