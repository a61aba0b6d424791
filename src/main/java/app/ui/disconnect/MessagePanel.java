/*
 * Covers the content area with a half-translucent panel that holds one message label and carries a
 * MouseBlocker. On each fraction change, this panel and the inner panel are resized to the content
 * bounds times the fraction. The label is then scaled from its skin position and size.
 */
package app.ui.disconnect;

import app.layout2.InterpolationUtil;
import app.soltetra.SolteTra;
import app.model.convert.LayoutConstants;
import app.ui.actions.ComponentFactory;
import app.ui.actions.DefaultButtonFactory;
import app.view.ImagePanel;

import input.MouseBlocker;

import skin.parse.TextSkin;

import skin.AvatarSource;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class MessagePanel extends ImagePanel {

	private javax.swing.JLabel messageLabel;
	private JPanel panel;
	private AvatarSource tableInfo;

	public MessagePanel(ComponentFactory factory, AvatarSource info) {
		super(false, factory, new DefaultButtonFactory());
		populate(info);
	}

	public void populate(AvatarSource info) {

		this.tableInfo = info;
		
		SolteTra config = info.uiLayout.disconnectedDialog;

		panel = getComponentFactory().createTranslucentPanel(LayoutConstants.CONTENT_BOUNDS, config.tableBackground.fillColor, 0.5f);
		
		messageLabel = getComponentFactory().createTextLabelComponent(config.disconnectedMessage);
		// The label first shows the skin's key string until setMessage replaces it.
		messageLabel.setText(config.disconnectedMessage.key);
		panel.add(messageLabel);

		panel.addMouseListener(new MouseBlocker());

		add(panel);
		setBounds(LayoutConstants.CONTENT_BOUNDS);
	}

	public void setMessage(String txt) {
		messageLabel.setText(txt);
	}

	@Override
	public void onFractionChanged(double fraction) {
		super.onFractionChanged(fraction);

		resize(fraction);

		TextSkin textSkin = tableInfo.uiLayout.disconnectedDialog.disconnectedMessage;
		InterpolationUtil.scaleComponent(messageLabel, textSkin.position, textSkin.size, fraction);
	}

	private void resize(double fraction) {
		// Sizes are truncated by the int cast. Example: a content width of 801 at fraction 0.5
		// gives 400.5, which becomes 400.
		setBounds(0, 0, (int) (LayoutConstants.CONTENT_BOUNDS.width * fraction), (int) (LayoutConstants.CONTENT_BOUNDS.height * fraction));
		panel.setBounds(0, 0, (int) (LayoutConstants.CONTENT_BOUNDS.width * fraction), (int) (LayoutConstants.CONTENT_BOUNDS.height * fraction));
	}
}
