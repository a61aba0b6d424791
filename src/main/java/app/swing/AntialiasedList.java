/*
 * JList that applies the shared quality rendering hints before normal painting; the cast requires
 * the Graphics passed in to be a Graphics2D.
 */
package app.swing;

import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JList;

import app.text.layout.GraphicsUtils;

public class AntialiasedList extends JList {

    @Override
    protected void paintComponent(final Graphics graphics) {
        GraphicsUtils.applyQualityHints((Graphics2D) graphics);
        super.paintComponent(graphics);
    }
}
