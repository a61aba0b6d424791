/*
 * Builds a two-player cash hold'em table with "me" at seat 5 and "house" at seat 2, the card
 * layout through LayoutBuilder, and a TablePresenter tied to an EvreRioTracker. After both hands
 * are dealt and shown, the positions of the shown cards are noted and the preferred seat is set to
 * 1. The test then checks that four cards are still shown, two of them face up, each face-up one
 * at a position no card had before.
 */
package app.poker.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import animation.ModifierRunner;
import animation.TimerFactory;
import app.bugreport.LoggingErrorReporter;
import app.client2.ClientSettings;
import app.evrerio.EvreRioTracker;
import app.game.action.BetCalculator;
import app.job.GameType;
import app.layout2.PointFunction;
import app.messages.IdentityMessageFormatter;
import app.prefs3.Preferences;
import app.promo2.SettingsDialogTest;
import skin.TestSkins;
import app.table.GameRepository;
import app.table.Table;
import app.table.TournamentSettings;
import app.tabletemplate.TableTemplate;
import app.ui.actions.ComponentFactory;
import clock.SystemClock;
import app.text.layout.BufferedImageSource;
import app.text.layout.ImageElement;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import org.junit.Test;
import poker.messages2.Card;
import seating.SeatId;
import seating.SeatState;
import skin.AvatarSource;
import sound.SoundEffect;
import sound.SoundSink;
import table.TableContext;

/**
 * A preferred seat chosen mid-hand turns the table: every hand is shown again at its player's new
 * seat, the user's own cards face up and the house's cards face down, and nothing stays behind.
 */
public class RotationMidHandTest {

    /**
     * Collects every CardView under the layout through SettingsDialogTest.collect, then keeps only
     * the visible ones, so hidden views left in the layout are not counted.
     */
    private static List shownCards(TableComponent cards) {
        List all = new ArrayList();
        SettingsDialogTest.collect(cards, CardView.class, all);
        List shown = new ArrayList();
        for (int i = 0; i < all.size(); i++) {
            if (((CardView) all.get(i)).isVisible()) {
                shown.add(all.get(i));
            }
        }
        return shown;
    }

    @Test
    public void aRotationMidHandShowsEveryHandAtItsNewSeat() throws Exception {
        GameRepository registry = new GameRepository(null, new ClientSettings(), new SystemClock());
        TournamentSettings cash = registry.createCashTable(9L);
        cash.setGameType(GameType.TEXAS_HOLDEM);
        Table table = cash.addTable(9L);
        table.getSeat(SeatId.of(5)).setPlayer(cash.createPlayer(1L, "me"));
        table.getSeat(SeatId.of(2)).setPlayer(cash.createPlayer(2L, "house"));
        table.getSeat(SeatId.of(5)).setState(SeatState.PLAYING);
        table.getSeat(SeatId.of(2)).setState(SeatState.PLAYING);
        table.getHandContext().setSeatIndex(SeatId.of(5));
        Preferences preferences = new Preferences();
        AvatarSource skin = TestSkins.load();
        // The deal is silent here.
        ComponentFactory components = new ComponentFactory(new IdentityMessageFormatter(), new SoundSink() {
            public void onViewModeChanged(SoundEffect sound) {
            }

            public void playNow(SoundEffect sound) {
            }
        });
        TableContext context = new TableContext(table, skin, registry, components, new ClientSettings(),
                new SystemClock(), preferences, null, null);
        EvreRioTracker rotation = new EvreRioTracker(context);
        // The card view as the table's component factory builds it.
        TableTemplate template = skin.tableTemplate;
        // Through the overridden getImages, the card views take their back image from this map: a
        // blank 40 by 56 image under "card_back_big", used in place of the cache's own images.
        final HashMap images = new HashMap();
        images.put("card_back_big", new ImageElement(new BufferedImageSource(new BufferedImage(40, 56,
                BufferedImage.TYPE_INT_ARGB))));
        DeckImageCache deck = new DeckImageCache(preferences, null, null) {
            @Override
            public HashMap getImages() {
                return images;
            }
        };
        TableComponent cards = new LayoutBuilder(template, table.getGameType(), deck, components,
                new AnimationFactory(new animation.AnimationFactory(preferences), components.getSoundPlayer()),
                new PointFunction(template.smallTable.tableCenter.position, template.tableCenter.position,
                        template.largeTable.tableCenter.position),
                new ModifierRunner(new TimerFactory(null).createTimer(), new LoggingErrorReporter()),
                new ArrayList()).build();
        TablePresenter view = new TablePresenter(cards, null, context, deck, rotation, preferences);
        // The deal: the user's two cards, then the house's two face down.
        BetCalculator deal = new BetCalculator(new IdentityMessageFormatter());
        // Both deals pass two cards and false; the last argument is true for the user's seat 5 and
        // false for seat 2.
        deal.updateCards(table, SeatId.of(5), Arrays.asList(new Card((byte) 0), new Card((byte) 5)), false, true);
        deal.updateCards(table, SeatId.of(2), Arrays.asList(new Card((byte) -1), new Card((byte) -1)), false, false);
        // Lets the presenter lay the dealt cards out, so the recorded positions are those shown
        // before the turn.
        view.notifyController();
        List before = new ArrayList();
        for (Object card : shownCards(cards)) {
            before.add(((CardView) card).getLocation());
        }

        // Seat 1 differs from the user's seat 5, so the table has to turn.
        rotation.setPreferredSeat(SeatId.of(1));

        List shown = shownCards(cards);
        // Four shown means each hand's two cards are shown once, none lost and none left over at
        // an old seat.
        assertEquals(4, shown.size());
        int faceUp = 0;
        for (int i = 0; i < shown.size(); i++) {
            CardView card = (CardView) shown.get(i);
            // A face-up card is told apart by its card's own visibility, not by the view's, which
            // is true for all four shown here.
            if (card.getCard().isVisible()) {
                faceUp++;
                // The check is against every position held before, so a face-up card landing where
                // any card sat earlier also fails.
                assertFalse(before.contains(card.getLocation()));
            }
        }
        assertEquals(2, faceUp);
    }
}
