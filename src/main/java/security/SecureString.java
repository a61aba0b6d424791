package security;

/**
 * A password or PIN kept as characters rather than as a String; each read hands out a copy.
 */
public final class SecureString {
    private final char[] chars;

    public SecureString() {
        this(new char[0]);
    }

    public SecureString(char[] chars) {
        this.chars = chars.clone();
    }

    public char[] getChars() {
        return chars.clone();
    }

    public char[] toCharArray() {
        return getChars();
    }

    /**
     * The characters in the platform's default charset.
     */
    public byte[] getBytes() {
        return new String(chars).getBytes();
    }

    public boolean isEmpty() {
        return chars.length == 0;
    }
}
