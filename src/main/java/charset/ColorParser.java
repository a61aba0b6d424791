package charset;

/**
 * Reads colour codes of skin properties.
 */
public class ColorParser {

    /**
     * @param code "0xRRGGBB", "#RRGGBB" or a decimal number
     * @return the packed RGB value
     */
    public static int parse(String code) {
        return Integer.decode(code);
    }
}
