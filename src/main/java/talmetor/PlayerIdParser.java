/*
 * Integer.valueOf of the text before the first "@": "42@host" gives 42, while input without "@" or
 * with a non-numeric prefix throws.
 */
package talmetor;

class PlayerIdParser {
    static int parseUserId(String userId) {
        return Integer.valueOf(userId.substring(0, userId.indexOf("@")));
    }
}
