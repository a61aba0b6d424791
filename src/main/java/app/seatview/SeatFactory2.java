/*
 * Defines how a seat component is built from its layout, skins, tag set, component factory, action
 * bus and card component, and how a point is derived from a panel skin.
 */
package app.seatview;

import java.awt.Point;

import javax.swing.JComponent;

import animation.ModifierRunner;
import app.ui.actions.ComponentFactory;
import skin.parse.ImageSkin;
import skin.parse.PanelSkin;
import tagset.TagSet;
import ui.seat.SeatView;

public interface SeatFactory2 {

	SeatComponent createSeat(SeatView layout, ImageSkin tagSprite, TagSet tagSet, ComponentFactory componentFactory, ModifierRunner actionBus, 
			                                                                                                        JComponent cardComponent);

	Point locate(PanelSkin cardViewBounds);
}
