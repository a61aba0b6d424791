/*
 * Builds a header from the skin's disconnected-dialog layout. It holds a panel that is half
 * translucent, filled with that layout's table background color, and shows the disconnected
 * message label. A MouseBlocker is attached to the panel. The header and its panel both take the
 * tall content bounds.
 */
package app.table3;

import app.view.ImagePanel;

import app.ui.actions.ComponentFactory;

import app.ui.actions.DefaultButtonFactory;

import skin.AvatarSource;

import app.soltetra.SolteTra;

import app.model.convert.LayoutConstants;

import input.MouseBlocker;

import javax.swing.JPanel;

public class HeaderPanel extends ImagePanel {
	public HeaderPanel(ComponentFactory factory, AvatarSource source) {
		super(false, factory, new DefaultButtonFactory());
		buildLayout(source);
	}

	private void buildLayout(AvatarSource source) {
		SolteTra lc = source.uiLayout.disconnectedDialog;
		// 0.5f is the translucency passed for the panel.
		JPanel panel = getComponentFactory().createTranslucentPanel(LayoutConstants.CONTENT_BOUNDS_TALL, lc.tableBackground.fillColor, 0.5f);
		panel.add(getComponentFactory().createTextLabelComponent(lc.disconnectedMessage));
		panel.addMouseListener(new MouseBlocker());
		add(panel);
		setBounds(LayoutConstants.CONTENT_BOUNDS_TALL);
	}
}
