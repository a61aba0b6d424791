/*
 * Document for the chat input that filters each inserted string. The characters &, < and > are
 * dropped, and the field stops accepting characters once the running length is over 100.
 */
package app.chat3;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

class MaxLengthDocument extends PlainDocument {
    final ChatDialogView view;

    MaxLengthDocument(ChatDialogView view) {
        this.view = view;
    }

    @Override
    public void insertString(int offset, String str, AttributeSet a) throws BadLocationException {
        if (str == null) {
            return;
        }
        StringBuilder str2 = new StringBuilder();
        int length = view.inputField.getText().length();
        char[] c = str.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // length is checked before appending, so with 100 characters already present one more
            // is accepted, reaching 101, and the rest are dropped.
            if (c[i] == '&' || c[i] == '<' || c[i] == '>' || length > 100) {
                continue;
            }
            str2.append(c[i]);
            length++;
        }

        super.insertString(offset, str2.toString(), a);
    }
}
