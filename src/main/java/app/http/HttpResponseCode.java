package app.http;

/**
 * The status code of an HTTP response; UNAVAILABLE stands for a request that got no answer.
 */
public final class HttpResponseCode {
    public static final HttpResponseCode OK = new HttpResponseCode(200);
    public static final HttpResponseCode UNAVAILABLE = new HttpResponseCode(503);

    private final int value;

    public HttpResponseCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public boolean isOk() {
        return value == OK.value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof HttpResponseCode && ((HttpResponseCode) o).value == value;
    }

    @Override
    public int hashCode() {
        return value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
