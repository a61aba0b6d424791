package ui.drawer;

import skin.AvatarSource;
import tablewindow.ExpandedStateSetting;
import app.ui.actions.ComponentFactory;
import app.view.PanelLayer;
import skin.frame.FrameSkin;

/**
 * Hosts the drawer content, built from the drawer frame of the avatar source's skin layout. This
 * layer is always dismissable.
 */
public class DrawerHost extends PanelLayer {

	private DrawerContent content;

	public DrawerHost(AvatarSource avatarSource,
			ComponentFactory factory, ExpandedStateSetting stateModel) {
		super(false, DEFAULT_LAYER, factory.getContext());
		FrameSkin frame = avatarSource.resources.skin.layout.drawerFrame;
		content = new DrawerContent(factory, frame, stateModel);
		setController(content);
	}

	@Override
	public void notifyController() {
		// Showing the host makes the content view visible.
		content.getView().setVisible(true);
	}

	@Override
	public boolean isDismissable() {
		return true;
	}
}
