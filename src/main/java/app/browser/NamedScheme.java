/*
 * Scheme defined only by its name that accepts any content. Two instances are equal when their
 * classes match and their names are equal, and hashCode follows the name, so instances work as map
 * keys.
 */
package app.browser;

import app.address.Scheme;

public class NamedScheme implements Scheme {

    private final String name;

    public NamedScheme(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void validate(String s) {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        NamedScheme other = (NamedScheme) o;
        if (!name.equals(other.name))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
