/*
 * Builds tag strings. loginTag and chatTag put the seat number in front, and gameTag builds a tag
 * for a table. For seat 3, loginTag with token abc gives -3-LO-0abc.
 */
package app.chat3;

public class ChatTagFormatter {
    private int seatNumber;
    private String token;

    public ChatTagFormatter(int seatNumber, String token) {
        this.seatNumber = seatNumber;
        this.token = token;
    }

    public String loginTag() {
        StringBuilder realmstr = new StringBuilder();
        realmstr.append('-');
        realmstr.append(seatNumber);
        realmstr.append("-LO-0");
        realmstr.append(token);

        return realmstr.toString();
    }

    public String chatTag(String descriptor) {

        StringBuilder str = new StringBuilder();
        str.append('-');
        str.append(seatNumber);
        str.append("-TL-");
        // Hyphens in the descriptor become underscores, so chatTag("a-b") at seat 3 gives
        // -3-TL-a_b.
        str.append(descriptor.replaceAll("-", "_"));

        return str.toString();
    }

    public static String gameTag(String tableName, boolean ready) {
        // The ready flag chooses the prefix: table Main gives -GA-T5-Main when ready and
        // -GA-R5-Main otherwise.
        if (ready) {
            return String.format("-GA-T5-%s", tableName);
        } else {
            return String.format("-GA-R5-%s", tableName);
        }
    }

}
