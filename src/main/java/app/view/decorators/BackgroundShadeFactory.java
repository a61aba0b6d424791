/*
 * Builds a shading panel that covers a seat's whole background image. It wraps the panel in a
 * decorator that shows it only while the seat's player is not seated.
 */
package app.view.decorators;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.JPanel;

import seat.SeatPane;
import app.ui.actions.ComponentFactory;
import app.view2.DecoratedView;
import app.view2.DecoratorFactory;
import app.view2.StateProvider;

public class BackgroundShadeFactory implements DecoratorFactory {
	private final ComponentFactory componentFactory;
	
	public BackgroundShadeFactory(final ComponentFactory componentFactory) {
		this.componentFactory = componentFactory;
	}
	
	@Override
	public DecoratedView create(final StateProvider provider, final SeatPane seat) {
		// This value goes into the decorator's priority argument, so the shade reports priority 10
		// instead of the default 1.
		final int padding = 10;
		final int width = seat.background.image.getWidth();
		final int height = seat.background.image.getHeight();
		final Dimension containerSize = new Dimension(width, height);
		// Placing the panel at the origin with the image's size makes it cover the full seat area.
		final Point containerLocation = new Point(0,0);
		final Rectangle bounds = new Rectangle(containerLocation, containerSize);
		final JPanel panel = this.componentFactory.createTranslucentPanel(bounds, Color.BLACK, 0.25f);
		return new ShadedPanelDecorator(panel, provider, padding);
	}
}
