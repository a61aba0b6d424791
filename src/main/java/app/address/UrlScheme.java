package app.address;

import java.net.MalformedURLException;
import java.net.URL;

public class UrlScheme implements Scheme {
    private String name;

    public UrlScheme(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void validate(String content) throws InvalidAddressException {
        try {
            new URL(content);
            return;
        } catch (MalformedURLException e) {
            throw new InvalidAddressException(content, e);
        }
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    /**
     * Equal to any UrlScheme with the same name, which matches hashCode.
     */
    @Override
    public boolean equals(Object o) {
        return (o instanceof UrlScheme) && ((UrlScheme) o).getName().equals(getName());
    }

    @Override
    public String toString() {
        return getName();
    }
}
