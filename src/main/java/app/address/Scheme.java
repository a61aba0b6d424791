/*
 * Contract for address schemes: a name, plus a validation that throws for content the scheme
 * rejects.
 */
package app.address;

public interface Scheme {

    public static final Scheme NONE = new EmptyScheme();
    public abstract String getName();
    public abstract void validate(String s) throws InvalidAddressException;

}
