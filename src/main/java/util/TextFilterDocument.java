/*
 * A plain document that accepts an insertion only if the whole resulting text passes the
 * validator; removals are not checked.
 */
package util;

import validation.TextValidator;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class TextFilterDocument extends PlainDocument {

    private TextValidator filter;

    public TextFilterDocument(TextValidator filter) {
        this.filter = filter;
    }

    @Override
    public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
        // The check sees the full text: inserting "3" at offset 1 into "12" validates "132", and a
        // rejected insertion is silently dropped.
        StringBuilder newText = new StringBuilder(getText(0, getLength()));
        newText.insert(offs, str);
        if (filter.validate(newText.toString())) {
            super.insertString(offs, str, a);
        }
    }
}
