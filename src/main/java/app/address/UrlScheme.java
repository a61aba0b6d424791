package app.address;

import java.net.MalformedURLException;
import java.net.URL;

public class UrlScheme implements Scheme {
    private String url;

    public UrlScheme(String url) {
        this.url = url;
    }

    @Override
    public String getName() {
        return url;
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
        return url.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        return (o instanceof UrlScheme) && ((UrlScheme) o).getName().equals(getName());
    }

    @Override
    public String toString() {
        return getName();
    }
}
