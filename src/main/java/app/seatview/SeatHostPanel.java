/*
 * Transparent panel with a null layout that holds a single hidden message bubble at its top-left
 * corner, sized to the skin, and passes text on to it.
 */
package app.seatview;

import app.ui.actions.ComponentFactory;

import skin.parse.PanelSkin;
import skin.parse.TextSkin;

import javax.swing.JPanel;

public class SeatHostPanel extends JPanel {

	private MessageBubble bubble;

	public SeatHostPanel(PanelSkin skin, TextSkin textSkin, ComponentFactory skinFactory) {
		setLayout(null);
		bubble = new MessageBubble(this, skin, textSkin, skinFactory);
		bubble.setBounds(0, 0, skin.size.width, skin.size.height);
		bubble.setVisible(false);
		add(bubble);
		setOpaque(false);
	}


	public void showMessage(String text) {
		bubble.showMessage(text);
	}
}
