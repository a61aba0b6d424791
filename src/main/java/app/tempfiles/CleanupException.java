/*
 * An unchecked exception with no message, fields or constructors of its own.
 */
package app.tempfiles;

public class CleanupException extends RuntimeException
{}
