/*
 * Shows a translucent box whose label reads "+" followed by the formatted remaining time.
 * setRemaining updates the label text; paintComponent fills the whole box with the skin's color
 * and alpha before Swing paints the rest.
 */
package app.countdown;

import app.messages.LocalizationKey;
import app.messages.MessageFormatter;
import app.swing.WrappingLabel;
import app.text.layout.GraphicsUtils;
import ui.timebank.TimeBankLabel;
import app.ui.actions.ComponentFactory;
import skin.parse.PanelSkin;

import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JComponent;

public class CountdownOverlay extends JComponent {

	private WrappingLabel label;
	private PanelSkin theme;
	private MessageFormatter formatter;

	public CountdownOverlay(TimeBankLabel labelDefinition, ComponentFactory componentFactory) {
		super();
		// With no layout manager, the label appears only where its own bounds place it.
		setLayout(null);
		setDoubleBuffered(true);
		this.theme = labelDefinition.skin;
		this.formatter = componentFactory.getContext();
		label = componentFactory.createTextLabelComponent(labelDefinition.label);
		add(label);
		setVisible(true);
	}

	public void setRemaining(long timeRemainingMillis) {
		// Rounds up to whole seconds, e.g. 1500 ms gives 2 and 0 ms gives 0.
		int remainingMinutes = (int) Math.ceil(timeRemainingMillis / 1000.0);
		String timeString = formatter.format(LocalizationKey.DATEANDTIME_S, Integer.valueOf(remainingMinutes));
		label.setText("+" + timeString);
	}

	@Override
	protected void paintComponent(Graphics g) {
		Graphics2D g2d = null;
		try {
			// Paints on a copy so the alpha set here does not stay on g for super.paintComponent.
			g2d = (Graphics2D) g.create();
			GraphicsUtils.applyAlpha(g2d, theme.alpha);
			g2d.setColor(theme.fillColor);
			g2d.fillRect(0, 0, getWidth(), getHeight());
		} finally {
			if (g2d != null) {
				g2d.dispose();
			}
		}
		super.paintComponent(g);
	}
}
