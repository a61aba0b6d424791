/*
 * Tests EvlaDor, built from a StrobeLobbyPanel, a StrobeRowModel, a GameRepository where player 7
 * is named "me", and a blocker that never blocks. The PoolListener records each view add or remove
 * as "added id" or "removed id" in calls and stores the view in views, so matching indexes in the
 * two lists refer to the same event. Skins come from the bundled config with a fixed font and tiny
 * images. The tests drive EvlaDor through onRowUpdate, accept and onRefresh, then check the
 * listener's calls and the rows in the model.
 */
package strobe.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import java.awt.Font;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Before;
import org.junit.Test;

import app.block.ExecutionBlocker;
import app.client2.ClientSettings;
import app.job.BettingType;
import app.job.GameType;
import app.lobbyrow.RowKey;
import app.messages.CompositeMessageFormatter;
import app.reservation.BuyInSession;
import app.table.GameRepository;
import app.ui.actions.ComponentFactory;
import app.visitor.PoolListener;
import app.visitor.PoolView;
import clock.SystemClock;
import credits.Credits;
import credits.MonetaryType;
import poker.model.BuddyRecord;
import poker.model.PoolInfoMessage;
import poker.model.PoolUpdateMessage;
import poker.session.Buddy;
import poker.session.TableSettings;
import skin.AvatarSource;
import skin.parse.FontInfo;
import skin.parse.ValueParser;

public class EvlaDorTest {
    /**
     * Written only by the PoolListener below, one entry per call, kept in step with views.
     */
    private final List<String> calls = new ArrayList<String>();
    private final List<PoolView> views = new ArrayList<PoolView>();
    private final StrobeRowModel model = new StrobeRowModel();
    private EvlaDor lobby;

    @Before
    public void setUp() throws Exception {
        AvatarSource skin = new AvatarSource();
        ValueParser images = new ValueParser() {
            public String parseString(String value) { return value; }
            public FontInfo parseFontInfo(String value) { return new FontInfo(new Font("Dialog", Font.PLAIN, 10), false); }
            public BufferedImage parseImage(String value) { return new BufferedImage(2, 3, BufferedImage.TYPE_INT_ARGB); }
        };
        skin.loadSkins(images, DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(getClass().getResourceAsStream("/davinciconfig/flattened-config.xml")).getDocumentElement());
        CompositeMessageFormatter messages = new CompositeMessageFormatter();
        GameRepository tables = new GameRepository(null, new ClientSettings(), new SystemClock());
        tables.setPlayerName(7, "me");
        PoolListener pools = new PoolListener() {
            public void onViewAdded(long poolId, PoolView view) { calls.add("added " + poolId); views.add(view); }
            public void onViewRemoved(long poolId, PoolView view) { calls.add("removed " + poolId); views.add(view); }
        };
        // Never blocks, so joining does not depend on the money type being allowed.
        ExecutionBlocker neverBlocked = new ExecutionBlocker() {
            protected boolean isBlocked(MonetaryType monetaryType) { return false; }
            protected void onBlocked() { }
            protected void cleanup() { }
        };
        StrobeLobbyPanel panel = new StrobeLobbyPanel(new ComponentFactory(messages, null), skin, tables, model, null);
        lobby = new EvlaDor(panel, messages, pools, model, new BuyInSession(messages, pools, null, null, null),
                url -> { }, tables.getPlayerInfo(), neverBlocked);
    }

    /**
     * Builds pool settings with one Buddy per name, numbered from 2 in argument order: pool("a",
     * "me") gives a 2 and me 3. All other settings are fixed.
     */
    private static TableSettings pool(String... buddies) {
        HashSet set = new HashSet();
        for (int i = 0; i < buddies.length; i++) set.add(new Buddy(buddies[i], i + 2));
        return new TableSettings(null, "pool", "pool", GameType.TEXAS_HOLDEM, MonetaryType.REAL_MONEY, BettingType.NO_LIMIT,
                new Credits(500), 50, 100, new Credits(5), new Credits(10), Credits.ZERO, Credits.ZERO, 6, 0L, 6, set,
                Collections.emptyList());
    }

    /** Selecting a strobe row subscribes its pool; the pool's messages keep the player rows; a refresh unsubscribes and clears them. */
    @Test
    public void selectedPoolIsSubscribedAndItsRowsFollowThePoolMessages() {
        // Selecting row 42 first removes the view for -1, then adds a view for 42.
        lobby.onRowUpdate(new RowKey(42));
        assertEquals(Arrays.asList("removed -1", "added 42"), calls);
        // Index 1 holds the view added for pool 42.
        PoolView view = views.get(1);

        // The settings' two buddies become two rows.
        view.setSettings(pool("a", "me"));
        assertEquals(2, model.getRows().size());
        ((StrobeUpdateListener) view).visit(new PoolInfoMessage(new BuddyRecord("b", 4)));
        assertEquals(3, model.getRows().size());
        ((StrobeUpdateListener) view).visit(new PoolUpdateMessage(new BuddyRecord("b", 1)));
        assertEquals(3, model.getRows().size());
        ((StrobeUpdateListener) view).visit(new PoolUpdateMessage(new BuddyRecord("a", 0)));
        assertFalse(model.getRows().contains(new Buddy("a", 0)));
        assertEquals(2, model.getRows().size());

        // A refresh removes the same view it added for 42 and empties the model.
        lobby.onRefresh();
        assertEquals("removed 42", calls.get(2));
        assertSame(view, views.get(2));
        assertEquals(0, model.getRows().size());
    }

    /** The join button enters the subscribed pool: a buy-in session view is added to that pool once its money type is known. */
    @Test
    public void joinEntersTheSubscribedPoolOnceItsMoneyTypeIsKnown() {
        // Before the pool's settings arrive, join makes no listener call, so calls still holds two
        // entries.
        lobby.onRowUpdate(new RowKey(42));
        lobby.accept(StrobeLobbyPanel.JOIN_GAME_ACTION);
        assertEquals(2, calls.size());

        // Once the settings give the money type, join adds a second, distinct view for pool 42.
        views.get(1).setSettings(pool("me"));
        lobby.accept(StrobeLobbyPanel.JOIN_GAME_ACTION);
        assertEquals("added 42", calls.get(2));
        assertNotSame(views.get(1), views.get(2));
    }
}
