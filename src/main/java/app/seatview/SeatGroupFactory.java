package app.seatview;

import app.layout2.PointFunction;

import app.ui.actions.ComponentFactory;

import app.client2.IntValueSource;

import app.tabletemplate.TableTemplate;

import animation.ModifierRunner;

import skin.AvatarSource;

import skin.parse.BaseSkin;

import tablemodel.SeatAnimationCurve;

import ui.UiLayout;

import ui.seat.SeatView;

import java.awt.Point;
import java.util.ArrayList;
import java.util.List;

/**
 * creates seat groups and maps their layout parameters.
 */
public class SeatGroupFactory {

	private ComponentFactory context;

	private SeatFactory2 seatFactory;

	private final TableTemplate tableConfig;

	private final UiLayout seatConfig;

	private IntValueSource autoMuckSource;

	private final ModifierRunner eventBus;

	private ModifierRunner actionBus;

	private List seatComponents;

	public SeatGroupFactory(
		AvatarSource avatarSource,
		ComponentFactory context,
		SeatFactory2 seatFactory,
		ModifierRunner eventBus,
		ModifierRunner actionBus,
		IntValueSource autoMuckSource,
		List seatComponents) {

		this.context = context;
		this.seatFactory = seatFactory;
		this.eventBus = eventBus;
		this.actionBus = actionBus;
		this.autoMuckSource = autoMuckSource;
		this.seatComponents = seatComponents;

		this.tableConfig = avatarSource.tableTemplate;
		this.seatConfig = avatarSource.uiLayout;
	}

	public SeatGroup createSeatGroup() {
		return buildSeatGroup(
			tableConfig.playerInfos,
			tableConfig.smallTable.playerInfoPositions,
			tableConfig.largeTable.playerInfoPositions);
	}

	/**
	 * All three lists are read at the same index. Both skin lists need at least as many entries as
	 * userSeatList; extra skin entries are ignored.
	 */
	private SeatGroup buildSeatGroup(
		List userSeatList,
		List smallSkins,
		List largeSkins) {
		List layoutParam = new ArrayList();
		List seatAnimations = new ArrayList();
		for (int i = 0; i < userSeatList.size(); i++) {
			// The variant-dependent offset from the seat's userNameBase skin is added to all three
			// positions of that seat.
			Point seatPos = seatFactory.locate(
				((SeatView) userSeatList.get(i)).userNameBase);
			final SeatView seat = (SeatView) userSeatList.get(i);
			final BaseSkin smallSkin = (BaseSkin) smallSkins.get(i);
			final BaseSkin largeSkin = (BaseSkin) largeSkins.get(i);

			final Point smallPosition = offsetPoint(smallSkin.position, seatPos);
			final Point commonPosition = offsetPoint(seat.position, seatPos);
			final Point largePosition = offsetPoint(largeSkin.position, seatPos);

			// Both the position function and the animation curve take their values in the order
			// small, common, large.
			layoutParam.add(
				new PointFunction(smallPosition, commonPosition, largePosition));
			seatAnimations.add(
				new SeatAnimationCurve(smallSkin.scale, seat.scale, largeSkin.scale));
		}
		return createGroupFrom(layoutParam, seatAnimations);
	}

	/**
	 * Copies p1 so the skin's own Point is never moved. For example, (10, 20) offset by (4, -4)
	 * gives (14, 16).
	 */
	private Point offsetPoint(Point p1, Point p2) {
		final Point pointViaCloning = new Point(p1);
		pointViaCloning.translate(p2.x, p2.y);
		return pointViaCloning;
	}

	private SeatGroup createGroupFrom(List layoutParam, List seatAnimations) {
		// The seat models are the same playerInfos list the positions were built from, so models
		// and positions line up by index. The seats mark a player whose note is at hand (or a star
		// player) with the player categories' plain tag beside the name.
		SeatGroupData layout = new SeatGroupData(
			layoutParam,
			seatConfig.playerCategories,
			tableConfig.playerInfos,
			seatConfig.playerCategories.tagSprite,
			seatAnimations);
		// seatComponents becomes SeatGroup's seatComponents list. createSeats casts its
		// elements to JComponent.
		return new SeatGroup(
			layout,
			context,
			seatFactory,
			eventBus,
			actionBus,
			autoMuckSource,
			seatComponents);
	}
}
