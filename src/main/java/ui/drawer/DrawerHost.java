/*
 * Layer at z-order 10 holding one DrawerContent built from the avatar source's drawer frame.
 */
package ui.drawer;

import skin.AvatarSource;
import tablewindow.ExpandedStateSetting;
import app.ui.actions.ComponentFactory;
import app.view.PanelLayer;
import skin.frame.FrameSkin;

public class DrawerHost extends PanelLayer {

	private DrawerContent content;

	public DrawerHost(AvatarSource avatarSource,
			ComponentFactory factory, ExpandedStateSetting stateModel) {
		super(false, ZORDER_10, factory.getContext());
		FrameSkin frame = avatarSource.drawerFrame;
		content = new DrawerContent(factory, frame, stateModel);
		setLayer(content);
	}

	@Override
	public void notifyController() {
		// Makes the drawer content visible when the controller is notified.
		content.setVisible(true);
	}

	public boolean isDismissable() {
		return true;
	}
}
