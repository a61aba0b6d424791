/*
 * Panel holding one text label for version text. The label uses the login screen's footer font, is
 * left aligned at the bottom-left origin, and takes the status bar size and background color.
 * initVersionLabel must run before setVersionText, because the label is created there and is null
 * until then. After layout, the panel checks that the new label is visible.
 */
package app.version;

import skin.parse.Alignment;

import skin.parse.TextSkin;

import app.view.ImagePanel;

import app.ui.actions.ComponentFactory;

import app.ui.actions.DefaultButtonFactory;

import app.model.convert.LayoutConstants;

import app.util.Preconditions;

import skin.AvatarSource;

import javax.swing.JLabel;

public class VersionLabelPanel extends ImagePanel {

	private JLabel versionLabel;

	public VersionLabelPanel(ComponentFactory factory) {
		super(false, factory, new DefaultButtonFactory());
	}

	/**
	 * Calling this again adds a second label and replaces the field, leaving the first label in
	 * the panel.
	 */
	public void initVersionLabel(AvatarSource source) {
		TextSkin skin = new TextSkin();
		skin.fontInfo = source.screens.loginScreen.footerText.fontInfo;
		skin.alignment = Alignment.LEFT;
		skin.position = LayoutConstants.BOTTOM_LEFT_ORIGIN;
		skin.size = LayoutConstants.STATUS_BAR_SIZE;
		skin.color = LayoutConstants.BACKGROUND_COLOR;
		versionLabel = getComponentFactory().createTextLabelComponent(skin);
		add(versionLabel);
		setBounds(getBounds2());
		setLayout(null);
		centerContents();
		Preconditions.checkState(versionLabel.isVisible(), "The version lable must be visible");
	}

	public void setVersionText(String text) {
		versionLabel.setText(text);
	}
}
