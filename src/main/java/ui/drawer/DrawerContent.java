/*
 * Builds the drawer's toggle strip from a frame skin and keeps an expanded-state model in step
 * with it. The first button marks the model expanded and sends "expand" through the root pane, and
 * the second marks it collapsed and sends "collapse". Only the button matching the initial state
 * is shown. On each scale change the strip is moved and resized from layout constants.
 */
package ui.drawer;

import java.awt.Rectangle;

import tablewindow.ExpandedStateSetting;
import app.model.convert.LayoutConstants;
import app.swing.ButtonPairPanel;
import app.swing.RootPaneActionDelegate;
import app.ui.actions.ComponentFactory;
import app.ui.actions.DefaultButtonFactory;
import app.view.ImagePanel;
import skin.frame.FrameSkin;
import skin.parse.SliderSkin;

public class DrawerContent extends ImagePanel {
	/**
	 * Package-private so the show and hide listeners can write the expanded flag.
	 */
	final ExpandedStateSetting stateModel;
	private final ButtonPairPanel toggleView;
	private final Rectangle collapsedBounds;

	public DrawerContent(ComponentFactory factory, FrameSkin frame,
			ExpandedStateSetting stateModel) {
		super(false, factory, new DefaultButtonFactory());
		this.stateModel = stateModel;
		toggleView = getComponentFactory().createFrameButtons(frame);

		SliderSkin bgSprite = frame.background;
		int width = bgSprite.image.getWidth(null);
		int maxy = bgSprite.magnitude;

		int x = LayoutConstants.SIDEBAR_BOUNDS.x - width;
		int y = 0;
		// Unscaled bounds: the background's width, its magnitude as height, and placed just left
		// of the sidebar at the top.
		this.collapsedBounds = new Rectangle(x, y, width, maxy);

		setBounds(collapsedBounds);

		toggleView.addFirstButtonListener(new ShowDrawerListener(this));
		toggleView.addSecondButtonListener(new HideDrawerListener(this));

		toggleView.addFirstButtonListener(new RootPaneActionDelegate(
				"expand"));
		toggleView.addSecondButtonListener(new RootPaneActionDelegate(
				"collapse"));

		// Shows the hide button when already expanded, otherwise the show button.
		if (stateModel.isExpanded()) {
			toggleView.showSecondButton();

		} else {
			toggleView.showFirstButton();
		}
		add(toggleView);
	}

	@Override
	public void onFractionChanged(double scale) {
		super.onFractionChanged(scale);
		// Height is truncated and x is rounded. For example, a height of 401 at scale 0.75 becomes
		// 300, and a content width of 800 at 0.75 puts x at 600.
		int height = (int) (collapsedBounds.getHeight() * scale);
		int y = 0;

		double width = LayoutConstants.CONTENT_BOUNDS.width * scale;
		int x = (int) Math.round(width);

		setBounds(x, y, toggleView.getWidth(), height);
		toggleView.setHeightFraction(scale);
	}

	/**
	 * Each call adds another pair of forwarders without removing earlier ones.
	 */
	public void setCallback(ExpansionCallback listener) {
		toggleView.addFirstButtonListener(new CollapseForwarder(this, listener));
		toggleView.addSecondButtonListener(new ExpandForwarder(this, listener));
	}

}
