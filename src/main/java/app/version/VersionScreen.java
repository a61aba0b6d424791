package app.version;

import app.view.PanelLayer;

import app.ui.actions.ComponentFactory;

import skin.AvatarSource;

import app.bugreport.AppInfo;

public class VersionScreen extends PanelLayer {
	private VersionLabelPanel versionPanel;

	public VersionScreen(AvatarSource info, ComponentFactory factory) {
		super(false, DEFAULT_LAYER, factory.getContext());
		versionPanel = new VersionLabelPanel(factory);
		add(versionPanel);
		// Must come before setVersionText, which needs the label this call creates. The text reads
		// "V:" + name + " B:" + version.
		versionPanel.initVersionLabel(info);
		versionPanel.setVersionText("V:" + AppInfo.getInstance().getName() + " B:" + AppInfo.getInstance().getVersion());

	}
}
