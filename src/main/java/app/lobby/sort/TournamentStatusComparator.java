/*
 * Ranks tournaments by status in a fixed order that starts with late registration, open and
 * announced and ends with unavailable. Each game's stored status and its late-registration flag go
 * through StateResolver, and normalizeStatus then folds one extra status into OPEN before the list
 * lookup. doCompare casts both arguments to GameStrategy and delegates to compareTournamentStatus.
 */
package app.lobby.sort;

import java.util.ArrayList;

import app.convert.StateResolver;

import app.game.model.GameStrategy;

import tabledata.TournamentField;

import app.job.GameComparator;

import tournament.TournamentStatus;

public class TournamentStatusComparator extends GameComparator {
    /**
     * The index in this list is the sort rank; a lower index sorts first.
     */
    private ArrayList statusOrder;

    public TournamentStatusComparator() {
        statusOrder = new ArrayList();
        statusOrder.add(TournamentStatus.LATEREG);
        statusOrder.add(TournamentStatus.OPEN);
        statusOrder.add(TournamentStatus.ANNOUNCED);
        statusOrder.add(TournamentStatus.RUNNING);
        statusOrder.add(TournamentStatus.CANCELLED);
        statusOrder.add(TournamentStatus.FROZEN);
        statusOrder.add(TournamentStatus.FINISHED);
        statusOrder.add(TournamentStatus.ACTIVE);
        statusOrder.add(TournamentStatus.INACTIVE);
        statusOrder.add(TournamentStatus.INACTIVATING);
        statusOrder.add(TournamentStatus.UNAVAILABLE);
    }

    public int compareTournamentStatus(GameStrategy g1, GameStrategy g2) {
        // The resolved status is ranked, not the raw field; the result depends on both the stored
        // status and isLateRegistration.
        TournamentStatus st1 = normalizeStatus(StateResolver.resolveState(g1.getData().getStatus(TournamentField.TOURNAMENT_STATUS), g1.isLateRegistration()));
        TournamentStatus st2 = normalizeStatus(StateResolver.resolveState(g2.getData().getStatus(TournamentField.TOURNAMENT_STATUS), g2.isLateRegistration()));

        // A status missing from the list fails here when assertions are on; when they are off, its
        // index of -1 sorts it before LATEREG.
        assert statusOrder.indexOf(st1) != -1;
        assert statusOrder.indexOf(st2) != -1;

        // Example: OPEN at index 1 against RUNNING at index 3 returns -1.
        if (statusOrder.indexOf(st1) == statusOrder.indexOf(st2)) {
            return 0;
        } else if (statusOrder.indexOf(st1) < statusOrder.indexOf(st2)) {
            return -1;
        } else {
            return 1;
        }
    }

    /**
     * OPEN_UNREGISTRATION_CLOSED is absent from statusOrder, so mapping it to OPEN gives it OPEN's
     * rank instead of index -1.
     */
    private static TournamentStatus normalizeStatus(TournamentStatus status) {
        if (status == TournamentStatus.OPEN_UNREGISTRATION_CLOSED) {
            return TournamentStatus.OPEN;
        }
        return status;
    }

    @Override
    public int doCompare(Object o1, Object o2) {
        GameStrategy g1 = (GameStrategy) o1;
        GameStrategy g2 = (GameStrategy) o2;
        return compareTournamentStatus(g1, g2);
    }
}
