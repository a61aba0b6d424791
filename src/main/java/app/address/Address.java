/*
 * Holds an address as a scheme plus a content string. The public two-argument constructor asks the
 * scheme to validate the content, while EMPTY and the no-argument constructor pair Scheme.NONE
 * with empty content. Accessors split the content at '?' into path and query, and getParam hands
 * that query to QueryParser. Equality and hashing combine scheme and content.
 */
package app.address;

public class Address {

    private final Scheme scheme;
    private final String content;
    /**
     * Built through the private constructor, so no validate call is made.
     */
    public static final Address EMPTY = new Address(Scheme.NONE);

    private Address(Scheme scheme) {
        this.scheme = scheme;
        this.content = "";
    }

    public Address(Scheme scheme, String content) throws InvalidAddressException {
        this.scheme = scheme;
        this.content = content;
        // Validation runs after the fields are set and throws out of the constructor, so no
        // Address exists for rejected content.
        this.scheme.validate(this.content);
    }

    public Address() {
        this.scheme = Scheme.NONE;
        this.content = "";
    }

    public Scheme getScheme() {
        return scheme;
    }

    public String getContent() {
        return content;
    }

    /**
     * @return the content without query parameters
     */
    public String getPath() {
        return content.split("\\?")[0];
    }

    /**
     * @return the path without a leading "scheme://" and without leading or trailing slashes, e.g. foo/bar
     */
    public String getTarget() {
        String target = getPath();
        if (target.contains("://"))
            target = target.split("://")[1];
        return target.replaceFirst("^/+", "").replaceFirst("/+$", "");
    }

    public String getQuery() {
        String query = "";
        try {
            // Content ending in '?', such as "a?", splits into one element, so the index throws
            // and the catch returns "".
            if (!content.contains("?"))
                return query;
            else
                return content.split("\\?")[1];
        } catch(Exception e) {
            return query;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == null)
            return false;
        else
        if (o == this)
            return true;
        else
        if (!o.getClass().equals(getClass()))
            return false;
        Address other = (Address) o;
        return other.scheme.equals(scheme) && other.content.equals(content);
    }

    @Override
    public int hashCode() {
        return scheme.hashCode() + content.hashCode();
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        if (scheme != null && scheme.getName().length() > 0) {
            buffer.append(scheme.getName());
            buffer.append(':');
        }
        if (content != null)
            buffer.append(content);
        return buffer.toString();
    }

    public String getParam(String key) {
        return (String) QueryParser.parseQuery(getQuery()).get(key);
    }
}
