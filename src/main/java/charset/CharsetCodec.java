/*
 * Converts between byte arrays and char arrays by way of a String, looking up the named charset on
 * every call; Charset.forName throws for an unknown or illegal name.
 */
package charset;

import java.nio.charset.Charset;

public class CharsetCodec {

    public static char[] decode(byte[] bytes, String charsetName) {
        String str = new String(bytes, Charset.forName(charsetName));
        return str.toCharArray();
    }

    public static byte[] encode(char[] chars, String charsetName) {
        String str = new String(chars);
        return str.getBytes(Charset.forName(charsetName));
    }
}
