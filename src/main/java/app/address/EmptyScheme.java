/*
 * Scheme with an empty name that accepts any content; Scheme.NONE is its shared instance.
 */
package app.address;

final class EmptyScheme implements Scheme {

    @Override
    public String getName() {
        return "";
    }

    @Override
    public void validate(String s) {
    }

    @Override
    public String toString() {
        return "";
    }

}
