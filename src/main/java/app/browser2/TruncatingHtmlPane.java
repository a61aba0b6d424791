package app.browser2;

import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.html.HTMLDocument;

/**
 * A lightweight JEditorPane that truncates the text when the area is too small.
 */
public class TruncatingHtmlPane extends SwingHtmlBrowser {

    /**
     * True once text has been cut; the next pass restores fullText first so a wider pane can show
     * more again.
     */
    private boolean needsRefresh;

    private String fullText;

    public TruncatingHtmlPane(final JEditorPane editor, final JComponent component) {
        super(editor, component);
        editor.setEditable(false);
        editor.setFocusable(false);
        editor.setOpaque(false);
        installResizeListener();
    }

    private void installResizeListener() {
        getEditorPane().addComponentListener(new ResizeTruncator(this));
    }

    @Override
    public void setHtml(String html) {
        // The full HTML is kept so it can be restored after a resize.
        super.setHtml(html);
        fullText = html;
        truncateToFit();
    }

    /**
     * Insert '...' when the text is too large.
     */
     final void truncateToFit() {
        // Read once; the loop compares it with the preferred width as the text shrinks.
        final int width = getEditorPane().getWidth();
        final JEditorPane pane = getEditorPane();

        if (needsRefresh) {
            pane.setText(fullText);
            needsRefresh = false;
        }

        final HTMLDocument doc = (HTMLDocument) pane.getDocument();
        // Starts at the last character and moves one step left on each pass.
        int insertLoc = doc.getLength() - 1;

        //while the pane is too small for the text
        while (width <= pane.getPreferredSize().width && insertLoc > 0) {
            try {
                //replace everything from start of inserting till the end with "..."
                doc.remove(Math.min(insertLoc, doc.getLength()), doc.getLength() - Math.min(insertLoc,doc.getLength()));
                // The dots take the attributes of the character before them, so they match its
                // style.
                doc.insertString(insertLoc, "...", doc.getCharacterElement(insertLoc - 1).getAttributes());

                //prepare to rerun the loop to see if it fits now
                needsRefresh = true;
                insertLoc--;
            } catch (BadLocationException e) {
                // On a bad offset truncation stops, leaving the text as far as it got.
                e.printStackTrace();
                break;
            }
        }
    }
}
