/*
 * Turns a TableTemplate into a TableComponent. For each seat and for the board, it gathers one
 * point from the small, default and large tables into a PointFunction, and picks the card anchor
 * by game type. build computes seat card positions and bounds, board and folded-card positions,
 * seat centre points and a scale triple, packs them into LayoutData and passes that to assemble.
 * Seat lists are read index by index, so the small and large seat-position lists must match
 * playerInfos in size.
 */
package app.poker.view;

import animation.ModifierRunner;
import app.job.GameType;
import app.layout2.PointFunction;
import app.model.convert.ModelConverter;
import app.model.convert.OffsetUtils;
import app.tabletemplate.TableTemplate;
import app.ui.actions.ComponentFactory;
import ui.seat.SeatView;
import skin.parse.BaseSkin;
import tablemodel.Weights;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.List;

public class LayoutBuilder {
    private TableTemplate game;
    private GameType gameType;
    private DeckImageCache deckImages;
    private ComponentFactory factory;
    private AnimationFactory animationFactory;
    private PointFunction pivot;
    private ModifierRunner runner;
    private List seats;

    public LayoutBuilder(
            TableTemplate game,
            GameType gameType,
            DeckImageCache deckImages,
            ComponentFactory factory,
            AnimationFactory animationFactory, PointFunction pivot, ModifierRunner runner, List seats) {

        this.game = game;
        this.gameType = gameType;
        this.deckImages = deckImages;
        this.factory = factory;
        this.animationFactory = animationFactory;
        this.pivot = pivot;
        this.runner = runner;
        this.seats = seats;
    }

    public TableComponent build() {
        List list = game.playerInfos;
        Point[] points = pointsForCards(list, gameType);
        // Each seat's bounds come from its texasCardBounds whatever the game type, then pass
        // through OffsetUtils with that seat.
        Rectangle[] bounds = new Rectangle[list.size()];
        for (int i = 0; i < bounds.length; i++) {
            Rectangle bounds1 = ModelConverter.shapeToRectangle(((SeatView) list.get(i)).texasCardBounds);
            OffsetUtils.translateRectangle(bounds1, (BaseSkin) list.get(i));
            bounds[i] = bounds1;
        }
        // Default-table seat anchors are added to the small- and large-table seat positions, e.g.
        // a small-table position of (100, 40) with an anchor at (12, 8) gives (112, 48).
        Point[] points1 = offsetPoints(list, game.smallTable.playerInfoPositions, gameType);
        Point[] points2 = offsetPointsReversed(list,  game.largeTable.playerInfoPositions, gameType);
        PointFunction[] positions = new PointFunction[points.length];
        for (int i = 0; i < points.length; i++) {
            // Seat i's function goes from its small-table point, through its default card point,
            // to its large-table point.
            positions[i] = new PointFunction(points1[i], points[i], points2[i]);
        }
        // Only community card 0 supplies the scales, so every table's communityCards list must be
        // non-empty.
        final double w0 = ((BaseSkin) game.smallTable.communityCards.get(0)).scale;
        final double w1 = ((BaseSkin) game.communityCards.get(0)).scale;
        final double w2 = ((BaseSkin) game.largeTable.communityCards.get(0)).scale;
        Weights weights = new Weights(w0, w1, w2);
        PointFunction[] pointFunctions2 = buildDeckPositions();
        PointFunction[] pointFunctions3 = buildExtraPositions();
        PointFunction[] pointFunctions4 = buildCenterPositions(points);
        // The argument order maps folded-card points to backPositions, board-card points to
        // centerPositions and seat centre points to extraPositions.
        LayoutData layoutData = new LayoutData(positions, bounds, pointFunctions3, pointFunctions2, weights, pivot, pointFunctions4);
        return assemble(layoutData);
    }

    private PointFunction[] buildDeckPositions() {
        // Checked only when assertions are enabled; otherwise too few community cards fail in
        // buildPosition with an IndexOutOfBoundsException.
        assert gameType.getBoardCards() <= game.communityCards.size();
        PointFunction[] pointFunctions = new PointFunction[gameType.getBoardCards()];

        // For Telesina only slot 0 is filled, from community card 2; any further slots stay null.
        if(gameType == GameType.TELESINA) {
            pointFunctions[0] = buildPosition(2);
        } else {
            for(int i = 0; i < pointFunctions.length; i++) {
                pointFunctions[i] = buildPosition(i);
            }
        }
        return pointFunctions;
    }

