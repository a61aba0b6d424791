/*
 * Panel with no layout manager that paints its background color at a set alpha over whatever lies
 * behind it, since it reports itself as non-opaque.
 */
package app.layout2;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

public class TranslucentPanel extends JPanel {

    private float alpha;

    public TranslucentPanel(Color background, float alpha) {
        super(null);
        this.setBackground(background);
        this.setOpaque(false);
        this.setAlpha(alpha);
    }

    public void setAlpha(float alpha) {
        // Values out of range are clamped to 0..1, because AlphaComposite rejects alpha outside
        // that range; for example, 1.4 becomes 1.
        if (alpha < 0) {
            alpha = 0;
        } else if (alpha > 1) {
            alpha = 1;
        }
        this.alpha = alpha;
    }

    @Override
    public void paintComponent(Graphics g) {
        super.paintComponent(g);
        // Draws on a copy of the Graphics, so the composite change does not leak into later
        // painting; the copy is disposed afterwards.
        Graphics2D g2 = (Graphics2D) g.create();
        g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, alpha));
        g2.setColor(this.getBackground());
        g2.fillRect(0, 0, (int) this.getBounds().getWidth(), (int) this.getBounds().getHeight());
        g2.dispose();
    }
}
