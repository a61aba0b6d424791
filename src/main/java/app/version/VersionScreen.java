/*
 * Layer that shows the application name and version in one label, as "V:" name " B:" version. The
 * panel is set as the layer before its label is initialised.
 */
package app.version;

import app.view.PanelLayer;

import app.ui.actions.ComponentFactory;

import skin.AvatarSource;

import app.bugreport.AppInfo;

public class VersionScreen extends PanelLayer {
	private VersionLabelPanel versionPanel;

	public VersionScreen(AvatarSource info, ComponentFactory factory) {
		super(false, ZORDER_10, factory.getContext());
		versionPanel = new VersionLabelPanel(factory);
		setLayer(versionPanel);
		versionPanel.initVersionLabel(info);
		versionPanel.setVersionText("V:" + AppInfo.getInstance().getName() + " B:" + AppInfo.getInstance().getVersion());

	}
}