    private PointFunction buildPosition(int i) {
        return new PointFunction(
                ((BaseSkin) game.smallTable.communityCards.get(i)).position,
                ((BaseSkin) game.communityCards.get(i)).position,
                ((BaseSkin) game.largeTable.communityCards.get(i)).position);
    }

    private PointFunction[] buildExtraPositions() {
        Point[] img0 = ModelConverter.extractPoints(game.smallTable.foldedCards);
        Point[] img1 = ModelConverter.extractPoints(game.foldedCards);
        Point[] img2 = ModelConverter.extractPoints(game.largeTable.foldedCards);
        // Sized by the default table's folded cards, so the small and large lists need at least as
        // many points.
        PointFunction[] pointFunctions = new PointFunction[img1.length];
        for(int i = 0; i < img1.length; i++) {
            pointFunctions[i] = new PointFunction(img0[i], img1[i], img2[i]);
        }
        return pointFunctions;
    }

    private PointFunction[] buildCenterPositions(Point[] points) {
        PointFunction[] positions = new PointFunction[points.length];

        SeatView info = (SeatView) game.playerInfos.get(0);
        // The offset is the centre of seat 0's flash image and is applied to every seat; e.g. an
        // 80 by 40 image at (10, 5) gives (50, 25).
        int x = (info.flash.image.getWidth() / 2) + info.flash.position.x;
        int y = (info.flash.image.getHeight() / 2) + info.flash.position.y;

        for(int i = 0; i < positions.length; i++) {
            // Each point is copied before translate so the template's own positions are not moved.
            Point point0 = new Point(((BaseSkin) game.smallTable.playerInfoPositions.get(i)).position);
            point0.translate(x, y);
            Point point1 = new Point(((SeatView) game.playerInfos.get(i)).position);
            point1.translate(x, y);
            Point point2 = new Point(((BaseSkin) game.largeTable.playerInfoPositions.get(i)).position);
            point2.translate(x, y);
            positions[i] = new PointFunction(point0, point1, point2);
        }
        return positions;
    }

    /**
     * Both helpers call translatePoints the same way: the second argument supplies the positions
     * and the first the seat views that give the anchors.
     */
    private Point[] offsetPoints(List list, List list2, GameType gameType) {
        return translatePoints(list2, list, gameType);
    }

    private Point[] offsetPointsReversed(List list, List list2, GameType gameType) {
        return translatePoints(list2, list, gameType);
    }

    private Point[] translatePoints(List list, List list2, GameType gameType) {
        Point[] points = new Point[list.size()];
        for (int i = 0; i < list.size(); i++) {
            Point point = new Point(((BaseSkin) list.get(i)).position);
            Point point2 = anchorFor((SeatView) list2.get(i), gameType);
            point.translate(point2.x, point2.y);
            points[i] = point;
        }
        return points;
    }

    private Point[] pointsForCards(List list, GameType gameType) {
        Point[] points = new Point[list.size()];
        for (int i = 0; i < points.length; i++) {
            points[i] = pointFor((SeatView) list.get(i), gameType);
        }
        return points;
    }

    private Point pointFor(SeatView seatView, GameType gameType) {
        // The anchor is the seat's own Point, so it is copied before being offset.
        Point point = anchorFor(seatView, gameType);
        return OffsetUtils.translatePoint(new Point(point), seatView);
    }

    private Point anchorFor(SeatView seat, GameType gameType) {
        // Texas cards are the anchor for game types the switch does not name; a null gameType
        // throws NullPointerException at the switch.
        Point point = seat.texasCards.position;
        switch (gameType) {
            case OMAHA_HI:
            case OMAHA_HI_LO:
                point = seat.omahaUserCards.position;
                break;
            case FIVE_CARD_DRAW:
            case TELESINA:
                point = seat.fiveCardUserCards.position;
                break;
            case SEVEN_CARD_STUD:
            case SEVEN_CARD_STUD_HI_LO:
                point = seat.sevenCSUserCards.position;
                break;
        }
        return point;
    }

    private TableComponent assemble(LayoutData layoutData) {
        TableComponent tableComponent = new TableComponent(this.factory);
        tableComponent.setUp(layoutData, gameType, deckImages, animationFactory, runner);
        tableComponent.setSeats(this.seats);
        return tableComponent;
    }
}
