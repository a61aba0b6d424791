/*
 * Pairs a text style with a background colour, as the renderer looks up per MessageStyle to paint
 * a row's text and panel.
 */
package chat.display;

import app.text.layout.TextStyle;

import java.awt.Color;

public class StyledColor {
    private TextStyle textStyle;
    private Color background;

    public StyledColor(TextStyle textStyle, Color background) {
        this.textStyle = textStyle;
        this.background = background;
    }

    public TextStyle getTextStyle() {
        return textStyle;
    }

    public Color getBackground() {
        return background;
    }
}
