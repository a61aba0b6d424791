package charset;

import java.nio.charset.Charset;

/**
 * Round-trips between chars and bytes through String with a named charset.
 */
public class CharsetCodec {

    /**
     * Charset.forName throws for an unknown or illegal name; malformed bytes decode to the
     * replacement character.
     */
    public static char[] decode(byte[] bytes, String charsetName) {
        String str = new String(bytes, Charset.forName(charsetName));
        char[] result = str.toCharArray();
        return result;
    }

    public static byte[] encode(char[] chars, String charsetName) {
        String str = new String(chars);
        byte[] bytes = str.getBytes(Charset.forName(charsetName));
        return bytes;
    }
}
