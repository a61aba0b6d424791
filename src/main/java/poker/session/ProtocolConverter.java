/*
 * Converts poker.model values into app and session types. Enums are mapped constant by constant,
 * buddy records become a set of Buddy, and session snapshots become TablePlayer objects. Each enum
 * switch throws RuntimeException for a constant it does not list, and a null argument to a switch
 * throws NullPointerException.
 */
package poker.session;

import credits.CreditsFactory;
import credits.MonetaryType;
import poker.model.BuddyRecord;
import poker.model.SessionList;
import poker.model.SessionSnapshot;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class ProtocolConverter {
    /**
     * The default branch is reached only by a model constant not listed here, such as one added to
     * the model enum later.
     */
    public static app.job.GameType toGameType( final poker.model.GameType gameType ) {
        switch( gameType ) {
            case TEXAS_HOLDEM:
                return app.job.GameType.TEXAS_HOLDEM;
            case OMAHA_HI:
                return app.job.GameType.OMAHA_HI;
            case OMAHA_HI_LO:
                return app.job.GameType.OMAHA_HI_LO;
            case SEVEN_CARD_STUD:
                return app.job.GameType.SEVEN_CARD_STUD;
            case SEVEN_CARD_STUD_HI_LO:
                return app.job.GameType.SEVEN_CARD_STUD_HI_LO;
            case FIVE_CARD_DRAW:
                return app.job.GameType.FIVE_CARD_DRAW;
            case RAZZ:
                return app.job.GameType.RAZZ;
            default:
                throw new RuntimeException("Can not convert from the unknown GameType: " + gameType );
        }
    }

    public static app.job.BettingType toBettingType( final poker.model.BettingType bettingType ) {
        switch( bettingType ) {
            case LIMIT:
                return app.job.BettingType.LIMIT;
            case NO_LIMIT:
                return app.job.BettingType.NO_LIMIT;
            case POT_LIMIT:
                return app.job.BettingType.POT_LIMIT;
            default:
                throw new RuntimeException("Can not convert from the unknown BettingType: " + bettingType );
        }
    }

    /**
     * RM maps to REAL_MONEY and PM maps to PLAY_MONEY.
     */
    public static MonetaryType toMonetaryType( final poker.model.MonetaryType monetaryType ) {
        switch( monetaryType ) {
            case RM:
                return MonetaryType.REAL_MONEY;
            case PM:
                return MonetaryType.PLAY_MONEY;
            default:
                throw new RuntimeException("Can not convert from the unknown MonetaryType: " + monetaryType );
        }
    }

    /**
     * Buddy equality is by name and HashSet.add keeps the first equal element. For example,
     * records ("ann", 3) then ("ann", 5) yield one Buddy, ("ann", 3).
     */
    public static Set toBuddySet( final SessionList sessionList ) {
        final Set buddies = new HashSet();
        for( final Iterator i = sessionList.getSessions().iterator(); i.hasNext(); ) {
            final BuddyRecord record = (BuddyRecord)i.next();
            buddies.add( toBuddy(record) );
        }
        return buddies;
    }

    public static Buddy toBuddy( final BuddyRecord record ) {
        return new Buddy( record.getName(), record.getValue() );
    }

    /**
     * Each element must be a SessionSnapshot. The players come back in a new list in iteration
     * order.
     */
    public static Collection toPlayers( final Collection snapshots, final CreditsFactory currency ) {
        final List<TablePlayer> players = new ArrayList<>();
        for( final Iterator i = snapshots.iterator(); i.hasNext(); ) {
            final SessionSnapshot snapshot = (SessionSnapshot)i.next();
            players.add( toPlayer(snapshot, currency) );
        }
        return players;
    }

    /**
     * The session id becomes the player name, the amount's value is turned into Credits by the
     * factory, and the timestamp is passed as the fourth argument, which TablePlayer stores as
     * buyIn.
     */
    public static TablePlayer toPlayer( final SessionSnapshot snapshot, final CreditsFactory currency ) {
        return new TablePlayer(
                snapshot.getSessionId(),
                currency.create(snapshot.getAmount().getValue()),
                toSessionState(snapshot.getState()),
                snapshot.getTimestamp()
        );
    }

    private static SessionState toSessionState( final poker.model.SessionState state ) {
        switch( state ) {
            case SITTING_OUT:
                return SessionState.SITTING_OUT;
            case SITTING_IN:
                return SessionState.SITTING_IN;
            case BUSTED:
                return SessionState.BUSTED;
            default:
                throw new RuntimeException("Can not convert from the unknown SessionState: " + state );
        }
    }
}
