/*
 * Creates TableSeatPanel seats with the stored preferences and computes a seat offset from the
 * game type. The base offset (4, -4) moves right 2 for the Omaha variants, left 5 for five-card
 * draw and right 5 for the seven-card stud variants.
 */
package app.seatview;

import app.job.GameType;

import app.prefs3.Preferences;

import app.ui.actions.ComponentFactory;

import animation.ModifierRunner;

import java.awt.Point;

import javax.swing.JComponent;

import skin.parse.ImageSkin;
import skin.parse.PanelSkin;

import tagset.TagSet;

import ui.seat.SeatView;

public class SeatFactory implements SeatFactory2 {

	/**
	 * the current game-variant
	 */
	private GameType variant;

	protected Preferences styleSet;

	public SeatFactory(GameType variant, Preferences styleSet) {
		this.variant = variant;
		this.styleSet = styleSet;
	}

	@Override
	public SeatComponent createSeat(
		SeatView model,
		ImageSkin tagSprite,
		TagSet theme,
		ComponentFactory componentFactory,
		ModifierRunner actionBus,
		JComponent cardComponent) {
		// Every seat built here gets the same preferences object.
		TableSeatPanel c = new TableSeatPanel(
			model,
			tagSprite,
			theme,
			componentFactory,
			actionBus,
			styleSet,
			cardComponent);
		return c;
	}

	@Override
	public Point locate(PanelSkin skin) {
		// Example: seven-card stud gives (9, -4); any other game type not named below keeps (4,
		// -4).
		int x = 4;
		int y = -4; // topMargin up a couple pix
		if (variant == GameType.OMAHA_HI || variant == GameType.OMAHA_HI_LO) {
			x += 2;
		} else if (variant == GameType.FIVE_CARD_DRAW) {
			x -= 5;
		} else if (
			variant == GameType.SEVEN_CARD_STUD
				|| variant == GameType.SEVEN_CARD_STUD_HI_LO) {
			x += 5;
		}
		return new Point(x, y);
	}
}
