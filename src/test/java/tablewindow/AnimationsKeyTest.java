/*
 * Checks the dealer button's movement on screen with animations on, and again after they are
 * toggled off. Preferences are built from the properties section of a flattened config resource,
 * and the table context uses the test skin. A TableComponentFactory, given an AnimationFactory
 * over those preferences, creates the dealer button. After each move the test samples the chip's
 * location on the Swing event thread for one second: with animations on, some sample lies between
 * the two seats, and after ToggleSettingAction every sample sits at one end, finishing at the
 * target seat.
 */
package tablewindow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import animation.AnimationFactory;
import animation.TimerFactory;
import app.bugreport.ReportManager;
import app.bugreport.ReportScope;
import app.client2.ClientSettings;
import app.components.GameComponent;
import app.evrerio.EvreRioTracker;
import app.messages.IdentityMessageFormatter;
import app.prefs3.Preferences;
import app.prefs3.PreferencesDefaults;
import skin.TestSkins;
import app.table.GameRepository;
import app.table.Table;
import app.table.TournamentSettings;
import app.table5.TableComponentFactory;
import app.ui.actions.ComponentFactory;
import app.view.seat.ChipPanel;
import clock.OffsetClock;
import clock.SystemClock;
import java.awt.Component;
import java.awt.Point;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import javax.swing.SwingUtilities;
import javax.xml.parsers.DocumentBuilderFactory;
import org.junit.Test;
import seating.SeatId;
import skin.parse.ElementLookup;
import skin.parse.PropertyMap;
import table.TableContext;

/**
 * The sample skin has the animations on: the dealer button slides from seat to seat as the button
 * moves. F10 turns them off, and the button then jumps to its seat.
 */
public class AnimationsKeyTest {

    /**
     * Where the button shows over the next second, as often as it can be seen.
     */
    private static List path(final Component chip) throws Exception {
        final List path = new ArrayList();
        // The one-second window must outlast the slide, because the caller treats the last sample
        // as the resting spot.
        long end = System.currentTimeMillis() + 1000;
        while (System.currentTimeMillis() < end) {
            // invokeAndWait reads the location on the event thread, where the animation moves the
            // chip, and blocks until the read is done.
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    path.add(chip.getLocation());
                }
            });
            // The 5 ms pause caps the loop at roughly 200 samples per second.
            Thread.sleep(5);
        }
        return path;
    }

    @Test
    public void theDealerButtonSlidesUntilF10TurnsTheAnimationsOff() throws Exception {
        PropertyMap properties = new PropertyMap();
        // Only the properties element of the flattened config is loaded, and the defaults built
        // from it decide whether animations start on.
        properties.load(null, new ElementLookup(DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(getClass().getResourceAsStream("/davinciconfig/flattened-config.xml")).getDocumentElement())
                .find("properties"));
        Preferences preferences = new PreferencesDefaults(properties).createDefaultPreferences();
        GameRepository registry = new GameRepository(null, new ClientSettings(), new SystemClock());
        TournamentSettings cash = registry.createCashTable(9L);
        Table table = cash.addTable(9L);
        TableContext context = new TableContext(table, TestSkins.load(), registry,
                new ComponentFactory(new IdentityMessageFormatter(), null), new ClientSettings(), new SystemClock(),
                preferences, null, null);
        final ReportManager reports = new ReportManager("", false, "JPC5", null, new ClientSettings());
        // The dynamic proxy implements GameComponent so that getReportManager returns the report
        // manager and every other method returns null.
        GameComponent game = (GameComponent) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] {GameComponent.class},
                (proxy, method, args) -> method.getName().equals("getReportManager") ? reports : null);
        TableComponentFactory parts = new TableComponentFactory(context, game, null, null,
                new AnimationFactory(preferences), null, null, null, null, null, null, null,
                new TimerFactory(reports.getReporter(ReportScope.APPLICATION)), null,
                new OffsetClock(new SystemClock()), new EvreRioTracker(context), null);
        // The moving chip is the first child of the dealer button's ChipPanel layer, and its
        // location is what the samples record.
        Component chip = ((ChipPanel) parts.createDealerButton().getLayer()).getComponent(0);
        table.setDealerButton(SeatId.of(2));
        // The location read right after this first placement is taken as seat 2's spot.
        Point atTwo = chip.getLocation();

        table.setDealerButton(SeatId.of(5));
        List slide = path(chip);
        // The last sample is taken as seat 5's resting spot, which holds only if the slide ended
        // within the second.
        Point atFive = (Point) slide.get(slide.size() - 1);
        boolean between = false;
        for (Object p : slide) {
            // Any sample at neither end shows that the chip passed through an intermediate point.
            between |= !p.equals(atTwo) && !p.equals(atFive);
        }
        assertTrue(between);

        // This toggles the animation preference off, which the jump assertions below depend on.
        new ToggleSettingAction(preferences).actionPerformed(null);
        table.setDealerButton(SeatId.of(2));
        List jump = path(chip);
        for (Object p : jump) {
            // With animations off, every sample must be at one of the two spots, so no
            // intermediate point was drawn.
            assertTrue(p.equals(atFive) || p.equals(atTwo));
        }
        // The final sample must be seat 2's spot, showing that the jump landed there.
        assertEquals(atTwo, jump.get(jump.size() - 1));
    }
}
