/*
 * Shows a text bubble that grows in through BubbleAnimator, then hides and clears itself after 5
 * seconds without a new message. A message arriving while the bubble is shown replaces the text
 * and restarts the 5-second countdown instead of animating again.
 */
package app.seatview;

import app.ui.actions.ComponentFactory;

import skin.parse.PanelSkin;
import skin.parse.TextSkin;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;
import javax.swing.JTextPane;
import javax.swing.Timer;

class MessageBubble extends JPanel implements ActionListener {

	private Color backgroundColor;
	private Color borderColor;
	Timer hideTimer;
	private BubbleAnimator animator;
	JTextPane textPane;
	final SeatHostPanel host;

	public MessageBubble(SeatHostPanel host,
						 PanelSkin skin,
						 TextSkin textSkin,
						 ComponentFactory skinFactory) {
		super();
		this.host = host;
		setLayout(null);
		setOpaque(false);
		// The skin alpha, taken as 0 to 1, is scaled to 0 to 255; the border alpha is fixed at
		// 0.75, giving 191.
		backgroundColor = new Color(
			skin.fillColor.getRed(),
			skin.fillColor.getGreen(),
			skin.fillColor.getBlue(),
			(int) (skin.alpha * 255));
		borderColor = new Color(
			skin.lineColor.getRed(),
			skin.lineColor.getGreen(),
			skin.lineColor.getBlue(),
			(int) (0.75F * 255));
		textPane = skinFactory.createTextPane(textSkin);
		// Leaves a 4-pixel inset on every side of the bubble.
		textPane.setBounds(4, 4, skin.size.width - 8, skin.size.height - 8);
		add(textPane);
		final Rectangle finishedSize = new Rectangle(0, 0, skin.size.width, skin.size.height);
		// One-shot: it fires a single time, 5 seconds after being started or restarted.
		hideTimer = new Timer(5000, this);
		hideTimer.setRepeats(false);
		animator = new BubbleAnimator(host, this, finishedSize);
	}

	public void showMessage(String text) {
		// A running hide timer means the bubble is fully shown, so only the text and countdown
		// change.
		if (hideTimer.isRunning()) {
			textPane.setText(text);
			hideTimer.restart();
		} else {
			animator.start(new ShowMessageTask(this, text));
		}
	}

	@Override
	public void paint(Graphics g) {
		final Graphics2D g2 = (Graphics2D) g;
		g2.setColor(backgroundColor);
		// Arc sizes of 0 make these plain rectangles.
		g2.fillRoundRect(0, 0, getWidth(), getHeight(), 0, 0);
		g2.setColor(borderColor);
		g2.drawRoundRect(0, 0, getWidth() - 1, getHeight() - 1, 0, 0);
		// The background and border are drawn first so the text pane paints on top.
		super.paint(g);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Fired by the hide timer; the cleared text means the next showMessage animates in again.
		setVisible(false);
		textPane.setText("");
	}
}
