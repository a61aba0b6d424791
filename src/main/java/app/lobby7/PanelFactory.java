/*
 * Builds the client's popup panel layers and footer labels from the skin's option dialog layout.
 * Each panel method wraps one popup, either a MessagePopup or an HtmlPopup, in a PanelLayer at
 * ZORDER_10 with a new PanelController. The splash panel centers the rendered background image
 * within the given size, fills it black, and adds the announcement label. The dialog and image
 * panels are centered on the full frame through centerOf. The announcement and disclaimer labels
 * depend on display settings and fall back to a hidden empty text view.
 */
package app.lobby7;

import app.model.convert.LayoutConstants;
import app.messages.LocalizationKey;
import app.popup.HtmlPopup;
import app.popup.MessagePopup;
import app.swing.WrappingLabel;
import app.ui.actions.ComponentFactory;
import ui.dialog.DialogPanel;
import app.view.PanelController;
import app.view.PanelLayer;
import app.client.settings.DisplaySettings;
import deeplink.LinkSender;
import skin.AvatarSource;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

/**
 * Creates various panels used by the client
 *
 */
public class PanelFactory
{
	private AvatarSource context;

	private ComponentFactory services;

	private DisplaySettings settings;

	private Dimension size;

	private LinkSender controller;

	public PanelFactory(AvatarSource context, ComponentFactory services, 
			DisplaySettings settings, Dimension size, LinkSender controller)
	{
		this.context = context;

		this.services = services;

		this.settings = settings;

		this.size = size;

		this.controller = controller;
	}

	/**
	 * The skin of the login screen.
	 */
	public DialogPanel getLoginLayout()
	{
		return context.screens.loginScreen;
	}

	public PanelLayer createTitlePanel()
	{
		// The title and side panels are built the same way: a popup at the option dialog's own
		// position, with the last flag fixed to true instead of taken from the tooltip setting.
		MessagePopup title = 
			new MessagePopup(services, context.uiLayout.optionDialog.position, 
					context.uiLayout.optionDialog, true);

		PanelLayer part = new PanelLayer(true, PanelLayer.ZORDER_10, services.getContext(), title);

		part.setController(new PanelController());

		return part;
	}

	public PanelLayer createSidePanel()
	{
		MessagePopup side =
			new MessagePopup(services, context.uiLayout.optionDialog.position, context.uiLayout.optionDialog, true);

		PanelLayer part = new PanelLayer(true, PanelLayer.ZORDER_10, services.getContext(), side);
		
		part.setController(new PanelController());
		
		return part;
	}

	public PanelLayer createSplashPanel()
	{
		BufferedImage image = services.renderImage(context.uiLayout.optionDialog.background);

		// Centers the image in the given size using integer halves. For example, 800x600 with a
		// 200x100 image gives x = 400 - 100 = 300 and y = 300 - 50 = 250. An image larger than the
		// size gives negative coordinates.
		int x = size.width/2 - image.getWidth()/2;

		int y = size.height/2 - image.getHeight()/2;

		Point p = new Point(x, y);

		MessagePopup splash = 
			new MessagePopup(services, p, context.uiLayout.optionDialog, settings.getShowTooltips());

		PanelLayer part = new PanelLayer(true, PanelLayer.ZORDER_10, services.getContext(), splash);

		// After the controller is set, the layer is cast back to MessagePopup. It is then filled
		// black, populated from the option dialog text key, and made opaque so Swing paints that
		// background. Last, the announcement label is appended.
		part.setController(new PanelController());
		
		((MessagePopup)part.getLayer()).setBackground(Color.BLACK);

		((MessagePopup)part.getLayer()).populate(context.uiLayout.optionDialog.text.key);

		((MessagePopup)part.getLayer()).setOpaque(true);
		
		((MessagePopup)part.getLayer()).add(createAnnouncement());
		
		return part;
	}
	
	public WrappingLabel createAnnouncement()
	{
		// An empty text view is returned instead of null, so callers can always add the result to a
		// container.
		if (settings.getGamblingProblemMessageEnabled() )
		{
			return services.createTextLabelComponent(context.uiLayout.optionDialog.text);
		}
		else
		{
			return services.getHiddenComponents().createTextView();
		}
	}

	public WrappingLabel createDisclaimer()
	{
		// The disclaimer only appears when the cellular triangulation setting is on. Its skin text
		// is then replaced by the localized location disclaimer.
		if (settings.getCellularTriangulation() )
		{
			WrappingLabel disclaimer =
				services.createTextLabelComponent(context.uiLayout.optionDialog.text);

			disclaimer.setText(services.getContext().format(LocalizationKey.LOBBY_COMMON_LOCATION_SMART_DISCLAIMER));

			return disclaimer;
		}
		else
		{
			return services.getHiddenComponents().createTextView();
		}
	}
	
	public ArrayList createFooterComponents()
	{
		// Holds the disclaimer first, then the announcement, and callers rely on that order.
		// Either may be an empty text view.
		ArrayList footerComponents = new ArrayList(2);

		footerComponents.add(createDisclaimer());

		footerComponents.add(createAnnouncement());
		
		return footerComponents;
	}

	public PanelLayer createDialogPanel(Dimension size)
	{
		// Places the popup in the middle of the full frame. See centerOf for the arithmetic.
		Point location = centerOf(LayoutConstants.FULL_FRAME_BOUNDS.getSize(), size);

		HtmlPopup dialog = 
			new HtmlPopup(services, context, location, size, controller);

		PanelLayer part = new PanelLayer(true, PanelLayer.ZORDER_10, services.getContext(), dialog);

		part.setController(new PanelController());

		return part;
	}

	public PanelLayer createImagePanel(Dimension size)
	{
		Point location = centerOf(LayoutConstants.FULL_FRAME_BOUNDS.getSize(), size);

		// The background is rendered at exactly the requested size, so the image fills the
		// centered popup.
		BufferedImage image = services.renderImageSized(size.width, size.height, context.uiLayout.optionDialog.background);

		MessagePopup popup = new MessagePopup(services, context.uiLayout.optionDialog, image, location);

		PanelLayer part = new PanelLayer(true, PanelLayer.ZORDER_10, services.getContext(), popup);

		part.setController(new PanelController());

		return part;
	}

	public PanelLayer createTablePanel()
	{
		// Unlike createDialogPanel, this uses the HtmlPopup constructor that takes no location or
		// size.
		HtmlPopup dialog = new HtmlPopup(services, context, controller);

		PanelLayer part = new PanelLayer(true, PanelLayer.ZORDER_10, services.getContext(), dialog);

		part.setController(new PanelController());

		return part;
	}

	/**
	 * Returns the top-left corner that centers inner inside outer. Integer division truncates:
	 * outer 1000x700 and inner 300x201 give (350, 249). An inner larger than outer gives negative
	 * coordinates.
	 */
	public static Point centerOf(Dimension outer, Dimension inner)
	{
		int x = (outer.width - inner.width)/2;

		int y = (outer.height - inner.height)/2;

		return new Point(x, y);
	}
}
